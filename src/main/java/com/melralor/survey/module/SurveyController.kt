/*
 * Routes module events to template controllers for the survey list, detail, question list,
 * question, result and popup screens, and to the dashboard and filtered widgets. Most load methods
 * fetch a controller by its TemplateType name, cast it to the matching template interface and call
 * show. When Navigator reports that the module's activity must start first, that call is deferred
 * to the listener's onCreated. The repository and the survey engine are built lazily on first
 * access. Incoming JSON contexts are decoded into SurveyContext, and a showDetail event that
 * carries one opens the detail view directly.
 */
package com.melralor.survey.module

import com.melralor.core.implementations.BaseContext
import com.melralor.core.implementations.MooActivity
import com.melralor.core.implementations.MooActivityListener
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.MooModuleController
import com.melralor.core.implementations.MooWidget
import com.melralor.core.implementations.Navigator
import com.melralor.core.implementations.configuration.ModuleConfiguration
import com.melralor.core.utils.jsonNonStrict
import com.melralor.survey.module.android.SurveyActivity
import com.melralor.survey.module.data.Repository
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.data.SurveyContext
import com.melralor.survey.module.engine.SurveyEngine
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Implements every listed module interface at once, and its overrides below map widget and
 * template callbacks onto the load paths.
 */
class SurveyController(
    configuration: ModuleConfiguration
) : MooModuleController(configuration),
    ListModule, DetailModule, QuestionListModule, QuestionModule, SurveyWidgetModule, FilteredWidgetModule, PopupModule, ResultModule {

    init {
        registerContext()
    }
    /**
     * Built on first access, and sourceId is null when the configuration has no custom map or no
     * sourceId entry.
     */
    val repository: Repository by lazy {
            Repository(moduleId =moduleId, sourceId = getCustomConfiguration<String>(CustomKey.sourceId.name) )
    }

    /**
     * Takes the repository and this controller, so the first use of the engine also builds the
     * repository.
     */
    val surveyEngine: SurveyEngine by lazy {
        SurveyEngine(
            repository,
            this
        )
    }

    /**
     * Decodes with the lenient JSON instance, returns null on any decoding failure instead of
     * propagating it, and ignores type.
     */
    override fun getContext(context: JsonElement, type: String?): BaseContext? {
        return try{
            jsonNonStrict.decodeFromJsonElement<SurveyContext>(context)
        }catch (e:Exception){
            null
        }
    }

    /**
     * Handles only the show and showDetail events and does nothing for any other event; show
     * always starts from a fresh list controller.
     */
    override fun load(event: String, context: MooContext?) {
        if (event == EventType.show.name) {
            loadSurveyList(true)
        } else if (event == EventType.showDetail.name) {
            showDetail(context)
        }
    }

    private fun showDetail(mooContext: MooContext?) {
        // MooContext keeps a context under its type ("survey"); with none, a fresh list is shown
        // instead.
        val context = mooContext?.get("survey") as SurveyContext?
        if (context != null) {
            MooLog.d(TAG, "contextData : " + context.token)
            showView(context)
        } else {
            MooLog.d(TAG, "contextData : isNull")
            loadSurveyList(true)
        }
    }

    /**
     * The controller is fetched before navigating, so the callback uses that captured instance; a
     * null data still navigates in the else branch but shows nothing.
     */
    private fun showView(data: SurveyContext?) {
        val controller = getInstanceTemplateController(TemplateType.detail.name)
        // Only open the module's activity when another module is currently shown
        if(Navigator.currentActivity.moduleId == moduleId) {
            if (data != null) {
                (controller as DetailTemplate).showDetail(data)
            }
        } else {
            Navigator.navigateWithActivity(getActivity(), moduleId, object : MooActivityListener() {
                override fun onCreated() {
                    if (data != null) {
                        (controller as DetailTemplate).showDetail(data)
                    }
                }
            })
        }
    }

    /**
     * freshStart bypasses the templates cache. For example, loadSurveyList(true) always calls
     * getInstanceTemplateController, while loadSurveyList() reuses templates["list"] when it
     * exists.
     */
    fun loadSurveyList(freshStart: Boolean = false, filter: String? = null, reload: Boolean = false) {
        val controller = (if (freshStart) null else templates[TemplateType.list.name])
            ?: getInstanceTemplateController(TemplateType.list.name)

        // When the module's activity must start first, show runs in onCreated after the activity
        // exists; otherwise it runs at once.
        if (Navigator.requiresModuleStartActivity(moduleId) ){
            Navigator.navigateWithActivity(getActivity(), moduleId, object :MooActivityListener(){
                override fun onCreated() {
                    (controller as ListTemplate).show(reload, filter)
                }
            })
        }else{
            (controller as ListTemplate).show(reload, filter)
        }
    }

    /**
     * Always gets its controller from getInstanceTemplateController and never from the templates
     * cache, and follows the same deferred-show rule as the list.
     */
    override fun loadDetail(surveyId: String) {
        val controller = getInstanceTemplateController(TemplateType.detail.name)
        if (Navigator.requiresModuleStartActivity(moduleId) ){
            Navigator.navigateWithActivity(getActivity(), moduleId, object :MooActivityListener(){
                override fun onCreated() {
                    (controller as DetailTemplate).show(surveyId)
                }
            })
        }else{
            (controller as DetailTemplate).show(surveyId)
        }
    }

    override fun loadQuestionList(survey: Survey) {
        val controller = getInstanceTemplateController(TemplateType.questionList.name)
        if (Navigator.requiresModuleStartActivity(moduleId) ){
            Navigator.navigateWithActivity(getActivity(), moduleId, object :MooActivityListener(){
                override fun onCreated() {
                    (controller as QuestionListTemplate).show(survey)
                }
            })
        }else{
            (controller as QuestionListTemplate).show(survey)
        }
    }

    /**
     * Passes position to the question template unchanged, with no range check here.
     */
    override fun loadQuestion(survey: Survey, position: Int) {
        val controller = getInstanceTemplateController(TemplateType.question.name)
        if (Navigator.requiresModuleStartActivity(moduleId) ){
            Navigator.navigateWithActivity(getActivity(), moduleId, object :MooActivityListener(){
                override fun onCreated() {
                    (controller as QuestionTemplate).show(survey, position)
                }
            })
        }else{
            (controller as QuestionTemplate).show(survey, position)
        }
    }

    /**
     * Delegates to Navigator.goBack instead of calling any list load method.
     */
    override fun backToList() {
        Navigator.goBack()
    }

    /**
     * dashboardWidget ignores the context, filteredWidget hands the context to its widget
     * controller, and any other event yields no widget.
     */
    override fun getMooWidget(event: String, context: MooContext?): MooWidget? {
        if (event == EventType.dashboardWidget.name) {
            return getInstanceWidgetController(ModuleConfigurationType.dashboardWidget.name).getWidget()
        }else if (event == EventType.filteredWidget.name) {
            return getInstanceWidgetController(ModuleConfigurationType.filteredWidget.name, context).getWidget()
        }
        return null
    }

    /**
     * Only survey.id is used, so a widget selection opens the detail by id.
     */
    override fun passSurveyWidgetData(survey: Survey) {
        loadDetail(survey.id)
    }

    /**
     * Starts a fresh list controller, unlike the no-argument overload, which can reuse the cached
     * one.
     */
    override fun clickSurveyWidget() {
        loadSurveyList(true)
    }

    /**
     * Resolves to the defaulted variant with freshStart false, a null filter and reload false.
     */
    override fun loadSurveyList() {
        loadSurveyList(false)
    }

    /**
     * Shows the popup only when the module's activity is not required to start; otherwise the call
     * does nothing, and nothing is deferred.
     */
    fun loadPopup(){
        val controller = getInstanceTemplateController(TemplateType.popup.name)
        if (!Navigator.requiresModuleStartActivity(moduleId) ){
            (controller as PopupTemplate).show()
        }
    }

    /**
     * freshStart stays false, so filtered loads reuse a cached list controller when one exists.
     */
    override fun loadList(filter: String?) {
        loadSurveyList(filter=filter)
    }

    override fun loadResult(survey: Survey) {
        val controller = getInstanceTemplateController(TemplateType.result.name)
        if (Navigator.requiresModuleStartActivity(moduleId) ){
            Navigator.navigateWithActivity(getActivity(), moduleId, object :MooActivityListener(){
                override fun onCreated() {
                    (controller as ResultTemplate).show(survey)
                }
            })
        }else{
            (controller as ResultTemplate).show(survey)
        }
    }

    /**
     * Returns null when configuration.custom is null or has no entry for the key.
     */
    fun <T> getCustomConfiguration(key: String): T? {
        return configuration.custom?.get(key) as? T
    }


    /**
     * Gives navigateWithActivity the activity class to start for this module.
     */
    override fun getActivity(): Class<MooActivity> {
        return SurveyActivity::class.java as Class<MooActivity>
    }

    companion object {
        /**
         * Tag for the MooLog calls in showDetail.
         */
        const val TAG = "SurveyController"
    }
}
