package com.melralor.subjectsenrollment.widget.ui

import android.content.Context
import android.view.View
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.subjectsenrollment.R
import com.melralor.subjectsenrollment.widget.WidgetTemplateControllerContract

class WidgetView(
    widgetController: MooWidgetController
) : MooWidget(widgetController), HostToWidget {

    companion object {
        const val TAG = "WidgetView"
    }

    private lateinit var widgetView: View
    private val layout = R.layout.subjectsenrollment_widget
    private val widgetTemplate: WidgetTemplate by lazy { WidgetTemplate() }
    lateinit var conntext: Context

    private lateinit var backgroundView: MooImage
    private lateinit var titleView: MooText
    private lateinit var icon: MooImage


    /**
     * #### what to render on content request
     * @param  context activity context
     * @return the view for the widget
     */
    override fun getWidgetView(context: Context): View {

        // Views are bound, wired and themed only when inflate returns true. Otherwise the
        // template's existing view is returned unchanged.
        if (widgetTemplate.inflate(context, layout)) { widgetTemplate.view?.let { widgetView = it }; onCreateView(context); applyTheme() }

        // This throws if the template holds no view after inflate.
        return widgetTemplate.view!!
    }

    override fun onPause() {
        //Todo: to be implemented
    }

    override fun onResume() {
        //Todo: to be implemented
    }

    /**
     * #### create view
     * - create the views, map actions to view or views to action
     * @param context activity context
     */
    private fun onCreateView(context: Context) {

        // Views and the click handler are set up only for a MooActivity context. applyTheme reads
        // titleView, so it relies on getViews having run here.
        if (context is MooActivity) {
            getViews()
            /**
             *  when widget has been clicked, get the detail screen from module via module controller.
             */
            widgetView.setOnClickListener {
                (widgetController as WidgetTemplateControllerContract).loadDetailView()
            }
        }
        // The tile's content is static, so the widget reports DONE to its host at once.
        host?.setState(this, State.DONE)
    }

    /**
     * #### find views
     * - find the view in the widget view.
     */
    private fun getViews() {
        // Each cast throws if the layout's view with that id is not of the expected Moo type.
        backgroundView = widgetView.findViewById(R.id.background_image) as MooImage
        titleView = widgetView.findViewById(R.id.title) as MooText
        icon = widgetView.findViewById(R.id.icon) as MooImage

        // MooImage : set image from image resource file or asset files
        backgroundView.setImage(getImage("background"))
        icon.setImage(getImage("widgeticon"))
        // MooText : set text from string resource file
        titleView.text = getString("title")
    }

    private fun applyTheme()
    {
        // MooText
        val theme = this.theme
        var style = theme.getStyle("title");
        // If the theme defines no "title" style, the title keeps its default style.
        if (style != null) { titleView.setStyle(style); }
    }

    override fun refresh() {
        host?.setState(this, State.DONE)
     }
}
