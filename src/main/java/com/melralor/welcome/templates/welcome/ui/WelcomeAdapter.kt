/*
 * Binds a list of Pages to welcome_item rows of a RecyclerView, one page per row. Binding runs
 * handleBlock and then applyTheme. Each step first hides the views it owns and then shows only
 * what the current page asks for, since a recycled holder still carries the last page it showed.
 * Image ids, strings and the theme all come from the WelcomeFragment given to the constructor, and
 * theme styles named by the page set block backgrounds, text styles and the overlay color.
 */
package com.melralor.welcome.templates.welcome.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.addAlpha
import com.melralor.welcome.R
import com.melralor.welcome.module.data.Pages
import com.melralor.welcome.module.data.TextBlock
import com.melralor.welcome.module.data.Themes

/**
 * When commonBackground is true, manageBackground never shows a per-page image, so each row keeps
 * its background views hidden.
 */
class WelcomeAdapter(
    private var mList: List<Pages>,
    private var commonBackground: Boolean,
    private var welcomeFragment: WelcomeFragment
) : RecyclerView.Adapter<WelcomeAdapter.ViewHolder>() {
    companion object {
        const val TAG = "WelcomeAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.welcome_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only the reference is replaced and no notify call happens here, so rows already on screen
     * keep their old content until RecyclerView rebinds them.
     */
    fun loadItems(list: List<Pages>) {
        mList = list
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is used as a direct index into mList, which holds because getItemCount reports
        // mList.size.
        val itemsViewModel = mList[position]
        handleBlock(itemsViewModel, holder)
        applyTheme(holder, itemsViewModel)

    }

    private fun handleBlock(pages: Pages, holder: ViewHolder) {
        manageBackground(pages, holder)
        manageMessageBlock(pages.pagesTextBlock, holder)
    }

    private fun manageBackground(pages: Pages, holder: ViewHolder) {
        // Both background views are reset before each bind, and welcomeVideo is not made visible
        // anywhere in this adapter, so it stays hidden.
        holder.backgroundImage.visibility = View.GONE
        holder.welcomeVideo.visibility = View.GONE

        // For example, a page of type "image" in a list where commonBackground is false looks up
        // its resource, while any other type leaves both views hidden.
        if (pages.pagesBackgroundType == "image" && !commonBackground) {
            val imageId = welcomeFragment.getImage(pages.pagesBackgroundResource)
            // A result of 0 is treated as "no image" and setImage is skipped. The image view is
            // shown only when an image is found.
            if (imageId != 0) {
                holder.backgroundImage.visibility = View.VISIBLE
                holder.backgroundImage.setImage(imageId)
            }
        }
    }

    private fun manageMessageBlock(textBlock: TextBlock?, holder: ViewHolder) {
        // All three text blocks are hidden first, so a null textBlock or a textPosition other than
        // "top", "center" or "bottom" leaves every block hidden.
        holder.topConstrain.visibility = View.GONE
        holder.centerConstrain.visibility = View.GONE
        holder.bottomConstrain.visibility = View.GONE

        textBlock?.let {
            when (it.textPosition) {
                "top" -> {
                    holder.topConstrain.visibility = View.VISIBLE
                    holder.topTitle.text = welcomeFragment.getString(it.textTitle)
                    holder.topDescription.text = welcomeFragment.getString(it.textDescription)
                    setMessageStyle(POSITION.top, it.textTheme, holder)
                }
                "center" -> {
                    holder.centerConstrain.visibility = View.VISIBLE
                    holder.centerTitle.text = welcomeFragment.getString(it.textTitle)
                    holder.centerDescription.text = welcomeFragment.getString(it.textDescription)
                    setMessageStyle(POSITION.center, it.textTheme, holder)
                }
                "bottom" -> {
                    holder.bottomConstrain.visibility = View.VISIBLE
                    holder.bottomTitle.text = welcomeFragment.getString(it.textTitle)
                    holder.bottomDescription.text = welcomeFragment.getString(it.textDescription)
                    setMessageStyle(POSITION.bottom, it.textTheme, holder)
                }
            }
        }
    }

    /**
     * Looks up three styles by name in the fragment theme: block background, title and
     * description. A style for which getStyle returns null is skipped, so the matching view keeps
     * whatever styling it had from an earlier bind.
     */
    private fun setMessageStyle(position: POSITION, themes: Themes, holder: ViewHolder) {
        val theme = welcomeFragment.theme

        theme.getStyle(themes.themeTextBlockbackground)?.let { melralorStyle ->
            melralorStyle.backgroundColor?.toInt()?.let { bgColor ->
                when (position) {
                    POSITION.top -> {
                        holder.topConstrain.setBackgroundColor(
                            bgColor.addAlpha(
                                melralorStyle.backgroundOpacity
                            )
                        )
                    }
                    POSITION.center -> {
                        holder.centerConstrain.setBackgroundColor(
                            bgColor.addAlpha(
                                melralorStyle.backgroundOpacity
                            )
                        )
                    }
                    else -> {
                        holder.bottomConstrain.setBackgroundColor(
                            bgColor.addAlpha(
                                melralorStyle.backgroundOpacity
                            )
                        )
                    }
                }
            }
        }

        theme.getStyle(themes.themeTitle)?.let {
            when (position) {
                POSITION.top -> holder.topTitle.setStyle(it)
                POSITION.center -> holder.centerTitle.setStyle(it)
                else -> holder.bottomTitle.setStyle(it)
            }
        }

        theme.getStyle(themes.themeDescription)?.let {
            when (position) {
                POSITION.top -> holder.topDescription.setStyle(it)
                POSITION.center -> holder.centerDescription.setStyle(it)
                else -> holder.bottomDescription.setStyle(it)
            }
        }
    }

    private fun applyTheme(holder: ViewHolder, pages: Pages) {
        val theme = welcomeFragment.theme
        // The overlay stays hidden unless backgroundTheme names an existing style. If that style
        // has no backgroundColor, the overlay is shown with color 0, which Android treats as fully
        // transparent.
        holder.backgroundOverlay.visibility = View.GONE
        theme.getStyle(pages.backgroundTheme)?.let {
            holder.backgroundOverlay.visibility = View.VISIBLE
            holder.backgroundOverlay.setBackgroundColor(
                it.backgroundColor?.toInt()?.let { color ->
                    color.addAlpha(it.backgroundOpacity)
                } ?: 0)
        }
    }

    /**
     * Finds each view of welcome_item once, when the holder is created, so every bind reuses the
     * same references. The center block uses the middle_ ids, and the descriptions use the
     * _subtitle ids.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val constraint: ConstraintLayout = v.findViewById(R.id.constraint)
        val backgroundImage: MooImage = v.findViewById(R.id.background_image)
        val welcomeVideo: MutedVideoView = v.findViewById(R.id.welcome_video)
        val backgroundOverlay: MooShape = v.findViewById(R.id.background_overlay)

        val topConstrain: ConstraintLayout = v.findViewById(R.id.top_constrain)
        val topTitle: MooText = v.findViewById(R.id.top_title)
        val topDescription: MooText = v.findViewById(R.id.top_subtitle)

        val centerConstrain: ConstraintLayout = v.findViewById(R.id.middle_constrain)
        val centerTitle: MooText = v.findViewById(R.id.middle_title)
        val centerDescription: MooText = v.findViewById(R.id.middle_subtitle)

        val bottomConstrain: ConstraintLayout = v.findViewById(R.id.bottom_constrain)
        val bottomTitle: MooText = v.findViewById(R.id.bottom_title)
        val bottomDescription: MooText = v.findViewById(R.id.bottom_subtitle)

    }
}
