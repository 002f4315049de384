/*
 * Binds each FaqList as a collapsible header row whose body is a nested list of its items, shown
 * through a FaqChildAdapter. loadItem must be called before the adapter is bound, since it sets
 * the lateinit list, the search flag and a one-shot clickedKey that onBindViewHolder consumes.
 * Expanded state is kept per title in expandedTitles and copied into each ViewHolder on bind, so
 * rows keep their state when views are recycled. A header tap flips the holder's state and redraws
 * that row directly, and every bind also restyles the row from the MooTheme and rebuilds its
 * nested list.
 */
package com.melralor.faq.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooStyle
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.faq.R
import com.melralor.faq.module.data.FaqList
import com.melralor.faq.module.data.Item
import com.melralor.faq.templates.OnFaqClick

internal class FaqParentAdapter(
    private val context: Context,
    private val onFaqClick: OnFaqClick,
    private val theme: MooTheme,
    private val faqListFragment: FaqListFragment
) : RecyclerView.Adapter<FaqParentAdapter.ViewHolder>() {

    /**
     * Set only by loadItem; reading it before that throws, which getItemCount guards against with
     * isInitialized.
     */
    private lateinit var faqList: List<FaqList>
    private var search = false
    /**
     * False after every loadItem, and while false in search mode every row with items is forced
     * open on bind; the first header tap sets it to true and it stays true until the next load.
     */
    private var isSearchItemClick = false
    /**
     * One-shot instruction for the coming binds: either a title to open or the marker "refreshed",
     * and it is set to null once acted on.
     */
    private var clickedKey: String? = null
    /**
     * Keyed by title, so two entries sharing a title share one expanded state; a null title is
     * also a valid key.
     */
    private val expandedTitles = mutableSetOf<String?>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.faq_list_item_parent, parent, false)
        return ViewHolder(view)
    }

    /**
     * Stores the data without any notify call, so the caller has to trigger the redraw.
     */
    fun loadItem(list: List<FaqList>, search: Boolean, clickedKey: String?) {
        this.faqList = list
        this.search = search
        isSearchItemClick = false
        this.clickedKey = clickedKey
    }

    override fun getItemCount(): Int {
        return if (::faqList.isInitialized) {
            faqList.size
        } else {
            -1
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val child = faqList[position].items
        val title = faqList[position].title
        // Restores the state saved for this title, since a recycled holder may still carry another
        // row's value.
        holder.isExpand = expandedTitles.contains(title)
        val upArrow = faqListFragment.getImage("uparrow")
        val downArrow = faqListFragment.getImage("downarrow")

        // Rows without items skip the clickedKey and search handling and only show the stored
        // state.
        if (child.isNotEmpty()) {
            // With "refreshed", open rows are closed; the marker is cleared only when the last row
            // is bound while closed, e.g. with 3 rows, binding position 2 collapsed resets
            // clickedKey, while an open last row leaves it set for the next bind pass.
            if (clickedKey == "refreshed" && holder.isExpand) {
                holder.isExpand = false
            } else if (clickedKey == "refreshed" && position == faqList.size - 1) {
                clickedKey = null
            } else if (clickedKey.isNullOrBlank().not() && clickedKey == title) {
                holder.isExpand = true
                clickedKey = null
            }

            // In search results every row starts open until the user taps a header; after that the
            // stored state decides.
            if (search) {
                if (isSearchItemClick) {
                    if (holder.isExpand) {
                        holder.separator.visibility = View.VISIBLE
                        holder.recyclerView.visibility = View.VISIBLE
                        holder.arrowImage.setImage(upArrow)
                    } else {
                        holder.separator.visibility = View.GONE
                        holder.recyclerView.visibility = View.GONE
                        holder.arrowImage.setImage(downArrow)
                    }
                } else {
                    holder.isExpand = true
                    holder.separator.visibility = View.VISIBLE
                    holder.recyclerView.visibility = View.VISIBLE
                    holder.arrowImage.setImage(upArrow)
                }
            } else {
                if (holder.isExpand) {
                    holder.separator.visibility = View.VISIBLE
                    holder.recyclerView.visibility = View.VISIBLE
                    holder.arrowImage.setImage(upArrow)
                } else {
                    holder.separator.visibility = View.GONE
                    holder.recyclerView.visibility = View.GONE
                    holder.arrowImage.setImage(downArrow)
                }
            }
        } else {
            if (holder.isExpand) {
                holder.separator.visibility = View.VISIBLE
                holder.recyclerView.visibility = View.VISIBLE
                holder.arrowImage.setImage(upArrow)
            } else {
                holder.separator.visibility = View.GONE
                holder.recyclerView.visibility = View.GONE
                holder.arrowImage.setImage(downArrow)
            }
        }

        // Saves the outcome so the next bind of this title, or of a recycled holder, restores it.
        if (holder.isExpand) expandedTitles.add(title) else expandedTitles.remove(title)

        // Views are updated in place and no notify call is made, so the new state is kept in
        // this holder and in expandedTitles.
        holder.headerContainer.setOnClickListener {
            isSearchItemClick = true
            if (holder.isExpand) {
                holder.isExpand = false
            } else {
                holder.isExpand = true
            }

            if (child.isNotEmpty()) {
                if (clickedKey == "refreshed" && holder.isExpand) {
                    holder.isExpand = true
                } else if (clickedKey == "refreshed" && position == faqList.size - 1) {
                    clickedKey = null
                } else if (clickedKey.isNullOrBlank().not() && clickedKey == title) {
                    holder.isExpand = true
                    clickedKey = null
                }

                if (search) {
                    if (isSearchItemClick) {
                        if (holder.isExpand) {
                            holder.separator.visibility = View.VISIBLE
                            holder.recyclerView.visibility = View.VISIBLE
                            holder.arrowImage.setImage(upArrow)
                        } else {
                            holder.separator.visibility = View.GONE
                            holder.recyclerView.visibility = View.GONE
                            holder.arrowImage.setImage(downArrow)
                        }
                    } else {
                        holder.isExpand = true
                        holder.separator.visibility = View.VISIBLE
                        holder.recyclerView.visibility = View.VISIBLE
                        holder.arrowImage.setImage(upArrow)
                    }
                } else {
                    if (holder.isExpand) {
                        holder.separator.visibility = View.VISIBLE
                        holder.recyclerView.visibility = View.VISIBLE
                        holder.arrowImage.setImage(upArrow)
                    } else {
                        holder.separator.visibility = View.GONE
                        holder.recyclerView.visibility = View.GONE
                        holder.arrowImage.setImage(downArrow)
                    }
                }
            } else {
                if (holder.isExpand) {
                    holder.separator.visibility = View.VISIBLE
                    holder.recyclerView.visibility = View.VISIBLE
                    holder.arrowImage.setImage(upArrow)
                } else {
                    holder.separator.visibility = View.GONE
                    holder.recyclerView.visibility = View.GONE
                    holder.arrowImage.setImage(downArrow)
                }
            }
            if (holder.isExpand) expandedTitles.add(title) else expandedTitles.remove(title)
        }

        holder.name.text = title

        // Both run on every bind, so a recycled holder gets fresh styling and a nested adapter for
        // the current items.
        applyTheme(holder)
        loadChild(holder, child)
    }


    private fun loadChild(holder: ViewHolder, child: List<Item>) {
        // A new layout manager and child adapter are created on each bind, replacing whatever the
        // recycled view held.
        holder.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Recycled holders already carry the divider from an earlier bind
        if (holder.recyclerView.itemDecorationCount == 0) {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            holder.recyclerView.addItemDecoration(dividerItemDecoration)
        }
        val adapter = FaqChildAdapter(
            child, onFaqClick, faqListFragment
        )
        holder.recyclerView.adapter = adapter
        // The items reach the child adapter both through its constructor and through loadItem
        // before the notify call.
        adapter.loadItem(child)
        adapter.notifyDataSetChanged()
    }

    private fun applyTheme(holder: ViewHolder) {
        // Each style is applied only when the theme defines it; the header colour is passed to
        // setBackgroundColor as an Int colour value via toInt.
        theme.getStyle("faq_list_headerBackground")?.backgroundColor?.let {
            holder.headerContainer.setBackgroundColor(it.toInt())
        }
        theme.getStyle("faq_list_headerTitle")?.let {
            holder.name.setStyle(it)
        }
        theme.getStyle("faq_list_headerSeparator")?.let {
            holder.separator.setStyle(it)
        }
    }

    /**
     * Looks up the row's child views once at creation so every later bind can reuse them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val separator: MooShape = itemView.findViewById(R.id.separator)
        val arrowImage: MooImage = itemView.findViewById(R.id.arrow_image)
        val headerContainer: ConstraintLayout = itemView.findViewById(R.id.header_container)
        val name: MooText = itemView.findViewById(R.id.name)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.child_list)
        /**
         * Mirrors the adapter's stored expand state for the bound FaqList; a new holder starts
         * collapsed.
         */
        var isExpand: Boolean = false
    }

}
