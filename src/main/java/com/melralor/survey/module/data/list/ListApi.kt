/*
 * Describes one remote call that fetches a user's surveys and their categories. It supplies
 * everything MooApi needs as overridden properties: the endpoint path, a serializer for the raw
 * JSON shape (Contract), a serializer for the mapped result (SurveyList), the ListMapper that
 * turns one into the other, and a MockResponse built from a fixed JSON body. Contract holds a list
 * of Survey items and a list of SurveyCategory items, and each Survey embeds its own
 * SurveyCategory and a Status decoded from userStatus. The companion builds the request parameter
 * map and keeps two JSON bodies whose list and categories sit under response.data. The members
 * declared here hold no mutable state.
 */
package com.melralor.survey.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.implementations.context.MoreInfo
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.survey.module.data.SurveyList
import kotlinx.serialization.Serializable

/**
 * The two type arguments tie this API to producing SurveyList from Contract, and the overrides
 * below must agree with them: entity serializes SurveyList, contract serializes Contract, and
 * mapper goes from Contract to SurveyList. A change to the wire shape therefore touches Contract,
 * contract and ListMapper together, while a change to the mapped shape touches SurveyList, entity
 * and ListMapper.
 */
class ListApi : MooApi<SurveyList, ListApi.Contract>() {

    /**
     * A relative path with no leading slash and no parameters in it. Request values are not
     * embedded here; getSurveyListParams builds them separately as a map.
     */
    override val endpoint = "survey/list"
    /**
     * Serializer for the mapped SurveyList type, not for the JSON the endpoint returns, which
     * Contract describes instead.
     */
    override val entity = SurveyList.serializer()
    /**
     * Typed explicitly as Mapper<Contract, SurveyList> so the property matches the generic
     * arguments given to MooApi. A new ListMapper is created for each ListApi instance.
     */
    override val mapper: Mapper<Contract, SurveyList> = ListMapper()
    override val contract = Contract.serializer()
    /**
     * Wraps the companion's response string together with 1L. The companion is initialized when
     * the class is loaded, so response is already set when this instance initializer runs. Editing
     * response changes what this MockResponse carries.
     */
    override val mockResponse = MockResponse(response, 1L)

    enum class Status{
        answering,
        notAnswered,
        answered
    }

