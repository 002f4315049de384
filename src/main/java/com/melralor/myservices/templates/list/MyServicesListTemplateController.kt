/*
 * Connects the services list screen to the template framework. It builds the list fragment with
 * the template id in its arguments, and on show it reads the configured group block type into
 * those arguments and pushes the fragment through the navigator. Selections, URIs and browser
 * links reported by the list UI are forwarded to the module controller, which must be a
 * MyServiceModule or the cast fails.
 */
package com.melralor.myservices.templates.list

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.myservices.module.data.SubList
import com.melralor.myservices.module.interfaces.MyServiceModule
import com.melralor.myservices.module.interfaces.MyServiceTemplate
import com.melralor.myservices.templates.ListUiToTemplateContract
import com.melralor.myservices.templates.list.ui.MyServicesListFragment

class MyServicesListTemplateController(val configuration: TemplateConfiguration) :
    MooTemplateController(configuration),
    ListUiToTemplateContract,
    MyServiceTemplate {

    override var view: MooFragment = MyServicesListFragment().apply {
        this.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }
        protected set

    override fun show() {
        // A missing, non-string or unknown groupBlockType falls back to string; for example
        // "image" gives image, but "Image" gives string because valueOf matches names exactly.
        val blockType =
            BlockType.valueOrNullOf(
                configuration.custom?.get("groupBlockType") as? String ?: ""
            ) ?: BlockType.string
        // The arguments Bundle was attached when the fragment was created, so this adds the block
        // type beside the template id.
        view.arguments?.putSerializable("BLOCK_TYPE", blockType)
        Navigator.push(view)
    }

    override fun selectedMyService(data: SubList) {
        (moduleController as MyServiceModule).loadDetail(data)
    }

    override fun openUri(uriString: String) {
        (moduleController as MyServiceModule).openUri(uriString)
    }

    override fun openExternalBrowser(url: String) {
        (moduleController as MyServiceModule).openExternalBrowser(url)
    }
}
