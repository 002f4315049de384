/*
 * Builds one participant detail card per ViewPager page. instantiateItem inflates a fresh binding
 * and fills the image, name, email, phone and role from the participant at that position. It wires
 * taps back to the hosting DirectoryPopupFragment, which handles mail, dialing and dismissal and
 * also supplies the icon images. It then adds the card to the container and styles it from the
 * theme. The shared binding field is reassigned on every instantiation, so applyTheme must run
 * inside the same call that inflated the page.
 */
package com.melralor.directory.templates.detail.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.analytics.MooAnalyticsTypeValue
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.utils.addAlpha
import com.melralor.core.utils.isValidEmail
import com.melralor.directory.databinding.DirectoryPopupBinding
import com.melralor.directory.module.data.ParticipantVO

class DirectoryPopupAdapter(
    private val participantList: List<ParticipantVO>,
    private val context: Context,
    private val directoryPopup : DirectoryPopupFragment,
    private val theme: MooTheme
) : PagerAdapter() {

    /**
     * Refers only to the most recently instantiated page; applyTheme styles whatever page this
     * holds at the moment it runs.
     */
    private lateinit var binding : DirectoryPopupBinding

    /**
     * One page per participant; an empty list yields a pager with no pages.
     */
    override fun getCount(): Int {
        return participantList.size
    }

    /**
     * instantiateItem returns the page's root view as its key object, so identity comparison pairs
     * each key with its view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // attachToRoot is false because the root is inserted explicitly with addView further down.
        binding = DirectoryPopupBinding.inflate(LayoutInflater.from(context), container, false)

        val vo = participantList[position]

        binding.apply {

            val imageProfile = directoryPopup.getImage("defaultprofile")
            val imageCloseIcon = directoryPopup.getImage("close")

            // A null or blank URL shows the default profile image directly; otherwise fromUrl is
            // given the URL with the default image as its second argument.
            if(vo.image.isNullOrBlank()) {
                directoryImage.setImage(imageProfile)
            }else {
                directoryImage.fromUrl(vo.image, imageProfile)
            }

            popupClose.setImage(imageCloseIcon)

            directoryName.setText(vo.name)

            // The text and listener are set only for a non-null email. Each tap logs a VIEW_ITEM
            // tap event with the name and the role, using an empty string when the role is null.
            // The mail client opens only when isValidEmail returns true.
            vo.email?.let { email ->
                directoryEmail.setText(email)
                directoryEmail.setOnClickListener {
                    val analytics: MutableMap<String, String> = HashMap()
                    analytics[MooAnalyticsParams.ITEM_NAME] = vo.name
                    analytics[MooAnalyticsParams.TYPE] = MooAnalyticsTypeValue.TAP
                    analytics[MooAnalyticsParams.ITEM_CATEGORY] = vo.profileDisplay ?: ""
                    MooAnalytics.sentEvent(MooAnalyticEvent.VIEW_ITEM, analytics)
                    if (email.isValidEmail() == true)
                        directoryPopup.onClickEmail(email)
                }
            }

            vo.phone?.let { phone ->
                directoryMobile.setText(phone)
                directoryMobile.setOnClickListener {
                    // An empty phone string is still displayed, but tapping it does nothing.
                    if (phone.isNotEmpty()) {
                        directoryPopup.onClickPhoneNumber(phone)
                    }
                }
            }

            vo.profileDisplay?.let { role ->
                directoryRole.setText(role)
            }

            popupClose.setOnClickListener {
                directoryPopup.dismiss()
            }

            // Tapping the photo toggles the bottom panel between VISIBLE and GONE, so it collapses
            // completely rather than leaving an empty gap.
            directoryImage.setOnClickListener {
                if(constraintBottom.visibility == View.VISIBLE) {
                    constraintBottom.visibility = View.GONE
                } else {
                    constraintBottom.visibility = View.VISIBLE
                }
            }
        }

        container.addView(binding.root, 0)

        val emailIcon = directoryPopup.getImage("email_icon")
        val mobileIcon = directoryPopup.getImage("push_icon")

        binding.directoryEmailIcon.setImage(emailIcon)
        binding.directoryMobileIcon.setImage(mobileIcon)

        // Styles the binding that was just inflated for this page.
        applyTheme()

        return binding.root
    }

    /**
     * Each style is applied only when the theme defines that key; a missing key leaves the
     * layout's own defaults.
     */
    private fun applyTheme() {

        theme.getStyle("title")?.let { titleStyle ->
           binding.directoryName.setStyle(titleStyle)
        }

        theme.getStyle("role")?.let { roleStyle ->
            binding.directoryRole.setStyle(roleStyle)
        }

        theme.getStyle("itemEmail")?.let { itemEmailStyle ->
            binding.directoryEmail.setStyle(itemEmailStyle)
            // The phone text reuses the itemEmail style, so both contact rows look the same.
            binding.directoryMobile.setStyle(itemEmailStyle)
        }

        // The bottom panel gets the blurView background colour with backgroundOpacity applied
        // through addAlpha; without a colour nothing changes.
        theme.getStyle("blurView")?.let { blurViewStyle ->
            blurViewStyle.backgroundColor?.let { blurViewBgColor ->
                binding.constraintBottom.setBackgroundColor(
                    blurViewBgColor.addAlpha(
                        blurViewStyle.backgroundOpacity
                    )
                )
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem always returns a View as the page key.
        container.removeView(`object` as View)
    }

}
