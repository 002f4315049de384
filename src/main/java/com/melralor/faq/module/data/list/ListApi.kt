/*
 * Defines the remote call for the FAQ list and the wire format it decodes. ListApi extends MooApi
 * with the app-level type FaqData and the contract type DataZ, and supplies the endpoint path, the
 * serializers for both types, a mapper from DataZ to FaqData and a canned mock payload. The nested
 * @Serializable classes describe the "data" object: a nullable list of titled groups whose items
 * may carry a two-button feedback object, plus a required filter block of categories. The
 * companion object holds a request-parameter builder that returns an empty map and the sample JSON
 * that the mock response wraps. The sample follows the same shape as DataZ, nested under
 * "response" and then "data", so it shows which keys the contract classes expect.
 */
package com.melralor.faq.module.data.list

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.faq.module.data.FaqData
import kotlinx.serialization.Serializable

/**
 * The first type argument, FaqData, is the type the mapper produces, and the second, DataZ, is the
 * decoded wire contract. Each override below must agree with these two arguments: entity is
 * FaqData's serializer, contract is DataZ's serializer, and mapper goes from DataZ to FaqData. The
 * class is internal, so code outside this module cannot reference it or the nested contract
 * classes.
 */
internal class ListApi : MooApi<FaqData, ListApi.DataZ>() {
    /**
     * Relative path handed to the base class as a plain string, with no leading slash and no query
     * part; parameters, if any, come from setListParams rather than being appended here.
     */
    override val endpoint = "faq/list"
    /**
     * Serializer generated by kotlinx.serialization for FaqData, matching the first type argument,
     * so the base class has a way to read or write the mapped model without reflection.
     */
    override val entity = FaqData.serializer()
    /**
     * Serializer for DataZ, matching the second type argument; decoding with it only succeeds when
     * the JSON keys line up with DataZ's property names, such as "list" and "filterData", and the
     * required non-null fields are present.
     */
    override val contract = DataZ.serializer()
    /**
     * The type is written out so that the FaqListDataMapper instance is checked against
     * Mapper<DataZ, FaqData>; if the mapper's type parameters drift from the two class type
     * arguments, this line stops compiling instead of failing at run time.
     */
    override val mapper: Mapper<DataZ, FaqData> = FaqListDataMapper()
    /**
     * Reads the companion's response string, which is initialised when the class itself is
     * initialised and so is ready before any instance property runs. Each ListApi instance builds
     * its own MockResponse, but all of them wrap the same string.
     */
    override val mockResponse = MockResponse(response)

