/*
 * Builds and describes the call that sends updated notification category settings.
 * setCategoryUpdateParams turns each CategoryRequest into a JSON element and wraps the list under
 * the "settings" key. Contract, which holds only a status string, serves as both entity and
 * contract, with no mapper or mock.
 */
package com.melralor.notifications.module.data.api

import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.toJsonElement
import com.melralor.notifications.module.data.CategoryRequest
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

class CategoryUpdateApi: MooApi<CategoryUpdateApi.Contract, CategoryUpdateApi.Contract>() {

    companion object {
        fun setCategoryUpdateParams(categoryList: List<CategoryRequest>): Map<String, Any> {
            val list = mutableListOf<JsonElement>()
            // Input order is kept, and an empty list still yields a "settings" entry holding an
            // empty list.
            for (setting in categoryList) {
                list.add(setting.toJsonElement(CategoryRequest.serializer()))
            }
            return mutableMapOf(
                "settings" to list
            )
        }
    }

    /**
     * The annotation generates Contract.serializer(), which entity and contract below rely on.
     */
    @Serializable
    data class Contract(val status: String) : MooEntity


    override val mapper: Mapper<Contract, Contract>? = null
    override val endpoint = "notifications/settings/update"
    override val entity = Contract.serializer()
    override val contract = Contract.serializer()
    override val mockResponse: MockResponse? = null
}
