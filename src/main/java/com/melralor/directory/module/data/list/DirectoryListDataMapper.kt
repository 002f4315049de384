/*
 * Turns the decoded directory search payload into the DirectoryList model by copying each people
 * entry into a ParticipantVO field by field, keeping the list order.
 */
package com.melralor.directory.module.data.list

import com.melralor.core.utils.Mapper
import com.melralor.directory.module.data.DirectoryList
import com.melralor.directory.module.data.ParticipantVO

class DirectoryListDataMapper : Mapper<ListApi.Contract, DirectoryList>() {
    override fun mapFrom(from: ListApi.Contract): DirectoryList {
        return DirectoryList(mapList(from.peopleList))
    }
    
    /**
     * A null list, as when the payload has no peopleList, gives an empty list rather than null,
     * and duplicate entries are all kept.
     */
    private fun mapList(from: List<ListApi.People>?): List<ParticipantVO> {
        val result = mutableListOf<ParticipantVO>()
        from?.forEach {
            result.add(
                ParticipantVO(
                    it.userToken,
                    it.name,
                    it.profileDisplay,
                    it.phone,
                    it.email,
                    it.image
                )
            )
        }
        return result
    }
}
