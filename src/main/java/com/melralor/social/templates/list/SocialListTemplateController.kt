/*
 * Controls the social list template. It builds a SocialListFragment tagged with its configuration
 * id and pushes that fragment through the Navigator when shown. A SocialEntity chosen in the list
 * goes to the module controller, which opens it.
 */
package com.melralor.social.templates.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.social.module.data.SocialEntity
import com.melralor.social.module.interfaces.SocialListTemplate
import com.melralor.social.module.interfaces.SocialModule
import com.melralor.social.templates.ListUiToTemplateContract
import com.melralor.social.templates.list.ui.SocialListFragment

class SocialListTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), ListUiToTemplateContract, SocialListTemplate {

    /**
     * The fragment is built once, when the controller is constructed, and gets configuration.id
     * under the "templateId" argument key.
     */
    override var view: MooFragment =
        SocialListFragment().apply {
            val args = Bundle().apply {
                putString("templateId", configuration.id)
            }
            arguments = args
        }
        protected set

    override fun show() {
        Navigator.push(view as Fragment)
    }

    /**
     * Throws ClassCastException unless moduleController implements SocialModule.
     */
    override fun passDataSocialDetail(data: SocialEntity) {
        (this.moduleController as SocialModule).openSocial(data)
    }

}
