/*
 * Routes screen events for a support-staff module (staff and participant search, services,
 * attendance, grades, subjects, transcripts, enrollment welcome and my classes) to template
 * controllers fetched by string id. Nearly every entry point follows one pattern: get the template
 * controller first, and if this module's activity is not in front, open it and defer the show call
 * to the activity's onCreated callback; otherwise call show at once. Two different checks choose
 * the path: Navigator.requiresModuleStartActivity in the staff-search and enrollment flows, and a
 * comparison with Navigator.currentActivity.moduleId elsewhere. The MooContext received in load is
 * kept and reused when handing a subject context to other modules through configured events on
 * Router.
 */
package com.melralor.supportstaff.module

import android.net.Uri

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.browser.BrowserConfigurationBuilder
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.ui.components.qrScan.QrScanCommunication
import com.melralor.supportstaff.module.android.SupportStaffActivity
import com.melralor.supportstaff.module.data.AttendanceRepository
import com.melralor.supportstaff.module.data.CampusData
import com.melralor.supportstaff.module.data.Component
import com.melralor.supportstaff.module.data.Filter
import com.melralor.supportstaff.module.data.GradeRepository
import com.melralor.supportstaff.module.data.GradeStudent
import com.melralor.supportstaff.module.data.MyClassesRepository
import com.melralor.supportstaff.module.data.ServiceRepository
import com.melralor.supportstaff.module.data.SessionItem
import com.melralor.supportstaff.module.data.StaffSearchData
import com.melralor.supportstaff.module.data.Student
import com.melralor.supportstaff.module.data.SubList
import com.melralor.supportstaff.module.data.SubjectGrade
import com.melralor.supportstaff.module.data.SubjectRepository
import com.melralor.supportstaff.module.data.SubjectsEnrollmentRepository
import com.melralor.supportstaff.module.data.SupportStaffRepository
import com.melralor.supportstaff.module.data.TranscriptRepository
import com.melralor.supportstaff.module.interfaces.AttendanceDetailTemplate
import com.melralor.supportstaff.module.interfaces.AttendanceModule
import com.melralor.supportstaff.module.interfaces.AttendanceTemplate
import com.melralor.supportstaff.module.interfaces.DetailTemplate
import com.melralor.supportstaff.module.interfaces.EnrollSubjectListTemplate
import com.melralor.supportstaff.module.interfaces.EnrollmentTemplateContracts
import com.melralor.supportstaff.module.interfaces.GradesModule
import com.melralor.supportstaff.module.interfaces.GradesTemplate
import com.melralor.supportstaff.module.interfaces.MyClassesModule
import com.melralor.supportstaff.module.interfaces.MyClassesTemplate
import com.melralor.supportstaff.module.interfaces.SubjectsTemplate
import com.melralor.supportstaff.module.interfaces.TranscriptTemplate

import kotlinx.serialization.json.JsonObject

/**
 * Implements the callback interfaces of every feature screen, so one instance serves them all.
 * Each template id must resolve to a controller that implements the interface it is cast to here,
 * or the cast throws ClassCastException when the screen is shown.
 */
