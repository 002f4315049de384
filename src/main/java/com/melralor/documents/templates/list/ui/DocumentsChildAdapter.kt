/*
 * Binds one category's documents into rows that show a type icon, title, description and
 * reformatted publish date. Each holder's row height is scaled by the device font scale once, when
 * the holder is created. Every bind re-applies the click handler, separator visibility, theme
 * styles and content. Styles and icon resources come from the owning DocumentsListFragment, so the
 * rows depend on that fragment's theme and images.
 */
package com.melralor.documents.templates.list.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.helpers.fromUrl
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooShape
import com.melralor.core.ui.components.widget.MooText
import com.melralor.documents.R
import com.melralor.documents.module.data.DocumentList
import com.melralor.documents.templates.OnDocumentsClick

internal class DocumentsChildAdapter(private var mlist: List<DocumentList>, private var onDocumentsClick: OnDocumentsClick,private var documentsListFragment:DocumentsListFragment) : RecyclerView.Adapter<DocumentsChildAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val constraint: ConstraintLayout =
            itemView.findViewById(R.id.constraint)
        val mainImage: MooImage = itemView.findViewById(R.id.document_type_image)
        val documentTitle: MooText =
            itemView.findViewById(R.id.title)
        val description: MooText =
            itemView.findViewById(R.id.description)
        val publishDate: MooText =
            itemView.findViewById(R.id.publish_date)
        val separator: MooShape =
            itemView.findViewById(R.id.separator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.document_list_row, parent, false)
        val viewHolder = ViewHolder(view)
        // Scaling at creation rather than in onBindViewHolder applies the factor once per holder;
        // doing it on bind would multiply the height again each time the holder is recycled.
        addFontScale(viewHolder)
        return viewHolder
    }

    fun loadItem(list: List<DocumentList>) {
        // Only replaces the backing list; rows don't refresh until the caller notifies, as
        // DocumentsParentAdapter does right after calling this.
        this.mlist = list
    }


    override fun getItemCount(): Int {
        return mlist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val document = mlist[position]

        holder.constraint.setOnClickListener {
            onDocumentsClick.onDocumentsItemClickListener(data = document)
        }

        // Hides the divider under the last row only. The explicit VISIBLE branch matters because
        // holders are recycled, so a holder first bound as the last row would otherwise keep its
        // divider hidden at other positions.
        if (position == mlist.size - 1) {
            holder.separator.visibility = View.GONE
        } else {
            holder.separator.visibility = View.VISIBLE
        }

        applyTheme(holder)
        optionalHandling(holder, document)
    }

    private fun optionalHandling(
        holder: ViewHolder,
        documentList: DocumentList
    ) {
        with(holder) {
            // The type icon is set first as a placeholder and then replaced from iconUrl when one
            // is present, with the same resource passed to fromUrl.
            mainImage.visibility = View.VISIBLE
            mainImage.setImage(getImageIcon(documentList))

            documentList.iconUrl.let {
                if (it != null) {
                    mainImage.fromUrl(it, getImageIcon(documentList))
                }
            }
            documentTitle.text = documentList.title
            description.text = documentList.description
            publishDate.text = getCustomDate(documentList.publishedDate)
        }
    }

    private fun applyTheme(holder: ViewHolder) {
        val docTheme = documentsListFragment.theme
        with(holder) {
            // Each style key is optional; a missing style leaves that view with its layout
            // default.
            docTheme.getStyle("docBgView")?.backgroundColor?.let {
                constraint.setBackgroundColor(it)
            }
            docTheme.getStyle("docTitle")?.let { style ->
                documentTitle.setStyle(style)
            }
            docTheme.getStyle("docDesc")?.let { style ->
                description.setStyle(style)
            }
            docTheme.getStyle("docDate")?.let { style ->
                publishDate.setStyle(style)
            }
            docTheme.getStyle("docSeperator")?.let {
                separator.setStyle(it)
            }
        }
    }

    private fun addFontScale(holder: ViewHolder) {
        holder.constraint.layoutParams.height = run {
            // Uses a scale of 1 when the fragment has no context. Example: a 64 px row at font
            // scale 1.3 becomes 83.2, which is truncated to 83 px.
            val fontScale = if (documentsListFragment.context != null && documentsListFragment.context?.resources != null
                && documentsListFragment.context?.resources?.configuration != null
            ) {
                documentsListFragment.context?.resources?.configuration?.fontScale!!
            } else {
                1f
            }
            fontScale * holder.constraint.layoutParams.height
        }.toInt()
    }

    private fun getImageIcon(child: DocumentList): Int {
        // urlMode is matched against the enum names as strings, so "BACKGROUND" picks docsicon,
        // either browser mode picks linkicon, and any other value yields 0.
        return when (child.urlMode) {
            FileType.BACKGROUND.name -> {
                documentsListFragment.getImage("docsicon")
            }
            FileType.INTERNAL_BROWSER.name, FileType.EXTERNAL_BROWSER.name -> {
                documentsListFragment.getImage("linkicon")
            }
            else -> {
                0
            }
        }
    }
    /**
     * Parses a UTC timestamp with milliseconds and a literal Z, then formats it in the device's
     * default zone, so a value at 23:30:00.000Z shows the next day in zones ahead of UTC. Input
     * that doesn't match the pattern, for example one without milliseconds, throws, and the catch
     * returns an empty string.
     */
    private fun getCustomDate(dateInUTC: String,
                              outputFormat: String = "dd/MM/yyyy"
    ): String {
        return try {
            val inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" // UTC format
            val iFormatter = java.text.SimpleDateFormat(
                inputFormat, java.util.Locale.getDefault()
            )
            // Needed because the trailing Z is matched as literal text rather than as a zone, so
            // without it the time would be read as device-local time.
            iFormatter.timeZone = java.util.TimeZone.getTimeZone("UTC")

            val date = iFormatter.parse(dateInUTC)
            val oFormatter = java.text.SimpleDateFormat(
                outputFormat, java.util.Locale.getDefault()
            )
            oFormatter.format(date)
        }
        catch (e: Exception) {
            ""
        }
    }
}
