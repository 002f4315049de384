/*
 * Routes attendance events and interface calls to template controllers, first opening this
 * module's activity when another module's activity is on screen. Most requests go through show,
 * which gets a controller by a Templates name. It then calls pushView at once, or defers it to the
 * onCreated callback of Navigator.navigateWithActivity. pushView casts the controller to
 * AttendanceTemplate or AttendanceDetailTemplate and calls the matching show method. getMooWidget
 * builds widgets and stores the caller's MooContext, which goToSubjectModule later reuses.
 */
package com.melralor.attendance.module

import android.net.Uri
import com.melralor.attendance.module.data.Repository
import com.melralor.attendance.module.data.SessionItem
import com.melralor.attendance.module.data.Student
import com.melralor.attendance.module.interfaces.AttendanceDetailTemplate
import com.melralor.attendance.module.interfaces.AttendanceModule
import com.melralor.attendance.module.interfaces.AttendanceTemplate
import com.melralor.attendance.module.ui.AttendanceActivity
import com.melralor.attendance.templates.detail.AttendanceDetailTemplateController
import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.qrScan.QrScanCommunication

class AttendanceModuleController(configuration: ModuleConfiguration) :
    MooModuleController(configuration),
    AttendanceModule {
    /**
     * Created on first access and keyed by this module's id.
     */
    val repository by lazy { Repository(moduleId) }
    /**
     * Null until getMooWidget or goToSubjectModule stores a context here.
     */
    private var mooContext: MooContext? = null

    /**
     * "list" and "show" both open the list template; any other unlisted event string does nothing.
     */
    override fun load(event: String, context: MooContext?) {
        when (event) {
            "list", "show" -> show(Templates.list.name)
            "detail" -> show((Templates.detail.name))
            "showDetail" -> showDetail(context)
        }
    }

    /**
     * The optional arguments pass unchanged to pushView, and each template branch reads only the
     * ones it needs.
     */
    private fun show(templateId: String,
                     subjectContext: SubjectContext? = null,
                     qrScanCommunication: QrScanCommunication? = null,
                     sessionInfo: SessionItem? = null,
                     qrUrl: String? = null,
                     isAllowedLocation: Boolean? = null,
                     allowPastAttendance: Boolean? = null) {
        val templateController = getInstanceTemplateController(templateId)
        // When another module's activity is current, the view is pushed only in onCreated, so it
        // lands in this module's activity once that activity exists.
        if (moduleId != Navigator.currentActivity.moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        pushView(templateId, templateController, subjectContext, qrScanCommunication, sessionInfo, qrUrl, isAllowedLocation, allowPastAttendance)
                    }
                },
            )
        } else {
            pushView(templateId, templateController, subjectContext, qrScanCommunication, sessionInfo, qrUrl, isAllowedLocation, allowPastAttendance)
        }
    }

    private fun showDetail(context: MooContext?) {
        // A missing key or a value of another type yields null, and pushView then skips the detail
        // view.
        val subjectContext = context?.get("subjectContext") as? SubjectContext
        show(Templates.detail.name, subjectContext)
    }

    private fun pushView(templateId: String,
                         templateController: MooTemplateController?,
                         subjectContext: SubjectContext? = null,
                         qrScanCommunication: QrScanCommunication? = null,
                         sessionInfo: SessionItem? = null,
                         qrUrl: String? = null,
                         isAllowedLocation: Boolean? = null,
                         allowPastAttendance: Boolean? = null) {
        // Ids are matched against enum names, and the "scanQR" literal equals
        // Templates.scanQR.name. Detail, sessionSummary and generateQR need a non-null
        // subjectContext, and scanQR needs qrScanCommunication, or nothing is shown. A null
        // controller, or one not implementing the cast interface, makes the cast throw.
        when (templateId) {
            Templates.list.name -> {
                (templateController as AttendanceTemplate).show()
            }
            Templates.detail.name -> {
                    subjectContext?.let {
                    (templateController as AttendanceDetailTemplate).show(subjectContext)
                }
            }
            Templates.sessionSummary.name -> {
                    subjectContext?.let {
                    (templateController as AttendanceTemplate).showSessionSummary(subjectContext, sessionInfo, allowPastAttendance)
                }
            }
            Templates.generateQR.name -> {
                    subjectContext?.let {
                    (templateController as AttendanceTemplate).showGenerateQR(subjectContext, sessionInfo, qrUrl, isAllowedLocation)
                }
            }
            "scanQR" -> {
                    qrScanCommunication?.let {
                    (templateController as AttendanceTemplate).showQRScanner(qrScanCommunication)
                }
            }
        }
    }

    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        // Stored before the event check, so even an unknown event replaces the saved context.
        mooContext = context

        // Only the two widget templates are served; any other event returns null straight from the
        // when.
        val templateController = when (event) {
            Templates.dashboardWidget.name -> getInstanceWidgetController(Templates.dashboardWidget.name)
            Templates.subjectsWidget.name -> getInstanceWidgetController(Templates.subjectsWidget.name)
            else -> return null
        }
        // The context is set before getWidget so the widget is built from the caller's context.
        templateController.context = context
        return templateController.getWidget()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getActivity(): Class<MooActivity> {
        // The class object is typed Class<AttendanceActivity>, so an unchecked cast is needed to
        // return Class<MooActivity>.
        return AttendanceActivity::class.java as Class<MooActivity>
    }

    override fun syncAttendanceWidget(forceUpdate: Boolean) {
    }

    override fun loadDetail(subjectContext: SubjectContext?) {
        show(Templates.detail.name, subjectContext)
    }

    override fun goToAttendanceListViaWidgetClick() {
        getInstanceTemplateController(Templates.list.name)
        show(Templates.list.name)
    }

    override fun attendanceDetailViaWidgetClick(subjectContext: SubjectContext?) {
        show(Templates.detail.name, subjectContext)
    }

    override fun attendanceSubjectDetailViaWidgetClick(subjectContext: SubjectContext?) {
        show(Templates.detail.name, subjectContext)
    }

    override fun loadAttendanceStudentDetail(data: List<Student>, position: Int) {
        moreDialog(data, position )
    }

    /**
     * Unlike the other templates, the student detail uses the dialog controller lookup.
     */
    private fun moreDialog (data: List<Student>, position: Int) {
        (getInstanceTemplateDialogController(Templates.studentDetail.name) as AttendanceTemplate).showAttendanceStudentDetail(data, position)
    }

    override fun loadAttendanceStudentSummary(data: Student, subjectContext: SubjectContext) {
        summaryDetail(data, subjectContext)
    }

    /**
     * Unlike show, this calls the template directly without checking which activity is current.
     */
    private fun summaryDetail( data: Student, subjectContext: SubjectContext) {
        (getInstanceTemplateController(Templates.studentSummary.name) as AttendanceTemplate).showAttendanceStudentSummary(data, subjectContext)
    }

    /**
     * Passes null for the scanner, QR url and location flag, which the sessionSummary branch of
     * pushView does not use.
     */
    override fun loadSessionSummary(subjectContext: SubjectContext?, sessionItem: SessionItem?, allowPastAttendance: Boolean?) {
        show(Templates.sessionSummary.name, subjectContext, null, sessionItem, null, null, allowPastAttendance)
    }

    /**
     * Returns without doing anything if either the subject context or the session is null.
     */
    override fun loadSessionSummary(subjectContext: SubjectContext?, sessionItem: SessionItem?, isAllowedLocation: Boolean?, allowPastAttendance: Boolean? ,isAllowedQR: Boolean?) {
        if (subjectContext == null || sessionItem == null) return
        showSessionSummaryForCurrentSession(subjectContext, sessionItem, isAllowedLocation, allowPastAttendance, isAllowedQR)
    }

    override fun loadGenerateQR(subjectContext: SubjectContext?, sessionInfo: SessionItem?, qrUrl: String?, isAllowedLocation: Boolean?) {
        show(Templates.generateQR.name, subjectContext, null, sessionInfo, qrUrl, isAllowedLocation)
    }

    /**
     * Repeats show's activity check here because pushView's sessionSummary branch cannot pass
     * isAllowedLocation or isAllowedQR.
     */
    private fun showSessionSummaryForCurrentSession(subjectContext: SubjectContext, sessionItem: SessionItem, isAllowedLocation: Boolean?, allowPastAttendance: Boolean?, isAllowedQR: Boolean?) {
        val templateController = getInstanceTemplateController(Templates.sessionSummary.name)
        if (moduleId != Navigator.currentActivity.moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        (templateController as AttendanceTemplate).showSessionSummary(subjectContext, sessionItem, isAllowedLocation, allowPastAttendance, isAllowedQR)
                    }
                },
            )
        } else {
            (templateController as AttendanceTemplate).showSessionSummary(subjectContext, sessionItem, isAllowedLocation, allowPastAttendance, isAllowedQR)
        }
    }

    override fun goToSubjectModule(subjectContext: SubjectContext?) {
        // A missing "goToSubject" entry means no event fires, though the stored context is still
        // updated.
        val event = this.configuration.events["goToSubject"] as MooEvent?
        val context: MooContext = mooContext ?: MooContext()
        // The stored widget context is reused, so its keys travel with the event. A null
        // subjectContext leaves any earlier "subjectContext" value in place.
        subjectContext?.let { context.set("subjectContext", it) }
        mooContext = context
        if (event != null) Router.triggerEvent(event, mooContext)
    }

    override fun onCheckinButtonClick(qrScanCommunication: QrScanCommunication) {
        // Routes through pushView's "scanQR" branch, which needs only qrScanCommunication, so the
        // null subject context is fine.
        show("scanQR", null, qrScanCommunication)
    }

    override fun openExternalBrowser(url: String?) {
       // A null url does nothing; otherwise the string is parsed into a Uri and opened in an
       // external browser.
       url?.let {
           Router.triggerBrowser(BrowserConfigurationBuilder.external(Uri.parse(it)).build())
       }
    }

    /**
     * Shows the scanQR template through its argument-less show, with the same activity check that
     * show uses.
     */
    override fun loadQRScan(attendanceDetailTemplateController: AttendanceDetailTemplateController) {
        val templateController = getInstanceTemplateController(Templates.scanQR.name)
        if (moduleId != Navigator.currentActivity.moduleId) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        (templateController as AttendanceTemplate).show()
                    }
                },
            )
        } else {
            (templateController as AttendanceTemplate).show()
        }
    }
}
