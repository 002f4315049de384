/*
 * Converts a subjects payload into SubjectsData, with groupKeys copied as received. Each subject
 * becomes a SubjectObject holding its id, a core subject context with a nested program context,
 * raw moreInfo, professors and integrations. Professor and integration lists that are null or
 * empty become empty lists. The subject list and each program context must be non-null.
 */
package com.melralor.supportstaff.module.data.list

import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.Integrations
import com.melralor.supportstaff.module.data.ProfessorList
import com.melralor.supportstaff.module.data.SubjectObject
import com.melralor.supportstaff.module.data.SubjectsData

class SubjectListDataMapper : Mapper<SubjectAPI.DataZ, SubjectsData>() {

    override fun mapFrom(from: SubjectAPI.DataZ): SubjectsData {
        return SubjectsData(
            mapSubjectList(from.list),
            from.groupKeys
        )
    }

    /**
     * Subjects keep their source order, and moreInfo is passed through without mapping.
     */
    private fun mapSubjectList(from: List<SubjectAPI.SubjectZ>): List<SubjectObject> {
        val subjectsList = arrayListOf<SubjectObject>()

        from.map {
            subjectsList.add(
                SubjectObject(
                    it.id,
                    mapSubjectContext(it.subjectContext),
                    it.moreInfo,
                    mapProfessorList(it.professorList),
                    mapIntegration(it.integrations)
                )
            )
        }

        return subjectsList
    }

    /**
     * Here the program context goes into SubjectContext as its sixth argument. The grade mapper
     * builds it as a separate value instead.
     */
    private fun mapSubjectContext(subjectContext: SubjectAPI.SubjectContextZ): SubjectContext {
        return SubjectContext(
            subjectContext.mooSubjectToken,
            subjectContext.name,
            subjectContext.displayCode,
            subjectContext.style,
            subjectContext.modality,
            mapProgramContext(subjectContext.programContext)
        )
    }

    /**
     * A null or empty input gives an empty list. Otherwise the deep link, system name, default
     * flag and name are copied in order.
     */
    private fun mapIntegration(integrations: List<SubjectAPI.IntegrationsZ>?): List<Integrations> {
        val integration = arrayListOf<Integrations>()

        if (!integrations.isNullOrEmpty()) {
            integrations.map {
                integration.add(
                    Integrations(
                        it.deepLinkUrl,
                        it.systemName,
                        it.isDefault,
                        it.name
                    )
                )
            }
        }

        return integration
    }

    /**
     * A null or empty input gives an empty list. Otherwise each professor's name, email, image,
     * type and main flag are copied in order.
     */
    private fun mapProfessorList(professorList: List<SubjectAPI.ProfessorListZ>?): List<ProfessorList> {
        val professor = arrayListOf<ProfessorList>()

        if (!professorList.isNullOrEmpty()) {
            professorList.map {
                professor.add(
                    ProfessorList(
                        it.name,
                        it.email,
                        it.image,
                        it.type,
                        it.isMain
                    )
                )
            }
        }

        return professor
    }

    /**
     * The core ProgramContext takes token, name and term in that order, which differs from the
     * module's own ProgramContext.
     */
    private fun mapProgramContext(programContext: SubjectAPI.ProgramContextZ): ProgramContext {
        return ProgramContext(
            programContext.mooProgramToken,
            programContext.name,
            programContext.term
        )
    }
}
