/*
 * Turns the decoded DataZ response into the Data entity by copying each RoleDataZ into a
 * MyAccountData, field for field.
 */
package com.melralor.settings.module.data.myAccount

import com.melralor.core.ui.components.myaccount.Data
import com.melralor.core.ui.components.myaccount.MyAccountData
import com.melralor.core.utils.Mapper

class MyAccountDataMapper : Mapper<MyAccountAPI.DataZ, Data>() {
  override fun mapFrom(from: MyAccountAPI.DataZ): Data {
    return getList(from)
  }

  private fun getList(from: MyAccountAPI.DataZ): Data {
    val list: MutableList<MyAccountData> = arrayListOf()
    // Keeps the response order, so entry n of the input becomes entry n of the output. An empty
    // list yields Data holding an empty list.
    from.list.forEach {
      list.add(
          MyAccountData(
              id = it.id,
              title = it.title,
              status = it.status,
              name = it.name,
              email = it.email,
              type = it.type,
              image = it.image
          )
      )
    }
    return Data(list)
  }
}
