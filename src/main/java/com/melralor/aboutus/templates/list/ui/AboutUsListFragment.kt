/*
 * Fragment for the About Us screen, with logo and footer images, a version line and description
 * text. It shares the activity's AboutUsViewModel and asks it to load data keyed by the template
 * controller's id. It fills the text views from the data and update streams, then applies theme
 * styles.
 */
package com.melralor.aboutus.templates.list.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.melralor.aboutus.R
import com.melralor.aboutus.databinding.FragmentAboutusListBinding
import com.melralor.aboutus.module.ui.AboutUsViewModel
import com.melralor.core.implementations.MooFragment

class AboutUsListFragment : MooFragment() {

    private lateinit var binding: FragmentAboutusListBinding
    private lateinit var mContext: Context
    private lateinit var viewModel: AboutUsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAboutusListBinding.inflate(inflater, container, false)
        // The lookup passes no factory, so it returns the instance the activity already created
        // with its repository; activity!! throws if the fragment is detached.
        viewModel =
            ViewModelProviders.of(
                activity!!
            ).get(AboutUsViewModel::class.java)
        mContext = context!!
        screenName = "aboutusList"
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val versionString = getString("version")

        binding.logoImage.setImage(getImage("aboutuslogo"))
        binding.footerImage.setImage(getImage("welcomelogo"))
        binding.versionText.text = versionString
        // Requests a forced refresh each time the view is created.
        viewModel.getAboutUsData(templateController.id, true)
        viewModel.observeAboutUsData().observe(this, Observer {
            // Prefixes the version label: for example, label "Version" and appVersion "2.1" give
            // "Version: 2.1". Before data arrives, only the label shows.
            binding.versionText.text = versionString + ": " + it.appVersion
            binding.informationText.text = it.description
        })
        viewModel.observeAboutUsUpdate().observe(this, Observer {
            setLastUpdate(it)
        })
        applyTheme()
    }

    private fun applyTheme() {
        // A style applies only when the theme defines its key; otherwise the view keeps its layout
        // style.
        theme.getStyle("version")?.let {
            binding.versionText.setStyle(it)
        }
        theme.getStyle("description")?.let {
            binding.informationText.setStyle(it)
        }
    }
}
