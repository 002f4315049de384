package com.melralor.supportstaff.module

/**
 * #### Enum of the templates
 * - the templates defined for this module
 */
enum class Templates {
    /**
     * Entries are grouped by feature. Inserting or reordering entries shifts every later ordinal.
     */
    list,
    detail,
    participantList,
    participantDetail,
    myServiceslist,

    //MY-Attendance
    internalWebView,

    attendanceList,
    attendanceDetail,
    sessionSummary,
    studentSummary,
    attendanceStudentDetail,
    generateQR,
    scanQR,



    //Transcript
    transcriptList,
    transcriptDetail,
    gradesList,
    gradesDetail,
    gradeByStudent,
    gradeStudentList,
    gradeStudentDetail,
    subjectsList,
    welcome,
    enrolllist,
    myclassesList


}
