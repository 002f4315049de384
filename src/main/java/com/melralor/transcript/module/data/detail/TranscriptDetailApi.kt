package com.melralor.transcript.module.data.detail

/**
 * Flattens the nested programContext into mooProgramToken, name and term on the detail Program.
 * Every other field is copied one to one under the same name.
 */
private fun getProgram(from: com.melralor.transcript.module.data.Program): com.melralor.transcript.module.data.detail.Program {
    return com.melralor.transcript.module.data.detail.Program(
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
        mooProgramToken = from.programContext.mooProgramToken,
        name = from.programContext.name,
        term = from.programContext.term
    )
}
