/*
 * Acts as the grades module's data layer. Each public load method builds a one-off response
 * handler and asks one CachedDatasource for data under a cache key. The handler then pushes
 * results, last-update times, refresh and retry flags and errors into that screen's LiveData
 * fields. Screens read these through observe methods, which return the same objects typed as
 * LiveData. Widget loads skip LiveData and forward results to the caller's
 * WidgetRepositoryCommunication, and a subject-widget load also starts a grades-list load. The
 * non-widget handlers set values with value, which LiveData only allows on the main thread, so
 * datasource callbacks must arrive there.
 */
package com.melralor.grades.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.CachedDatasource.Error
import com.melralor.core.datasources.CachedDatasource.State
import com.melralor.core.datasources.LocalDatasource.Metadata
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.grades.module.data.dashboardWidget.GradesWidgetAPI
import com.melralor.grades.module.data.detail.GradesDetailAPI
import com.melralor.grades.module.data.gradesByStudentDetail.SubjectsGradesStudentDetailAPI
import com.melralor.grades.module.data.gradesByStudentList.SubjectsGradesStudentListAPI
import com.melralor.grades.module.data.list.SubjectsGradesListAPI
import com.melralor.grades.module.data.publishGrade.PublishGradeAPI
import com.melralor.grades.module.data.studentList.GradesStudentListAPI
import com.melralor.grades.module.data.subjectWidget.SubjectGradeWidgetAPI
import com.melralor.grades.module.interfaces.WidgetRepositoryCommunication
import java.sql.Timestamp

/**
 * moduleId is only used to name datasources. It is prefixed with no separator to the three names
 * built in this class, so moduleId "m1" gives "m1list-list", and it is passed to each lazy create
 * function.
 */
class Repository(moduleId: String) {

    /**
     * Holds the latest grade list. It is only replaced when a non-null list arrives, so a null
     * response keeps the previous value.
     */
    val mutableGradeList = MutableLiveData<SubjectGradeList>()
    /**
     * Returns the same object typed as read-only LiveData. The cast only widens the type, so it
     * cannot fail at runtime.
     */
    fun observeGradesList() = mutableGradeList as LiveData<SubjectGradeList>
    val lastUpdateList = MutableLiveData<Timestamp>()
    /**
     * The nullable type argument is erased at runtime, so this unchecked cast always succeeds.
     * Observers must accept null, because a response without metadata stores null here.
     */
    fun observeLastUpdateList() = lastUpdateList as LiveData<Timestamp?>
    /**
     * Only true is ever posted to this flag in this class, and no false marks the end of a
     * refresh.
     */
    val gradeListRefreshing = SingleLiveEvent<Boolean>()
    fun observeListRefreshing() = gradeListRefreshing as LiveData<Boolean>
    val gradeListRetry = SingleLiveEvent<Boolean>()
    fun observeListRetry() = gradeListRetry as LiveData<Boolean>
    /**
     * Receives the exception carried by the datasource's Error on failure.
     */
    val gradeListError = SingleLiveEvent<Exception>()
    fun observeListError() = gradeListError as LiveData<Exception?>
    /**
     * Built eagerly when the Repository is constructed, unlike the lazy detail-by-subject,
     * by-student and widget datasources below.
     */
    private val listDatasourceGradeList: CachedDatasource<SubjectGradeList, SubjectsGradesListAPI.Data> =
            CachedDatasource(api = SubjectsGradesListAPI(), name = "${moduleId}list-list")

    /**
     * key is used only as the cache key, and the request params come from setGradeSubjectsParams
     * with no arguments. loadSubjectWidget also calls this with key "list" and forceUpdate false.
     */
    fun getGradesList(key: String, forceUpdate: Boolean) {
        val handler = object : CachedDatasource.ResponseHandler<SubjectGradeList> {
            override fun onResponse(list: SubjectGradeList?, metadata: Metadata?) {
                // A null list leaves mutableGradeList unchanged, but the timestamp below is
                // written either way. It becomes null when metadata is missing.
                list?.let { mutableGradeList.value = list }
                lastUpdateList.value = metadata?.lastUpdate
            }

            override fun onFailure(error: Error) {
                gradeListError.value = error.exception
            }

            // Only REFRESHING and RETRYING are forwarded, and every other State is dropped by the
            // empty else branch.
            override fun onUpdate(state: State) {
                when (state) {
                    State.REFRESHING -> gradeListRefreshing.value = true
                    State.RETRYING -> gradeListRetry.value = true
                    else -> {

                    }
                }
            }
        }

        listDatasourceGradeList.getData(key,
                params = SubjectsGradesListAPI.setGradeSubjectsParams(),
                forceUpdate = forceUpdate,
                callback = handler)
    }

