/*
 * Binds a list of tab rows to a RecyclerView, where each row shows one to four tiles built from
 * that row's Configuration entries. getItemViewType picks a layout number from how many entries a
 * row has, and onCreateViewHolder inflates the matching binding into one of four holder classes.
 * onBindViewHolder then passes the holder to the setDataToView overload for its class, which puts
 * each entry into the tile whose number equals the entry's sortId. Images, strings and theme
 * styles come from tabListWidget, and taps go to clickListener. The isRemoteData flag is fixed at
 * construction and chooses one of two binding styles for every row, and loadItems swaps the whole
 * row list and redraws it.
 */
package com.melralor.launcher.templates.tabs.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.launcher.databinding.TabWidgetFourItemviewBinding
import com.melralor.launcher.databinding.TabWidgetOneItemviewBinding
import com.melralor.launcher.databinding.TabWidgetThreeItemviewBinding
import com.melralor.launcher.databinding.TabWidgetTwoItemviewBinding
import com.melralor.launcher.module.data.Configuration
import com.melralor.launcher.module.data.TabData
import com.melralor.launcher.templates.ListWidgetItemClick

/**
 * Keeps the row list and the helpers used while binding. Only widgetList is changed after
 * construction, and only by loadItems. isRemoteData is a val, so one adapter always binds every
 * row in the same mode. getItemViewType and onCreateViewHolder share the numbers 1 to 4 as a
 * contract. If either side changes alone, a row can be bound into a layout with a different number
 * of tiles, and entries whose sortId has no tile are then dropped.
 */