    /**
     * Members here are shared by every ListApi instance and need no instance to reach, which is
     * why the mock JSON and the parameter builder live here rather than on the class.
     */
    companion object {

        // Builds the request parameters for the list call. Each call creates a new map, so callers
        // never share or mutate one another's parameters. The declared return type is the
        // read-only Map, so callers cannot add entries without a cast. Values are typed Any, not
        // Any?, so no entry can hold null.
        fun setListParams(): Map<String, Any> {
            // Declared mutable so that entries can be put between creation and return; as written
            // nothing is put, and the result for every call is an empty map.
            val params: MutableMap<String, Any> = mutableMapOf()


            // Returns the map with zero entries, so the list request is made with no parameters
            // from this builder.
            return params
        }

        // Sample payload served as the mock response
        val response = """
                {
                   "response":{
                      "data":{
                         "list":[
                            {
                               "id":"1",
                               "title":"Academic",
                               "items":[
                                  {
                                     "id":"2",
                                     "title":"What are the term dates and other key dates?",
                                     "description":"To view the dates of terms and semesters for the academic year, see our key dates webpages.",
                                     "detail":"http://www.faq-samples.example/analytics/",
                                     "type":"URL",
                                     "feedBackObj":{
                                        "title":"Was this helpful?",
                                        "buttonOne":{
                                           "id":"3",
                                           "text":"feedbackYesBtn"
                                        },
                                        "buttonTwo":{
                                           "id":"4",
                                           "text":"feedbackNoBtn"
                                        }
                                     }
                                  },
                                  {
                                     "id":"6",
                                     "title":"What programs do you offer?",
                                     "description":"Details about all our programs and every level of study we offer can be found on our programs page.",
                                     "detail":"http://www.faq-samples.example/case-studies/",
                                     "type":"URL",
                                     "feedBackObj":{
                                        "title":"Was this helpful?",
                                        "buttonOne":{
                                           "id":"7",
                                           "text":"feedbackYesBtn"
                                        },
                                        "buttonTwo":{
                                           "id":"8",
                                           "text":"feedbackNoBtn"
                                        }
                                     }
                                  },
                                  {
                                     "id":"10",
                                     "title":"How do I apply for admission?",
                                     "description":"The process that you use to apply for admission depends on your plan...",
                                     "detail":"The process that you use to apply for admission depends on whether you plan to be a degree or non-degree seeking student. Applicants for online’s master’s degree programs go through the same admissions process as all other prospective graduate students. Apply now through our convenient online admission application.  Remember as you are completing the admissions application to select the distance option for the program in which you wish to enroll.",
                                     "type":"HTML",
                                     "feedBackObj":{
                                        "title":"Was this helpful?",
                                        "buttonOne":{
                                           "id":"11",
                                           "text":"feedbackYesBtn"
                                        },
                                        "buttonTwo":{
                                           "id":"12",
                                           "text":"feedbackNoBtn"
                                        }
                                     }
                                  },
                                  {
                                     "id":"14",
                                     "title":"Who is my academic advisor?",
                                     "description":"All students have access to an academic advisor...",
                                     "detail":"All students have access to an academic advisor. Non-degree students seeking guidance with academic issues can contact director. Degree-seeking students have an academic advisor within their academic department. Students who are unclear about the identity of their advisor should contact their academic department or office for guidance.",
                                     "type":"HTML",
                                     "feedBackObj":{
                                        "title":"Was this helpful?",
                                        "buttonOne":{
                                           "id":"15",
                                           "text":"feedbackYesBtn"
                                        },
                                        "buttonTwo":{
                                           "id":"16",
                                           "text":"feedbackNoBtn"
                                        }
                                     }
                                  },
                                  {
                                     "id":"18",
                                     "title":"Can I take summer classes?",
                                     "description":"Students wishing to take subjects during the summer may be required...",
                                     "detail":"Students wishing to take subjects during the summer may be required to pay additional costs including tuition, fees, and books. However, there are times when we have college textbooks available and are able to waive any additional textbook costs.",
                                     "type":"HTML",
                                     "feedBackObj":{
                                        "title":"Was this helpful?",
                                        "buttonOne":{
                                           "id":"19",
                                           "text":"feedbackYesBtn"
                                        },
                                        "buttonTwo":{
                                           "id":"20",
                                           "text":"feedbackNoBtn"
                                        }
                                     }
                                  },
                                  {
                                     "id":"22",
                                     "title":"Can I do more than one degree at once?",
                                     "description":"Yes, you can. Contact an academic advisor if you’re interested...",
                                     "detail":"Yes, you can. Contact an academic advisor if you’re interested in studying a couple of degrees. We’ll need to go over study planning and your payment options, because they’re a bit different when you’re pursuing multiple qualifications at the same time.",
                                     "type":"HTML",
                                     "feedBackObj":{
                                        "title":"Was this helpful?",
                                        "buttonOne":{
                                           "id":"23",
                                           "text":"feedbackYesBtn"
                                        },
                                        "buttonTwo":{
                                           "id":"24",
                                           "text":"feedbackNoBtn"
                                        }
                                     }
                                  }
                               ]
                            },
                            {
                               "id":"25",
                               "title":"Campus",
                               "items":[
                                  {
                                     "id":"26",
                                     "title":"Can I visit the campus?",
                                     "description":"See our visiting us pages for information on the best way to experience our campuses.",
                                     "detail":"http://www.faq-samples.example/take-a-tour/",
                                     "type":"URL",
                                     "feedBackObj":{
                                        "title":"Was this helpful?",
                                        "buttonOne":{
                                           "id":"27",
                                           "text":"feedbackYesBtn"
                                        },
                                        "buttonTwo":{
                                           "id":"28",
                                           "text":"feedbackNoBtn"
                                        }
                                     }
                                  },
                                  {
                                     "id":"30",
                                     "title":"Does the University have accommodation on campus?",
                                     "description":"Yes, our institution has a variety of accommodation. See our accommodation webpages.",
                                     "detail":"http://www.faq-samples.example/deployment/",
                                     "type":"URL",
                                     "feedBackObj":{
                                        "title":"Was this helpful?",
                                        "buttonOne":{
                                           "id":"31",
                                           "text":"feedbackYesBtn"
                                        },
                                        "buttonTwo":{
                                           "id":"32",
                                           "text":"feedbackNoBtn"
                                        }
                                     }
                                  },
                                  {
                                     "id":"34",
                                     "title":"Will I be able to park my car on campus?",
                                     "description":"Students who live in halls of residence or have a term-time address...",
                                     "detail":"Students who live in halls of residence or have a term-time address within a radius of 20 miles of the campus will not be eligible for a permit, all the other students will be eligible for a permit for parking on the campus.",
                                     "type":"HTML",
                                     "feedBackObj":{
                                        "title":"Was this helpful?",
                                        "buttonOne":{
                                           "id":"35",
                                           "text":"feedbackYesBtn"
                                        },
                                        "buttonTwo":{
                                           "id":"36",
                                           "text":"feedbackNoBtn"
                                        }
                                     }
                                  }
                               ]
                            },
                            {
                               "id":"37",
                               "title":"General",
                               "items":[
                                  {
                                     "id":"38",
                                     "title":"When is my cut-off date for swapping a subject?",
                                     "description":"Our student advisors can help you withdraw from your subject and find another subject...",
                                     "detail":"Our student advisors can help you withdraw from your subject and find another subject to enrol in so long as it’s before the close of enrolment. Best of all, there’s no additional cost for swapping subjects before close of enrolment. See key dates to look up close of enrolment dates.",
                                     "type":"HTML",
                                     "feedBackObj":{
                                        "title":"Was this helpful?",
                                        "buttonOne":{
                                           "id":"39",
                                           "text":"feedbackYesBtn"
                                        },
                                        "buttonTwo":{
                                           "id":"40",
                                           "text":"feedbackNoBtn"
                                        }
                                     }
                                  },
                                  {
                                     "id":"42",
                                     "title":"What's an enrolment statement?",
                                     "description":"On your enrolment statement, you’ll find a list of your paid enrolments...",
                                     "detail":"On your enrolment statement, you’ll find a list of your paid enrolments plus any subjects you've withdrawn from. There’s information about your enrolled subjects and your study load. It doesn’t list your results or payment methods. Your enrolment statement is a great way to show proof of your study load when you need to, such as, when claiming benefits.",
                                     "type":"HTML",
                                     "feedBackObj":{
                                        "title":"Was this helpful?",
                                        "buttonOne":{
                                           "id":"43",
                                           "text":"feedbackYesBtn"
                                        },
                                        "buttonTwo":{
                                           "id":"44",
                                           "text":"feedbackNoBtn"
                                        }
                                     }
                                  },
                                  {
                                     "id":"46",
                                     "title":"What’s a payment statement?",
                                     "description":"Your payment statement is a list of all the payments you’ve made to us...",
                                     "detail":"Yourpaymentstatementisalistofallthepaymentsyou’vemadetous.You’llfindsubjectpaymentslistedwhetherthey’remadecreditcardormoneyorder,             plusanyothermiscellaneouspaymentsyou’vemade,             suchaspaymentsforhardcopiesofyourRecordofResults.Tomakethingssimple,             eachannualpaymentstatementcoversonefinancialyear.Youmightfindyourpaymentstatementusefulwhenclaimingyourenrolmentcostfortaxpurposes,             orifyou’regettingreimbursedforyourstudiesbyyouremployer.",
                                     "type":"HTML",
                                     "feedBackObj":{
                                        "title":"Was this helpful?",
                                        "buttonOne":{
                                           "id":"47",
                                           "text":"feedbackYesBtn"
                                        },
                                        "buttonTwo":{
                                           "id":"48",
                                           "text":"feedbackNoBtn"
                                        }
                                     }
                                  },
                                  {
                                     "id":"50",
                                     "title":"When is my cut-off date for enrolment?",
                                     "description":"Our close of enrolment times vary. You can check the cut-off dates for upcoming study terms by visiting key dates.",
                                     "detail":"http://www.faq-samples.example/blog/",
                                     "type":"URL",
                                     "feedBackObj":{
                                        "title":"Was this helpful?",
                                        "buttonOne":{
                                           "id":"51",
                                           "text":"feedbackYesBtn"
                                        },
                                        "buttonTwo":{
                                           "id":"52",
                                           "text":"feedbackNoBtn"
                                        }
                                     }
                                  }
                               ]
                            }
                         ],
                         "filterData":{
                            "title":"Category",
                            "categoryList":[
                               {
                                  "colorCode":"#008000",
                                  "categoryName":"Academic",
                                  "categoryId":"123"
                               },
                               {
                                  "colorCode":"#FFFF00",
                                  "categoryName":"Campus",
                                  "categoryId":"888"
                               },
                               {
                                  "colorCode":"#0000FF",
                                  "categoryName":"General",
                                  "categoryId":"777"
                               },
                               {
                                  "colorCode":"#0000FF",
                                  "categoryName":"Other",
                                  "categoryId":"1"
                               }
                            ]
                         }
                      }
                   }
                }
            """.trimIndent()
    }