    //grades detail
    val mutableGradesDetail = MutableLiveData<Pair<String, SubjectGradesDetail>>()
    /**
     * The String is the subject token the request was made for. Since every subject shares this
     * one LiveData, an observer can compare it with the subject it is showing.
     */
    fun observeGradesDetail() = mutableGradesDetail as LiveData<Pair<String, SubjectGradesDetail?>>
    val gradeDetailError = SingleLiveEvent<Exception>()
    fun observeDetailError() = gradeDetailError as LiveData<Exception?>
    val gradeDetailRefreshing = SingleLiveEvent<Boolean>()
    fun observeDetailRefreshing() = gradeDetailRefreshing as LiveData<Boolean>
    val gradeDetailRetry = SingleLiveEvent<Boolean>()
    fun observeDetailRetry() = gradeDetailRetry as LiveData<Boolean>
    val lastUpdateDetail = MutableLiveData<Timestamp>()
    fun observeLastUpdateDetail() = lastUpdateDetail as LiveData<Timestamp?>

    /**
     * subjectToken serves as both the cache key and the request parameter, so each subject gets
     * its own key.
     */
    fun getGradesDetail(forceUpdate: Boolean, subjectToken: String) {
        val handler = object : CachedDatasource.ResponseHandler<SubjectGradesDetail> {
            override fun onResponse(detail: SubjectGradesDetail?, metadata: Metadata?) {
                // Pairs the token captured at call time with the result, so overlapping calls for
                // different subjects each tag their own response.
                detail?.let { mutableGradesDetail.value = Pair(subjectToken, it) }
                lastUpdateDetail.value = metadata?.lastUpdate
            }

            override fun onFailure(error: Error) {
                gradeDetailError.value = error.exception
            }

            override fun onUpdate(state: State) {
                when (state) {
                    State.REFRESHING -> gradeDetailRefreshing.value = true
                    State.RETRYING -> gradeDetailRetry.value = true
                    else -> {

                    }
                }
            }
        }
        // detailDataSource is declared below but delegated by lazy. It is created on the first
        // call here, not when the Repository is constructed.
        detailDataSource.getData(
                subjectToken,
                params = GradesDetailAPI.setGradesDetailParams(subjectToken),
                forceUpdate = forceUpdate,
                callback = handler
        )
    }

    /**
     * Built by createDetailDataSource on first access, and later calls reuse that same instance.
     */
    private val detailDataSource: CachedDatasource<SubjectGradesDetail, GradesDetailAPI.Data> by lazy {
        createDetailDataSource(moduleId)
    }

    //grades by  student list
    val mutableGradesListByStudent = MutableLiveData<Pair<String, SubjectGradeStudentData>>()
    fun observeGradesListByStudent() = mutableGradesListByStudent as LiveData<Pair<String, SubjectGradeStudentData?>>

    /**
     * Both type arguments are SubjectGradeStudentData, so the API payload type and the cached type
     * are the same class.
     */
    private val listByStudentDataSource: CachedDatasource<SubjectGradeStudentData, SubjectGradeStudentData> by lazy {
        createListByStudentDataSource(moduleId)
    }

    val gradeListByStudentError = SingleLiveEvent<Exception>()
    fun observeListByStudentError() = gradeListByStudentError as LiveData<Exception?>
    val gradeListByStudentRefreshing = SingleLiveEvent<Boolean>()
    fun observeListByStudentRefreshing() = gradeListByStudentRefreshing as LiveData<Boolean>
    val gradeListByStudentRetry = SingleLiveEvent<Boolean>()
    fun observeListByStudentRetry() = gradeListByStudentRetry as LiveData<Boolean>
    val lastUpdateListByStudent = MutableLiveData<Timestamp>()
    fun observeLastUpdateByStudentList() = lastUpdateListByStudent as LiveData<Timestamp?>

