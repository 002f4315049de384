/*
 * Converts the decoded transcript list response into the module's transcript model, working from
 * the top down: programs first, then each program's details, summary and semesters, then each
 * semester's subjects with their grades and extra rows. Every step builds new objects and keeps
 * the input order. A missing programs, info or extra-row value becomes an empty list or null
 * instead of failing, while the other lists must be present. Each subject is stamped with the
 * label of the semester it was listed under.
 */
package com.melralor.transcript.module.data.list

import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.utils.Mapper
import com.melralor.transcript.module.data.Grade
import com.melralor.transcript.module.data.Info
import com.melralor.transcript.module.data.Program
import com.melralor.transcript.module.data.ProgramContextData
import com.melralor.transcript.module.data.ProgramData
import com.melralor.transcript.module.data.Semester
import com.melralor.transcript.module.data.SemesterData
import com.melralor.transcript.module.data.Subject
import com.melralor.transcript.module.data.Summary
import com.melralor.transcript.module.data.SummaryInfo
import com.melralor.transcript.module.data.TranscriptData

/**
 * Maps TranscriptDataZ to TranscriptData, reading only the programs field of the input.
 */
internal class TranscriptListDataMapper : Mapper<TranscriptListApi.TranscriptDataZ, TranscriptData>() {

    override fun mapFrom(from: TranscriptListApi.TranscriptDataZ): TranscriptData {
        return TranscriptData(
            programs = mapFromProgram(from = from.programs)
        )
    }

    /**
     * A null or empty input gives an empty list; otherwise it yields one ProgramData per item, in
     * input order. This overload takes the list, and the single-program overload below converts
     * each program's details.
     */
    private fun mapFromProgram(from: List<TranscriptListApi.ProgramDataZ>?): List<ProgramData> {
        val programDataList: MutableList<ProgramData> = mutableListOf()

        if (!from.isNullOrEmpty()) {
            from.forEach { item ->
                val programData = ProgramData(
                    program = mapFromProgram(from = item.program),
                    summary = mapFromSummary(from = item.summary),
                    semesters = mapFromSemesterData(from = item.semesters)
                )

                programDataList.add(programData)
            }
        }

        return programDataList
    }

    /**
     * The summary itself is non-null here, but its info may be null and is passed through as null.
     */
    private fun mapFromSummary(from: TranscriptListApi.SummaryZ): Summary {
        return Summary(
            info = mapFromInfo(from = from.info),
            gpa = from.gpa,
            summaryInfo = mapFromSummaryInfoList(from = from.summaryInfo)
        )
    }

    private fun mapFromInfo(from: TranscriptListApi.InfoZ?): Info? {
        return from?.let { info ->
            Info(
                url = info.url,
                mode = info.mode
            )
        }
    }

    /**
     * Copies field for field; only the nested program context is converted, through
     * mapFromProgramContext.
     */
    private fun mapFromProgram(from: TranscriptListApi.ProgramZ): Program {
        return Program(
            enrollmentId = from.enrollmentId,
            campusId = from.campusId,
            campusName = from.campusName,
            schoolId = from.schoolId,
            schoolName = from.schoolName,
            programId = from.programId,
            programName = from.programName,
            level = from.level,
            programCreationTerm = from.programCreationTerm,
            programCurrentTerm = from.programCurrentTerm,
            status = from.status,
            programType = from.programType,
            enrollmentTerm = from.enrollmentTerm,
            semesters = from.semesters,
            totalCredits = from.totalCredits,
            earnedCredits = from.earnedCredits,
            extracurricularCredits = from.extracurricularCredits,
            gpa = from.gpa,
            programContext = mapFromProgramContext(from = from.programContext)
        )
    }

    /**
     * Copies the token, name and term of the program context unchanged.
     */
    private fun mapFromProgramContext(from: TranscriptListApi.ProgramContextDataZ): ProgramContextData {
        return ProgramContextData(
            mooProgramToken = from.mooProgramToken,
            name = from.name,
            term = from.term
        )
    }

    /**
     * Keeps only the key and value of each entry, and an empty input gives an empty list.
     */
    private fun mapFromSummaryInfoList(from: List<TranscriptListApi.SummaryInfoZ>): List<SummaryInfo> {
        val summaryList: MutableList<SummaryInfo> = mutableListOf()

        from.forEach { item ->
            val summary = SummaryInfo(
                key = item.key,
                value = item.value
            )
            summaryList.add(summary)
        }

        return summaryList
    }

    /**
     * Wraps the converted semester list in a SemesterData holder.
     */
    private fun mapFromSemesterData(from: List<TranscriptListApi.SemesterZ>): SemesterData {
        return SemesterData(
            semesters = mapFromSemesterList(from = from)
        )
    }

    /**
     * Each semester label is set on the Semester and also passed down to every one of its
     * subjects.
     */
    private fun mapFromSemesterList(from: List<TranscriptListApi.SemesterZ>): List<Semester> {
        val semesterDataList: MutableList<Semester> = mutableListOf()

        from.forEach { item ->
            val semesterData = Semester(
                semester = item.semester,
                semesterSubtitle = item.semesterSubtitle,
                subjects = mapFromSubjectList(
                    from = item.subjects,
                    semester = item.semester
                )
            )
            semesterDataList.add(semesterData)
        }

        return semesterDataList
    }

    /**
     * semester is copied onto every subject, so a subject still knows its semester once taken out
     * of this list; for example, two subjects listed under "S1" both get semester "S1".
     */
    private fun mapFromSubjectList(
        from: List<TranscriptListApi.SubjectZ>,
        semester: String
    ) : List<Subject> {
        val subjectList: MutableList<Subject> = mutableListOf()

        from.forEach { item ->
            val subjectData = Subject(
                name = item.name,
                code = item.code,
                semester = semester,
                grade = mapFromGrade(from = item.grade),
                subjectSubtitle = item.subjectSubtitle,
                moreInfo = mapFromMoreInfoList(from = item.moreInfo),
            )

            subjectList.add(subjectData)
        }

        return subjectList
    }

    /**
     * Copies the grade's value and style unchanged.
     */
    private fun mapFromGrade(from: TranscriptListApi.GradeZ) : Grade {
        return Grade(
            value = from.value,
            style = from.style
        )
    }

    /**
     * Unlike the other list mappers, this one accepts null and then returns an empty list. Entries
     * become the core MoreInfo type, not the detail API's MoreInfo.
     */
    private fun mapFromMoreInfoList(from: List<TranscriptListApi.MoreInfoZ>?) : List<MoreInfo> {
        val list: MutableList<MoreInfo> = mutableListOf()

        from?.forEach { item ->
            val moreInfo = MoreInfo(
                key = item.key,
                value = item.value
            )

            list.add(moreInfo)
        }

        return list
    }
}