    /**
     * Mirrors the "data" object of the payload. The group list is nullable and declared var, so it
     * may arrive as JSON null and may be reassigned after decoding, while filterData is non-null
     * and has no default. Under kotlinx.serialization's default rules a property without a default
     * is required, so a payload that omits "filterData" fails to decode. Being a data class, DataZ
     * gets structural equals, hashCode and copy. In the sample it decodes to 3 groups holding 6, 3
     * and 4 items (13 in total) and a filter block with 4 categories.
     */
    @Serializable
    data class DataZ(
        var list: List<FaqListZ>?,
        val filterData: FilterDataZ,
    )

    /**
     * The category filter block: a heading string (the sample uses "Category") and the categories
     * to offer. Both fields are non-null and have no default, so the "title" and "categoryList"
     * keys must be present; the list itself may be empty. As a plain class, it compares by
     * reference, not by content.
     */
    @Serializable
    class FilterDataZ(
        val title: String,
        val categoryList: List<FilterItemZ>
    )

    /**
     * One selectable category. categoryName and categoryId are required strings, and colorCode may
     * be null. In the sample, colorCode holds a hex colour string, and two categories share the
     * same value, so the colour does not identify a category. The category names match the group
     * titles ("Academic", "Campus", "General"), but the categoryIds ("123", "888", "777", "1") do
     * not equal the group ids ("1", "25", "37"), and "Other" has no group of its own. Any code
     * that joins categories to groups therefore cannot rely on the ids matching. JSON key order
     * does not matter here: the sample lists colorCode first, and decoding still succeeds.
     */
    @Serializable
    data class FilterItemZ(
        val categoryName: String,
        val categoryId: String,
        val colorCode: String?,
    )