@Suppress("UNCHECKED_CAST")
class SupportStaffModuleController(configuration: ModuleConfiguration) :
    MooModuleController(configuration),
    TemplateContracts, StaffModule,
    MyServiceModule, ModuleClick, AttendanceModule,
    GradesModule,
    EnrollmentTemplateContracts,
    MyClassesModule {

    /**
     * Each repository is created on first access, and its id is moduleId plus a distinct suffix,
     * so no two of them share an id.
     */
    val repository by lazy { SupportStaffRepository(moduleId) }
    val repositoryMyServices by lazy { ServiceRepository("${moduleId}Services") }
    val repositoryAttendance by lazy { AttendanceRepository("${moduleId}Attendance") }
    val repositoryTranscript by lazy { TranscriptRepository("${moduleId}Transcript") }
    val repositoryGrade by lazy { GradeRepository("${moduleId}Grade") }
    val repositorySubject by lazy { SubjectRepository("${moduleId}Subject") }
    val repositorySubjectsEnrollment by lazy { SubjectsEnrollmentRepository("${moduleId}SubjectsEnrollment") }
    val repositoryMyClasses by lazy { MyClassesRepository("${moduleId}MyClasses") }

    override fun getActivity(): Class<MooActivity> {
        // The Class object is cast to Class<MooActivity>; because of generic erasure this cast is
        // unchecked, which is why the class-level suppression is present.
        return SupportStaffActivity::class.java as Class<MooActivity>
    }

    /**
     * Set on every load call, possibly to null. The go-to handlers below create a MooContext if
     * this is null and write subjectContext into it, so a value set by one handler stays on the
     * shared context for later events.
     */
    private var mooContext: MooContext? = null
    override fun load(event: String, context: MooContext?) {
        mooContext = context
        // Unknown event names fall through and nothing is shown. "campus" and "schools" open the
        // same services list and differ only in the sourceId handed to its show call.
        when (event) {
            // StaffList Events
            "show" -> listTemplate()
            "students" -> participantSearchTemplateView("students")
            "professors" -> participantSearchTemplateView("professors")
            "campus" -> showTemplate("myServiceslist", sourceId = "campus")
            "schools" -> showTemplate("myServiceslist", sourceId = "schools")

        }
    }

    override fun loadListFromWidget() {
        listTemplate()
    }

    /**
     * Opens the staff list; the "list" id must map to a StaffListTemplate.
     */
    private fun listTemplate() {
        val controller = getInstanceTemplateController("list")

        // A local function lets the deferred path (inside onCreated) and the immediate path run
        // the same call without duplicating the cast.
        fun onRequestListTemplate() {
            (controller as StaffListTemplate).showStaffList()
        }

        // When the module needs its own activity, the template must not be shown until that
        // activity exists, so the call waits for onCreated.
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        onRequestListTemplate()
                    }
                }
            )
        } else {
            onRequestListTemplate()
        }
    }

    override fun loadParticipantSearchTemplate(filter: Filter, campusData: CampusData) {
        participantSearchTemplate(filter, campusData)
    }

    /**
     * Uses the same "detail" template as participantSearchTemplateView but passes a Filter object
     * and campus data instead of a plain filter string.
     */
    private fun participantSearchTemplate(filter: Filter, campusData: CampusData ) {
        val controller = getInstanceTemplateController("detail")

        fun onRequestSearchTemplate() {
            (controller as ParticipantSearchTemplate).showParticipantTemplate(filter, campusData)
        }

        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        onRequestSearchTemplate()
                    }
                }
            )
        } else {
            onRequestSearchTemplate()
        }
    }

    override fun loadParticipantListTemplate(staffSearchData: StaffSearchData?, type: String) {
        participantListTemplate(staffSearchData, type)
    }

    /**
     * Called from load with "students" or "professors"; that string is the only input the search
     * template receives here.
     */
    private fun participantSearchTemplateView(filter: String) {
        val controller = getInstanceTemplateController("detail")

        fun onRequestSearchTemplate() {
            (controller as ParticipantSearchTemplate).showParticipantTemplate(filter)
        }

        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        onRequestSearchTemplate()
                    }
                }
            )
        } else {
            onRequestSearchTemplate()
        }
    }

    /**
     * Shows a participant list for the given search data; staffSearchData may be null and is
     * passed through unchanged.
     */
    private fun participantListTemplate(staffSearchData: StaffSearchData?, type: String) {
        val controller = getInstanceTemplateController("participantList")

        fun onRequestSearchTemplate() {
            (controller as ParticipantListTemplate).showParticipantList(staffSearchData, type)
        }

        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        onRequestSearchTemplate()
                    }
                }
            )
        } else {
            onRequestSearchTemplate()
        }
    }

    /**
     * position is passed unchanged to the detail template, which receives the whole search data
     * together with the index of the selected participant.
     */
    private fun participantDetailTemplate(staffSearchData: StaffSearchData?, position: Int, type: String) {
        val controller = getInstanceTemplateController("participantDetail")

        fun onRequestSearchTemplate() {
            (controller as ParticipantDetailTemplate).showParticipantDetail(staffSearchData, position, type)
        }

        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        onRequestSearchTemplate()
                    }
                }
            )
        } else {
            onRequestSearchTemplate()
        }
    }

    override fun loadParticipantDetailTemplate(
        staffSearchData: StaffSearchData?,
        position: Int,
        type: String
    ) {
        participantDetailTemplate(staffSearchData, position, type)
    }

    /**
     * Opens the participant list template, the same one that loadParticipantListTemplate opens,
     * with the given data.
     */
    override fun gotoDetail(staffSearchData: StaffSearchData?, type: String) {
        participantListTemplate(staffSearchData, type)
    }

    /////////////// SUPPORT STAFF

    /// My Services Module Template interface
    fun showTemplate(templateId: String, subList: SubList? = null, sourceId: String) {
        // The controller is fetched before navigating, so the instance used inside onCreated is
        // the one obtained here.
        val controller = getInstanceTemplateController(templateId = templateId)

        // Decides whether to open the activity by comparing the current activity's module id with
        // this module's id, not through requiresModuleStartActivity.
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        // Filter data for the services list is cleared only when arriving from
                        // another module; filters are kept when the template is pushed from inside
                        // this module.
                        repositoryMyServices.clearFilterData("myServiceslist")
                        pushViewTemplates(templateId, controller, subList, sourceId = sourceId)
                    }
                })
            // Returning here stops the template from also being pushed immediately, before the
            // activity exists.
            return
        }
        pushViewTemplates(templateId, controller, subList, sourceId = sourceId)
    }

    /**
     * sourceId is always passed as an empty string on this path; it is read only by the services
     * list case in pushViewTemplates.
     */
    private fun showModule(templateId: String, subList: SubList? = null, subjectContext: SubjectContext? = null) {
        val controller = getInstanceTemplateController(templateId)
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        pushViewTemplates(templateId, controller, subList, subjectContext, "")
                    }
                })
            return
        }
        pushViewTemplates(templateId, controller, subList, subjectContext, "")
    }

    private fun pushViewTemplates(
        templateId: String,
        templateController: MooTemplateController?,
        subList: SubList? = null,
        subjectContext: SubjectContext? = null,
        sourceId: String
    ) {

        // Ids not listed do nothing. attendanceDetail needs a non-null subjectContext and
        // internalWebView needs a non-null subList; without them the call is silently skipped.
        when (templateId) {
            // Attendance Module
            "attendanceList" -> (templateController as AttendanceTemplate).show()
            "attendanceDetail" -> if (subjectContext != null) (templateController as AttendanceDetailTemplate).show(subjectContext)


            // Grades Module
            "gradesList" -> (templateController as GradesTemplate).show()

            // My Classes Module
            "myclassesList" -> (templateController as MyClassesTemplate).show()

            // Subjects Module
            "subjectsList" -> (templateController as SubjectsTemplate).show()
            // Transcript Module
            "transcriptList" -> (templateController as TranscriptTemplate).show()
            "transcriptDetail" -> (templateController as TranscriptTemplate).showDetail()

            // My Services Module
            "myServiceslist" -> (templateController as MyServiceTemplate).show(sourceId)
            "internalWebView" -> if (subList != null) {
                // The access event is sent before the web view is shown, with the service title as
                // its only parameter.
                MooAnalytics.sentEvent(MooAnalyticEvent.ACCESS_MODULE, mutableMapOf(
                    MooAnalyticsParams.SERVICE_NAME to subList.serviceTitle
                ))
                (templateController as MyServiceTemplate).show(subList)
            }
            // Get Started Module
            "welcome" -> (templateController as DetailTemplate).showDetail()
        }
    }

    override fun gotoModule(moduleId: String) {
        // Both lowercase and camel-case spellings are accepted for my classes and subjects
        // enrollment, for example "myclasses" and "myClasses" both open myclassesList. Enrollment
        // opens the "welcome" template rather than an enrollment list.
        when (moduleId) {
            "subjects" -> showModule("subjectsList")
            "grades" -> showModule("gradesList")
            "historicalCourses" -> showModule("transcriptList")
            "historicalDetail" -> showModule("transcriptDetail")
            "myclasses", "myClasses" -> showModule("myclassesList")
            "attendance" -> showModule("attendanceList")
            "subjectsenrollment", "subjectsEnrollment" -> showModule("welcome")
        }
    }

    override fun loadDetail(data: SubList) {
        // Opens a service in the internal web view; the empty sourceId is not read by that case.
        showTemplate("internalWebView", data, "")
    }

    //////////////////////// Attendance Module
    // ModuleClick
    override fun loadDetail(subjectContext: SubjectContext) {
        // The subList slot is given null, so only the subject context reaches the attendance
        // detail template.
        showModule(templateId = "attendanceDetail", null, subjectContext)
    }

    override fun loadSessionSummary(subjectContext: SubjectContext, sessionItem: SessionItem) {
        // This overload has no location or QR flags, so it goes through show and pushView, which
        // call the two-argument showSessionSummary.
        show("sessionSummary", subjectContext, sessionInfo = sessionItem)
    }

    override fun loadAttendanceStudentSummary(data: Student, subjectContext: SubjectContext) {
        summaryDetail(data, subjectContext)
    }

    override fun loadAttendanceStudentDetail(data: List<Student>, position: Int) {
        // Opens a dialog instead of a screen, so no activity navigation is attempted.
        moreDialog(data, position)
    }

    private fun moreDialog(data: List<Student>, position: Int) {
        // The dialog controller is fetched with getInstanceTemplateDialogController, separate from
        // the screen templates.
        val controller = getInstanceTemplateDialogController("attendanceStudentDetail")
        (controller as AttendanceTemplate).showAttendanceStudentDetail(data, position)
    }

    private fun summaryDetail(data: Student, subjectContext: SubjectContext) {
        // Unlike most paths, this shows the summary without checking which activity is current.
        val controller = getInstanceTemplateController("studentSummary")
        (controller as AttendanceTemplate).showAttendanceStudentSummary(data, subjectContext)
    }

    override fun loadSessionSummary(subjectContext: SubjectContext, sessionItem: SessionItem, isAllowedLocation: Boolean?, isAllowedQR: Boolean? ) {
        // The variant with flags goes through its own method, which calls the four-argument
        // showSessionSummary.
        showSessionSummaryForCurrentSession(subjectContext, sessionItem, isAllowedLocation, isAllowedQR)
    }

    override fun onCheckinButtonClick(qrScanCommunication: QrScanCommunication) {
        // The QR scanner receives the communication object through which the scan result is
        // returned.
        show("scanQR", qrScanCommunication = qrScanCommunication)
    }

    // Generate QR
    override fun loadGenerateQR(subjectContext: SubjectContext, sessionInfo: SessionItem?, qrUrl: String?, isAllowedLocation: Boolean? ) {
        // Every argument is passed by name to show, so each lands in its matching parameter.
        show("generateQR", subjectInfo=subjectContext, sessionInfo=sessionInfo, qrUrl = qrUrl, isAllowedLocation = isAllowedLocation)
    }

    /**
     * Shared by the attendance QR and session-summary screens. Parameters default to null, and
     * pushView decides which ones a template needs.
     */
    private fun show(templateId: String, subjectInfo: SubjectContext? = null, qrScanCommunication: QrScanCommunication? = null, sessionInfo: SessionItem? = null, qrUrl:String? = null, isAllowedLocation: Boolean? = null) {
        val templateController = getInstanceTemplateController(templateId = templateId)
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        // subjectContext is passed by name in its own position, so the positional
                        // qrScanCommunication and sessionInfo that follow keep their order.
                        pushView(
                            templateId,
                            templateController,
                            subjectContext = subjectInfo,
                            qrScanCommunication,
                            sessionInfo,
                            qrUrl = qrUrl,
                            isAllowedLocation = isAllowedLocation
                        )
                    }
                })
            // Prevents a second, immediate push while the activity is still being created.
            return
        }
        pushView(
            templateId,
            templateController,
            subjectContext = subjectInfo,
            qrScanCommunication,
            sessionInfo,
            qrUrl = qrUrl,
            isAllowedLocation = isAllowedLocation
        )
    }

    /**
     * Separate from show because pushView has no isAllowedQR parameter to forward.
     */
    private fun showSessionSummaryForCurrentSession(subjectInfo: SubjectContext, sessionInfo: SessionItem, isAllowedLocation: Boolean?, isAllowedQR: Boolean?) {
        val controller = getInstanceTemplateController("sessionSummary")
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        (controller as AttendanceTemplate).showSessionSummary(subjectInfo, sessionInfo, isAllowedLocation, isAllowedQR)
                    }
                })
            return
        }
        (controller as AttendanceTemplate).showSessionSummary(subjectInfo, sessionInfo, isAllowedLocation, isAllowedQR)

    }


    private fun pushView(templateId: String, templateController: MooTemplateController?, subjectContext: SubjectContext? = null, qrScanCommunication: QrScanCommunication? = null, sessionInfo: SessionItem? = null, qrUrl: String? = null, isAllowedLocation: Boolean? = null) {

        // scanQR needs qrScanCommunication; sessionSummary and generateQR need subjectContext. If
        // the required value is null, nothing is shown; sessionInfo, qrUrl and isAllowedLocation
        // may stay null.
        when (templateId) {
            // QR Module
            "scanQR" -> if (qrScanCommunication != null) (templateController as AttendanceTemplate).showQRScanner(qrScanCommunication)
            "sessionSummary" -> if (subjectContext != null) (templateController as AttendanceTemplate).showSessionSummary(subjectContext, sessionInfo)
           "generateQR" -> if (subjectContext != null) (templateController as AttendanceTemplate).showGenerateQR(subjectContext, sessionInfo, qrUrl, isAllowedLocation)
        }

    }
    //////////////////////// Attendance Module


    //////////// Grades Module
    override fun loadDetail(subject: SubjectGrade, list: List<SubjectContext>) {
        // Forwards the selected subject grade and the list of subject contexts to the grades
        // detail screen.
        detail(subject, list)
    }

    fun detail(subjectGrade: SubjectGrade, list: List<SubjectContext>) {
        // Shown without an activity check, so the caller must already be inside this module's
        // activity.
        val controller = getInstanceTemplateController("gradesDetail")
        (controller as GradesTemplate).showStudentDetail(subjectGrade, list)
    }
    ////////////


    override fun loadStudentsList(data: Component, subjectContext: SubjectContext) {
            // Lists students for one grade component of a subject, with the same deferred or
            // immediate pattern as the attendance screens.
            val controller = getInstanceTemplateController("gradeStudentList")
            if (Navigator.currentActivity.moduleId != moduleId) {
                Navigator.navigateWithActivity(getActivity(), moduleId,
                    object : MooActivityListener() {
                        override fun onCreated() {
                            (controller as GradesTemplate).showStudentList(data, subjectContext)
                        }
                    })
                return
            }
            (controller as GradesTemplate).showStudentList(data, subjectContext)
        }

        override fun goToGradeDetailByStudent(subjectContext: SubjectContext, student: GradeStudent) {
            // Shows one student's grades within the given subject context.
            val controller = getInstanceTemplateController("gradeByStudent")
            if (Navigator.currentActivity.moduleId != moduleId) {
                Navigator.navigateWithActivity(getActivity(), moduleId,
                    object : MooActivityListener() {
                        override fun onCreated() {
                            (controller as GradesTemplate).showGradeDetailByStudent(subjectContext, student)
                        }
                    })
                return
            }
            (controller as GradesTemplate).showGradeDetailByStudent(subjectContext, student)
        }

    override fun loadGradeStudentDetail(data: List<GradeStudent>, position: Int) {
        gradeMoreDialog(data, position)
    }

    private fun gradeMoreDialog(data: List<GradeStudent>, position: Int) {
        // Like the attendance student dialog, this shows a dialog over the current screen without
        // navigation.
        val controller = getInstanceTemplateDialogController("gradeStudentDetail")
        (controller as GradesTemplate).showGradeStudentDetail(data, position)
    }

    ////////////

    // Go To Subject Module
    override fun goToGradeDetailSubjectModule(subjectContext: SubjectContext) {
        // A missing "goToSubject" entry gives null here; a non-MooEvent value under that key would
        // fail the cast.
        val event = configuration.events["goToSubject"] as MooEvent?
        if (mooContext != null) {
            mooContext!!.set("subjectContext", subjectContext)
        } else {
            mooContext = MooContext()
            mooContext!!.set("subjectContext", subjectContext)
        }

        // Without a configured event the context is still updated, but no navigation happens.
        if (event != null) {
            Router.triggerEvent(event, mooContext!!)
        }
    }
    ///////////////////////////////////////////////////////////


    override fun goToSubjectModule(subjectContext: SubjectContext) {

    }

    private fun list() {
        // The Boolean second argument selects the two-parameter show overload, not the attendance
        // show with nullable parameters.
        show("subjectsList", true)
    }
    //////////


    ////////// subjects Module
    private fun show(templateId: String, startScreen: Boolean) {
        // The controller id is fixed to "subjectsList" and startScreen is not read, so any
        // templateId passed in opens the subjects list.
        val controller = getInstanceTemplateController("subjectsList")
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(), moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        (controller as SubjectsTemplate).show()
                    }
                })
            return
        }
        (controller as SubjectsTemplate).show()
    }
    //////////

    ////////// Get Started Module
    override fun loadDetailViewFromWidget() {
        // Opens the get-started welcome screen; gotoModule reaches the same "welcome" id through
        // showModule.
        detailTemplate()
    }

    private fun detailTemplate() {
        // The "welcome" id must map to a DetailTemplate.
        val controller = getInstanceTemplateController("welcome")

        fun onRequest() {
            (controller as DetailTemplate).showDetail()
        }

        // This uses the same activity check as the staff-search flows.
        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        onRequest()
                    }
                }
            )
        } else {
            onRequest()
        }
    }

    override fun loadEnrollSubjectList() {
        enrollSubjectListTemplate()
    }

    private fun enrollSubjectListTemplate() {
        // Opens the list of subjects available for enrollment; the "enrolllist" id must map to an
        // EnrollSubjectListTemplate.
        val controller = getInstanceTemplateController("enrolllist")

        fun onRequestSearchTemplate() {
            (controller as EnrollSubjectListTemplate).showEnrollSubjectList()
        }

        if (Navigator.requiresModuleStartActivity(moduleId)) {
            Navigator.navigateWithActivity(
                getActivity(),
                moduleId,
                object : MooActivityListener() {
                    override fun onCreated() {
                        onRequestSearchTemplate()
                    }
                }
            )
        } else {
            onRequestSearchTemplate()
        }
    }
    ////////////

    /////// My Classes Module
    override fun goToMyClassesSubjectModule(subjectContext: SubjectContext) {
        print(subjectContext)
        // Hands off to the subject module through the same "goToSubject" event and shared context
        // as goToGradeDetailSubjectModule.
        val event = configuration.events["goToSubject"] as MooEvent?
        if (mooContext != null) {
            mooContext!!.set("subjectContext", subjectContext)
        } else {
            mooContext = MooContext()
            mooContext!!.set("subjectContext", subjectContext)
        }

        if (event != null) {
            Router.triggerEvent(event, mooContext!!)
        }
    }

    override fun onClickShowMap(mapContext: JsonObject) {
        print(mapContext)
        // Builds a new context from the JSON and the stored mooContext; the stored field itself is
        // not replaced.
        val context = MooContext.parseContext(mapContext, mooContext)
        // The map event is looked up under "goToMaps"; if it is not configured, the click does
        // nothing.
        val event = configuration.events["goToMaps"] as MooEvent?

        if (event != null) {
            Router.triggerEvent(event, context)
        }
    }

    /**
     * Only subjectContext is written to the context; the attendance JSON is not added before the
     * "goToAttendance" event fires.
     */
    override fun onClickShowAttendance(
        attendanceContext: JsonObject?,
        subjectContext: SubjectContext
    ) {

        //Show Attendance and pass subject context
        val event = configuration.events["goToAttendance"] as MooEvent?
        if (mooContext != null) {
            mooContext!!.set("subjectContext", subjectContext)
        } else {
            mooContext = MooContext()
            mooContext!!.set("subjectContext", subjectContext)
        }

        if (event != null) {
            Router.triggerEvent(event, mooContext!!)
        }
    }

    override fun openExternalBrowser(url: String?) {
        // A null url is ignored and no browser opens.
        if (url != null) {
            val uri = Uri.parse(url)
            // Uri.parse does not validate the string, so a malformed url still reaches the browser
            // configuration.
            val builder = BrowserConfigurationBuilder.external(uri)
            Router.triggerBrowser(builder.build())
        }
    }
    ////////////////////////
}