    /**
     * Members here are reachable as ListApi.getSurveyListParams, ListApi.response and
     * ListApi.emptyResponse without building a ListApi.
     */
    companion object {

        /**
         * Builds the parameter map for this call from two optional values and skips any that are
         * null. An empty string is not null, so it is still added. Traces: ("t", null) gives
         * {surveyToken=t}; (null, "s") gives {sourceId=s}; (null, null) gives an empty map. The
         * return type is Map<String, Any> even though both values added are strings.
         */
        fun getSurveyListParams(surveyToken: String?, sourceId: String?): Map<String, Any> {
            // linkedMapOf keeps insertion order, so when both values are present, iteration always
            // yields surveyToken before sourceId. A fresh map is built on each call, so no result
            // is shared between calls.
            return linkedMapOf<String, Any>().apply {
                // Inside apply the receiver is the non-null String, but put resolves to the map
                // from the outer apply because String has no put. The argument is the smart-cast
                // surveyToken, which equals that receiver. The ?. skips the whole put when the
                // token is null.
                surveyToken?.apply { put("surveyToken", surveyToken) }
                // Follows the same pattern as the line above. The "sourceId" key is added second,
                // and only when sourceId is non-null.
                sourceId?.apply { put("sourceId", sourceId) }
            }
        }

        /**
         * A JSON body with the same response.data nesting as response, but with empty list and
         * categories arrays and a serverTimestamp that Contract has no property for. With default
         * Json settings an unknown key throws, so this body decodes into Contract only through a
         * Json that ignores unknown keys. The two arrays then become two empty lists.
         */
        val emptyResponse = "{\n" +
                "   \"response\":{\n" +
                "      \"data\":{\n" +
                "         \"serverTimestamp\":1575586494,\n" +
                "         \"list\":[\n" +
                "            \n" +
                "         ],\n" +
                "         \"categories\":[\n" +
                "            \n" +
                "         ]\n" +
                "      }\n" +
                "   }\n" +
                "}"

        /**
         * A JSON body with fifteen surveys and three categories that exercises the optional fields
         * of Survey. answeredOn is "" on the first ten entries and absent on the last five, which
         * decode to null. hasResultPage appears only on the first three entries and defaults to
         * false elsewhere. resultValidity is null on the first entry and a timestamp string on the
         * second and third. closeOn is null on several entries. Entries are not ordered by id:
         * "015" precedes "014", and the decoded list keeps this order. The name "Test Survey"
         * occurs twice under different ids, so id, not name, tells entries apart.
         */
        val response = "{\n" +
                "   \"response\":{\n" +
                "      \"data\":{\n" +
                "         \"list\":[\n" +
                "            {\n" +
                "               \"id\":\"5f525526db3b987cbc0b66b9\",\n" +
                "               \"name\":\"Sintomatología Covid-19 (No contestada)\",\n" +
                "               \"closeOn\":\"2020-10-30T02:43:18.000Z\",\n" +
                "               \"mandatory\":true,\n" +
                "               \"answeredOn\":\"\",\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"1\",\n" +
                "                  \"name\":\"General\"\n" +
                "               },\n" +
                "               \"publishedOn\":\"2020-09-04 15:12:15\",\n" +
                "               \"description\":\"Por favor completar el reporte diario de sintomatología Covid-19\",\n" +
                "               \"userStatus\":\"notAnswered\",\n" +
                "               \"percentCompleted\":\"--\",\n" +
                "               \"moreInformation\":[\n" +
                "                  \n" +
                "               ],\n" +
                "               \"url\":null,\n" +
                "               \"questions\":\"5f525565f3a2276b1a28b77b,5f5255a36cb2fd02c3563115,5f525673d582f92b6b62f0d5,5f5257c9add4e25fd0365b64,5f5257e2db3b987cbc0b66bb,5f5257faf7b3154f483e4205,5f52580ff3a2276b1a28b77c,5f5258250788b533c364e515,5f5258498aa8cf33231c4c26,5f525860add4e25fd0365b65,5f5258758aa8cf33231c4c27,5f5258868d4adb3eeb2dd718,5f52589c0788b533c364e516,5f5258bb8aa8cf33231c4c28,5f5258dcf3a2276b1a28b77d,5f5258ecadd4e25fd0365b66,5f5258fb0788b533c364e517,5f52590ed582f92b6b62f0d7\",\n" +
                "               \"subjectCode\":null,\n" +
                "               \"professorName\":null,\n" +
                "               \"hasResultPage\":true,\n" +
                "               \"resultValidity\":null\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"6f525526db3b987cbc0b66b8\",\n" +
                "               \"name\":\"Sintomatología Covid-19 (Con certificado)\",\n" +
                "               \"closeOn\":\"2020-10-30T02:43:18.000Z\",\n" +
                "               \"mandatory\":true,\n" +
                "               \"answeredOn\":\"\",\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"1\",\n" +
                "                  \"name\":\"General\"\n" +
                "               },\n" +
                "               \"publishedOn\":\"2020-09-04 15:12:15\",\n" +
                "               \"description\":\"Por favor completar el reporte diario de sintomatología Covid-19\",\n" +
                "               \"userStatus\":\"notAnswered\",\n" +
                "               \"percentCompleted\":\"--\",\n" +
                "               \"moreInformation\":[\n" +
                "                  \n" +
                "               ],\n" +
                "               \"url\":null,\n" +
                "               \"questions\":\"5f525565f3a2276b1a28b77b,5f5255a36cb2fd02c3563115,5f525673d582f92b6b62f0d5,5f5257c9add4e25fd0365b64,5f5257e2db3b987cbc0b66bb,5f5257faf7b3154f483e4205,5f52580ff3a2276b1a28b77c,5f5258250788b533c364e515,5f5258498aa8cf33231c4c26,5f525860add4e25fd0365b65,5f5258758aa8cf33231c4c27,5f5258868d4adb3eeb2dd718,5f52589c0788b533c364e516,5f5258bb8aa8cf33231c4c28,5f5258dcf3a2276b1a28b77d,5f5258ecadd4e25fd0365b66,5f5258fb0788b533c364e517,5f52590ed582f92b6b62f0d7\",\n" +
                "               \"subjectCode\":null,\n" +
                "               \"professorName\":null,\n" +
                "               \"hasResultPage\":true,\n" +
                "               \"resultValidity\":\"2020-10-22T23:16:49.000Z\"\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"7f525526db3b987cbc0b66b9\",\n" +
                "               \"name\":\"Sintomatología Covid-19 (Sin certificado)\",\n" +
                "               \"closeOn\":\"2020-10-30T02:43:18.000Z\",\n" +
                "               \"mandatory\":true,\n" +
                "               \"answeredOn\":\"\",\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"1\",\n" +
                "                  \"name\":\"General\"\n" +
                "               },\n" +
                "               \"publishedOn\":\"2020-09-04 15:12:15\",\n" +
                "               \"description\":\"Por favor completar el reporte diario de sintomatología Covid-19\",\n" +
                "               \"userStatus\":\"notAnswered\",\n" +
                "               \"percentCompleted\":\"--\",\n" +
                "               \"moreInformation\":[\n" +
                "                  \n" +
                "               ],\n" +
                "               \"url\":null,\n" +
                "               \"questions\":\"5f525565f3a2276b1a28b77b,5f5255a36cb2fd02c3563115,5f525673d582f92b6b62f0d5,5f5257c9add4e25fd0365b64,5f5257e2db3b987cbc0b66bb,5f5257faf7b3154f483e4205,5f52580ff3a2276b1a28b77c,5f5258250788b533c364e515,5f5258498aa8cf33231c4c26,5f525860add4e25fd0365b65,5f5258758aa8cf33231c4c27,5f5258868d4adb3eeb2dd718,5f52589c0788b533c364e516,5f5258bb8aa8cf33231c4c28,5f5258dcf3a2276b1a28b77d,5f5258ecadd4e25fd0365b66,5f5258fb0788b533c364e517,5f52590ed582f92b6b62f0d7\",\n" +
                "               \"subjectCode\":null,\n" +
                "               \"professorName\":null,\n" +
                "               \"hasResultPage\":true,\n" +
                "               \"resultValidity\":\"2020-10-22T23:16:49.000Z\"\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"5f5ede2f186f6b37da58ba0e\",\n" +
                "               \"name\":\"Encuesta de Satisfacción\",\n" +
                "               \"closeOn\":null,\n" +
                "               \"mandatory\":true,\n" +
                "               \"answeredOn\":\"\",\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"1\",\n" +
                "                  \"name\":\"General\"\n" +
                "               },\n" +
                "               \"publishedOn\":\"2020-09-14 03:09:31\",\n" +
                "               \"description\":\"Esta encuesta nos permitirá medir la satisfacción que siente con el colegio\",\n" +
                "               \"userStatus\":\"answered\",\n" +
                "               \"percentCompleted\":\"--\",\n" +
                "               \"moreInformation\":[\n" +
                "                  \n" +
                "               ],\n" +
                "               \"url\":null,\n" +
                "               \"questions\":\"5f5edeaea43d8e489178b85e,5f5eded0f6bb72424e73c22a\",\n" +
                "               \"subjectCode\":null,\n" +
                "               \"professorName\":null\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"5f6472b62c225440a77a1275\",\n" +
                "               \"name\":\"Test Survey\",\n" +
                "               \"closeOn\":null,\n" +
                "               \"mandatory\":true,\n" +
                "               \"answeredOn\":\"\",\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"1\",\n" +
                "                  \"name\":\"General\"\n" +
                "               },\n" +
                "               \"publishedOn\":\"2020-09-18 08:42:54\",\n" +
                "               \"description\":\"Test this survey for Widget\",\n" +
                "               \"userStatus\":\"answered\",\n" +
                "               \"percentCompleted\":\"--\",\n" +
                "               \"moreInformation\":[\n" +
                "                  \n" +
                "               ],\n" +
                "               \"url\":null,\n" +
                "               \"questions\":\"5f6472e50f8b00504b0781e5\",\n" +
                "               \"subjectCode\":null,\n" +
                "               \"professorName\":null\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"5f68bc803c295952bf40ebfb\",\n" +
                "               \"name\":\"MAB Test\",\n" +
                "               \"closeOn\":null,\n" +
                "               \"mandatory\":true,\n" +
                "               \"answeredOn\":\"\",\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"1\",\n" +
                "                  \"name\":\"General\"\n" +
                "               },\n" +
                "               \"publishedOn\":\"2020-09-21 17:13:13\",\n" +
                "               \"description\":\"Prueba de encuesta.\",\n" +
                "               \"userStatus\":\"answered\",\n" +
                "               \"percentCompleted\":\"--\",\n" +
                "               \"moreInformation\":[\n" +
                "                  \n" +
                "               ],\n" +
                "               \"url\":\"http://www.google.com\",\n" +
                "               \"questions\":\"5f68bd3b097cba7c0337719b,5f68bd5dcbc6265d101f4b80,5f68bd85be1cec651e786983,5f68bdad4ae6a833fa124121,5f68bdccb96b7e4c8166c3a2,5f68be26be1cec651e786984,5f68df21097cba7c0337719e\",\n" +
                "               \"subjectCode\":null,\n" +
                "               \"professorName\":null\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"5f68dfb5097cba7c033771a0\",\n" +
                "               \"name\":\"tes multichoice\",\n" +
                "               \"closeOn\":null,\n" +
                "               \"mandatory\":true,\n" +
                "               \"answeredOn\":\"\",\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"1\",\n" +
                "                  \"name\":\"General\"\n" +
                "               },\n" +
                "               \"publishedOn\":\"2020-09-21 17:16:03\",\n" +
                "               \"description\":\"test multichoice\",\n" +
                "               \"userStatus\":\"answered\",\n" +
                "               \"percentCompleted\":\"--\",\n" +
                "               \"moreInformation\":[\n" +
                "                  \n" +
                "               ],\n" +
                "               \"url\":null,\n" +
                "               \"questions\":\"5f68dfcabe1cec651e786986\",\n" +
                "               \"subjectCode\":null,\n" +
                "               \"professorName\":null\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"5f69c94391997a0547714fbe\",\n" +
                "               \"name\":\"Sample All Survey\",\n" +
                "               \"closeOn\":null,\n" +
                "               \"mandatory\":true,\n" +
                "               \"answeredOn\":\"\",\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"1\",\n" +
                "                  \"name\":\"General\"\n" +
                "               },\n" +
                "               \"publishedOn\":\"2020-09-22 09:55:43\",\n" +
                "               \"description\":\"Sample All Survey this the first page description\",\n" +
                "               \"userStatus\":\"answered\",\n" +
                "               \"percentCompleted\":\"--\",\n" +
                "               \"moreInformation\":[\n" +
                "                  \n" +
                "               ],\n" +
                "               \"url\":\"https://vendor.example\",\n" +
                "               \"questions\":\"5f69c96486b715309e4d2d7a,5f69c99eb1df71304e1514c8,5f69c9b886b715309e4d2d7b,5f69c9edb96b7e4c8166c3ac,5f69ca052ed1b55dc461a465\",\n" +
                "               \"subjectCode\":null,\n" +
                "               \"professorName\":null\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"5f6a12c991997a0547714fc2\",\n" +
                "               \"name\":\"Test Survey\",\n" +
                "               \"closeOn\":null,\n" +
                "               \"mandatory\":true,\n" +
                "               \"answeredOn\":\"\",\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"1\",\n" +
                "                  \"name\":\"General\"\n" +
                "               },\n" +
                "               \"publishedOn\":\"2020-09-22 15:06:26\",\n" +
                "               \"description\":\"Test survey\",\n" +
                "               \"userStatus\":\"answered\",\n" +
                "               \"percentCompleted\":\"--\",\n" +
                "               \"moreInformation\":[\n" +
                "                  \n" +
                "               ],\n" +
                "               \"url\":\"https://www.school.example\",\n" +
                "               \"questions\":\"5f6a12e83c295952bf40ec02\",\n" +
                "               \"subjectCode\":null,\n" +
                "               \"professorName\":null\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"5f6a1bd23c295952bf40ec05\",\n" +
                "               \"name\":\"test Update Survey\",\n" +
                "               \"closeOn\":null,\n" +
                "               \"mandatory\":true,\n" +
                "               \"answeredOn\":\"\",\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"1\",\n" +
                "                  \"name\":\"General\"\n" +
                "               },\n" +
                "               \"publishedOn\":\"2020-09-24 20:22:20\",\n" +
                "               \"description\":\"test\",\n" +
                "               \"userStatus\":\"notAnswered\",\n" +
                "               \"percentCompleted\":\"--\",\n" +
                "               \"moreInformation\":[\n" +
                "                  \n" +
                "               ],\n" +
                "               \"url\":null,\n" +
                "               \"questions\":\"5f6a1be8b96b7e4c8166c3af,5f6a1e8291997a0547714fc3\",\n" +
                "               \"subjectCode\":null,\n" +
                "               \"professorName\":null\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"011\",\n" +
                "               \"name\":\"New Service Survey for all student\",\n" +
                "               \"closeOn\":\"2020-12-01T15:36:02.495Z\",\n" +
                "               \"publishedOn\":\"2019-10-04T10:45:02.495Z\",\n" +
                "               \"mandatory\":true,\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"01\",\n" +
                "                  \"name\":\"Student Services\"\n" +
                "               },\n" +
                "               \"description\":\"<b>Lorem ipsum dolor</b> sit amet consectetur adipiscing elit morbi ac, sociis nam dui justo turpis aliquam mollis hendrerit a libero, magna orci eros neque pulvinar nisi mauris massa. <u>Fusce tristique commodo odio</u> magna aliquet praesent ullamcorper tincidunt, porta erat sodales vehicula nascetur quis maecenas suscipit rutrum, <i>ultricies mollis turpis hendrerit molestie nibh per</i>. Et iaculis curabitur integer taciti est feugiat pulvinar aliquet, lobortis sociosqu proin urna cras potenti sem, nisl luctus convallis quam duis porta odio. <br>Viverra platea eu sem quisque sed mus, facilisi fermentum augue proin orci <s>mollis congue, netus curabitur montes varius suspendisse</s>. Neque facilisis placerat hendrerit egestas metus pellentesque est porta litora, ligula ullamcorper consequat imperdiet lectus fusce praesent natoque, suspendisse auctor tortor dui convallis quam nostra ornare. Et primis porta venenatis elementum suspendisse consequat vel fermentum auctor, arcu pretium varius eleifend est viverra hendrerit felis.\",\n" +
                "               \"userStatus\":\"notAnswered\",\n" +
                "               \"percentCompleted\":\"- -\",\n" +
                "               \"moreInformation\":[\n" +
                "                  {\n" +
                "                     \"key\":\"key1\",\n" +
                "                     \"value\":\"string1\"\n" +
                "                  }\n" +
                "               ],\n" +
                "               \"url\":\"www.vendor.example\",\n" +
                "               \"questions\":\"011,012,013\",\n" +
                "               \"subjectCode\":null,\n" +
                "               \"professorName\":null\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"012\",\n" +
                "               \"name\":\"Survey 2\",\n" +
                "               \"closeOn\":\"2019-12-02T15:39:02.495Z\",\n" +
                "               \"publishedOn\":\"2019-10-04T10:45:02.495Z\",\n" +
                "               \"mandatory\":true,\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"02\",\n" +
                "                  \"name\":\"Professor Evaluation Survey\"\n" +
                "               },\n" +
                "               \"description\":\"Description 2\",\n" +
                "               \"userStatus\":\"answering\",\n" +
                "               \"percentCompleted\":\"13%\",\n" +
                "               \"moreInformation\":[\n" +
                "                  {\n" +
                "                     \"key\":\"key2\",\n" +
                "                     \"value\":\"string2\"\n" +
                "                  }\n" +
                "               ],\n" +
                "               \"url\":\"www.google.com\",\n" +
                "               \"questions\":\"011,012,013\",\n" +
                "               \"subjectCode\":\"SUBJECT-CODE\",\n" +
                "               \"professorName\":\"Professor Name 2\"\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"013\",\n" +
                "               \"name\":\"Survey 3\",\n" +
                "               \"closeOn\":\"2020-10-23T15:32:02.495Z\",\n" +
                "               \"publishedOn\":\"2019-10-04T10:45:02.495Z\",\n" +
                "               \"mandatory\":false,\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"02\",\n" +
                "                  \"name\":\"Professor Evaluation Survey\"\n" +
                "               },\n" +
                "               \"description\":\"Description 3\",\n" +
                "               \"userStatus\":\"notAnswered\",\n" +
                "               \"percentCompleted\":\"- -\",\n" +
                "               \"moreInformation\":[\n" +
                "                  {\n" +
                "                     \"key\":\"key3\",\n" +
                "                     \"value\":\"string3\"\n" +
                "                  }\n" +
                "               ],\n" +
                "               \"url\":\"www.emol.com\",\n" +
                "               \"questions\":\"011,012,015\",\n" +
                "               \"subjectCode\":\"SUBJECT-CODE-2\",\n" +
                "               \"professorName\":\"Professor Name 4\"\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"015\",\n" +
                "               \"name\":\"Survey 5\",\n" +
                "               \"closeOn\":\"2019-10-04T10:45:02.495Z\",\n" +
                "               \"publishedOn\":\"2019-10-04T10:45:02.495Z\",\n" +
                "               \"mandatory\":false,\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"01\",\n" +
                "                  \"name\":\"Student Services\"\n" +
                "               },\n" +
                "               \"description\":\"Description 3\",\n" +
                "               \"userStatus\":\"answered\",\n" +
                "               \"percentCompleted\":null,\n" +
                "               \"moreInformation\":[\n" +
                "                  {\n" +
                "                     \"key\":\"key4\",\n" +
                "                     \"value\":\"string4\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                     \"key\":\"key5\",\n" +
                "                     \"value\":\"string5\"\n" +
                "                  }\n" +
                "               ],\n" +
                "               \"url\":\"www.emol.com\",\n" +
                "               \"questions\":\"009,012,019\",\n" +
                "               \"subjectCode\":null,\n" +
                "               \"professorName\":null\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"014\",\n" +
                "               \"name\":\"Survey 4\",\n" +
                "               \"closeOn\":\"2019-10-04T15:38:02.495Z\",\n" +
                "               \"publishedOn\":\"2019-10-04T10:45:02.495Z\",\n" +
                "               \"mandatory\":true,\n" +
                "               \"category\":{\n" +
                "                  \"id\":\"02\",\n" +
                "                  \"name\":\"Professor Evaluation Survey\"\n" +
                "               },\n" +
                "               \"description\":\"Description 3\",\n" +
                "               \"userStatus\":\"answered\",\n" +
                "               \"percentCompleted\":null,\n" +
                "               \"moreInformation\":[\n" +
                "                  {\n" +
                "                     \"key\":\"key4\",\n" +
                "                     \"value\":\"string4\"\n" +
                "                  },\n" +
                "                  {\n" +
                "                     \"key\":\"key5\",\n" +
                "                     \"value\":\"string5\"\n" +
                "                  }\n" +
                "               ],\n" +
                "               \"url\":\"www.emol.com\",\n" +
                "               \"questions\":\"009,012,019\",\n" +
                "               \"subjectCode\":\"SUBJECT-CODE-6\",\n" +
                "               \"professorName\":\"Professor Name 5\"\n" +
                "            }\n" +
                "         ],\n" +
                "         \"categories\":[\n" +
                "            {\n" +
                "               \"id\":\"1\",\n" +
                "               \"name\":\"Covid-19\"\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"01\",\n" +
                "               \"name\":\"Student Services\"\n" +
                "            },\n" +
                "            {\n" +
                "               \"id\":\"02\",\n" +
                "               \"name\":\"Professor Evaluation Survey\"\n" +
                "            }\n" +
                "         ]\n" +
                "      }\n" +
                "   }\n" +
                "}"
    }

