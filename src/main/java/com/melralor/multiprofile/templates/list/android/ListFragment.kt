/*
 * Shows the role picker screen. It reads the roles and the warning flag from its arguments, fills
 * a vertical list through ListAdapter, themes the title, subtitle and warning banner, and forwards
 * a tapped role to its template controller. All view access goes through a binding that exists
 * only between onCreateView and onDestroyView.
 */
package com.melralor.multiprofile.templates.list.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.MooRole
import com.melralor.core.utils.addAlpha
import com.melralor.multiprofile.databinding.MultiprofileListBinding
import com.melralor.multiprofile.templates.list.ListController

class ListFragment : MooFragment(), ListAdapter.OnClickItem {
    private var _binding : MultiprofileListBinding? = null
    /**
     * Reading binding outside that window throws IllegalStateException from checkNotNull.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * The roles are read once, on first use. Missing arguments or a value that is not a List give
     * an empty list.
     */
    val roles by lazy {
        (arguments?.getSerializable("roles") as? List<MooRole>) ?: emptyList()
    }

    val showWarning by lazy {
        // Bundle.getBoolean already returns false for an absent key; the elvis covers missing
        // arguments.
        arguments?.getBoolean("showWarning") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MultiprofileListBinding.inflate(inflater, container, false)
        val view = binding.root

        applyTheme()

        binding.logo.setImage(getImage("logo"))
        binding.title.text = getString("loginAs")
        binding.subtitle.text = getString("selectProfile")

        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.list.adapter = ListAdapter(
            viewResources,
            this
        ).also {
            it.update(roles)
        }

        showWarning()

        return view
    }

    override fun onResume() {
        super.onResume()
        // The side menu is disabled again on every resume, including returns from other screens.
        disableSideMenu()
    }

    private fun showWarning() {
        binding.warning.run {
            // This reads the showWarning property, not the function of the same name.
            if (showWarning) {
                root.visibility = View.VISIBLE

                // Tapping anywhere on the banner hides it for the life of this view.
                container.setOnClickListener {
                    root.visibility = View.GONE
                }
                icon.setImage(getImage("warningIcon"))
                close.setImage(getImage("close"))
                message.text = getString("warningMessage")
            } else {
                root.visibility = View.GONE
            }
        }
    }

    private fun applyTheme(): Unit = with(binding){
        theme.getStyle("title")?.let { mooStyle -> title.setStyle(mooStyle) }
        theme.getStyle("subtitle")?.let { mooStyle -> subtitle.setStyle(mooStyle) }
        theme.getStyle("warningBackground")?.let { mooStyle ->
            mooStyle.backgroundColor?.let {
                // Opacity defaults to 100 when the style defines none, and is then applied to the
                // colour through addAlpha.
                warning.container.setBackgroundColor(it.addAlpha(mooStyle.backgroundOpacity ?: 100))
            }
        }
        theme.getStyle("warningMessage")?.let {
            warning.message.setStyle(it)
        }
        theme.getStyle("warningIcon")?.let { mooStyle -> mooStyle.fontColor?.let { warning.icon.setColorFilter(it) } }
    }

    override fun onClick(item: MooRole, position: Int) {
        (templateController as ListController).setRole(item.id)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the inflated views be freed while the fragment itself lives
        // on.
        _binding = null
    }
}
