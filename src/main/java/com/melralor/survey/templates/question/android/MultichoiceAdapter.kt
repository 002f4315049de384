/*
 * Adapter for a multiple-choice question. setList loads the options and marks previously answered
 * ids as checked. Binding shows each option's text and a check image that is visible only for
 * checked options. When enabled, a row tap toggles its option within the maxAnswers limit and
 * sends the listener every checked id. checkedMap, keyed by option id, is the selection state
 * shared by binding and toggling.
 */
package com.melralor.survey.templates.question.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooText
import com.melralor.core.utils.showAsToast
import com.melralor.survey.R
import com.melralor.survey.module.data.Option
import com.melralor.survey.module.data.Question

class MultichoiceAdapter(
    val listener: OnClickListener,
    val resources: MooViewResources,
    val enabled: Boolean)
    : RecyclerView.Adapter<MultichoiceAdapter.ViewHolder>() {

    companion object {
        const val TAG = "MultichoiceAdapter"
    }

    /**
     * Zero, which is also the value when no maxAnswers is set, means there is no selection limit.
     */
    private var maxSelected: Int = 0
    private var internalList: MutableList<Option> = mutableListOf()
    /**
     * Option id to checked flag; the checked ids reported to the listener are derived from this
     * map.
     */
    private var checkedMap: MutableMap<String, Boolean> = mutableMapOf()

    fun setList(question: Question) {
        maxSelected = question.answerSettings?.maxAnswers ?: 0
        // Each option is added unchecked, so every bound option id has an entry in checkedMap.
        question.answerSettings?.options?.forEach {
            internalList.add(it)
            checkedMap[it.id] = false
        }
        (question.answer?.answer as List<String>?)?.let {
            it.forEach {
                checkedMap[it] = true
            }
        }
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val answer: MooText = itemView.findViewById(R.id.option_answer)

        val selected: MooImage = itemView.findViewById(R.id.selected_image)
    }

    interface OnClickListener {
        fun onClick(selected: List<String>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.survey_question_item_multichoice_item,
            parent,
            false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = internalList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = internalList[position]

        applyTheme(holder)

        holder.answer.text = item.option

        holder.selected.setImage(resources.getImage("checkColor"))

        // getValue throws if the id is missing; setList guarantees an entry for each listed
        // option.
        toggleImage(holder, checkedMap.getValue(item.id))

        // When the adapter is disabled, no click listener is set, so rows only display the current
        // selection.
        if (enabled) {
            holder.itemView.setOnClickListener {
                // The listener fires only after an accepted toggle and always receives the full
                // set of checked ids, not just the one that changed.
                if (setChecked(holder, item.id)) {
                    listener.onClick(checkedMap
                        .filter { it.value }
                        .keys
                        .toList())
                }
            }
        }
    }

    private fun setChecked(holder: ViewHolder, id: String): Boolean {
        // Example: with maxSelected 2 and two options checked, tapping a third unchecked option is
        // refused with a toast. Tapping one of the checked options unchecks it and leaves one
        // checked.
        val count = if (checkedMap.isEmpty()) 0 else checkedMap.filter { it.value }.count()
        val flag = checkedMap.getValue(id)

        // a new selection is refused once the maximum is reached; deselecting is always allowed
        return if (maxSelected != 0 && !flag && count >= maxSelected) {
            if (count >= maxSelected) {
                "max $maxSelected selections".showAsToast()
            }
            false
        } else {
            // State is updated before the image, so a rebind of the row shows the same value.
            checkedMap[id] = !flag
            toggleImage(holder, !flag)
            true
        }
    }

    private fun toggleImage(holder: ViewHolder, bool: Boolean) {
        if (bool) {
            holder.selected.visibility = View.VISIBLE
        } else {
            holder.selected.visibility = View.INVISIBLE
        }
    }

    fun applyTheme(holder: ViewHolder) {
        // The style is applied only when the theme defines it; otherwise the text keeps the
        // layout's default look.
        resources.theme.getStyle("survey_question_optionTitle", false)?.let {
            holder.answer.setStyle(it)
        }
    }
}