    /**
     * The decoded shape of the data object. Neither property has a default, so a body missing list
     * or categories fails decoding, while empty arrays give empty lists. Implements MooEntity, as
     * the other data classes here do.
     */
    @Serializable
    data class Contract(
        val list: List<Survey>,
        val categories: List<SurveyCategory>
    ): MooEntity

    /**
     * Properties without defaults must be present in every item. These are id, name, publishedOn,
     * mandatory, category, description, userStatus, moreInformation and questions; moreInformation
     * may be an empty array. Nullable properties default to null, so an absent key and an explicit
     * JSON null both give null. Because of this, answeredOn can be "" or null, two distinct
     * values. hasResultPage is false when absent. questions is a single comma-separated string of
     * ids, not a list: "011,012,013" holds three ids, and nothing here splits it. percentCompleted
     * arrives as "--", "- -", "13%" or null, so it is not numeric. Timestamps come in two layouts,
     * with T and Z or space-separated, and are kept as unparsed strings.
     */
    @Serializable
    data class Survey(
        val id: String,
        val name: String,
        val closeOn: String? = null,
        val publishedOn: String,
        val mandatory: Boolean,
        val answeredOn: String? = null,
        val category: SurveyCategory,
        val description: String,
        val userStatus: Status,
        val percentCompleted: String? = null,
        val moreInformation: List<MoreInfo>,
        val url: String? = null,
        val questions: String,
        val subjectCode: String? = null,
        val professorName: String? = null,
        val hasResultPage: Boolean = false,
        val resultValidity: String? = null
    ): MooEntity

    /**
     * Category ids are strings, and "1" and "01" in response are different categories, so
     * comparisons must stay on strings rather than parsed numbers. One id can carry different
     * names: id "1" is "General" inside each survey but "Covid-19" in the top-level categories
     * array. A survey's embedded category name therefore need not match the entry with the same id
     * in Contract.categories.
     */
    @Serializable
    data class SurveyCategory(
        val id: String,
        val name: String
    ): MooEntity
}
