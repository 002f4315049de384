/*
 * Connects the dashboard QR widget to its module. getWidget builds a QrScanWidget that receives
 * this controller both as its click contract and as its widget controller. A click reported
 * through the contract is passed to moduleController, which must be a QrScanModule or the cast
 * throws.
 */
package com.melralor.qrscan.templates.widget.dashboardWidget

import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.MooWidgetController
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.qrscan.module.interfaces.QrScanModule
import com.melralor.qrscan.module.interfaces.QrScanTemplate
import com.melralor.qrscan.module.interfaces.QrScanWidgetUiToControllerContract
import com.melralor.qrscan.templates.widget.dashboardWidget.ui.QrScanWidget

class QRScanDashboardWidgetTemplateController (configuration: TemplateConfiguration): MooWidgetController(configuration),
    QrScanWidgetUiToControllerContract, QrScanTemplate {
    override fun getWidget(): MooWidget {
        qrScanWidget = QrScanWidget(this, this);
        return qrScanWidget
    }

    /**
     * Set only by getWidget, so it must be called before this field is read.
     */
    private lateinit var qrScanWidget: QrScanWidget
    override fun loadQrScanFromWidget() {
        (moduleController as QrScanModule).loadQrScanFromWidget()
    }
}
