/*
 * Turns a list of questions into rows of three kinds: hidden questions, description questions
 * shown as headers, and other questions shown as tappable items. setList wraps each question in an
 * Item. The Item's type value is also the RecyclerView view type, so getItemViewType and
 * onCreateViewHolder use it to pick the layout. onBindViewHolder then fills header and item
 * holders and styles them from the optional resources. A tap on a header or an item passes the
 * question and its adapter position to the listener.
 */
package com.melralor.survey.templates.questionList.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooText
import com.melralor.survey.R
import com.melralor.survey.module.data.Question
import com.melralor.survey.module.data.QuestionType
import com.melralor.survey.module.engine.isAnswered

class QuestionListAdapter(
    val listener: OnClickListener,
    val resources: MooViewResources?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds one entry per input question, in the same order, hidden ones included. Adapter
     * positions therefore match the indexes of the list given to setList.
     */
    var internalList = mutableListOf<Item>()

    companion object {
        const val TAG = "SurveyListAdapter"
    }

    /**
     * value is what getItemViewType returns and what onCreateViewHolder compares against. Any
     * other view type throws.
     */
    enum class ItemType(val value: Int) {
        NONE(-1),
        HEADER(0),
        ITEM(1)
    }

    interface OnClickListener {
        fun onClick(item: Question, position: Int)
    }

    /**
     * Hidden questions are not dropped; they get an empty NONE row. For example, [visible
     * description, hidden text, visible text] gives HEADER, NONE, ITEM.
     */
    fun setList(data: List<Question>) {
        internalList = mutableListOf()
        data.forEach {
            if (it.isVisible) {
                when (it.qtype) {
                    QuestionType.description -> internalList.add(Item(ItemType.HEADER, it))
                    else -> internalList.add(Item(ItemType.ITEM, it))
                }
            } else {
                internalList.add(Item(ItemType.NONE, it))
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        val view: View
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == ItemType.NONE.value) {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.survey_question_item_none, parent, false)
            viewHolder = NoneViewHolder(view)
        } else if (viewType == ItemType.HEADER.value) {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.survey_questionlist_description_item, parent, false)
            viewHolder = HeaderViewHolder(view)
        } else if (viewType == ItemType.ITEM.value) {
            val inflater = LayoutInflater.from(parent.context)
            view = inflater.inflate(R.layout.survey_questionlist_item, parent, false)
            viewHolder = ItemViewHolder(view)
        } else {
            throw MooException("Invalid viewType")
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        return internalList.size
    }

    override fun getItemViewType(position: Int): Int {
        return internalList[position].type.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because setList stores only Question values. NoneViewHolder rows get
        // nothing bound.
        val item = internalList[position].value as Question
        if (holder is HeaderViewHolder) {
            applyHeaderTheme(holder)
            holder.statement.setHtml(item.questionStatement)

            // The position is captured when the row is bound, so the listener receives the index
            // the row had at bind time.
            holder.itemView.setOnClickListener { listener.onClick(item, position) }

        } else if (holder is ItemViewHolder) {
            applyItemTheme(holder)
            holder.container.setOnClickListener { listener.onClick(item, position) }
            holder.statement.setHtml(item.questionStatement, false)
            if (item.mandatory) {
                holder.mandatory.visibility = View.VISIBLE
                // Without resources, the mandatory label is shown with null text.
                holder.mandatory.text = if (resources != null) resources.getString("mandatory") else null
            } else {
                holder.mandatory.visibility = View.GONE
            }

            if (resources != null) {
                // The check image is set on every bind whenever resources exist, but it is shown
                // only for answered questions. INVISIBLE keeps the image's space, so statements
                // stay aligned between answered and unanswered rows.
                val intValue = resources.getImage("checkColor")
                holder.status.setImage(intValue)
            }

            if (item.isAnswered()) {
                holder.status.visibility = View.VISIBLE
            } else {
                holder.status.visibility = View.INVISIBLE
            }
        }
    }

    fun applyHeaderTheme(holder: HeaderViewHolder) {

        if (resources != null && resources.theme != null) {
            val style =
                resources.theme!!.getStyle(
                    "descriptionQuestion"
                )
            if (style != null) holder.statement.setStyle(style)
        }

    }

    /**
     * Each style is applied only when resources, the theme and the named style all exist.
     * Otherwise the views keep their layout defaults.
     */
    fun applyItemTheme(holder: ItemViewHolder) {

        if (resources != null && resources.theme != null) {
            val style =
                resources.theme!!.getStyle(
                    "question"
                )
            if (style != null) holder.statement.setStyle(style)
        }

        if (resources != null && resources.theme != null) {
            val style =
                resources.theme!!.getStyle(
                    "itemMandatory"
                )
            if (style != null) holder.mandatory.setStyle(style)
        }
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: View = itemView.findViewById(R.id.question_container)
        val statement: MooText = itemView.findViewById(R.id.question_statement)
        val mandatory: MooText = itemView.findViewById(R.id.question_mandatory)
        val status: MooImage = itemView.findViewById(R.id.question_status_image)
    }

    class NoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statement: MooText = itemView.findViewById(R.id.question_statement)
    }

    /**
     * value is typed Any, and onBindViewHolder casts it back to Question.
     */
    class Item(val type: ItemType, val value: Any)
}
