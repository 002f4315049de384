/*
 * Describes the myAccount/list endpoint for MooApi. The raw response decodes as DataZ,
 * MyAccountDataMapper turns it into Data, and Data has its own serializer. No mock response is
 * set.
 */
package com.melralor.settings.module.data.myAccount

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.ui.components.myaccount.Data
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

class MyAccountAPI : MooApi<Data, MyAccountAPI.DataZ>() {

  override val endpoint = "myAccount/list"

  override val mockResponse: MockResponse? = null

  override val contract: KSerializer<DataZ> = DataZ.serializer()

  override val mapper: Mapper<DataZ, Data> = MyAccountDataMapper()

  override val entity: KSerializer<Data> = Data.serializer()

  companion object {

    // Builds a new, empty, insertion-ordered map on each call, so callers never share or alter one
    // another's parameters.
    fun setMyAccountParams(
        ): Map<String, Any> {
      return LinkedHashMap<String, Any>().apply {
      }
    }

  }

  @Serializable
  data class DataZ(val list: List<RoleDataZ>)

  @Serializable
  data class RoleDataZ(
      val id: String,
      val title: String = "",
      val status: String = "",
      val name: String = "",
      val email: String = "",
      val type: String = "",
      val image: String = ""

  )

}