    /**
     * The result is keyed and tagged by subject only. The same subjectToken goes into the cache
     * key, the params and the posted Pair.
     */
    fun getGradesListByStudent(forceUpdate: Boolean, subjectToken: String) {
        val handler = object : CachedDatasource.ResponseHandler<SubjectGradeStudentData> {
            override fun onResponse(data: SubjectGradeStudentData?, metadata: Metadata?) {
                data?.let { mutableGradesListByStudent.value = Pair(subjectToken, it) }
                lastUpdateListByStudent.value = metadata?.lastUpdate
            }

            override fun onFailure(error: Error) {
                gradeListByStudentError.value = error.exception
            }

            override fun onUpdate(state: State) {
                when (state) {
                    State.REFRESHING -> gradeListByStudentRefreshing.value = true
                    State.RETRYING -> gradeListByStudentRetry.value = true
                    else -> {

                    }
                }
            }
        }

        listByStudentDataSource.getData(
                subjectToken,
                params = SubjectsGradesStudentListAPI.setListParams(mooSubjectToken = subjectToken),
                forceUpdate = forceUpdate,
                callback = handler
        )
    }

    //grades by student detail
    val mutableGradesDetailByStudent = MutableLiveData<Pair<String, SubjectGradesDetailByStudent>>()
    fun observeGradesDetailByStudent() = mutableGradesDetailByStudent as LiveData<Pair<String, SubjectGradesDetailByStudent?>>

    private val detailByStudentDataSource: CachedDatasource<SubjectGradesDetailByStudent, SubjectsGradesStudentDetailAPI.Data> by lazy {
        createDetailByStudentDataSource(moduleId)
    }

    val gradeDetailByStudentError = SingleLiveEvent<Exception>()
    fun observeDetailByStudentError() = gradeDetailByStudentError as LiveData<Exception?>
    val gradeDetailByStudentRefreshing = SingleLiveEvent<Boolean>()
    fun observeDetailByStudentRefreshing() = gradeDetailByStudentRefreshing as LiveData<Boolean>
    val gradeDetailByStudentRetry = SingleLiveEvent<Boolean>()
    fun observeDetailByStudentRetry() = gradeDetailByStudentRetry as LiveData<Boolean>
    val lastUpdateDetailByStudent = MutableLiveData<Timestamp>()
    fun observeLastUpdateByStudentDetail() = lastUpdateDetailByStudent as LiveData<Timestamp?>

    /**
     * The posted Pair carries only subjectToken. userToken appears only in the cache key and the
     * request params.
     */
    fun getGradesDetailByStudent(forceUpdate: Boolean, subjectToken: String, userToken: String) {
        val handler = object : CachedDatasource.ResponseHandler<SubjectGradesDetailByStudent> {
            override fun onResponse(student: SubjectGradesDetailByStudent?, metadata: Metadata?) {
                // A null result posts nothing, yet lastUpdateDetailByStudent is still overwritten,
                // with null if metadata is missing.
                student?.let { mutableGradesDetailByStudent.value = Pair(subjectToken, it) }
                lastUpdateDetailByStudent.value = metadata?.lastUpdate
            }

            override fun onFailure(error: Error) {
                gradeDetailByStudentError.value = error.exception
            }

            override fun onUpdate(state: State) {
                when (state) {
                    State.REFRESHING -> gradeDetailByStudentRefreshing.value = true
                    State.RETRYING -> gradeDetailByStudentRetry.value = true
                    else -> {

                    }
                }
            }
        }

        // The cache key holds both tokens, so one student's grades in two subjects stay apart.
        detailByStudentDataSource.getData(
                "$subjectToken-$userToken",
                params = SubjectsGradesStudentDetailAPI.setListParams(mooSubjectToken = subjectToken, userToken = userToken),
                forceUpdate = forceUpdate,
                callback = handler
        )

    }


