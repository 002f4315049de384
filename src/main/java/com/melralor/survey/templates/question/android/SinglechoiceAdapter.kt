/*
 * Shows a question's options as rows of text, each with a check image that is visible only for the
 * chosen option. Selection state lives in checkedMap, keyed by option id. setList seeds every
 * option as false and the stored answer as true. A click goes through setChecked, which checks,
 * moves or clears the one checked entry and redraws, and the listener then gets the option id or
 * null.
 */
package com.melralor.survey.templates.question.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooText
import com.melralor.survey.R
import com.melralor.survey.module.data.Option
import com.melralor.survey.module.data.Question

class SinglechoiceAdapter(
  val listener: OnClickListener,
  val resources: MooViewResources,
  val enabled: Boolean
) : RecyclerView.Adapter<SinglechoiceAdapter.ViewHolder>() {

  fun interface OnClickListener {
    fun onClick (answer: String?)
  }

  private val internalList: MutableList<Option> = mutableListOf()
  /**
   * Maps option id to checked state; every option gets an entry in setList, so getValue during
   * binding finds a key for each listed option.
   */
  private val checkedMap: MutableMap<String, Boolean> = mutableMapOf()

  fun setList(question: Question) {
    question.answerSettings?.options?.forEach { option ->
      this.internalList.add(option)
      this.checkedMap[option.id] = false
    }
    // A stored answer id is marked checked even if it matches no option, in which case no row
    // shows it.
    val existingAnswer = question.answer?.answer as String?
    existingAnswer?.let {
      this.checkedMap[it] = true
    }
    notifyDataSetChanged()
  }

  class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val answer = itemView.findViewById<MooText>(R.id.option_answer)
    val selected = itemView.findViewById<MooImage>(R.id.selected_image)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(
      R.layout.survey_question_item_multichoice_item,
      parent, false
    )
    return ViewHolder(view)
  }

  override fun getItemCount(): Int {
    return this.internalList.size
  }

  override fun onBindViewHolder(holder: SinglechoiceAdapter.ViewHolder, position: Int) {
    val currentOption = this.internalList[position]
    applyTheme(holder)
    holder.answer.text = currentOption.option
    // The check image is set on every bind; toggleImage then only switches its visibility.
    holder.selected.setImage(this.resources.getImage("checkColor"))

    val selectedValue = this.checkedMap.getValue(currentOption.id)
    this.toggleImage(holder, selectedValue)

    if (this.enabled) {
      holder.itemView.setOnClickListener {
        // The listener fires only after setChecked reports success, and reads the updated map to
        // choose between the id and null.
        val success = this.setChecked(holder, currentOption.id)
        if (success) {
          val checked = this.checkedMap.getValue(currentOption.id)
          val next = if (checked) currentOption.id else null
          this.listener.onClick(next)
        }
      }
    }
  }

  /**
   * With nothing checked, only this holder's image is updated. Otherwise the first checked id is
   * cleared, the clicked id is checked if it differs, and the whole list is redrawn. For example,
   * with B checked, clicking A leaves only A checked, and clicking B again leaves none.
   */
  private fun setChecked(holder: ViewHolder, id: String): Boolean {
    val checkedMap = this.checkedMap
    val onlyCheckedEntries = checkedMap.filter {
      it.value == true
    }
    val onlyIds = onlyCheckedEntries.keys
    MooLog.d(TAG, "$id : $onlyIds")
    when (onlyIds.size) {
      0 -> {
        this.checkedMap[id] = true
        this.toggleImage(holder, true)
        return true
      }
      else -> {
        val previousId = onlyIds.first()
        if (previousId != id) {
          this.checkedMap[id] = true
        }
        this.checkedMap[previousId] = false
        this.notifyDataSetChanged()
        return true
      }
    }
    return false
  }

  private fun toggleImage(holder: ViewHolder, select: Boolean) {
    if (select) {
      holder.selected.visibility = View.VISIBLE
    }
    else {
      // INVISIBLE keeps the image's space in the layout, so row text does not shift when the check
      // toggles.
      holder.selected.visibility = View.INVISIBLE
    }
  }

  /**
   * Applies the option title style on every bind when the theme defines it; otherwise the text
   * keeps its current style.
   */
  fun applyTheme(holder: ViewHolder) {
    val titleThemeKey = "survey_question_optionTitle"
    val customButton = this.resources.theme.getStyle(titleThemeKey)
    customButton?.let {
      holder.answer.setStyle(it)
    }
  }

  companion object {
    const val TAG = "SinglechoiceAdapter"
  }

}
