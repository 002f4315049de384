/*
 * Builds the my-profile fragment once and stores the template id in its arguments. show adds the
 * optional profile data to that same bundle and pushes the fragment through Navigator. detail
 * hands the list data to the module controller.
 */
package com.melralor.profile.template.myprofile

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.profile.module.ProfileModuleController
import com.melralor.profile.module.data.ProfileInfo
import com.melralor.profile.module.data.ProfileListData
import com.melralor.profile.module.data.ProfileWidgetData
import com.melralor.profile.module.interfaces.ProfileListTemplate
import com.melralor.profile.template.myprofile.ui.MyProfileTemplateFragment
import java.io.Serializable

class MyProfileTemplateController (configuration: TemplateConfiguration) : MooTemplateController(configuration), ProfileListTemplate {
    /**
     * Each call to show pushes this one instance; no new fragment is created.
     */
    override var view = MyProfileTemplateFragment() as MooFragment
        protected set
    init {
        val bundle = Bundle()
        bundle.putString("templateId", configuration.id)
        view.arguments = bundle
    }

    override fun show(profileData: ProfileWidgetData?) {
        profileData?.let {
            // The cast throws ClassCastException if the object is not Serializable at runtime. A
            // null profileData leaves any value stored by an earlier call in the reused bundle.
            this.view.arguments?.putSerializable("profileData", it as Serializable)
        }
        Navigator.push(view)
    }

    /**
     * If either argument is null, the method returns without calling anything. moduleController
     * must be a ProfileModuleController, or the cast throws.
     */
    override fun detail(data: List<ProfileInfo>?, profileListData: ProfileListData?) {
        (moduleController as ProfileModuleController).detail(data ?: return, profileListData ?: return)
    }

}