    // grades widget
    fun getGradeWidget(key: String, contract: WidgetRepositoryCommunication, forceUpdate: Boolean) {
        // Widget results go to the contract instead of LiveData. Metadata is ignored, and a null
        // list is not passed on.
        val handler = object : CachedDatasource.ResponseHandler<SubjectGradeList> {
            override fun onResponse(list: SubjectGradeList?, metadata: Metadata?) {
                list?.let {
                    contract.passDataToWidget(it)
                }
            }

            override fun onFailure(error: Error) {
                contract.passWidgetFailure(error.exception)
            }

            // Only RETRYING reaches the widget, and REFRESHING is not reported to the contract.
            override fun onUpdate(state: State) {
                when (state) {
                    State.RETRYING -> contract.passWidgetRetry()
                    else -> {

                    }
                }
            }
        }

        // The caller picks the cache key, while the request params are fixed by
        // setGradesWidgetParams.
        gradesWidgetDatasource.getData(key,
                params = GradesWidgetAPI.setGradesWidgetParams(),
                forceUpdate = forceUpdate,
                callback = handler)
    }

    /**
     * Created on first use by createGradesWidgetDatasource, which means on the first
     * getGradeWidget call.
     */
    private val gradesWidgetDatasource: CachedDatasource<SubjectGradeList, GradesWidgetAPI.Data> by lazy {
        createGradesWidgetDatasource(moduleId)
    }

    /**
     * The caller's key is the cache key, and subjectToken only changes the request params. Two
     * subjects loaded with the same key therefore share one cache key.
     */
    fun loadSubjectWidget(key: String, contract: WidgetRepositoryCommunication, subjectToken: String, forceUpdate: Boolean) {
        val handler = object : CachedDatasource.ResponseHandler<SubjectGradeList> {
            override fun onResponse(list: SubjectGradeList?, metadata: Metadata?) {
                list?.let {
                    contract.passDataToWidget(it)
                    // After each non-null widget result, this starts a grades-list load under key
                    // "list" without forcing it. That load feeds mutableGradeList through
                    // getGradesList's own handler. A failed or null widget load skips it.
                    getGradesList(key = "list", forceUpdate = false)
                }
            }

            override fun onFailure(error: Error) {
                contract.passWidgetFailure(error.exception)
            }

            override fun onUpdate(state: State) {
                when (state) {
                    State.RETRYING -> contract.passWidgetRetry()
                    else -> {

                    }
                }
            }

        }

        subjectGradesWidgetDatasource.getData(
                key,
                params = SubjectGradeWidgetAPI.setSubjectWidgetParams(subjectToken = subjectToken),
                forceUpdate = forceUpdate,
                callback = handler
        )

    }

    /**
     * Created on first use by createSubjectGradesWidgetDatasource, which means on the first
     * loadSubjectWidget call.
     */
    private val subjectGradesWidgetDatasource: CachedDatasource<SubjectGradeList, SubjectGradeWidgetAPI.Data> by lazy {
        createSubjectGradesWidgetDatasource(moduleId)
    }

    /**
     * The Pair tags results with the subject token only, not with the id that is also part of the
     * cache key.
     */
    val mutableGradeStudentList = MutableLiveData<Pair<String, GradeStudentData>>()
    fun observeGradeStudentList() = mutableGradeStudentList as LiveData<Pair<String, GradeStudentData?>>
    val lastUpdateGradeStudentList = MutableLiveData<Timestamp>()
    fun observeLastUpdateGradeStudentList() = lastUpdateGradeStudentList as LiveData<Timestamp?>
    val gradeStudentListRefreshing = SingleLiveEvent<Boolean>()
    fun observeGradeStudentListRefreshing() = gradeStudentListRefreshing as LiveData<Boolean>
    val gradeStudentListRetry = SingleLiveEvent<Boolean>()
    fun observeGradeStudentListRetry() = gradeStudentListRetry as LiveData<Boolean>
    val gradeStudentListError = SingleLiveEvent<Exception>()
    fun observeGradeStudentListError() = gradeStudentListError as LiveData<Exception?>

    /**
     * Keyed by subject and component id, so each component's students are cached apart.
     */
    private val gradeStudentListLocalDataSource: CachedDatasource<GradeStudentData, GradeStudentData> = CachedDatasource(
            api = GradesStudentListAPI(),
            name = "${moduleId}grade-studentlist")

