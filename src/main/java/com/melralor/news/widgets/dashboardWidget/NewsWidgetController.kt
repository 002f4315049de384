/*
 * Connects the dashboard news widget to the news module. show and syncDashboardNewsWidget both
 * call the repository's loadNewsWidget with the key "dashboardWidget" and differ only in
 * forceUpdate, which show always passes as false. The widget's click callbacks go to the module
 * controller cast to NewsModule. Each call casts moduleController, so it must be a
 * NewsModuleController or a NewsModule, or the cast throws ClassCastException.
 */
package com.melralor.news.widgets.dashboardWidget

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.news.module.NewsModuleController
import com.melralor.news.module.data.NewsList
import com.melralor.news.module.interfaces.NewsModule
import com.melralor.news.module.interfaces.NewsWidgets
import com.melralor.news.module.interfaces.WidgetRepositoryCommunication
import com.melralor.news.widgets.NewsWidgetUiToControllerContract
import com.melralor.news.widgets.dashboardWidget.ui.NewsWidget

class NewsWidgetController(
    configuration: TemplateConfiguration
) : MooWidgetController(configuration), NewsWidgets, NewsWidgetUiToControllerContract {

    /**
     * Holds the widget made by the last getWidget call; each call replaces it.
     */
    private var announcementWidget: NewsWidget? = null

    override fun show(newsWidgetRepositoryCommunication: WidgetRepositoryCommunication) {
        (moduleController as NewsModuleController).repository.loadNewsWidget(
            "dashboardWidget", newsWidgetRepositoryCommunication,false)
    }

    override fun getWidget(): MooWidget {
        // This controller is passed for both constructor parameters.
        return NewsWidget(this, this).also {
            announcementWidget = it
        }
    }

    override fun newsDetailViaWidgetClick(data: NewsList) {
        (moduleController as NewsModule).newsDetailViaWidgetClick(data)
    }

    override fun goToNewsListViaWidgetClick() {
        (moduleController as NewsModule).goToNewsListViaWidgetClick()
    }

    /**
     * Lets the caller choose forceUpdate, unlike show.
     */
    override fun syncDashboardNewsWidget(
        widgetRepositoryCommunication: WidgetRepositoryCommunication,
        forceUpdate: Boolean
    ) {
        (moduleController as NewsModuleController).repository.loadNewsWidget(
            "dashboardWidget", widgetRepositoryCommunication,forceUpdate)
    }
}