class TabListWidgetAdapter(
    private var widgetList: List<TabData>,
    private var tabListWidget: TabListWidget,
    private var clickListener: ListWidgetItemClick,
    private val isRemoteData: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holder for the single-tile layout. The generated binding is kept as a property so
     * setDataToView can reach icon1, title1, subtitle1 and innerContainer1 directly on every
     * rebind, without looking up views again.
     */
    class OneViewHolder(val itemBinding: TabWidgetOneItemviewBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Holder for the two-tile layout. Its views use the suffixes 1 and 2, and setDataToView
     * matches those suffixes against the entries' sortId values.
     */
    class TwoViewHolder(val itemBinding: TabWidgetTwoItemviewBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Holder for the three-tile layout, with views suffixed 1 to 3. Tiles 1 and 2 use the square
     * placeholder and tile 3 uses the rectangular one.
     */
    class ThreeViewHolder(val itemBinding: TabWidgetThreeItemviewBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * Holder for the four-tile layout. getItemViewType sends rows with four or more entries here,
     * and also rows with no entries at all, so it covers both the overflow case and the empty
     * case.
     */
    class FourViewHolder(val itemBinding: TabWidgetFourItemviewBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    /**
     * viewType is the number produced by getItemViewType for the row being shown. RecyclerView
     * calls this only when it has no spare holder of that type to reuse, so any setup placed here
     * runs once per holder, not once per bind.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        /**
         * Each branch inflates with attachToRoot set to false, because RecyclerView attaches item
         * views itself. Passing parent still lets the root's layout params be read against it. The
         * else branch takes 4 and also any other number, so unexpected types fall back to the
         * four-tile layout.
         */
        return when (viewType) {
            // A row with exactly one entry gets the single-tile layout.
            1 -> {
                val binding = TabWidgetOneItemviewBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                OneViewHolder(binding)
            }
            // A row with exactly two entries gets the two-tile layout.
            2 -> {
                val binding = TabWidgetTwoItemviewBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                TwoViewHolder(binding)
            }
            // A row with exactly three entries gets the three-tile layout.
            3 -> {
                val binding = TabWidgetThreeItemviewBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                ThreeViewHolder(binding)
            }
            else -> {
                // Reached for type 4, which getItemViewType returns for zero entries or four and
                // more.
                val binding = TabWidgetFourItemviewBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                FourViewHolder(binding)
            }
        }
    }


    /**
     * RecyclerView only hands back a holder that was created for the same view type as this
     * position. So the holder's class already matches the size of the row's entry list, and the
     * overload picked below fits that row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions come from RecyclerView within the range given by getItemCount. After
        // loadItems, notifyDataSetChanged keeps those positions in step with the new list.
        val data = widgetList[position]

        // Each branch smart-casts holder, so Kotlin picks the setDataToView overload that matches
        // the holder class at compile time. The four calls look the same but go to different
        // methods. A holder of any other class would fall through and stay unbound, but
        // onCreateViewHolder only creates these four.
        when (holder) {
            is OneViewHolder -> {
                setDataToView(holder, data.widgetDataList)
            }
            is TwoViewHolder -> {
                setDataToView(holder, data.widgetDataList)
            }
            is ThreeViewHolder -> {
                setDataToView(holder, data.widgetDataList)
            }
            is FourViewHolder -> {
                setDataToView(holder, data.widgetDataList)
            }
        }
    }

    /**
     * Fills the single tile. Only entries with sortId 1 are used, and entries with any other
     * sortId are skipped without notice. If several entries have sortId 1, each one is applied in
     * list order, so the last one's text, image, style and click handler are what remain. Example:
     * entries with sortIds 1 and 1, labelled A then B, leave title1 showing B, and a tap reports
     * the B entry.
     */
    private fun setDataToView(holder: OneViewHolder, configData: List<Configuration>) {
        // With no entries, only icon1 gets the square placeholder, and the title and subtitle keep
        // whatever a previous bind left in them.
        if (configData.isNotEmpty()) {
            // Remote mode: backgroundImage is handed to fromUrl as the address, with the image
            // named squarePlaceholder as the second argument. label and label2 are shown as given,
            // not looked up as string keys.
            if (isRemoteData) {
                configData.forEach {
                    // sortId is the tile number. This layout has one tile, so only the value 1 is
                    // honoured.
                    if (it.sortId == 1) {
                        // A null backgroundImage leaves icon1 untouched in this branch. A recycled
                        // view can therefore keep the image from an earlier row.
                        it.backgroundImage?.let { it1 ->
                            holder.itemBinding.icon1.fromUrl(
                                it1,
                                tabListWidget.getImage("squarePlaceholder")
                            )
                        }
                        // label is assigned directly, even when it is null. Visibility is not
                        // changed here, unlike in the local branch.
                        holder.itemBinding.title1.text = it.label
                        // style holds a name that the theme turns into a style object. When
                        // getStyle returns null for that name, setStyle is skipped and the view
                        // keeps its current style.
                        it.style?.let { it1 ->
                            tabListWidget.theme.getStyle(it1)?.let {
                                holder.itemBinding.title1.setStyle(it)
                            }
                        }

                        // A null label2 leaves subtitle1's earlier text and visibility in place,
                        // because only a non-null value is written.
                        if (it.label2 != null)
                            holder.itemBinding.subtitle1.text = it.label2
                        it.style2?.let { it1 ->
                            tabListWidget.theme.getStyle(it1)?.let {
                                holder.itemBinding.subtitle1.setStyle(it)
                            }
                        }


                        // The lambda names its view parameter _, so it inside still means the
                        // current Configuration. The tap therefore reports the entry bound here,
                        // not the clicked view. Setting a listener replaces the one from any
                        // earlier bind of this holder.
                        holder.itemBinding.innerContainer1.setOnClickListener { _ ->
                            clickListener.onListWidgetItemClick(it)
                        }
                    }
                }
            } else {
                // Local mode: label and label2 are keys resolved through tabListWidget.getString,
                // and backgroundImage is a name that is also used to look up a bundled image.
                configData.forEach {
                    if (it.sortId == 1) {
                        // The same backgroundImage string goes to fromUrl both as the address and
                        // as the key for getImage. When the string is null, the square placeholder
                        // is set directly, so no stale image survives a rebind in this mode.
                        if (it.backgroundImage != null)
                            holder.itemBinding.icon1.fromUrl(
                                it.backgroundImage,
                                tabListWidget.getImage(it.backgroundImage)
                            )
                        else
                            holder.itemBinding.icon1.setImage(tabListWidget.getImage("squarePlaceholder"))
                        // A present label is resolved and shown. A null label hides title1 with
                        // GONE, so it takes no space. Both cases set visibility, so a recycled
                        // view does not keep the state from its previous row.
                        if (it.label != null) {
                            holder.itemBinding.title1.text =
                                it.label.let { it1 -> tabListWidget.getString(it1) }
                            holder.itemBinding.title1.visibility = View.VISIBLE
                        } else
                            holder.itemBinding.title1.visibility = View.GONE
                        // The style is applied after the text and visibility are set, and is
                        // skipped when the theme has no style by that name.
                        it.style?.let { it1 ->
                            tabListWidget.theme.getStyle(it1)?.let {
                                holder.itemBinding.title1.setStyle(it)
                            }
                        }

                        // Same show-or-hide rule as the title, applied to subtitle1 using label2.
                        if (it.label2 != null) {
                            holder.itemBinding.subtitle1.text =
                                it.label2.let { it1 -> tabListWidget.getString(it1) }
                            holder.itemBinding.subtitle1.visibility = View.VISIBLE
                        } else
                            holder.itemBinding.subtitle1.visibility = View.GONE
                        // style2 is resolved the same way as style, but is applied to the
                        // subtitle.
                        it.style2?.let { it1 ->
                            tabListWidget.theme.getStyle(it1)?.let {
                                holder.itemBinding.subtitle1.setStyle(it)
                            }
                        }

                        // The tap reports this Configuration to clickListener, and replaces any
                        // listener from an earlier bind.
                        holder.itemBinding.innerContainer1.setOnClickListener { _ ->
                            clickListener.onListWidgetItemClick(it)
                        }
                    }
                }
            }
        } else holder.itemBinding.icon1.setImage(tabListWidget.getImage("squarePlaceholder"))
    }

    /**
     * Fills two tiles, sending each entry by its sortId to tile 1 or 2. Entries with other sortIds
     * are ignored, and the list order does not matter. Example: entries ordered sortId 2 then
     * sortId 1 put the first into icon2/title2 and the second into icon1/title1. Both tiles use
     * the rectplaceholder image, not the square one used by the single-tile layout.
     */
    private fun setDataToView(holder: TwoViewHolder, configData: List<Configuration>) {
        if (configData.isNotEmpty()) {
            // Remote mode has the same rules as in the single-tile overload: URL images, labels
            // shown as given, and null fields leave the views untouched.
            if (isRemoteData) {
                configData.forEach {
                    when (it.sortId) {
                        1 -> {
                            // Tile 1 of this layout passes rectplaceholder to fromUrl.
                            it.backgroundImage?.let { it1 ->
                                holder.itemBinding.icon1.fromUrl(
                                    it1,
                                    tabListWidget.getImage("rectplaceholder")
                                )
                            }
                            // label is written as given, null included.
                            holder.itemBinding.title1.text = it.label
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title1.setStyle(it)
                                }
                            }

                            // Only a non-null label2 replaces subtitle1's text.
                            if (it.label2 != null)
                                holder.itemBinding.subtitle1.text = it.label2
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle1.setStyle(it)
                                }
                            }

                            // Tile 1's container reports the sortId 1 entry when tapped.
                            holder.itemBinding.innerContainer1.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                        // Tile 2 repeats the tile 1 steps on the views suffixed 2, also with
                        // rectplaceholder.
                        2 -> {
                            it.backgroundImage?.let { it1 ->
                                holder.itemBinding.icon2.fromUrl(
                                    it1,
                                    tabListWidget.getImage("rectplaceholder")
                                )
                            }
                            holder.itemBinding.title2.text = it.label
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title2.setStyle(it)
                                }
                            }

                            if (it.label2 != null)
                                holder.itemBinding.subtitle2.text = it.label2
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle2.setStyle(it)
                                }
                            }
                            // Tile 2's container reports the sortId 2 entry. Each container keeps
                            // its own listener.
                            holder.itemBinding.innerContainer2.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                    }
                }
            } else {
                // Local mode: string keys are resolved, and each tile's title and subtitle are
                // shown or hidden according to whether the key is present.
                configData.forEach {
                    when (it.sortId) {
                        1 -> {
                            // The image name serves both as the fromUrl address and as the key for
                            // getImage. When it is null, rectplaceholder is set instead.
                            if (it.backgroundImage != null)
                                holder.itemBinding.icon1.fromUrl(
                                    it.backgroundImage,
                                    tabListWidget.getImage(it.backgroundImage)
                                )
                            else
                                holder.itemBinding.icon1.setImage(tabListWidget.getImage("rectplaceholder"))

                            // The title is shown with its resolved string, or removed with GONE
                            // when label is null.
                            if (it.label != null) {
                                holder.itemBinding.title1.text =
                                    it.label.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.title1.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.title1.visibility = View.GONE
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title1.setStyle(it)
                                }
                            }

                            // The subtitle follows the same rule as the title, using label2.
                            if (it.label2 != null) {
                                holder.itemBinding.subtitle1.text =
                                    it.label2.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.subtitle1.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.subtitle1.visibility = View.GONE
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle1.setStyle(it)
                                }
                            }

                            // The click is wired last, after all the view state is set.
                            holder.itemBinding.innerContainer1.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                        // Tile 2 in local mode mirrors tile 1 on the views suffixed 2.
                        2 -> {
                            // A null image name gives icon2 the rectplaceholder image.
                            if (it.backgroundImage != null)
                                holder.itemBinding.icon2.fromUrl(
                                    it.backgroundImage,
                                    tabListWidget.getImage(it.backgroundImage)
                                )
                            else
                                holder.itemBinding.icon2.setImage(tabListWidget.getImage("rectplaceholder"))

                            // title2 is shown or hidden depending on label.
                            if (it.label != null) {
                                holder.itemBinding.title2.text =
                                    it.label.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.title2.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.title2.visibility = View.GONE
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title2.setStyle(it)
                                }
                            }

                            // subtitle2 is shown or hidden depending on label2.
                            if (it.label2 != null) {
                                holder.itemBinding.subtitle2.text =
                                    it.label2.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.subtitle2.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.subtitle2.visibility = View.GONE
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle2.setStyle(it)
                                }
                            }
                            // A tap on tile 2 reports this entry.
                            holder.itemBinding.innerContainer2.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                    }
                }
            }
        } else {
            // With no entries, both icons get rectplaceholder, and the text views keep whatever
            // they held before.
            holder.itemBinding.icon1.setImage(tabListWidget.getImage("rectplaceholder"))
            // icon2 gets the same rectangular placeholder as icon1.
            holder.itemBinding.icon2.setImage(tabListWidget.getImage("rectplaceholder"))
        }

    }

    /**
     * Fills three tiles by sortId 1 to 3, and other sortIds are dropped. The placeholders are
     * mixed: tiles 1 and 2 use squarePlaceholder and tile 3 uses rectplaceholder, in remote mode,
     * in local mode and in the empty case. Example: entries with sortIds 3, 1 and 2 fill tiles 3,
     * 1 and 2. If tile 3 has no image name in local mode, it shows the rectangle.
     */
    private fun setDataToView(holder: ThreeViewHolder, configData: List<Configuration>) {
        if (configData.isNotEmpty()) {
            // Remote mode: URL images with a named placeholder, labels as given, and null fields
            // left untouched.
            if (isRemoteData) {
                configData.forEach {
                    when (it.sortId) {
                        1 -> {
                            // Tile 1 passes squarePlaceholder to fromUrl.
                            it.backgroundImage?.let { it1 ->
                                holder.itemBinding.icon1.fromUrl(
                                    it1,
                                    tabListWidget.getImage("squarePlaceholder")
                                )
                            }
                            holder.itemBinding.title1.text = it.label
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title1.setStyle(it)
                                }
                            }

                            if (it.label2 != null)
                                holder.itemBinding.subtitle1.text = it.label2
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle1.setStyle(it)
                                }
                            }

                            holder.itemBinding.innerContainer1.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                        // Tile 2 also uses squarePlaceholder.
                        2 -> {
                            it.backgroundImage?.let { it1 ->
                                holder.itemBinding.icon2.fromUrl(
                                    it1,
                                    tabListWidget.getImage("squarePlaceholder")
                                )
                            }
                            holder.itemBinding.title2.text = it.label
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title2.setStyle(it)
                                }
                            }

                            if (it.label2 != null)
                                holder.itemBinding.subtitle2.text = it.label2
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle2.setStyle(it)
                                }
                            }
                            // Tile 2's tap reports the sortId 2 entry.
                            holder.itemBinding.innerContainer2.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                        // Tile 3 is the one tile in this layout that passes rectplaceholder to
                        // fromUrl.
                        3 -> {
                            it.backgroundImage?.let { it1 ->
                                holder.itemBinding.icon3.fromUrl(
                                    it1,
                                    tabListWidget.getImage("rectplaceholder")
                                )
                            }
                            holder.itemBinding.title3.text = it.label
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title3.setStyle(it)
                                }
                            }

                            if (it.label2 != null)
                                holder.itemBinding.subtitle3.text = it.label2
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle3.setStyle(it)
                                }
                            }
                            // Tile 3's tap reports the sortId 3 entry.
                            holder.itemBinding.innerContainer3.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                    }
                }
            } else {
                // Local mode: keys are resolved, and every title and subtitle is shown or hidden.
                configData.forEach {
                    when (it.sortId) {
                        1 -> {
                            // When the image name is null, tile 1 falls back to squarePlaceholder.
                            if (it.backgroundImage != null)
                                holder.itemBinding.icon1.fromUrl(
                                    it.backgroundImage,
                                    tabListWidget.getImage(it.backgroundImage)
                                )
                            else
                                holder.itemBinding.icon1.setImage(tabListWidget.getImage("squarePlaceholder"))

                            if (it.label != null) {
                                holder.itemBinding.title1.text =
                                    it.label.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.title1.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.title1.visibility = View.GONE
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title1.setStyle(it)
                                }
                            }

                            if (it.label2 != null) {
                                holder.itemBinding.subtitle1.text =
                                    it.label2.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.subtitle1.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.subtitle1.visibility = View.GONE
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle1.setStyle(it)
                                }
                            }

                            holder.itemBinding.innerContainer1.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                        // Tile 2 in local mode also falls back to squarePlaceholder.
                        2 -> {
                            if (it.backgroundImage != null)
                                holder.itemBinding.icon2.fromUrl(
                                    it.backgroundImage,
                                    tabListWidget.getImage(it.backgroundImage)
                                )
                            else
                                holder.itemBinding.icon2.setImage(tabListWidget.getImage("squarePlaceholder"))

                            if (it.label != null) {
                                holder.itemBinding.title2.text =
                                    it.label.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.title2.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.title2.visibility = View.GONE
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title2.setStyle(it)
                                }
                            }

                            if (it.label2 != null) {
                                holder.itemBinding.subtitle2.text =
                                    it.label2.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.subtitle2.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.subtitle2.visibility = View.GONE
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle2.setStyle(it)
                                }
                            }
                            holder.itemBinding.innerContainer2.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                        // Tile 3 in local mode falls back to rectplaceholder, which matches the
                        // remote branch for this tile.
                        3 -> {
                            if (it.backgroundImage != null)
                                holder.itemBinding.icon3.fromUrl(
                                    it.backgroundImage,
                                    tabListWidget.getImage(it.backgroundImage)
                                )
                            else
                                holder.itemBinding.icon3.setImage(tabListWidget.getImage("rectplaceholder"))

                            // title3 is shown or hidden depending on label.
                            if (it.label != null) {
                                holder.itemBinding.title3.text =
                                    it.label.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.title3.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.title3.visibility = View.GONE
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title3.setStyle(it)
                                }
                            }

                            // subtitle3 is shown or hidden depending on label2.
                            if (it.label2 != null) {
                                holder.itemBinding.subtitle3.text =
                                    it.label2.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.subtitle3.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.subtitle3.visibility = View.GONE
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle3.setStyle(it)
                                }
                            }
                            // A tap on tile 3 reports this entry.
                            holder.itemBinding.innerContainer3.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                    }
                }
            }
        } else {
            // With no entries, the icons get the same per-tile placeholders as the filled cases:
            // square, square, then rectangle. The text views are not touched.
            holder.itemBinding.icon1.setImage(tabListWidget.getImage("squarePlaceholder"))
            holder.itemBinding.icon2.setImage(tabListWidget.getImage("squarePlaceholder"))
            holder.itemBinding.icon3.setImage(tabListWidget.getImage("rectplaceholder"))
        }

    }

    /**
     * Fills four tiles by sortId 1 to 4, and every tile uses squarePlaceholder. This overload also
     * serves rows with more than four entries and rows with none. Example: six entries with
     * sortIds 1 to 6 give view type 4, so tiles 1 to 4 are filled and entries 5 and 6 are never
     * shown. A row with no entries takes the empty branch at the end.
     */
    private fun setDataToView(holder: FourViewHolder, configData: List<Configuration>) {

        // For this holder, an empty list is an ordinary case, because getItemViewType maps size 0
        // here.
        if (configData.isNotEmpty()) {
            // Remote mode follows the same rules as the smaller layouts, for four tiles.
            if (isRemoteData) {
                configData.forEach {
                    when (it.sortId) {
                        1 -> {
                            // Tile 1 passes squarePlaceholder to fromUrl.
                            it.backgroundImage?.let { it1 ->
                                holder.itemBinding.icon1.fromUrl(
                                    it1,
                                    tabListWidget.getImage("squarePlaceholder")
                                )
                            }
                            holder.itemBinding.title1.text = it.label
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title1.setStyle(it)
                                }
                            }

                            if (it.label2 != null)
                                holder.itemBinding.subtitle1.text = it.label2
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle1.setStyle(it)
                                }
                            }

                            holder.itemBinding.innerContainer1.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                        // Tile 2 repeats the tile 1 steps on the views suffixed 2.
                        2 -> {
                            it.backgroundImage?.let { it1 ->
                                holder.itemBinding.icon2.fromUrl(
                                    it1,
                                    tabListWidget.getImage("squarePlaceholder")
                                )
                            }
                            holder.itemBinding.title2.text = it.label
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title2.setStyle(it)
                                }
                            }

                            if (it.label2 != null)
                                holder.itemBinding.subtitle2.text = it.label2
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle2.setStyle(it)
                                }
                            }
                            holder.itemBinding.innerContainer2.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                        // Tile 3 uses squarePlaceholder here, unlike tile 3 of the three-tile
                        // layout.
                        3 -> {
                            it.backgroundImage?.let { it1 ->
                                holder.itemBinding.icon3.fromUrl(
                                    it1,
                                    tabListWidget.getImage("squarePlaceholder")
                                )
                            }
                            holder.itemBinding.title3.text = it.label
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title3.setStyle(it)
                                }
                            }

                            if (it.label2 != null)
                                holder.itemBinding.subtitle3.text = it.label2
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle3.setStyle(it)
                                }
                            }
                            holder.itemBinding.innerContainer3.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                        // Tile 4 exists only in this layout, so sortId 4 is only honoured for rows
                        // with four or more entries.
                        4 -> {
                            it.backgroundImage?.let { it1 ->
                                holder.itemBinding.icon4.fromUrl(
                                    it1,
                                    tabListWidget.getImage("squarePlaceholder")
                                )
                            }
                            holder.itemBinding.title4.text = it.label
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title4.setStyle(it)
                                }
                            }

                            if (it.label2 != null)
                                holder.itemBinding.subtitle4.text = it.label2
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle4.setStyle(it)
                                }
                            }
                            // Tile 4's tap reports the sortId 4 entry.
                            holder.itemBinding.innerContainer4.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                    }
                }
            } else {
                // Local mode: keys are resolved through getString, and each title and subtitle is
                // shown or hidden.
                configData.forEach {
                    when (it.sortId) {
                        1 -> {
                            // When the image name is null, tile 1 falls back to squarePlaceholder.
                            if (it.backgroundImage != null)
                                holder.itemBinding.icon1.fromUrl(
                                    it.backgroundImage,
                                    tabListWidget.getImage(it.backgroundImage)
                                )
                            else
                                holder.itemBinding.icon1.setImage(tabListWidget.getImage("squarePlaceholder"))

                            if (it.label != null) {
                                holder.itemBinding.title1.text =
                                    it.label.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.title1.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.title1.visibility = View.GONE
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title1.setStyle(it)
                                }
                            }

                            if (it.label2 != null) {
                                holder.itemBinding.subtitle1.text =
                                    it.label2.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.subtitle1.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.subtitle1.visibility = View.GONE
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle1.setStyle(it)
                                }
                            }

                            holder.itemBinding.innerContainer1.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                        // Tile 2 in local mode mirrors tile 1.
                        2 -> {
                            if (it.backgroundImage != null)
                                holder.itemBinding.icon2.fromUrl(
                                    it.backgroundImage,
                                    tabListWidget.getImage(it.backgroundImage)
                                )
                            else
                                holder.itemBinding.icon2.setImage(tabListWidget.getImage("squarePlaceholder"))

                            if (it.label != null) {
                                holder.itemBinding.title2.text =
                                    it.label.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.title2.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.title2.visibility = View.GONE
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title2.setStyle(it)
                                }
                            }

                            if (it.label2 != null) {
                                holder.itemBinding.subtitle2.text =
                                    it.label2.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.subtitle2.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.subtitle2.visibility = View.GONE
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle2.setStyle(it)
                                }
                            }
                            holder.itemBinding.innerContainer2.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                        // Tile 3 in local mode also falls back to squarePlaceholder.
                        3 -> {
                            if (it.backgroundImage != null)
                                holder.itemBinding.icon3.fromUrl(
                                    it.backgroundImage,
                                    tabListWidget.getImage(it.backgroundImage)
                                )
                            else
                                holder.itemBinding.icon3.setImage(tabListWidget.getImage("squarePlaceholder"))

                            if (it.label != null) {
                                holder.itemBinding.title3.text =
                                    it.label.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.title3.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.title3.visibility = View.GONE
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title3.setStyle(it)
                                }
                            }

                            if (it.label2 != null) {
                                holder.itemBinding.subtitle3.text =
                                    it.label2.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.subtitle3.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.subtitle3.visibility = View.GONE
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle3.setStyle(it)
                                }
                            }
                            holder.itemBinding.innerContainer3.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                        // Tile 4 in local mode: null image gives the square placeholder, and text
                        // views are shown or hidden as for the other tiles.
                        4 -> {
                            if (it.backgroundImage != null)
                                holder.itemBinding.icon4.fromUrl(
                                    it.backgroundImage,
                                    tabListWidget.getImage(it.backgroundImage)
                                )
                            else
                                holder.itemBinding.icon4.setImage(tabListWidget.getImage("squarePlaceholder"))

                            // title4 is shown or hidden depending on label.
                            if (it.label != null) {
                                holder.itemBinding.title4.text =
                                    it.label.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.title4.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.title4.visibility = View.GONE
                            it.style?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.title4.setStyle(it)
                                }
                            }

                            // subtitle4 is shown or hidden depending on label2.
                            if (it.label2 != null) {
                                holder.itemBinding.subtitle4.text =
                                    it.label2.let { it1 -> tabListWidget.getString(it1) }
                                holder.itemBinding.subtitle4.visibility = View.VISIBLE
                            } else
                                holder.itemBinding.subtitle4.visibility = View.GONE
                            it.style2?.let { it1 ->
                                tabListWidget.theme.getStyle(it1)?.let {
                                    holder.itemBinding.subtitle4.setStyle(it)
                                }
                            }
                            // A tap on tile 4 reports this entry.
                            holder.itemBinding.innerContainer4.setOnClickListener { _ ->
                                clickListener.onListWidgetItemClick(it)
                            }
                        }
                    }
                }
            }
        } else {
            // With no entries, all four icons get squarePlaceholder. Titles, subtitles and click
            // listeners keep whatever an earlier bind of this holder left.
            holder.itemBinding.icon1.setImage(tabListWidget.getImage("squarePlaceholder"))
            holder.itemBinding.icon2.setImage(tabListWidget.getImage("squarePlaceholder"))
            holder.itemBinding.icon3.setImage(tabListWidget.getImage("squarePlaceholder"))
            holder.itemBinding.icon4.setImage(tabListWidget.getImage("squarePlaceholder"))
        }

    }

    /**
     * There is one RecyclerView item per TabData row. The tiles inside a row are not counted.
     */
    override fun getItemCount(): Int {
        return widgetList.size
    }

    // The view type is the number of widgets in the tab, with four or more sharing one layout
    override fun getItemViewType(position: Int): Int {
        // The layout depends only on how many entries the row has, not on their sortId values.
        val item = widgetList[position]
        // A size of 0 also lands in the else branch and gets type 4. A row with entries sortId 1
        // and 3, size 2, gets the two-tile layout, so its sortId 3 entry is dropped.
        return when (item.widgetDataList.size) {
            1 -> {
                1
            }
            2 -> {
                2
            }
            3 -> {
                3
            }
            else -> {
                4
            }
        }
    }

    /**
     * Stores the given list itself in place of the old one. There is no diffing, so every row is
     * treated as changed.
     */
    fun loadItems(list: List<TabData>) {
        widgetList = list
        // Makes RecyclerView ask again for the count, view types and bindings of all rows. A row
        // whose entry count changed then gets a holder of the new layout. Like other adapter
        // notifications, this belongs on the main thread.
        notifyDataSetChanged()
    }
}
