/*
 * Wraps the edit-profile fragment as a template. The fragment is built once with the template id.
 * Each show call stores the category list and the list data in the fragment's arguments, then
 * pushes the fragment through Navigator.
 */
package com.melralor.profile.template.editprofile

import android.os.Bundle
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.TemplateConfiguration
import com.melralor.profile.module.data.ProfileInfo
import com.melralor.profile.module.data.ProfileListData
import com.melralor.profile.module.interfaces.ProfileEditTemplate
import com.melralor.profile.template.editprofile.ui.EditProfileTemplateFragment
import java.io.Serializable

class EditProfileTemplateController(configuration: TemplateConfiguration) :
    MooTemplateController(configuration), ProfileEditTemplate {

    /**
     * The bundle is created here so show can add entries later.
     */
    override val view: MooFragment = EditProfileTemplateFragment().apply {
        this.arguments = Bundle().apply {
            putString("templateId", configuration.id)
        }
    }

    override fun show(data: List<ProfileInfo>, profileListData: ProfileListData?) {
        // Both keys are overwritten on every call, so the fragment only sees the data from the
        // latest show; a null profileListData is stored as null.
        view.arguments?.putSerializable("ProfileCategory", data as Serializable)
        view.arguments?.putSerializable("ProfileListData", profileListData as Serializable?)
        Navigator.push(view)
    }
}
