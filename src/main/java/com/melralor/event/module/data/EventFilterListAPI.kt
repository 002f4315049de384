/*
 * Defines the event category-list API call by filling in MooApi, typed with entity DataF and
 * contract DataFZ, with an endpoint, the two serializers, a DataFZ-to-DataF mapper and a canned
 * mock response. The nested serializable classes model the wire shape (eventCategories) and the
 * mapped shape (categories). FilterCategory, FilterVO and ChooseDateVO are plain holders for
 * filter choices.
 */
package com.melralor.event.module.data

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class EventFilterListAPI :
    MooApi<EventFilterListAPI.DataF, EventFilterListAPI.DataFZ>() {
    companion object {
        /**
         * Returns a fresh empty mutable map, so the request carries no parameters and no two
         * callers share a map.
         */
        fun setEventFilterListParams(): Map<String, Any> {
            return mutableMapOf()
        }

        // Sample payload used as the mock response
        val response = """
            {
               "response":{
                  "data":{
                     "eventCategories":[
                        {
                           "catId":"111",
                           "catName":"Health",
                           "catColor":"#bc0500"
                        },
                        {
                           "catId":"222",
                           "catName":"Sport",
                           "catColor":"#0500bc"
                        }
                     ]
                  }
               }
            }
        """.trimIndent()

    }

    override val endpoint: String = "events/categoryList"
    override val contract: KSerializer<DataFZ> = DataFZ.serializer()
    override val entity: KSerializer<DataF> = DataF.serializer()
    /**
     * Supplies the DataFZ-to-DataF conversion that the MooApi type arguments declare.
     */
    override val  mapper: Mapper<DataFZ, DataF> = EventFilterDataMapper()
    /**
     * Built from the companion JSON, whose category objects carry the catId, catName and catColor
     * fields of CategoryFZ.
     */
    override val mockResponse: MockResponse = MockResponse(response)

    @Serializable
    data class Error(val message: String) : MooEntity


    /**
     * The property names must match the JSON keys, so renaming eventCategories would break
     * deserialization of that list.
     */
    @Serializable
    class DataFZ(
        var eventCategories: List<CategoryFZ>
    )

    @Serializable
    class CategoryFZ(
        var catId: String,
        var catColor: String,
        var catName: String
    )


    /**
     * Differs from DataFZ in naming its list categories and in implementing MooEntity.
     */
    @Serializable
    class DataF(
        var categories: List<CategoryF>
    ) : MooEntity

    @Serializable
    class CategoryF(
        var catId: String,
        var catColor: String,
        var catName: String
    ) : MooEntity


    /**
     * isSelected is a var, so a category's selection can be toggled in place.
     */
    data class FilterCategory(var categoryId: String, var categoryColor: String, var categoryName: String, var isSelected: Boolean)
    data class FilterVO(var title: String?, var date: ChooseDateVO, var categoryList: List<FilterCategory>)
    /**
     * Both bounds are nullable, so a range can be set at one end only or not at all.
     */
    data class ChooseDateVO(var starDate: Date?, var endDate: Date?)

}
