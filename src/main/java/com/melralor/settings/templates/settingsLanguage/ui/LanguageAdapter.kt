/*
 * Lists languages as rows. The row whose id equals userLanguage's id gets a visible checkmark
 * image and the selected title style, and the rest get the unselected style. A tap on any other
 * row is passed to the contract's onClick. setCurrentLanguage moves the mark by replacing
 * userLanguage and rebinding every row. All styling comes from the fragment's theme.
 */
package com.melralor.settings.templates.settingsLanguage.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.Language
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooText
import com.melralor.settings.R

class LanguageAdapter(
    val fragment: MooFragment,
    private val contract: LanguageAdapterContract,
    val list: List<Language>,
    private var userLanguage: Language
)

    : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val languageName: MooText = itemView.findViewById(R.id.language_name)
        val selectedLanguage: MooImage = itemView.findViewById(R.id.selected_language)
        val languageContainer: ConstraintLayout = itemView.findViewById(R.id.language_container)

        fun bind(language: Language) {
            languageName.text = language.name
            // Hiding first resets a recycled row, since onBindViewHolder only makes the mark
            // visible for the current language.
            selectedLanguage.visibility = View.GONE
            selectedLanguage.setImage(fragment.getImage("selected_language"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.settings_language_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(list[position])

        // For a list with ids A and B and userLanguage id A, row 0 gets the checkmark and the
        // selected style, while row 1 keeps it hidden and gets the unselected style.
        if (userLanguage.id == list[position].id) {
            holder.selectedLanguage.visibility = View.VISIBLE

            applyThemeSelected(holder)

        } else {

            applyThemeUnselected(holder)
        }

        // Tapping the row that is already selected does nothing; only a different language reaches
        // contract.onClick.
        holder.itemView.setOnClickListener {
            if (userLanguage.id != list[position].id)
                contract.onClick(list[position])
        }

        applyTheme(holder)

    }

    fun setCurrentLanguage(newCurrentLanguage: Language){
        this.userLanguage = newCurrentLanguage
        notifyDataSetChanged()
    }

    private fun applyTheme(holder: ViewHolder) {

        fragment.theme.getStyle("settings_language_background")?.let {
            // The elvis return leaves applyTheme, so a style without a backgroundColor keeps the
            // inflated background.
            holder.languageContainer.setBackgroundColor(it.backgroundColor?.toInt() ?: return)
        }

    }

    private fun applyThemeUnselected(holder: ViewHolder){
        fragment.theme.getStyle("settings_language_titleUnselected")?.let {
            holder.languageName.setStyle(it)
        }
    }

    private fun applyThemeSelected(holder: ViewHolder){
        fragment.theme.getStyle("settings_language_titleSelected")?.let {
            holder.languageName.setStyle(it)
        }
    }

}
