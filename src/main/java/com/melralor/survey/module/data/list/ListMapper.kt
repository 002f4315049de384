/*
 * Converts a list-endpoint contract into a SurveyList domain object by copying each API survey and
 * category field by field. Enum values are translated by name, and any status with no same-named
 * SurveyStatus aborts the whole mapping with MooException.
 */
package com.melralor.survey.module.data.list

import com.melralor.core.implementations.MooException
import com.melralor.core.utils.Mapper
import com.melralor.survey.module.data.Survey
import com.melralor.survey.module.data.SurveyCategory
import com.melralor.survey.module.data.SurveyList
import com.melralor.survey.module.data.SurveyStatus

class ListMapper : Mapper<ListApi.Contract, SurveyList>() {

    override fun mapFrom(from: ListApi.Contract): SurveyList {
        return SurveyList(
            getList(from.list),
            getCategories(from.categories)
        )
    }

    /**
     * Builds one Survey per API entry, keeping the input order; an empty list yields an empty
     * result.
     */
    private fun getList(list: List<ListApi.Survey>): List<Survey> {
        val resultList = mutableListOf<Survey>()
        list.forEach {
            val settings = Survey(
                it.id,
                it.name,
                it.closeOn,
                it.publishedOn,
                it.mandatory,
                null,
                getCategory(it.category),
                it.description,
                getSurveyStatus(it.userStatus.name),
                it.percentCompleted,
                it.moreInformation,
                it.url,
                it.questions,
                it.subjectCode,
                it.professorName,
                it.hasResultPage,
                it.resultValidity
            )
            resultList.add(settings)
        }
        return resultList
    }

    /**
     * Categories are mapped with the same getCategory that each survey uses for its own category.
     */
    private fun getCategories(list: List<ListApi.SurveyCategory>): List<SurveyCategory> {
        val categories = mutableListOf<SurveyCategory>()
        list.forEach {
            categories.add(getCategory(it))
        }
        return categories
    }

    private fun getCategory(category: ListApi.SurveyCategory): SurveyCategory {
        return SurveyCategory(
            category.id,
            category.name
        )
    }

    /**
     * Scans the SurveyStatus constants and compares names exactly, so the API enum's constant name
     * must match a domain constant letter for letter; a miss throws instead of falling back to a
     * default.
     */
    private fun getSurveyStatus(type: String): SurveyStatus {
        SurveyStatus.values().forEach {
            if (it.name == type) return it
        }
        throw MooException("Not valid 'userStatus' value")
    }
}
