/*
 * Converts a subject-list response into domain entities. mapFrom sends the response's list through
 * mapSubjectList and copies groupKeys into Data unchanged. For each item, mapSubjectList builds a
 * SubjectContext (with its nested ProgramContext), a professor list and an integration list
 * through the private helpers, and passes id and moreInfo straight through. The helpers hold no
 * state, so calls are independent and can come in any order.
 */
package com.melralor.subjects.module.data.entities

import com.melralor.core.implementations.context.ProgramContext
import com.melralor.core.implementations.context.SubjectContext
import com.melralor.core.utils.Mapper
import com.melralor.subjects.module.data.SubjectAPI

class SubjectListDataMapper: Mapper<SubjectAPI.DataZ, Data>() {

    override fun mapFrom(from: SubjectAPI.DataZ): Data {
        // Subjects keep their input order, and an empty input list gives an empty list.
        val list = mapSubjectList(from.list)
        return Data(list = list, groupKeys = from.groupKeys)
    }

    private fun mapSubjectList(from: List<SubjectAPI.SubjectZ>): List<Subject>{
        val list = mutableListOf<Subject>()
        for (item in from) {
            val id = item.id
            val subjectContext = mapSubjectContext(item.subjectContext)
            // moreInfo is passed by reference without mapping, so the API item must already hold a
            // MoreInfo list.
            val moreInfo = item.moreInfo
            val professorList = mapProfessorList(item.professorList)
            val integrations = mapIntegration(item.integrations)

            val subjectEntity = Subject(id, subjectContext, moreInfo, professorList, integrations)
            list.add(subjectEntity)
        }
        return list
    }

    private fun mapSubjectContext(subjectContext: SubjectAPI.SubjectContextZ): SubjectContext {
        val programContext = mapProgramContext(subjectContext.programContext)
        val name = subjectContext.name
        val displayCode = subjectContext.displayCode
        val mooSubjectToken = subjectContext.mooSubjectToken
        val style = subjectContext.style
        val modality = subjectContext.modality

        // The API's mooSubjectToken becomes the context's token, while the other fields keep their
        // names.
        return SubjectContext(
            token = mooSubjectToken,
            name = name,
            displayCode = displayCode,
            style = style,
            modality = modality,
            programContext = programContext,
        )
    }

    /**
     * A null or empty integrations list yields an empty list instead of null, so
     * Subject.integrations is never null.
     */
    private fun mapIntegration( integrations: List<SubjectAPI.IntegrationsZ>?): List<Integrations> {
        val list = mutableListOf<Integrations>()
        if (!integrations.isNullOrEmpty()) {
            for (item in integrations) {
                val deepLinkUrl = item.deepLinkUrl
                val systemName = item.systemName
                val isDefault = item.isDefault
                val name = item.name

                val integrationsEntity =
                    Integrations(
                        deepLinkUrl = deepLinkUrl,
                        systemName = systemName,
                        isDefault = isDefault,
                        name = name,
                    )

                list.add(integrationsEntity)
            }
        }
        return list
    }

    /**
     * Null handling matches mapIntegration. For example, a null professorList maps to an empty
     * list, so Subject.professorList stays non-null.
     */
    private fun mapProfessorList(professorList: List<SubjectAPI.ProfessorListZ>?): List<ProfessorList> {
        val list = mutableListOf<ProfessorList>()
        if (!professorList.isNullOrEmpty()) {
            for (item in professorList) {
                val name = item.name
                val email = item.email
                val image = item.image
                val type = item.type
                val isMain = item.isMain

                val listEntity =
                    ProfessorList(
                        name = name,
                        email = email,
                        image = image,
                        type = type,
                        isMain = isMain,
                    )
                list.add(listEntity)
            }
        }
        return list
    }

    /**
     * programContext is non-nullable here, so every subject context must carry one.
     * mooProgramToken maps to token.
     */
    private fun mapProgramContext(programContext: SubjectAPI.ProgramContextZ): ProgramContext {
        val name = programContext.name
        val term = programContext.term
        val mooProgramToken = programContext.mooProgramToken

        return ProgramContext(
            token = mooProgramToken,
            name = name,
            term = term,
        )
    }
}
