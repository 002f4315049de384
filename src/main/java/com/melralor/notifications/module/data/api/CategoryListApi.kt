/*
 * Describes the call that loads the notification-settings category list: the endpoint path, and
 * the CategoryList serializer used as both entity and contract. It sets no mapper and no mock
 * response.
 */
package com.melralor.notifications.module.data.api

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import com.melralor.notifications.module.data.CategoryList

class CategoryListApi: MooApi<CategoryList, CategoryList>() {

    companion object {

        /**
         * Returns a new, empty map on each call, so this request carries no parameters.
         */
        fun setCategoryListParams(): Map<String, Any> = mutableMapOf<String, Any>()
    }

    override val mapper: Mapper<CategoryList, CategoryList>? = null
    override val endpoint = "notifications/settings"
    override val entity = CategoryList.serializer()
    override val contract = CategoryList.serializer()
    override val mockResponse: MockResponse? = null
}
