/*
 * Serves one module's grades screens from six cached remote sources: the subject list, a subject's
 * detail, a subject's students, one student's detail, a student grade list, and grade publishing.
 * Each getX method passes a cache key, request params and a forceUpdate flag to its own
 * CachedDatasource, together with an anonymous handler. That handler writes results, the
 * last-update time, failures and refreshing or retrying states into the LiveData fields of its
 * section. Callers subscribe through the observeX methods, which return those same objects as
 * read-only LiveData, and then call getX to fill them. The sections share no state except
 * moduleId, which begins every cache name.
 */
package com.melralor.supportstaff.module.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.supportstaff.module.data.detail.GradesDetailAPI
import com.melralor.supportstaff.module.data.gradesByStudentDetail.SubjectsGradesStudentDetailAPI
import com.melralor.supportstaff.module.data.gradesByStudentList.SubjectsGradesStudentListAPI
import com.melralor.supportstaff.module.data.list.SubjectsGradesListAPI
import com.melralor.supportstaff.module.data.publishGrade.PublishGradeAPI
import com.melralor.supportstaff.module.data.studentList.GradesStudentListAPI
import java.sql.Timestamp

/**
 * moduleId is used only to build the six cache names, so repositories made with different ids use
 * differently named caches. It is joined with no separator added: moduleId "m1" gives
 * "m1list-list" here but "m1-grades-detail" for the detail source.
 */
class GradeRepository(moduleId: String) {
    /** grades-list */
    val mutableGradeList = MutableLiveData<SubjectGradeList>()
    /**
     * Holds the last-update time from the metadata of the latest response, or null when that
     * response had no metadata. It is written even when the response data itself was null.
     */
    val lastUpdateList = MutableLiveData<Timestamp>()
    /**
     * Set to true on each REFRESHING state and never set back to false in this class, so the value
     * records that a refresh took place, not that one is still running.
     */
    val gradeListRefreshing = SingleLiveEvent<Boolean>()
    val gradeListRetry = SingleLiveEvent<Boolean>()
    /**
     * Only error.exception is forwarded from a failure; the handler passes on nothing else from
     * the Error.
     */
    val gradeListError = SingleLiveEvent<Exception>()

    /**
     * Built eagerly when the repository is constructed. The detail and by-student sources are
     * instead lazy and only built on first use.
     */
    private val listDatasourceGradeList: CachedDatasource<SubjectGradeList, SubjectsGradesListAPI.Data> =
        CachedDatasource(
            api = SubjectsGradesListAPI(),
            name = moduleId + "list-list"
        )

    /**
     * Each observe method returns the same mutable object upcast to LiveData, so callers cannot
     * write through this return type. The public mutable fields can still be written directly.
     */
    fun observeGradesList(): LiveData<SubjectGradeList> = mutableGradeList
    fun observeLastUpdateList(): LiveData<Timestamp> = lastUpdateList
    fun observeListError(): LiveData<Exception> = gradeListError
    fun observeListRefreshing(): LiveData<Boolean> = gradeListRefreshing
    fun observeListRetry(): LiveData<Boolean> = gradeListRetry

