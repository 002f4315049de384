/*
 * Converts a decoded CampusApi.Contract into the domain CampusList by copying each CampusVo into a
 * CampusVO.
 */
package com.melralor.directory.module.data.campuslist

import com.melralor.core.utils.Mapper
import com.melralor.directory.module.data.CampusList
import com.melralor.directory.module.data.CampusVO

class CampusListDataMapper : Mapper<CampusApi.Contract, CampusList>() {
    override fun mapFrom(from: CampusApi.Contract) = CampusList(
        getList(from.groupList)
    )

    /**
     * A null groupList yields an empty list; otherwise entries keep their order and each field is
     * passed positionally to CampusVO.
     */
    private fun getList(from: List<CampusApi.CampusVo>?): List<CampusVO> {
        return mutableListOf<CampusVO>().apply {
            from?.forEach {
                add(CampusVO(it.id, it.title, it.description, it.imageUrl))
            }
        }
    }
}