    /**
     * One titled group of questions. The id, title and items are all required and non-null, so a
     * group whose "items" is JSON null fails to decode, whereas an empty array gives an empty
     * list. Ids are strings, and in the sample they come from the same running sequence as the
     * item and button ids (group "25" follows the Academic items, whose last button is "24").
     */
    @Serializable
    class FaqListZ(
        val id: String,
        val title: String,
        val items: List<ItemZ>
    )

    /**
     * One question. Only id and title are required, and every other field may be null. The "type"
     * string decides how "detail" should be read: in the sample, the five "URL" items carry a link
     * in "detail" with a full sentence in "description", while the eight "HTML" items carry the
     * full answer text in "detail" and a truncated version ending in "..." in "description".
     * Whatever reads these fields has to branch on that string, and null, which this class allows.
     */
    @Serializable
    class ItemZ(
        val id: String,
        val title: String,
        val description: String?,
        val detail: String?,
        val type: String?,
        val feedBackObj: FeedBackObjectZ?
    )

    /**
     * The feedback prompt attached to an item, with a title and exactly two buttons, both
     * required. Because the whole object is nullable on ItemZ, an item can have no prompt at all,
     * but a prompt that is present must carry both "buttonOne" and "buttonTwo". In the sample, an
     * item with id n has buttons n+1 and n+2; for example, item "10" has buttons "11" and "12".
     */
    @Serializable
    class FeedBackObjectZ(
        val title: String,
        val buttonOne: ButtonZ,
        val buttonTwo: ButtonZ,
    )

    /**
     * One feedback button: a required id and text. In the sample, the text holds identifier-like
     * strings such as feedbackYesBtn and feedbackNoBtn rather than the words to display, and the
     * same pair repeats for every item; only the ids differ.
     */
    @Serializable
    class ButtonZ(
        val id: String,
        val text: String
    )
}
