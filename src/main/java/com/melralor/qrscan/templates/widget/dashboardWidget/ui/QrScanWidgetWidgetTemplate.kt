package com.melralor.qrscan.templates.widget.dashboardWidget.ui

import com.melralor.core.ui.components.WidgetTemplate

/**
 * The frame (title, states) of the scanner widget, themed with the widget's own resources.
 */
internal fun QrScanWidget.QrScanWidgetWidgetTemplate(): WidgetTemplate = WidgetTemplate(viewResources)
