/*
 * Gets the survey engine from the activity's controller and registers a SurveyViewModel built
 * around it, so screens in this activity can share one view model.
 */
package com.melralor.survey.module.android

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.melralor.core.implementations.MooActivity
import com.melralor.survey.module.SurveyController

class SurveyActivity : MooActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            // The cast throws if the controller is not a SurveyController.
            val surveyEngine = (controller as SurveyController).surveyEngine
            ViewModelProviders.of(this as FragmentActivity, object: ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    SurveyViewModel(surveyEngine) as T
            }).get(SurveyViewModel::class.java)
    }
}
