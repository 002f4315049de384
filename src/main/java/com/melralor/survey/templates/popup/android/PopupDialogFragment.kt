/*
 * Popup content asking the user to continue to an updated survey list. It binds the survey_popup
 * layout inside the base popup, sets a localized title, and removes every way to dismiss except
 * the continue button. Pressing continue dismisses the dialog and then calls loadSurveyList() on
 * the template controller.
 */
package com.melralor.survey.templates.popup.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melralor.core.ui.components.popup.CancelablePopupFragment
import com.melralor.survey.R
import com.melralor.survey.databinding.SurveyPopupBinding
import com.melralor.survey.templates.popup.PopupController

class PopupDialogFragment: CancelablePopupFragment() {

    override var contentLayout: Int? = R.layout.survey_popup
    private lateinit var binding: SurveyPopupBinding

    //region LifeCycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val response = super.onCreateView(inflater, container, savedInstanceState)

        // Binding uses contentView after the base class has built the view, so it has to follow
        // super.onCreateView.
        this.binding = SurveyPopupBinding.bind(contentView)

        applyTheme()

        // With isCancelable false, back presses and outside touches do not dismiss the dialog, so
        // continue is the only way out.
        isCancelable = false

        val message = getString("UpdatedSurveysAlert")
        titleView.text = message

        binding.continueBtn.setOnClickListener {
            dismiss()
            (templateController as PopupController).loadSurveyList()
        }

        // The close control is hidden as well, which matches the non-cancelable setting.
        closeView.visibility = View.GONE

        return response
    }
    //endregion

    //region Theme
    private fun applyTheme() {
    }
    //endregion
}
