package com.melralor.supportstaff.module.data.detail

/**
 * Flattens the nested programContext, which must be present, into three top-level fields. Its name
 * goes to programContext_name, kept apart from programName.
 */
private fun getProgram(from: com.melralor.supportstaff.module.data.Program): Program {
    return Program(
        enrollmentId = from.enrollmentId,
        campusId = from.campusId,
        campusName = from.campusName,
        schoolId = from.schoolId,
        schoolName = from.schoolName,
        programId = from.programId,
        programName =  from.programName,
        level = from.level,
        programCreationTerm = from.programCreationTerm,
        programCurrentTerm = from.programCurrentTerm,
        status = from.status,
        programType =  from.programType,
        enrollmentTerm = from.enrollmentTerm,
        semesters = from.semesters,
        totalCredits = from.totalCredits,
        earnedCredits = from.earnedCredits,
        extracurricularCredits = from.extracurricularCredits,
        gpa = from.gpa,
        mooProgramToken = from.programContext.mooProgramToken,
        programContext_name = from.programContext.name,
        term = from.programContext.term
    )
}