    /**
     * key selects the cache entry, while supportToken only goes into the request params, so the
     * same key with a different supportToken maps to the same entry. forceUpdate is passed through
     * unchanged.
     */
    fun getGradesList(key: String, forceUpdate: Boolean, supportToken: String) {
        listDatasourceGradeList.getData(
            key,
            SubjectsGradesListAPI.setGradeSubjectsParams(supportToken),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<SubjectGradeList> {
                override fun onResponse(data: SubjectGradeList?, metadata: LocalDatasource.Metadata?) {
                    // A null payload leaves the previous list in place, so observers keep the last
                    // data they received, while the timestamp below is still updated.
                    data?.let {
                        // Assigning value is a LiveData main-thread write, so this handler has to
                        // be called on the main thread.
                        mutableGradeList.value = it
                    }
                    lastUpdateList.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    gradeListError.value = error.exception
                }

                // Only REFRESHING and RETRYING reach observers. Every other state falls into the
                // empty branch, so no event marks the end of a refresh or a retry.
                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> gradeListRefreshing.value = true
                        CachedDatasource.State.RETRYING -> gradeListRetry.value = true
                        else -> {
                        }
                    }
                }
            }
        )
    }

    /** grades-detail */
    val mutableGradesDetail = MutableLiveData<Pair<String, SubjectGradesDetail>>()
    val lastUpdateDetail = MutableLiveData<Timestamp>()
    val gradeDetailRefreshing = SingleLiveEvent<Boolean>()
    val gradeDetailError = SingleLiveEvent<Exception>()
    val gradeDetailRetry = SingleLiveEvent<Boolean>()

    /**
     * Created on the first getGradesDetail call rather than at construction, so a repository that
     * never asks for details never builds this source.
     */
    private val detailDataSource: CachedDatasource<SubjectGradesDetail, GradesDetailAPI.Data> by lazy {
        CachedDatasource(api = GradesDetailAPI(), name = moduleId + "-grades-detail")
    }

    fun observeGradesDetail(): LiveData<Pair<String, SubjectGradesDetail>> = mutableGradesDetail
    fun observeDetailError(): LiveData<Exception> = gradeDetailError
    fun observeDetailRefreshing(): LiveData<Boolean> = gradeDetailRefreshing
    fun observeDetailRetry(): LiveData<Boolean> = gradeDetailRetry
    fun observeLastUpdateDetail(): LiveData<Timestamp> = lastUpdateDetail

    /**
     * subjectToken is both the cache key and part of the params, so each subject gets its own
     * entry.
     */
    fun getGradesDetail(forceUpdate: Boolean, subjectToken: String, supportToken: String) {
        detailDataSource.getData(
            subjectToken,
            GradesDetailAPI.setGradesDetailParams(subjectToken, supportToken),
            forceUpdate,
            object : CachedDatasource.ResponseHandler<SubjectGradesDetail> {
                override fun onResponse(data: SubjectGradesDetail?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        // All subjects share this one LiveData, and the pair carries subjectToken
                        // so an observer can tell which subject a result belongs to. For example,
                        // if s1 and then s2 are requested, whichever response arrives last is the
                        // value held.
                        mutableGradesDetail.value = Pair(subjectToken, it)
                    }
                    lastUpdateDetail.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    gradeDetailError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> gradeDetailRefreshing.value = true
                        CachedDatasource.State.RETRYING -> gradeDetailRetry.value = true
                        else -> {
                        }
                    }
                }
            }
        )
    }

    /** grades-list-bystudent */
    val mutableGradesListByStudent =
        MutableLiveData<Pair<String, SubjectGradeStudentData>>()
    val lastUpdateListByStudent = MutableLiveData<Timestamp>()
    val gradeListByStudentRefreshing = SingleLiveEvent<Boolean>()
    val gradeListByStudentError = SingleLiveEvent<Exception>()
    val gradeListByStudentRetry = SingleLiveEvent<Boolean>()

    /**
     * Unlike the list and detail sources, both type arguments are the same model, with no separate
     * API Data type.
     */
    private val listByStudentDataSource: CachedDatasource<SubjectGradeStudentData, SubjectGradeStudentData> by lazy {
        CachedDatasource(
            api = SubjectsGradesStudentListAPI(),
            name = moduleId + "-grades-list-bystudent"
        )
    }

    fun observeGradesListByStudent(): LiveData<Pair<String, SubjectGradeStudentData>> =
        mutableGradesListByStudent

    fun observeListByStudentError(): LiveData<Exception> = gradeListByStudentError
    fun observeListByStudentRefreshing(): LiveData<Boolean> = gradeListByStudentRefreshing
    fun observeListByStudentRetry(): LiveData<Boolean> = gradeListByStudentRetry
    fun observeLastUpdateByStudentList(): LiveData<Timestamp> = lastUpdateListByStudent

    /**
     * Keyed by subjectToken alone, so each subject has one cached student list, whichever
     * supportToken fetched it.
     */
    fun getGradesListByStudent(forceUpdate: Boolean, subjectToken: String, supportToken: String) {
        listByStudentDataSource.getData(
            subjectToken,
            SubjectsGradesStudentListAPI.setListParams(subjectToken, supportToken), forceUpdate,
            object : CachedDatasource.ResponseHandler<SubjectGradeStudentData> {
                override fun onResponse(data: SubjectGradeStudentData?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        // Overwrites any earlier subject's pair, as in the detail section.
                        mutableGradesListByStudent.value = Pair(subjectToken, it)
                    }
                    lastUpdateListByStudent.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    gradeListByStudentError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> gradeListByStudentRefreshing.value = true
                        CachedDatasource.State.RETRYING -> gradeListByStudentRetry.value = true
                        else -> {
                        }
                    }
                }
            }
        )
    }

    /** grades-detail-bystudent */
    private val detailByStudentDataSource: CachedDatasource<SubjectGradesDetailByStudent, SubjectsGradesStudentDetailAPI.Data> by lazy {
        CachedDatasource(
            api = SubjectsGradesStudentDetailAPI(),
            name = moduleId + "-grades-detail-bystudent"
        )
    }

    /**
     * Holds only the most recent student detail across all students, so a second request replaces
     * the first in this field.
     */
    val mutableGradesDetailByStudent =
        MutableLiveData<Pair<String, SubjectGradesDetailByStudent>>()
    val lastUpdateDetailByStudent = MutableLiveData<Timestamp>()
    val gradeDetailByStudentRefreshing = SingleLiveEvent<Boolean>()
    val gradeDetailByStudentError = SingleLiveEvent<Exception>()
    val gradeDetailByStudentRetry = SingleLiveEvent<Boolean>()

    fun observeGradesDetailByStudent(): LiveData<Pair<String, SubjectGradesDetailByStudent>> =
        mutableGradesDetailByStudent

    fun observeDetailByStudentError(): LiveData<Exception> = gradeDetailByStudentError
    fun observeDetailByStudentRefreshing(): LiveData<Boolean> = gradeDetailByStudentRefreshing
    fun observeDetailByStudentRetry(): LiveData<Boolean> = gradeDetailByStudentRetry
    fun observeLastUpdateByStudentDetail(): LiveData<Timestamp> = lastUpdateDetailByStudent

    /**
     * Entries are looked up by subjectToken and userToken together. subjectToken also goes into the
     * request params and tags the emitted pair.
     */
    fun getGradesDetailByStudent(forceUpdate: Boolean, subjectToken: String, userToken: String, supportToken: String) {
        // Example: subjectToken "s1" and userToken "u7" give the key "s1-u7"; forceUpdate is
        // passed through unchanged.
        detailByStudentDataSource.getData(
            "$subjectToken-$userToken",
            SubjectsGradesStudentDetailAPI.setListParams(subjectToken, userToken, supportToken), forceUpdate,
            object : CachedDatasource.ResponseHandler<SubjectGradesDetailByStudent> {
                override fun onResponse(
                    data: SubjectGradesDetailByStudent?,
                    metadata: LocalDatasource.Metadata?
                ) {
                    data?.let {
                        // Tagged with subjectToken, not userToken, even though userToken is part
                        // of the lookup key.
                        mutableGradesDetailByStudent.value = Pair(subjectToken, it)
                    }
                    lastUpdateDetailByStudent.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    gradeDetailByStudentError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> gradeDetailByStudentRefreshing.value = true
                        CachedDatasource.State.RETRYING -> gradeDetailByStudentRetry.value = true
                        else -> {
                        }
                    }
                }
            }
        )
    }

    /** grades-student-list */
    val mutableGradeStudentList = MutableLiveData<Pair<String, GradeStudentData>>()
    val lastUpdateGradeStudentList = MutableLiveData<Timestamp>()
    val gradeStudentListRefreshing = SingleLiveEvent<Boolean>()
    val gradeStudentListRetry = SingleLiveEvent<Boolean>()
    val gradeStudentListError = SingleLiveEvent<Exception>()
    /**
     * Looked up by subjectToken and id together, so two ids under one subject resolve to separate
     * entries.
     */
    private val gradeStudentListLocalDataSource: CachedDatasource<GradeStudentData, GradeStudentData> =
        CachedDatasource(
            api = GradesStudentListAPI(),
            name = moduleId + "grade-studentlist"
        )

    fun observeGradeStudentList(): LiveData<Pair<String, GradeStudentData>> = mutableGradeStudentList
    fun observeLastUpdateGradeStudentList(): LiveData<Timestamp> = lastUpdateGradeStudentList
    fun observeGradeStudentListError(): LiveData<Exception> = gradeStudentListError
    fun observeGradeStudentListRefreshing(): LiveData<Boolean> = gradeStudentListRefreshing
    fun observeGradeStudentListRetry(): LiveData<Boolean> = gradeStudentListRetry

    fun getGradesStudentList(
        subjectToken: String,
        id: String,
        forceUpdate: Boolean,
        supportToken: String
    ) {
        // Example: subjectToken "s1" and id "42" give the key "s1-42". Here forceUpdate is passed
        // through, unlike in addOrUpdateGrade.
        gradeStudentListLocalDataSource.getData(
            "$subjectToken-$id",
            GradesStudentListAPI.setListParams(subjectToken, id, supportToken), forceUpdate,
            object : CachedDatasource.ResponseHandler<GradeStudentData> {
                override fun onResponse(data: GradeStudentData?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        mutableGradeStudentList.value = Pair(subjectToken, it)
                    }
                    lastUpdateGradeStudentList.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    gradeStudentListError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        CachedDatasource.State.REFRESHING -> gradeStudentListRefreshing.value = true
                        CachedDatasource.State.RETRYING -> gradeStudentListRetry.value = true
                        else -> {
                        }
                    }
                }
            }
        )
    }

    /** update-grade */
    private val mutableUpdateGradeResult = SingleLiveEvent<PublishGradeAPI.PublishGrade>()
    /**
     * Kept private, unlike most fields of the other sections, so the publish result and its time
     * can only be read through the observe methods below.
     */
    private val lastUpdateGradeAddGrade = MutableLiveData<Timestamp>()
    val addGradeListRefreshing = SingleLiveEvent<Boolean>()
    val addGradeListRetry = SingleLiveEvent<Boolean>()
    val addGradeListError = SingleLiveEvent<Exception>()
    /**
     * Publishing uses the same cached-request mechanism as the reads. PublishGrade serves as both
     * the stored model and the API type.
     */
    private val addGradeLocalDataSource: CachedDatasource<PublishGradeAPI.PublishGrade, PublishGradeAPI.PublishGrade> =
        CachedDatasource(
            api = PublishGradeAPI(),
            name = moduleId + "grade-updateGrade"
        )

    fun observeUpdateGradeResult(): LiveData<PublishGradeAPI.PublishGrade> = mutableUpdateGradeResult
    fun observeLastUpdateGradeAddGrade(): LiveData<Timestamp> = lastUpdateGradeAddGrade
    fun observeAddGradeListError(): LiveData<Exception> = addGradeListError
    fun observeAddGradeListRefreshing(): LiveData<Boolean> = addGradeListRefreshing
    fun observeAddGradeListRetry(): LiveData<Boolean> = addGradeListRetry

    /**
     * Sends one grade value for one student in one subject. The returned PublishGrade is emitted
     * through mutableUpdateGradeResult.
     */
    fun addOrUpdateGrade(
        subjectToken: String,
        userToken: String,
        gradeValue: String,
        forceUpdate: Boolean,
        supportToken: String
    ) {
        // Results are looked up by subjectToken, so every userToken and gradeValue sent for one
        // subject resolves to the same entry. A request is always sent rather than returning a
        // stored result.
        addGradeLocalDataSource.getData(
            subjectToken,
            PublishGradeAPI.setPublishGradeParams(subjectToken, userToken, gradeValue, supportToken),
            true, object : CachedDatasource.ResponseHandler<PublishGradeAPI.PublishGrade> {
                override fun onResponse(data: PublishGradeAPI.PublishGrade?, metadata: LocalDatasource.Metadata?) {
                    data?.let {
                        // Unlike the other sections, the result is not paired with subjectToken,
                        // so the value alone does not show which subject a publish answered.
                        mutableUpdateGradeResult.value = it
                    }
                    lastUpdateGradeAddGrade.value = metadata?.lastUpdate
                }

                override fun onFailure(error: CachedDatasource.Error) {
                    // Failures, refreshing and retry states go to the fields named for the
                    // add-grade list, which are the only such fields this section has.
                    addGradeListError.value = error.exception
                }

                override fun onUpdate(state: CachedDatasource.State) {
                    when (state) {
                        // Set to true on each REFRESHING state and never cleared here, as in the
                        // other sections.
                        CachedDatasource.State.REFRESHING -> addGradeListRefreshing.value = true
                        CachedDatasource.State.RETRYING -> addGradeListRetry.value = true
                        else -> {
                        }
                    }
                }

            })
    }
}
