/*
 * Converts a transcript list response into transcript domain objects by walking its nested tree
 * from the top down. Each transcript holds programs, and each program maps to its header, its
 * summary and its semesters. Each semester holds subjects, each carrying a grade and extra
 * key/value info. mapFrom is the only public entry, and each private helper builds one level and
 * calls the next, filling new lists. Null program or more-info lists become empty lists, and a
 * missing summary info block becomes null.
 */
package com.melralor.supportstaff.module.data.list

import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.TranscriptGrade
import com.melralor.supportstaff.module.data.Info
import com.melralor.supportstaff.module.data.Program
import com.melralor.supportstaff.module.data.ProgramContextData
import com.melralor.supportstaff.module.data.ProgramData
import com.melralor.supportstaff.module.data.Semester
import com.melralor.supportstaff.module.data.SemesterData
import com.melralor.supportstaff.module.data.Subject
import com.melralor.supportstaff.module.data.Summary
import com.melralor.supportstaff.module.data.SummaryInfo
import com.melralor.supportstaff.module.data.TranscriptData

/**
 * Holds no fields and keeps no state between calls, so one instance can map any number of
 * responses.
 */
class TranscriptListDataMapper : Mapper<TranscriptListApi.TranscriptDataZ, TranscriptData>() {
    override fun mapFrom(from: TranscriptListApi.TranscriptDataZ): TranscriptData {
        return TranscriptData(
            mapFromProgram(from.programs)
        )
    }

    /**
     * Overloads the single-program mapFromProgram below, and the argument type picks which one
     * runs. A null or empty list gives an empty list, and otherwise each entry becomes one
     * ProgramData in input order.
     */
    private fun mapFromProgram(from: List<TranscriptListApi.ProgramDataZ>?): List<ProgramData> {
        val programDataList: MutableList<ProgramData> = arrayListOf()
        if (!from.isNullOrEmpty()) {
            for (data in from) {
                programDataList.add(
                    ProgramData(
                        mapFromProgram(data.program),
                        mapFromSummary(data.summary),
                        mapFromSemesterData(data.semesters)
                    )
                )
            }
        }
        return programDataList
    }

    /**
     * Only the info block may be missing here; the gpa is copied unchanged and the summary rows
     * keep their order.
     */
    private fun mapFromSummary(from: TranscriptListApi.SummaryZ): Summary {
        return Summary(
            mapFromInfo(from.info),
            from.gpa,
            mapFromSummaryInfoList(from.summaryInfo)
        )
    }

    /**
     * Returns null rather than an empty Info when the response has no info block, so callers must
     * handle a missing value.
     */
    private fun mapFromInfo(from: TranscriptListApi.InfoZ?): Info? {
        if (from == null) {
            return null
        }
        return Info(
            from.url,
            from.mode
        )
    }

    /**
     * Fields are passed by position, so this order must match the Program constructor's parameter
     * order, since same-typed fields swapped here would still compile.
     */
    private fun mapFromProgram(from: TranscriptListApi.ProgramZ): Program {
        return Program(
            from.enrollmentId,
            from.campusId,
            from.campusName,
            from.schoolId,
            from.schoolName,
            from.programId,
            from.programName,
            from.level,
            from.programCreationTerm,
            from.programCurrentTerm,
            from.status,
            from.programType,
            from.enrollmentTerm,
            from.semesters,
            from.totalCredits,
            from.earnedCredits,
            from.extracurricularCredits,
            from.gpa,
            mapFromProgramContext(from.programContext)
        )
    }

    private fun mapFromProgramContext(from: TranscriptListApi.ProgramContextDataZ): ProgramContextData {
        return ProgramContextData(
            from.mooProgramToken,
            from.name,
            from.term
        )
    }

    /**
     * Converts rows one to one in the same order, and an empty list gives an empty list.
     */
    private fun mapFromSummaryInfoList(from: List<TranscriptListApi.SummaryInfoZ>): List<SummaryInfo> {
        val summaryInfoList: MutableList<SummaryInfo> = arrayListOf()
        for (data in from) {
            summaryInfoList.add(
                SummaryInfo(
                    data.key,
                    data.value
                )
            )
        }
        return summaryInfoList
    }

    private fun mapFromSemesterData(from: List<TranscriptListApi.SemesterZ>): SemesterData {
        return SemesterData(
            mapFromSemesterList(
                from
            )
        )
    }

    private fun mapFromSemesterList(from: List<TranscriptListApi.SemesterZ>): List<Semester> {
        val semesterList: MutableList<Semester> = arrayListOf()
        for (data in from) {
            semesterList.add(
                Semester(
                    data.semester,
                    data.semesterSubtitle,
                    mapFromSubjectList(data.subjects, data.semester)
                )
            )
        }
        return semesterList
    }

    /**
     * The semester name comes from the enclosing semester, so each subject is tagged with it; a
     * semester "2" with three subjects yields three Subjects tagged "2".
     */
    private fun mapFromSubjectList(
        from: List<TranscriptListApi.SubjectZ>,
        semester: String
    ): List<Subject> {
        val subjectList: MutableList<Subject> = arrayListOf()
        for (data in from) {
            subjectList.add(
                Subject(
                    data.name,
                    data.code,
                    data.subjectSubtitle,
                    semester,
                    mapFromGrade(data.grade),
                    mapFromMoreInfoList(
                        data.moreInfo
                    )
                )
            )
        }
        return subjectList
    }

    private fun mapFromGrade(from: TranscriptListApi.GradeZ): TranscriptGrade {
        return TranscriptGrade(from.value, from.style)
    }

    private fun mapFromMoreInfoList(from: List<TranscriptListApi.MoreInfoZ>?): List<MoreInfo> {
        val moreInfoList: MutableList<MoreInfo> = arrayListOf()
        // When the list is null the loop is skipped and an empty list is returned, never null.
        from?.let {
            for (data in it) {
                moreInfoList.add(
                    MoreInfo(
                        data.key,
                        data.value
                    )
                )
            }
        }
        return moreInfoList
    }
}
