/*
 * Builds the public dashboard's menu screen: it inflates a layout holding a logo, an access button
 * and a toolbar, fills the logo and button text from MooResources, and colors them from MooTheme
 * styles. View references are captured in onCreateView and only used in onViewCreated, so that
 * order must hold. Taps on the access button are forwarded to a NavigateToModule listener that the
 * host sets through setNavigateToModuleListener.
 */
package com.melralor.publicdashboard.templates.list.android.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooTemplateController
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.publicdashboard.R

class MenuFragment : Fragment() {

    private var templateController: MooTemplateController? = null
    private var navigateToModule: NavigateToModule? = null

    private var logoCompany: MooImage? = null
    private var loginButton: MooText? = null
    private var toolbar: Toolbar? = null
    private val theme: MooTheme = MooTheme()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.publicdash_menu_fragment, container, false)
        // When a templateId argument is present, the matching template controller is looked up in
        // the host activity's controller; because of the !!, a host that is not a MooActivity, or
        // has no controller, throws here.
        arguments?.also {
            it.get("templateId")?.also { templateId ->
                (activity as? MooActivity)?.controller!!.apply {
                    templateController = templates[templateId]
                }
            }
        }
        logoCompany = view.findViewById(R.id.logo)
        loginButton = view.findViewById(R.id.access_button)
        toolbar = view.findViewById(R.id.toolbar)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val logoBitmap = MooResources.getImage("dashlogo")
        logoCompany?.apply {
            setImage(logoBitmap)
        }
        loginButton?.apply {
            setText(MooResources.getMooString("access"))
            // Until setNavigateToModuleListener is called, the safe call makes a tap on the button
            // do nothing.
            setOnClickListener {
                navigateToModule?.clickOnLogin()
            }
        }
        applyTheme()
    }

    private fun applyTheme() {
        // Each style is applied only if the theme returns one, and the toolbar is recolored only
        // when that style carries a background color.
        theme.getStyle("publicdashboard_list_accessButton")?.apply {
            loginButton?.setStyle(this)
        }
        theme.getStyle("navigationHeader_bgView")?.apply {
            backgroundColor?.toInt()?.also {
                toolbar?.setBackgroundColor(it)
            }
        }
    }

    interface NavigateToModule {
        fun clickOnLogin()
    }

    fun setNavigateToModuleListener(navigateToModule: NavigateToModule) {
        this.navigateToModule = navigateToModule
    }
}
