/*
 * Shows a question's options as either plain rating labels or star images, picking the kind from
 * the question type given to setList. setList fills the list and turns a stored answer id into
 * selectedPosition. Binding draws each row from selectedPosition, and a click changes
 * selectedPosition, refreshes the affected rows and reports the chosen option id, or null when
 * cleared, to the listener. setList must run before the first onCreateViewHolder, because the
 * layout choice reads questionType.
 */
package com.melralor.survey.templates.question.android

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.MooException
import com.melralor.core.implementations.MooLog
import com.melralor.core.theme.MooViewResources
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.core.ui.components.widget.MooText
import com.melralor.survey.R
import com.melralor.survey.module.data.Option
import com.melralor.survey.module.data.Question
import com.melralor.survey.module.data.QuestionType

/**
 * Special adapter where 2 view types are possible
 *   i) Normal Rating
 *   ii) Star Rating
 *     Both are used in the same RecyclerView, but will not show up at the
 *     same time
 */
class RatingAdapter(
  val listener: OnClickListener,
  val resources: MooViewResources,
  val enabled: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  fun interface OnClickListener {
    fun onClick (answer: String?)
  }

  // null indicates nothing is selected
  private var selectedPosition: Int? = null
  /**
   * Decides which layout and holder onCreateViewHolder builds for every row; it is replaced by
   * setList and starts as rating.
   */
  private var questionType: QuestionType = QuestionType.rating
  /**
   * Holds the options in display order; adapter positions index directly into it.
   */
  private val internalList: MutableList<Option> = mutableListOf()

  class RatingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val label: MooText = itemView.findViewById(R.id.option_label)
  }
  class StarRatingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val image: MooImage = itemView.findViewById(R.id.option_image)
  }

  /**
   * Options are appended to internalList, and the stored answer's id is looked up by position;
   * indexOfFirst gives -1 when no option has that id, which later draws as nothing selected and is
   * handled like null on click.
   */
  fun setList(question: Question) {
    questionType = question.qtype
    question.answerSettings?.options?.forEach { option ->
      internalList.add(option)
    }
    // The safe cast means an answer that is not a String leaves selectedPosition unchanged.
    val existingAnswer = question.answer?.answer as? String
    existingAnswer?.let {
      val newPosition = internalList.indexOfFirst { it.id == existingAnswer }
      selectedPosition = newPosition
    }
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val holder: RecyclerView.ViewHolder
    // viewType is ignored, so every row in one adapter uses the same holder type; any question
    // type other than rating or starRating throws.
    when (this.questionType) {
      QuestionType.rating -> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
          R.layout.survey_question_item_rating_item_rating,
          parent, false
        )
        holder = RatingViewHolder(view)
        // The holder is marked not recyclable, so RecyclerView does not reuse its view for other
        // positions.
        holder.setIsRecyclable(false)
      }
      QuestionType.starRating -> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
          R.layout.survey_question_item_rating_item_star_rating,
          parent, false
        )
        holder = StarRatingViewHolder(view)
        holder.setIsRecyclable(false)
      }
      else -> {
        throw MooException("Invalid questionType: '$questionType'")
      }
    }
    return holder
  }

  override fun getItemCount(): Int {
    return this.internalList.size
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val currentOption = this.internalList[position]
    if (holder is RatingViewHolder) {
      holder.label.text = currentOption.option

      // Only the single row whose index equals selectedPosition is styled as selected.
      val checked = this.selectedPosition?.let { safePosition -> position == safePosition } ?: false
      this.toggleOption(holder, checked)

      if (this.enabled) {
        // The listener captures position and currentOption from this bind, and the next bind
        // replaces it.
        holder.label.setOnClickListener {
          val currentPosition = this.selectedPosition
          // When nothing is currently selected OR a different position is
          // selected, select this position; otherwise clear the selection
          this.selectedPosition = position.takeIf {
            it != currentPosition
          }
          MooLog.d(TAG, "Current position: ${currentPosition}, next position: ${this.selectedPosition}")

          // Both the old and the new row are refreshed, because each draws its own style. For
          // example, with 1 selected, clicking 3 refreshes rows 3 and 1, while clicking 1 again
          // refreshes only row 1, which then clears.
          if (currentPosition == null || currentPosition == position) {
            this.notifyItemChanged(position)
          } else if (currentPosition < 0) {
            this.notifyItemChanged(position)
          } else if (currentPosition < position) {
            this.notifyItemChanged(position)
            this.notifyItemChanged(currentPosition)
          } else if (currentPosition > position) {
            this.notifyItemChanged(position)
            this.notifyItemChanged(currentPosition)
          }

          val previousWasSelected = currentPosition?.let {
            it == position
          } ?: false
          // The listener gets the option id for a new selection, and null when the already
          // selected row is clicked again.
          val next = if (previousWasSelected) null else currentOption.id
          this.listener.onClick(next)
        }
      }
      else {
        MooLog.d(TAG, "$currentOption not enabled")
      }
    }
    else if (holder is StarRatingViewHolder) {
      // Stars fill cumulatively. With selectedPosition 2, stars 0, 1 and 2 get the selected image,
      // while null or -1 leaves every star empty.
      val newSelected = this.selectedPosition?.let {
        position <= it
      } ?: false
      this.toggleOption(holder, newSelected)

      if (this.enabled) {
        holder.itemView.setOnClickListener {
          val currentPosition = this.selectedPosition
          // When nothing is currently selected OR a different position is
          // selected, select this position; otherwise clear the selection
          this.selectedPosition = position.takeIf {
            it != currentPosition
          }
          MooLog.d(TAG, "Current position: ${currentPosition}, next position: ${this.selectedPosition}")

          // With no previous selection, every star from 0 through the clicked one may change.
          // Clicking 3 refreshes 4 items starting at 0.
          if (currentPosition == null) {
            this.notifyItemRangeChanged(0, position + 1)
          } else if (currentPosition < 0) {
            this.notifyItemRangeChanged(0, position + 1)
          } else if (currentPosition < position) {
            // More stars selected: refresh from the previous to the new position
            this.notifyItemRangeChanged(currentPosition, position - currentPosition + 1)
          } else if (currentPosition > position) {
            // Fewer stars selected: refresh from the new to the previous position
            this.notifyItemRangeChanged(position, currentPosition - position + 1)
          } else if (currentPosition == position) {
            // Deselecting: refresh all stars up to this one
            this.notifyItemRangeChanged(0, position + 1)
          }

          val previousWasSelected = currentPosition?.let {
            it == position
          } ?: false
          // As in the plain rating branch, re-clicking the current star sends null; any other star
          // sends its option id.
          val next = if (previousWasSelected) null else currentOption.id
          this.listener.onClick(next)
        }
      }
      else {
        MooLog.d(TAG, "$currentOption not enabled")
      }
    }
  }

  /**
   * Routes to text styling for plain ratings and to image swapping for stars.
   */
  private fun toggleOption(holder: RecyclerView.ViewHolder, select: Boolean) {
    if (holder is RatingViewHolder) {
      applyRatingTheme(holder, select)
    }
    else if (holder is StarRatingViewHolder) {
      if (select) {
        // The image is looked up by key in the theme resources on each bind.
        holder.image.setImage(this.resources.getImage("starOptionSelected"))
      }
      else {
        holder.image.setImage(this.resources.getImage("starOption"))
      }
    }
  }

  /**
   * The label is restyled only when the theme defines the key; if getStyle gives null, the label
   * keeps whatever style it had.
   */
  private fun applyRatingTheme(holder: RatingViewHolder, select: Boolean) {
    if (select) {
      val selectedTextStyle = this.resources.theme.getStyle("ratingOptionLabelSelected")
      selectedTextStyle?.let {
        holder.label.setStyle(it)
      }
    }
    else {
      val darkText = this.resources.theme.getStyle("ratingOptionLabel")
      darkText?.let {
        holder.label.setStyle(it)
      }
    }
  }

  companion object {
    const val TAG = "RatingAdapter"
  }

}
