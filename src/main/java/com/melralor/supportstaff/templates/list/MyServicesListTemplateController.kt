/*
 * Presents the services list fragment and forwards selection and browser requests to the owning
 * module, which must implement MyServiceModule. The fragment is created with the template id.
 * show() pushes it as it is, while show(source) first adds the current role's token and the source
 * id to the same bundle. The list overload and the attendance and subject selections fall back to
 * the interface defaults.
 */
package com.melralor.supportstaff.templates.list

import android.os.Bundle
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.supportstaff.module.MyServiceModule
import com.melralor.supportstaff.module.MyServiceTemplate
import com.melralor.supportstaff.module.data.SubList
import com.melralor.supportstaff.module.data.SubjectGrade
import com.melralor.supportstaff.templates.ListUiToTemplateContract
import com.melralor.supportstaff.templates.MyServicesListToUiContract
import com.melralor.supportstaff.templates.list.android.MyServicesListFragment

class MyServicesListTemplateController(
    val configuration: TemplateConfiguration
) : MooTemplateController(configuration), MyServicesListToUiContract,
    ListUiToTemplateContract, MyServiceTemplate {
    override var view: MooFragment = MyServicesListFragment().apply {
        val args = Bundle().apply {
            putString("templateId", configuration.id)
        }
        arguments = args
    }

    /**
     * Pushes the fragment with only the template id in its arguments, unless show(source) has
     * already run on this instance and left its keys in the bundle.
     */
    fun show() {
        Navigator.push(view)
    }

    override fun selectedMyService(data: SubList) {
        (moduleController as MyServiceModule).loadDetail(data)
    }

    override fun openExternalBrowser(url: String?) {
        (moduleController as MyServiceModule).openExternalBrowser(url)
    }

    override fun show(list: SubList) {
        super<MyServiceTemplate>.show(list)
    }

    override fun show(source: String) {
        // The token is read from the session's current role at call time, so a later role change
        // does not update the value already stored in the bundle.
        view.arguments?.putString(
            "supportToken",
            ConfigurationManager.session.currentRole.mooToken
        )
        view.arguments?.putString("sourceId", source)
        Navigator.push(view)
    }

    override fun selectedAttendance(context: SubjectContext) {
        super<ListUiToTemplateContract>.selectedAttendance(context)
    }

    override fun selectedSubject(data: SubjectGrade, context: List<SubjectContext>) {
        super<ListUiToTemplateContract>.selectedSubject(data, context)
    }

}
