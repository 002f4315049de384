/*
 * Converts the header widget response, the Z types nested in HeaderWidgetAPI, into the module's
 * ProfileWidgetData. mapFrom splits the response into a personal half and an institutional half.
 * The institutional half goes down a fixed chain: roles, then each role's programs, with every
 * list handled by a plain map. Each field is copied under the same name, with no defaults,
 * filtering or checks, and the class keeps no fields of its own between calls.
 */
package com.melralor.profile.module.data.headerWidget

import com.melralor.core.utils.Mapper
import com.melralor.profile.module.data.InstitutionalInformation
import com.melralor.profile.module.data.PersonalInformation
import com.melralor.profile.module.data.ProfileWidgetData
import com.melralor.profile.module.data.Program
import com.melralor.profile.module.data.Role

class HeaderWidgetDataMapper : Mapper<HeaderWidgetAPI.ProfileDataZ, ProfileWidgetData>() {
    /**
     * Arguments are positional, so their order must match ProfileWidgetData's constructor:
     * personal information first, then institutional.
     */
    override fun mapFrom(from: HeaderWidgetAPI.ProfileDataZ) = ProfileWidgetData(
        mapFromPersonalInformation(from.personalInformation),
        mapFromInstitutionalInformation(from.institutionalInformation)
    )

    /**
     * Whatever nullability the API type declares passes straight through, because no value is
     * defaulted or trimmed here.
     */
    private fun mapFromPersonalInformation(from: HeaderWidgetAPI.PersonalInformationZ): PersonalInformation =
        PersonalInformation(
            userId = from.userId,
            firstName = from.firstName,
            middleName = from.middleName,
            lastName = from.lastName,
            personalEmail = from.personalEmail,
            image = from.image,
            imageDate = from.imageDate,
            thumbnail = from.thumbnail,
            barcode = from.barcode,
            dueDate = from.dueDate,
            name = from.name
        )

    private fun mapFromInstitutionalInformation(from: HeaderWidgetAPI.InstitutionalInformationZ): InstitutionalInformation =
        InstitutionalInformation(
            mapFromRolesList(from.roles)
        )

    /**
     * Keeps size and order: three roles in give three Role objects in the same order, and an empty
     * list gives an empty list.
     */
    private fun mapFromRolesList(from: List<HeaderWidgetAPI.RoleZ>): List<Role> =
        from.map { mapFromRole(it) }

    /**
     * Each role maps its own program list, so programs stay grouped under the role they arrived
     * with.
     */
    private fun mapFromRole(from: HeaderWidgetAPI.RoleZ): Role = Role(
        roleId = from.roleId,
        roleName = from.roleName,
        roleDescription = from.roleDescription,
        institutionalEmail = from.institutionalEmail,
        mooToken = from.mooToken,
        programs = mapFromProgramList(from.programs)
    )

    private fun mapFromProgramList(from: List<HeaderWidgetAPI.ProgramZ>) = from.map { mapFromProgram(it) }

    /**
     * with(from) lets each named argument read the source field of the same name directly.
     */
    @Suppress("ComplexMethod")
    private fun mapFromProgram(from: HeaderWidgetAPI.ProgramZ): Program = with(from) {
        Program(
            enrollmentId = enrollmentId,
            campusId = campusId,
            campusName = campusName,
            schoolId = schoolId,
            schoolName = schoolName,
            programId = programId,
            programName = programName,
            level = level,
            programCreationTerm = programCreationTerm,
            programCurrentTerm = programCurrentTerm,
            status = status,
            programType = programType,
            enrollmentTerm = enrollmentTerm,
            semesters = semesters,
            totalCredits = totalCredits,
            earnedCredits = earnedCredits,
            extracurricularCredits = extracurricularCredits,
            gpa = gpa,
            modality = modality,
            mooProgramToken = mooProgramToken
        )
    }
}
