/*
 * Builds the dashboard widget's view from a layout template and fills it with a horizontal
 * RecyclerView whose adapter reads text, images and theme back from this widget. getWidgetView
 * must run first, because it triggers onCreateView, which sets the lateinit fields. Taps from the
 * adapter return through OnQrWidgetClicked and are forwarded to the controller contract. The host
 * is told the widget is DONE after setup and on each refresh.
 */
package com.melralor.qrscan.templates.widget.dashboardWidget.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.publicinterfaces.HostToWidget
import com.melralor.core.ui.components.State
import com.melralor.core.ui.components.WidgetTemplate
import com.melralor.qrscan.R
import com.melralor.qrscan.module.interfaces.QrScanWidgetUiToControllerContract
import com.melralor.qrscan.templates.QrWidgetClick

/**
 * QrScanWidget is the dashboard widget that shows a single card opening the QR scanner
 */
class QrScanWidget(
    private val widgetContract: QrScanWidgetUiToControllerContract,
    controller: MooWidgetController
): HostToWidget, MooWidget(controller),
    QrWidgetClick {
    private lateinit var recyclerView: RecyclerView
    private lateinit var widgetView: View
    private val layout = R.layout.qr_dashboard_widget_view
    private val widgetTemplate: WidgetTemplate by lazy { WidgetTemplate(viewResources) }
    lateinit var adapter: QrScanWidgetAdapter
    internal lateinit var context: Context
    /**
     * Only when inflate returns true are widgetView stored and onCreateView run. Otherwise the
     * template's existing view is returned as is, and the !! throws if the template holds none.
     */
    override fun getWidgetView(context: Context): View {
        val inflated = widgetTemplate.inflate(context, layout)
        if (inflated) {
            widgetTemplate.view?.let {
                widgetView = it
            }
            onCreateView(context)
        }
        return widgetTemplate.view!!
    }

    fun onCreateView(context: Context) {
        this.context = context
        // Hide the title.
        widgetTemplate.showTitle(false)

        // Relies on widgetView having been assigned in getWidgetView. Calling onCreateView
        // directly before that throws an uninitialized lateinit error.
        recyclerView = widgetView.findViewById(R.id.recycler_view) as RecyclerView
        recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        adapter = QrScanWidgetAdapter(this)
        recyclerView.adapter = adapter


        // If host is null, no state is reported.
        host?.setState(this, State.DONE)
    }

    // Called every time the host wants a refresh
    override fun refresh() {
        host?.setState(this, State.DONE)
    }

    /**
     * Reached from the adapter's inner card click listener.
     */
    override fun OnQrWidgetClicked() {
        widgetContract.loadQrScanFromWidget()
    }
}