    fun getGradesStudentList(subjectToken: String, id: String, forceUpdate: Boolean) {
        val handler = object : CachedDatasource.ResponseHandler<GradeStudentData> {
            override fun onResponse(data: GradeStudentData?, metadata: Metadata?) {
                data?.let { mutableGradeStudentList.value = Pair(subjectToken, it) }
                lastUpdateGradeStudentList.value = metadata?.lastUpdate
            }

            override fun onFailure(error: Error) {
                gradeStudentListError.value = error.exception
            }

            override fun onUpdate(state: State) {
                when (state) {
                    State.REFRESHING -> gradeStudentListRefreshing.value = true
                    State.RETRYING -> gradeStudentListRetry.value = true
                    else -> {

                    }
                }
            }

        }

        // With subjectToken "S1" and id "7", the key is "S1-7".
        gradeStudentListLocalDataSource.getData(
                "$subjectToken-$id",
                params = GradesStudentListAPI.setListParams(mooSubjectToken = subjectToken, id = id),
                forceUpdate = forceUpdate,
                callback = handler
        )

    }

    /**
     * Private, so only the handler in addOrUpdateGrade can post a publish result. Outside code can
     * only observe it.
     */
    private val mutableUpdateGradeResult = SingleLiveEvent<PublishGradeAPI.PublishGrade>()
    fun observeUpdateGradeResult() = mutableUpdateGradeResult as LiveData<PublishGradeAPI.PublishGrade?>
    /**
     * Also private, and written only by the publish handler below.
     */
    private val lastUpdateGradeAddGrade = MutableLiveData<Timestamp>()
    fun observeLastUpdateGradeAddGrade() = lastUpdateGradeAddGrade as LiveData<Timestamp?>
    val addGradeListRefreshing = SingleLiveEvent<Boolean>()
    fun observeAddGradeListRefreshing() = addGradeListRefreshing as LiveData<Boolean>
    val addGradeListRetry = SingleLiveEvent<Boolean>()
    fun observeAddGradeListRetry() = addGradeListRetry as LiveData<Boolean>
    val addGradeListError = SingleLiveEvent<Exception>()
    fun observeAddGradeListError() = addGradeListError as LiveData<Exception?>

    /**
     * This is the only datasource created with persist = false (a write keeps no cache); every other one uses
     * the constructor default.
     */
    private val addGradeLocalDataSource: CachedDatasource<PublishGradeAPI.PublishGrade, PublishGradeAPI.PublishGrade> = CachedDatasource(
            api = PublishGradeAPI(),
            name = "${moduleId}grade-updateGrade",
            persist = false)

    /**
     * Sends a grade write through the same getData path the reads use, and the result arrives
     * through mutableUpdateGradeResult. The cache key is subjectToken alone, while userToken and
     * gradeValue travel only in the params. gradeValue is passed on as the String it was given.
     */
    fun addOrUpdateGrade(subjectToken: String,
                         userToken: String,
                         gradeValue: String,
                         forceUpdate: Boolean) {
        val handler = object : CachedDatasource.ResponseHandler<PublishGradeAPI.PublishGrade> {

            override fun onResponse(grade: PublishGradeAPI.PublishGrade?, metadata: Metadata?) {
                // A null grade posts no result, but the timestamp below is still written.
                grade?.let { mutableUpdateGradeResult.value = it }
                lastUpdateGradeAddGrade.value = metadata?.lastUpdate
            }

            override fun onFailure(error: Error) {
                addGradeListError.value = error.exception
            }

            override fun onUpdate(state: State) {
                when (state) {
                    // Uses the addGradeList flags, which are separate from the read flags, so a
                    // write's refresh or retry does not show on list observers.
                    State.REFRESHING -> addGradeListRefreshing.value = true
                    State.RETRYING -> addGradeListRetry.value = true
                    else -> {

                    }
                }
            }

        }

        addGradeLocalDataSource.getData(
                subjectToken,
                params = PublishGradeAPI.setPublishGradeParams(
                        mooSubjectToken = subjectToken,
                        userToken = userToken,
                        gradeValue = gradeValue),
                forceUpdate = forceUpdate,
                callback = handler
        )
    }


}
