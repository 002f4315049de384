/*
 * Describes the participants list call for the MooApi base class: the endpoint path, the wire
 * types DataZ and ListZ with their serializers, a mapper from DataZ to the module's Data, and
 * canned JSON replies. contract is the serializer for DataZ, mapper converts a DataZ into Data,
 * and entity is the serializer for Data. setListParams builds the request parameters, and the
 * "filter" key it writes is the same key the mock reply reads to choose between the student and
 * professor JSON. A filter value other than those two gives no mock reply at all.
 */
package com.melralor.participants.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.participants.module.data.Data
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The first type argument is the mapped Data and the second is the wire type DataZ, matching the
 * types of entity, mapper and contract below.
 */
class ListApi : MooApi<Data, ListApi.DataZ>() {
    /**
     * Wire shape of one reply: filteredBy repeats the filter that was asked for. list is nullable
     * but has no default, so with kotlinx.serialization the key must still be present in the JSON,
     * though its value may be null.
     */
    @Serializable
    data class DataZ(val filteredBy: String, val list: List<ListZ>?)

    /**
     * One participant as sent on the wire. userToken, name and profile must be present and
     * non-null. email, image and profileDisplay may be null but, having no default, must still
     * appear. isMainProfessor and officeHours default to null, so they may be left out entirely.
     * For example, the student mock entries carry neither of those two keys and still decode.
     */
    @Serializable
    data class ListZ(val userToken: String, val name: String, val profile: String, val email: String?, val image: String?, val profileDisplay: String?, val isMainProfessor: Boolean? = null, val officeHours: String? = null)

    /**
     * Relative path of the list call; it is handed to MooApi as is.
     */
    override val endpoint: String = "participants/list"
    /**
     * Serializer for the mapped Data type, the same Data imported above.
     */
    override val entity: KSerializer<com.melralor.participants.module.data.Data> = Data.serializer()
    /**
     * Converts a decoded DataZ into Data.
     */
    override val mapper: Mapper<DataZ, Data> = ParticipantListDataMapper()

    /**
     * Serializer used to read the reply JSON into DataZ.
     */
    override val contract: KSerializer<DataZ> = DataZ.serializer()

    /**
     * The object passes studentResponse and 1L to the MockResponse constructor, and overrides the
     * lookup so the reply depends on the request parameters.
     */
    override val mockResponse: MockResponse = object : MockResponse(studentResponse, 1L) {
        // Returns null when params is null, since the let block is skipped.
        override fun getMockResponse(params: Map<String, Any>?): String? {
            return params?.let {
                // The map value is Any, so only the exact String values "STUDENT" and "PROFESSOR"
                // match. Any other value, or a missing "filter" key, gives null.
                when (it["filter"]) {
                    "STUDENT" -> studentResponse
                    "PROFESSOR" -> professorResponse
                    else -> null
                }
            }
        }
    }

