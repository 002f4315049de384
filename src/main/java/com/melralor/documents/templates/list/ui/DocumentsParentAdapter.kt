/*
 * Shows documents grouped by category, with each row made of a header holding the category name
 * above a nested vertical list driven by DocumentsChildAdapter. Data arrives through loadItem, and
 * each bind builds a fresh layout manager and child adapter for that row's documents. Header
 * styling uses the theme passed to the constructor, while the fragment is handed on so that child
 * rows can read their own styles and icons.
 */
package com.melralor.documents.templates.list.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.ui.components.widget.MooText
import com.melralor.documents.R
import com.melralor.documents.module.data.DocumentList
import com.melralor.documents.module.data.ParentDocumentList
import com.melralor.documents.templates.OnDocumentsClick

internal class DocumentsParentAdapter(private val context: Context, private val onDocumentsClick: OnDocumentsClick,
                                      private val theme: MooTheme,private val documentsListFragment:DocumentsListFragment) : RecyclerView.Adapter<DocumentsParentAdapter.ViewHolder>() {

    private var pList: List<ParentDocumentList>? = null


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerContainer: LinearLayout =
            itemView.findViewById(R.id.header_container)
        val name: MooText =
            itemView.findViewById(R.id.name)
        val recyclerView: RecyclerView =
            itemView.findViewById(R.id.child_list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.documents_list_item_parent, parent, false)
        return ViewHolder(view)
    }

    fun loadItem(list: List<ParentDocumentList>) {
        this.pList = list
    }

    override fun getItemCount(): Int {
        pList?.let {
            return it.size
        }
        return -1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val docList = pList?.get(position)?.documentList
        val name = pList?.get(position)?.categoryName
        // A category whose documentList is null gets no name, styling or child list on bind.
        if (docList != null) {
            holder.name.text = name
            applyTheme(holder)
            loadChild(holder, docList)
        }
    }

    private fun loadChild(holder: ViewHolder, docList: List<DocumentList>) {
        val layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL,
            false
        )
        holder.recyclerView.layoutManager = layoutManager
        // A new child adapter on each bind stops a recycled holder from showing the previous
        // category's documents. It receives the list in its constructor, and loadItem plus
        // notifyDataSetChanged then set the list again and redraw.
        val adapter = DocumentsChildAdapter(docList,onDocumentsClick, documentsListFragment = documentsListFragment)
        holder.recyclerView.adapter = adapter
        adapter.loadItem(docList)
        adapter.notifyDataSetChanged()
    }

    private fun applyTheme(holder: ViewHolder) {
        with(holder) {
            // Header colours come from the constructor theme rather than the fragment's theme, and
            // a missing style key leaves that view unchanged.
            theme.getStyle("headerBgView")?.backgroundColor?.let {
                headerContainer.setBackgroundColor(it)
            }
            theme.getStyle("headerTitle")?.let { style ->
                name.setStyle(style)
            }
        }
    }
}
