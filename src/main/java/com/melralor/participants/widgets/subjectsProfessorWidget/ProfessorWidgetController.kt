/*
 * Builds the professor widget, loads its data and passes the widget's clicks on to the module
 * controller. show and syncDashboardParticipantWidget both read the "subject" entry from context.
 * When that entry is present, they call the repository's loadParticipantWidget with its token and
 * the "PROFESSOR" tag. The repository then reports back to the given
 * WidgetRepositoryCommunication. Every member assumes moduleController is a
 * ParticipantModuleController or a ParticipantModule, because each casts it before use.
 */
package com.melralor.participants.widgets.subjectsProfessorWidget

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.participants.module.ParticipantModuleController
import com.melralor.participants.module.data.ParticipantVO
import com.melralor.participants.module.interfaces.ParticipantModule
import com.melralor.participants.module.interfaces.ParticipantWidgets
import com.melralor.participants.module.interfaces.WidgetRepositoryCommunication
import com.melralor.participants.widgets.ParticipantWidgetUiToControllerContract
import com.melralor.participants.widgets.subjectsProfessorWidget.ui.ProfessorWidget

class ProfessorWidgetController(configuration: TemplateConfiguration)
    : MooWidgetController(configuration), ParticipantWidgets, ParticipantWidgetUiToControllerContract {

    /**
     * Holds the widget most recently created by getWidget; in this class it is assigned only
     * there.
     */
    private var participantWidget: ProfessorWidget? = null

    override fun show(participantWidgetRepositoryCommunication: WidgetRepositoryCommunication) {
        // With no "subject" in context, nothing is requested, so the callback object never hears
        // back and stays in whatever state it was in.
        context?.get("subject")?.let {
            (moduleController as ParticipantModuleController).repository.loadParticipantWidget(it.token, participantWidgetRepositoryCommunication, false, "PROFESSOR")
        }
    }

    override fun getWidget(): MooWidget {
        // The controller is passed twice: once as the UI-to-controller contract and once as the
        // widget's MooWidgetController.
        return ProfessorWidget(this, this).also { participantWidget = it }
    }

    /**
     * Each click handler casts moduleController to ParticipantModule and forwards its argument
     * unchanged.
     */
    override fun participantDetailViaWidgetClick(data: List<ParticipantVO>) {
        (moduleController as ParticipantModule).participantDetailViaWidgetClick(data)
    }

    override fun goToParticipantListViaWidgetClick(filter: String) {
        (moduleController as ParticipantModule).goToParticipantListViaWidgetClick(filter)
    }

    override fun participantSubjectDetailViaWidgetClick(data: ParticipantVO) {
        (moduleController as ParticipantModule).participantSubjectDetailViaWidgetClick(data)
    }

    override fun goToParticipantSubjectListViaWidgetClick(filter: String) {
        (moduleController as ParticipantModule).goToParticipantSubjectListViaWidgetClick(filter)
    }

    /**
     * Same load as show, but forceUpdate comes from the caller; ProfessorWidget passes false on
     * first display and true from refresh.
     */
    override fun syncDashboardParticipantWidget(widgetRepositoryCommunication: WidgetRepositoryCommunication, forceUpdate: Boolean) {
        context?.get("subject")?.let {
            (moduleController as ParticipantModuleController).repository.loadParticipantWidget(it.token, widgetRepositoryCommunication, forceUpdate, "PROFESSOR")
        }
    }

}
