/*
 * Routes participant module requests to its widgets, templates and dialogs. getMooWidget builds
 * the widget for one of three event names and stores the caller's MooContext in mooContext, which
 * the list navigation later reads for its "subject" entry. Widget clicks either open the "detail"
 * dialog or show the "list" or "subjectDetail" template. When another module's activity is
 * current, this module's activity opens first and the template is shown only from the listener's
 * onCreated callback.
 */
package com.melralor.participants.module

import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.participants.module.data.ParticipantVO
import com.melralor.participants.module.data.Repository
import com.melralor.participants.module.interfaces.ParticipantModule
import com.melralor.participants.module.interfaces.ParticipantTemplate
import com.melralor.participants.module.ui.ParticipantActivity

class ParticipantModuleController(configuration: ModuleConfiguration) : MooModuleController(configuration), ParticipantModule {

    var mooContext: MooContext? = null
    /**
     * Built from moduleId on first access, then reused for the controller's lifetime.
     */
    val repository: Repository by lazy { Repository(moduleId) }

    override fun loadDetail(data: List<ParticipantVO>, position: Int, filter: String) {
        moreDialog(data, position, filter)
    }

    override fun loadSubjectDetail(participant: ParticipantVO) {
        getInstanceTemplateController("subjectDetail").run {
            (this as ParticipantTemplate).showSubjectDetail(participant)
        }
    }

    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        // Stored on every call, including unmatched events, so showFilterList uses the context
        // from the most recent caller.
        mooContext = context
        when (event) {
            "testWidget" -> {
                return getInstanceWidgetController("testWidget").run {
                    this.context = context
                    getWidget()
                }
            }
            "subjectsProfessorWidget" -> {
                return getInstanceWidgetController("subjectsProfessorWidget").run {
                    this.context = context
                    getWidget()
                }
            }
            "subjectsClassmateWidget" -> {
                return getInstanceWidgetController("subjectsClassmateWidget").run {
                    this.context = context
                    getWidget()
                }
            }
        }
        // Any other event name yields no widget.
        return null
    }

    override fun participantDetailViaWidgetClick(data: List<ParticipantVO>) {
        // Opens the dialog at the first entry with the professor filter.
        moreDialog(data, 0, "PROFESSOR")
    }

    override fun goToParticipantListViaWidgetClick(filter: String) {
        // The returned controller is unused, and showFilterList reads the "list" entry from
        // templates.
        getInstanceTemplateController("list")
        showFilterList("list", filter)
    }

    // Opens this module's activity first when another module is in front
    private fun showFilterList(templateId: String, filter: String){

        // The navigating branch requires mooContext to hold a SubjectContext under "subject",
        // because the cast there fails otherwise. Any filter other than "STUDENT" is shown as
        // "PROFESSOR".
        if (Navigator.currentActivity.moduleId != moduleId) {
            Navigator.navigateWithActivity(getActivity(),moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    if (filter.equals("STUDENT")) {
                        (templates[templateId] as ParticipantTemplate).run {
                            show(mooContext?.get("subject") as SubjectContext,"STUDENT")
                        }
                    } else {
                        (templates[templateId] as ParticipantTemplate).run {
                            show(mooContext?.get("subject") as SubjectContext,"PROFESSOR")
                        }
                    }
                }
            })
        } else {
            (templates[templateId] as ParticipantTemplate).run {
                // When this module is already in front, the filter is passed on unchanged with no
                // subject context.
                show(filter)
            }
        }
    }

    override fun participantSubjectDetailViaWidgetClick(data: ParticipantVO) {
        getInstanceTemplateController("subjectDetail")
        showParticipantDetailViaWidget("subjectDetail", data)
    }

    override fun goToParticipantSubjectListViaWidgetClick(filter: String) {
        getInstanceTemplateController("list")
        showFilterList("list", filter)
    }


    private fun showParticipantDetailViaWidget(templateId: String, data: ParticipantVO) {
        // In the navigating branch, the template id decides between show and showSubjectDetail,
        // and any other id shows nothing.
        if (Navigator.currentActivity.moduleId != moduleId) {

            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    if (templateId == "detail") {
                        (templates[templateId] as ParticipantTemplate).run {
                            show(data, true)
                        }
                    } else if (templateId == "subjectDetail") {
                        (templates[templateId] as ParticipantTemplate).run {
                            showSubjectDetail(data, true)
                        }
                    }
                }
            })
        } else {
            (templates[templateId] as ParticipantTemplate).run {
                show(data, true)
            }
        }
    }

    /**
     * Opens the "detail" template as a dialog rather than a full template, passing the list with
     * the selected position and filter.
     */
    private fun moreDialog(data: List<ParticipantVO>, position: Int, filter: String) {
        getInstanceTemplateDialogController("detail").run{
            (this as ParticipantTemplate).showSubjectDetail(data, position, filter)
        }
    }

    override fun getActivity(): Class<MooActivity> {
        // Unchecked cast to the Class<MooActivity> type that navigateWithActivity receives above.
        return ParticipantActivity::class.java as Class<MooActivity>
    }
}
