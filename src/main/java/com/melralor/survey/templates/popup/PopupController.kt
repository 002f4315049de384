/*
 * Single-method contract for requesting the survey list.
 */
package com.melralor.survey.templates.popup

interface PopupController { fun loadSurveyList() }
