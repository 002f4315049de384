/*
 * Sets up a MooApi subclass for announcements tied to one subject. It fills in the base class's
 * abstract members: the endpoint path, serializers for the entity and contract types, a Mapper
 * typed between those two types, and a MockResponse built from canned JSON in the companion. The
 * companion also builds the parameter map that carries the subject token. How these overrides and
 * parameters are used at request time is decided inside MooApi.
 */
package com.melralor.announcement.module.data.subjectList

import com.melralor.announcement.module.data.AnnouncementListData
import com.melralor.announcement.module.data.list.AnnouncementListDataMapper
import com.melralor.announcement.module.data.list.ListApi
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper

import kotlinx.serialization.KSerializer

/**
 * The type arguments list AnnouncementListData first and ListApi.DataZ second, and entity and
 * contract below are typed to match that order.
 */
class SubjectListApi : MooApi<AnnouncementListData, ListApi.DataZ>() {

  override val endpoint = "announcements/subject"
  override val entity = AnnouncementListData.serializer()
  /**
   * Each SubjectListApi instance builds its own AnnouncementListDataMapper.
   */
  override val mapper: Mapper<ListApi.DataZ, AnnouncementListData> = AnnouncementListDataMapper()
  override val contract: KSerializer<ListApi.DataZ> = ListApi.DataZ.serializer()
  /**
   * response lives in the companion, which is initialized when the class loads, so it already
   * holds its string when this instance property is set.
   */
  override val mockResponse = MockResponse(response)

  companion object {
    // Returns a new map with exactly one entry, and the token is stored unchanged; for example,
    // "abc" yields {mooSubjectToken=abc}. Each call returns a separate map, so callers can add
    // keys without affecting other calls.
    fun setListParams(
      token: String
    ): Map<String, Any> {
      val params: MutableMap<String, Any> = mutableMapOf()
      params["mooSubjectToken"] = token
      return params
    }

    // The top-level key is announcementList, with no wrapping data object, and it holds three
    // entries with ids 10, 15 and 25. Only the second entry has a createdDate key. trimIndent
    // removes the shared leading indentation and the blank first and last lines.
    val response = """
      {
        "announcementList": [
          {
            "description": "<p>Students,</p><p>Remember to bring your research reports.</p><p>Today we will review and evaluate them.</p>",
            "id": "10",
            "title": "Research reports review",
            "publishedDate": "2019-11-10T13:48:00.000Z",
            "mainImage": null,
            "announcementUrl": null,
            "descriptionWithHtml": true,
            "publishedBy": null,
            "phone": null,
            "email": null,
            "courseCode": null,
            "courseName": null
          },
          {
            "description": "<p> Dear students, the final grades are available in the Grades Section.</p>",
            "id": "15",
            "title": "Grades - Exam 2",
            "publishedDate": "2019-10-25T13:48:00.000Z",
            "mainImage": null,
            "announcementUrl": null,
            "descriptionWithHtml": true,
            "publishedBy": null,
            "createdDate": null,
            "phone": null,
            "email": null,
            "courseCode": null,
            "courseName": null
          },
          {
            "description": "<p>Dear students,</p><br><p>Task No. 2 has been published, the statement is in the Files section. Next week, the assistance for this task will be held on Tuesday 18 at 9:45 in class time.</p><br><p>The review will be done in one of the computer labs.</p><br><p>Regards</p>",
            "id": "25",
            "title": "Task NÂ°2 has been published",
            "publishedDate": "2019-10-29T13:48:00.000Z",
            "mainImage": null,
            "announcementUrl": null,
            "descriptionWithHtml": true,
            "publishedBy": null,
            "phone": null,
            "email": null,
            "courseCode": null,
            "courseName": null
          }
        ]
      }
    """.trimIndent()
  }
}
