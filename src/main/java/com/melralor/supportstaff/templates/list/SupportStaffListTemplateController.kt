/*
 * Shows the staff list fragment, tagged with the template id, when showStaffList() is called. It
 * passes participant searches and browser requests to the owning module, which must implement
 * TemplateContracts. The two show overloads from MyServiceTemplate are routed to that interface's
 * defaults, so showing a service list or source is not customised here.
 */
package com.melralor.supportstaff.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.supportstaff.module.MyServiceTemplate
import com.melralor.supportstaff.module.StaffListTemplate
import com.melralor.supportstaff.module.TemplateContracts
import com.melralor.supportstaff.module.data.CampusData
import com.melralor.supportstaff.module.data.Filter
import com.melralor.supportstaff.module.data.SubList
import com.melralor.supportstaff.templates.StaffListToUiContract
import com.melralor.supportstaff.templates.list.android.StaffListFragment

class SupportStaffListTemplateController(val configuration: TemplateConfiguration):
    MooTemplateController(configuration), StaffListTemplate, SupportStaffListContract, MyServiceTemplate, StaffListToUiContract {
    override var view: MooFragment = StaffListFragment().apply {
        arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun showStaffList() {
        Navigator.push(view)
    }

    /**
     * Filter and campus data are forwarded unchanged. The cast throws ClassCastException if the
     * module controller is not a TemplateContracts.
     */
    override fun loadParticipantSearch(filter: Filter, campusData: CampusData) {
        (moduleController as TemplateContracts).loadParticipantSearchTemplate(
            filter, campusData)
    }

    override fun openExternalBrowser(url: String?) {
        (moduleController as TemplateContracts).openExternalBrowser(
            url)
    }

    override fun show(list: SubList) {
        super<MyServiceTemplate>.show(list)
    }

    override fun show(source: String) {
        super<MyServiceTemplate>.show(source)
    }

}