    companion object {
        /**
         * Builds the parameters for a list request. filter is expected to be "STUDENT" or
         * "PROFESSOR" for the mock reply to find a match. token is sent under mooSubjectToken. The
         * map is created mutable but typed as a read-only Map for callers.
         */
        fun setListParams(filter: String, token: String = ""): Map<String, Any> = mutableMapOf<String, Any>(
                "mooSubjectToken" to token,
                "filter" to filter
        )

        /**
         * Canned reply for the STUDENT filter, with top-level filteredBy and list and no wrapper
         * object. No entry has isMainProfessor or officeHours, so both decode to their null
         * defaults. trimIndent strips the shared leading spaces, which does not change the JSON's
         * meaning.
         */
        val studentResponse = """
            {
               "filteredBy":"STUDENT",
               "list":[
                  {
                     "name":"Jordan Blake Rivers",
                     "profile":"student",
                     "image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcT5UlFEIt0EcuWavDKpn3Y-0WxpvYnlVNfLPHPypgUiYj6_jdqhFg",
                     "email":"jordan.riversriversriversriversriversriversriversriversriversriversriversrivers@school.example",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9",
                     "profileDisplay":"Student"
                  },
                  {
                     "name":"Casey Morgan",
                     "profile":"student",
                     "image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQu-ZO3d6L0bo-621GU05hZd_gAlghQuqWxHmzZZKrS3r9GVEZm",
                     "email":"casey.m@school.example",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9",
                     "profileDisplay":"Student"
                  },
                  {
                     "name":"Riley Q",
                     "profile":"student",
                     "image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQu-ZO3d6L0bo-621GU05hZd_gAlghQuqWxHmzZZKrS3r9GVEZm",
                     "email":"riley.q@school.example",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9",
                     "profileDisplay":"Student Counselor"
                  },
                  {
                     "name":"Morgan Lee Parker",
                     "profile":"student",
                     "image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQ2r16mLWoyLeMdITLhwPdbNTRThQZaGOa1IAkcsCDUCN7iTbpj",
                     "email":"morgan.parker@school.example",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9",
                     "profileDisplay":"Student"
                  },
                  {
                     "name":"Jamie Holt",
                     "profile":"student",
                     "image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTuJTEMqh31Wz7bvdWsQXAkxaGJTd5p0nqAxqTYxCRMt1lRIZboRQ",
                     "email":"jamie.holt@school.example",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9",
                     "profileDisplay":"Student"
                  },
                  {
                     "name":"Drew Ellis",
                     "profile":"student",
                     "image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSeA5oQdV0P1ro7m07uqlQfG3xes59EImVKDL82QOgb802oZrk3",
                     "email":"drew.ellis@school.example",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9",
                     "profileDisplay":"Student"
                  },
                  {
                     "name":"Quinn Harper",
                     "profile":"student",
                     "image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTKrVT5Ol0Y1QrBnLVrZZcYNwRcEmc8jBAzKgGiZ-9_vO2zwojyAw",
                     "email":"quinn.harper@school.example",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9",
                     "profileDisplay":"Student"
                  },
                  {
                     "name":"Rowan Blake Hayes",
                     "profile":"student",
                     "image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQ5zHrZA77hMZiPLdb0rfdVkYEiTez4CO7-LGAMHIS84lJugtFq",
                     "email":"rowan.hayes@school.example",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9",
                     "profileDisplay":"Student"
                  },
                  {
                     "name":"Sky Donovan",
                     "profile":"student",
                     "image":"https://img2.thejournal.ie/inline/2211737/original/?width=333&version=2211737",
                     "email":"sky.donovan@school.example",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9",
                     "profileDisplay":"Student"
                  }
               ]
            }
        """.trimIndent()

        /**
         * Canned reply for the PROFESSOR filter. Every entry carries isMainProfessor and an
         * officeHours key whose value is an empty string, not null. The isMainProfessor flag and
         * the profileDisplay text are independent fields: the entry with isMainProfessor true
         * shows a different label than the one labelled as main.
         */
        val professorResponse = """
            {
               "filteredBy":"PROFESSOR",
               "list":[
                  {
                     "name":"Taylor Reed",
                     "officeHours":"",
                     "profile":"Professor",
                     "isMainProfessor":true,
                     "image":"https://economictimes.indiatimes.com/blogs/wp-content/uploads/2017/07/anand-3col.jpg",
                     "email":"taylor.reed@school.example",
                     "profileDisplay":"Assistant Professor",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9"
                  },
                  {
                     "name":"Devon Marsh",
                     "officeHours":"",
                     "profile":"Professor",
                     "isMainProfessor":false,
                     "image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQTZdJvj60JEgSpeXt06fJC5L5kFdhd1uKUyb14Yqgrepl68bkL8Q",
                     "email":"devon.marsh@school.example",
                     "profileDisplay":"Main Professor",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9"
                  },
                  {
                     "name":"Emerson Vale",
                     "officeHours":"",
                     "profile":"Professor",
                     "isMainProfessor":false,
                     "image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcT5UlFEIt0EcuWavDKpn3Y-0WxpvYnlVNfLPHPypgUiYj6_jdqhFg",
                     "email":"emersonvale@school.example",
                     "profileDisplay":"Professor Leader",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9"
                  },
                  {
                     "name":"Kai Patel",
                     "officeHours":"",
                     "profile":"Professor",
                     "isMainProfessor":false,
                     "image":"https://economictimes.indiatimes.com/blogs/wp-content/uploads/2017/07/anand-3col.jpg",
                     "email":"kaip@school.example",
                     "profileDisplay":"Assistant Professor",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9"
                  },
                  {
                     "name":"Robin Doe ",
                     "officeHours":"",
                     "profile":"Professor",
                     "isMainProfessor":false,
                     "image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQTZdJvj60JEgSpeXt06fJC5L5kFdhd1uKUyb14Yqgrepl68bkL8Q",
                     "email":"robindoe@school.example",
                     "profileDisplay":"Assistant Professor",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9"
                  },
                  {
                     "name":"Ellis Ward",
                     "officeHours":"",
                     "profile":"Professor",
                     "isMainProfessor":false,
                     "image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSvTsJQryPD_3_wB4JPj3eRxx0JdNIhNLm9Ew5Zosrj-HsAqUvI",
                     "email":"ellis.ward@school.example",
                     "profileDisplay":"Assistant Professor",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9"
                  },
                  {
                     "name":"Reese Carter",
                     "officeHours":"",
                     "profile":"Professor",
                     "isMainProfessor":false,
                     "image":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSvTsJQryPD_3_wB4JPj3eRxx0JdNIhNLm9Ew5Zosrj-HsAqUvI",
                     "email":"Carter.Reese@school.example",
                     "profileDisplay":"Professor Leader",
                     "userToken":"eyJ1c2VySWQiOiIyMDQ3NjIwOSJ9"
                  }
               ]
            }
        """.trimIndent()

        /**
         * Unlike the two replies above, this one nests filteredBy and list inside a top-level
         * "data" object, and its list is empty rather than null. It is not among the replies
         * getMockResponse can return.
         */
        val emptyResponse = """{"data":{"filteredBy":"PROFESSOR","list":[]}}"""
    }
}
