/*
 * Shows surveys in a RecyclerView, grouped by category, with a header row above each group.
 * setList flattens the surveys into internalList, a list of Item entries. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all read that list by position, and the type's int value
 * picks both the layout and the holder class. Binding first applies any theme styles from
 * resources, then sets text and visibility, and a tap on a survey row reports the survey and its
 * adapter position to listener.
 */
package com.melralor.survey.templates.list.android

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooLog
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.MooDate
import com.melralor.core.utils.setTextOrHide
import com.melralor.survey.R
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.data.SurveyCategory
import com.melralor.survey.module.data.SurveyStatus

class SurveyListAdapter(val listener: OnClickListener, val resources: MooViewResources): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TAG = "SurveyListAdapter"
    }

    /**
     * Replaced on every setList call. Positions count the header rows, so a survey's position is
     * never its index in the input list.
     */
    var internalList: MutableList<Item> = mutableListOf()

    fun setList(data: List<Survey>) {
        internalList = mutableListOf()
        // groupBy keeps categories in order of first appearance and keeps input order inside each
        // group. For example, [A1, B1, A2] becomes header A, A1, A2, header B, B1. An empty input
        // gives an empty list with no headers.
        val grouped = data.groupBy { it.category }
        grouped.forEach { (key, value) ->
            internalList.add(Item(ItemType.HEADER, key))
            value.forEach {
                internalList.add(Item(ItemType.ITEM, it))
            }
        }
        // The whole list is swapped out, so every row is redrawn rather than applying per-item
        // change notifications.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType is one of the ItemType values returned by getItemViewType. Any other number
        // throws MooException.
        return if(viewType == ItemType.HEADER.value) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.survey_list_header_item, parent, false)
            HeaderViewHolder(view)
        } else if(viewType == ItemType.ITEM.value) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.survey_list_item, parent, false)
            ItemViewHolder(view)
        } else { throw MooException("Invalid viewType") }
    }

    override fun getItemCount(): Int {
        return internalList.size
    }

    override fun getItemViewType(position: Int): Int {
        return internalList[position].type.value
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is HeaderViewHolder) {
            // This cast holds because setList stores a SurveyCategory for every HEADER entry and a
            // Survey for every ITEM entry.
            val item = internalList[position].value as SurveyCategory
            applyHeaderTheme(holder)
            holder.name.text = item.name
        } else if(holder is ItemViewHolder) {
            val item = internalList[position].value as Survey
            applyItemTheme(holder, item)
            // The listener is set again on each bind because holders are recycled. The position it
            // captures is the one at bind time.
            holder.item.setOnClickListener {
                listener.onClick(item, position)
            }
            holder.title.text = item.name

            // Each optional field sets its visibility in both branches, because a recycled holder
            // keeps the state left by its previous survey.
            if(item.subjectCode != null) {
                holder.subject.visibility = View.VISIBLE
                holder.subject.text = item.subjectCode
            } else {
                holder.subject.visibility = View.GONE
            }

            if(item.professorName != null) {
                holder.professor.visibility = View.VISIBLE
                holder.professor.text = item.professorName
            } else {
                holder.professor.visibility = View.GONE
            }

            if(item.mandatory) {
                holder.mandatory.visibility = View.VISIBLE
                holder.mandatory.text = resources.getString("mandatory")
            } else {
                holder.mandatory.visibility = View.GONE
            }

            // A closeOn value that fails to parse is logged and then treated the same as a missing
            // date.
            val closeOn = if(item.closeOn != null) {
                try {
                    MooDate(item.closeOn)
                } catch(ex: Exception) { MooLog.e(TAG, "'closeOn' is not a valid date"); null }
            } else { null }
            // Produces "<dueDate>: <dd/MM/yyyy HH:mm> <hrs>" when there is a valid date, or
            // "<dueDate>: <never>" when closeOn is null or unparseable.
            holder.date.text = java.lang.String.format(
                "%s: %s", resources.getString("dueDate"),
                closeOn?.getCustomFormat("dd/MM/yyyy HH:mm")?.let {
                    java.lang.String.format("%s %s", it, resources.getString("hrs")) }
                    ?: resources.getString("never")
            )

            // Answered surveys use INVISIBLE rather than GONE, so the progress and status views
            // still take up their space in the layout.
            when(item.userStatus) {
                SurveyStatus.answered -> {
                    holder.value.visibility = View.INVISIBLE
                    holder.status.visibility = View.INVISIBLE
                }
                else -> {
                    holder.value.setTextOrHide(item.percentCompleted)
                    holder.status.visibility = View.VISIBLE
                    holder.status.text = when(item.userStatus) {
                        SurveyStatus.answering -> resources.getString("inProgress")
                        SurveyStatus.notAnswered -> resources.getString("pending")
                        SurveyStatus.answered -> resources.getString("completed")
                    }
                }
            }

        }
    }

    /**
     * The style is applied only when the theme defines one. Otherwise the view keeps whatever
     * style it already had.
     */
    fun applyHeaderTheme(holder: HeaderViewHolder) {
        val categoryTitleStyle = resources.theme.getStyle("categoryTitle")
        if (categoryTitleStyle != null) {
            holder.name.setStyle(categoryTitleStyle)
        }
    }

    fun applyItemTheme(holder: ItemViewHolder, survey: Survey) {
        val itemTitleStyle = resources.theme.getStyle("itemTitle")
        if (itemTitleStyle != null) {
            holder.title.setStyle(itemTitleStyle)
        }

        val itemSubtitleStyle = resources.theme.getStyle("itemSubtitle")
        if (itemSubtitleStyle != null) {
            holder.subject.setStyle(itemSubtitleStyle)
            holder.professor.setStyle(itemSubtitleStyle)
            holder.date.setStyle(itemSubtitleStyle)
        }

        val itemMandatoryStyle = resources.theme.getStyle("itemMandatory")
        if (itemMandatoryStyle != null) {
            holder.mandatory.setStyle(itemMandatoryStyle)
        }

        val itemValueStyle = resources.theme.getStyle("itemValue")
        if (itemValueStyle != null) {
            holder.value.setStyle(itemValueStyle)
        }

        // The status style depends on userStatus, so it is looked up on every bind rather than
        // once per holder.
        val statusStyle = when(survey.userStatus) {
            SurveyStatus.notAnswered -> { resources.theme.getStyle("statusNotAnswered") }
            SurveyStatus.answering -> { resources.theme.getStyle("statusAnswering") }
            SurveyStatus.answered -> { resources.theme.getStyle("surveyStatusAnswered") }
        }

        if (statusStyle != null) {
            holder.status.setStyle(statusStyle)
        }
    }

    /**
     * value is a SurveyCategory when type is HEADER and a Survey when type is ITEM.
     */
    class Item (
        val type: ItemType,
        val value: Any
    )

    /**
     * value is the int that getItemViewType returns and onCreateViewHolder matches against.
     */
    enum class ItemType(val value: Int) {
        HEADER(0),
        ITEM(1)
    }

    /**
     * The view lookup happens once, when onCreateViewHolder creates the holder, and is reused on
     * every later bind.
     */
    class HeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val name: MooText = itemView.findViewById(R.id.survey_categoryName)
    }

    /**
     * Each field must have its id in the survey_list_item layout.
     */
    class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val item: ViewGroup = itemView.findViewById(R.id.survey_item)
        val title: MooText = itemView.findViewById(R.id.survey_title)
        val subject: MooText = itemView.findViewById(R.id.survey_subject)
        val professor: MooText = itemView.findViewById(R.id.survey_professor)
        val date: MooText = itemView.findViewById(R.id.survey_date)
        val mandatory: MooText = itemView.findViewById(R.id.survey_mandatory)
        val value: MooText = itemView.findViewById(R.id.survey_progress_value)
        val status: MooText = itemView.findViewById(R.id.survey_progress_status)
    }

    /**
     * Called with the tapped survey and its position in internalList, header rows included.
     */
    interface OnClickListener{
        fun onClick(item: Survey, position: Int)
    }
}
