/*
 * Describes the banner list endpoint to the MooApi base class: its path, a built-in mock JSON
 * reply, and the serializers for the response. One BannerListData serializer serves both the
 * contract and entity types, and no mapper is supplied. The companion holds the mock reply text
 * and the empty parameter map that Repository passes when it requests data.
 */
package com.melralor.banner.module.data.widget

import com.melralor.banner.module.data.BannerListData
import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer

class WidgetApi : MooApi<BannerListData, BannerListData>()
{
    companion object {
        /**
         * Returns a new empty map on each call, so loadMyServiceWidget sends no extra parameters.
         */
        fun setWidgetParams(): Map<String, Any> {
            return linkedMapOf()
        }

        /**
         * The mock reply nests five banner entries under response.data.list. Each entry has url,
         * imageUrl, exposureTime, urlMode and category, and every entry but the first also carries
         * an imageScale value named in ImageScale.
         */
        val response = """{
   "response":{
      "data":{
         "list":[
            {
               "url":"http://www.vendor.example/about-us/",
               "imageUrl":"https://previews.123rf.com/images/garagestock/garagestock1701/garagestock170138634/70761105-online-education-banner.jpg",
               "exposureTime":5,
               "urlMode":"EXTERNAL_BROWSER",
               "category":{
                  "categoryId":"111",
                  "categoryName":"Online Education"
               }
            },
            {
               "url":"http://www.vendor.example/explore/",
               "imageUrl":"https://images.template.net/wp-content/uploads/2017/02/08235627/Education-Banner.jpg",
               "exposureTime":10,
               "urlMode":"INTERNAL_BROWSER",
               "category":{
                  "categoryId":"222",
                  "categoryName":"Education Banner"
               },
               "imageScale":"FULL_IMAGE_WITH_BLUR"
            },
            {
               "url":"moox://announcements/show",
               "imageUrl":"https://www.college.example/images/admissions/features/students.jpg",
               "exposureTime":3,
               "urlMode":"NAVIGATION",
               "category":{
                  "categoryId":"333",
                  "categoryName":"Educational Banner"
               },
               "imageScale":"FULL_IMAGE_WITH_BLUR"
            },
            {
               "url":"http://www.vendor.example/experience/",
               "imageUrl":"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSfIGKIGc1cuz-NLAtqjBWP_xWPbubRaiOMzWammq13-KWE5HOEVg",
               "exposureTime":3,
               "urlMode":"INTERNAL_BROWSER",
               "category":{
                  "categoryId":"444",
                  "categoryName":"Fees Banner"
               },
               "imageScale":"FULL_IMAGE"
            },
            {
               "url":"http://www.vendor.example/extend/",
               "imageUrl":"https://d2gg9evh47fn9z.cloudfront.net/800px_COLOURBOX26669067.jpg",
               "exposureTime":3,
               "urlMode":"INTERNAL_BROWSER",
               "category":{
                  "categoryId":"777",
                  "categoryName":"Extend Banner"
               },
               "imageScale":"FULL_IMAGE_WITH_BLUR"
            }
         ]
      }
   }
}"""
    }

    override val endpoint: String = "banner/list"
    /**
     * Built from the companion string each time a WidgetApi is created.
     */
    override val mockResponse: MockResponse = MockResponse(response)
    override val contract: KSerializer<BannerListData> = BannerListData.serializer()
    /**
     * Contract and entity use the same serializer, matching the two identical type arguments given
     * to MooApi.
     */
    override val entity: KSerializer<BannerListData> = BannerListData.serializer()
    /**
     * The custom getter returns null on every access, so no conversion object is provided.
     */
    override val mapper: Mapper<BannerListData, BannerListData>?
        get() = null
}
