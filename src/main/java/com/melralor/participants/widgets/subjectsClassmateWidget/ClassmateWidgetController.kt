/*
 * Controls the classmates widget: it builds the ClassmateWidget with itself as both the UI
 * contract and the widget controller, then serves that widget's data requests and clicks. Loading
 * reads the "subject" entry from the context and asks the ParticipantModuleController's repository
 * for "STUDENT" widget data for that entry's token, with results going to the given
 * WidgetRepositoryCommunication. Click handlers cast moduleController to ParticipantModule and
 * forward the call there.
 */
package com.melralor.participants.widgets.subjectsClassmateWidget

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.participants.module.ParticipantModuleController
import com.melralor.participants.module.data.ParticipantVO
import com.melralor.participants.module.interfaces.ParticipantModule
import com.melralor.participants.module.interfaces.ParticipantWidgets
import com.melralor.participants.module.interfaces.WidgetRepositoryCommunication
import com.melralor.participants.widgets.ParticipantWidgetUiToControllerContract
import com.melralor.participants.widgets.subjectsClassmateWidget.ui.ClassmateWidget

class ClassmateWidgetController(configuration: TemplateConfiguration) :
    MooWidgetController(configuration), ParticipantWidgets, ParticipantWidgetUiToControllerContract {

    private lateinit var classmateWidget: ClassmateWidget

    override fun show(participantWidgetRepositoryCommunication: WidgetRepositoryCommunication) {

        val currentStudent = context?.get("subject")
        // With a null context or no "subject" entry nothing is requested, so the callback is never
        // told of data or failure.
        currentStudent?.let {
            (moduleController as ParticipantModuleController).repository.loadParticipantWidget(
                it.token,
                participantWidgetRepositoryCommunication,
                false,
                "STUDENT"
            )
        }
    }

    override fun getWidget(): MooWidget {
        // Each call builds a new widget and replaces the stored one.
        classmateWidget = ClassmateWidget(this, this)
        return classmateWidget
    }

    override fun participantDetailViaWidgetClick(data: List<ParticipantVO>) {
        val module = (moduleController as ParticipantModule)
        module.participantDetailViaWidgetClick(data)
    }

    override fun goToParticipantListViaWidgetClick(filter: String) {
        val module = (moduleController as ParticipantModule)
        // The widget's participant-list click is routed to the module's subject-list navigation
        // with the same filter.
        module.goToParticipantSubjectListViaWidgetClick(filter)
    }

    override fun participantSubjectDetailViaWidgetClick(data: ParticipantVO) {
        val module = (moduleController as ParticipantModule)
        module.participantSubjectDetailViaWidgetClick(data)
    }

    override fun syncDashboardParticipantWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        // Runs the same load as show, but passes the caller's forceUpdate flag, whereas show
        // always passes false.
        val currentStudent = context?.get("subject")
        currentStudent?.let {
            (moduleController as ParticipantModuleController).repository.loadParticipantWidget(
                it.token,
                widgetRepositoryCommunication,
                forceUpdate,
                "STUDENT"
            )
        }
    }
}
