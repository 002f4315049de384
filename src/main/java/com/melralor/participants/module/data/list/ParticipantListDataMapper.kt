/*
 * Converts an API list response into the module's Data, keeping filteredBy and copying each
 * entry's fields into a ParticipantVO in the same order.
 */
package com.melralor.participants.module.data.list

import com.melralor.core.utils.Mapper
import com.melralor.participants.module.data.Data
import com.melralor.participants.module.data.ParticipantVO

class ParticipantListDataMapper : Mapper<ListApi.DataZ, Data>() {

    override fun mapFrom(from: ListApi.DataZ): Data = Data(from.filteredBy, mapList(from.list))

    private fun mapList(from: List<ListApi.ListZ>?): List<ParticipantVO> {

        val list = mutableListOf<ParticipantVO>()

        // A null source list yields an empty list, not null.
        from?.forEach {
            list.add(ParticipantVO(it.userToken, it.name, it.profile, it.email, it.image, it.profileDisplay, it.isMainProfessor, it.officeHours))
        }
        return list
    }
}
