/*
 * Displays the languages passed in its arguments as a vertical list with the current one marked,
 * and forwards a tap on another language to LanguageTemplateController.saveLanguage. onCreate
 * reads the arguments, onCreateView finds the RecyclerView, and onViewCreated builds the adapter
 * from both. The arguments must therefore be set before the fragment is created.
 */
package com.melralor.settings.templates.settingsLanguage.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melralor.core.implementations.Language
import com.melralor.core.implementations.MooFragment
import com.melralor.settings.R
import com.melralor.settings.templates.settingsLanguage.LanguageTemplateController

class LanguageFragment : MooFragment(), LanguageAdapterContract {

    private lateinit var adapter: LanguageAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * Stays empty when the arguments lack languageList, which gives a list with no rows.
     */
    private var languageList: List<Language> = listOf()
    /**
     * Set only from the currentLanguage argument; if that key is missing, the adapter creation in
     * onViewCreated throws because the property was never initialized.
     */
    private lateinit var currentLanguage: Language

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("languageList"))
                languageList = it.get("languageList") as List<Language>

            if (it.containsKey("currentLanguage")) {
                currentLanguage = it.get("currentLanguage") as Language
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.settings_language_fragment, container, false)
        findViews(view)
        return view
    }


    private fun findViews(view: View) {
        recyclerView = view.findViewById(R.id.recycler_view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = LanguageAdapter(this, this, languageList, currentLanguage)
        recyclerView.adapter = adapter
    }

    /**
     * Forwards the choice and moves the checkmark through LanguageAdapter.setCurrentLanguage.
     */
    override fun onClick(language: Language) {
        (templateController as LanguageTemplateController).saveLanguage(language)
        currentLanguage = language
        adapter.setCurrentLanguage(language)
    }

    /**
     * Sets the header title from the settings_settingsLanguage string and clears any subtitle each
     * time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        this.setTitleHeaderMenu(getString("settings_settingsLanguage"))
        this.removeSubtitleHeaderMenu()
    }

}
