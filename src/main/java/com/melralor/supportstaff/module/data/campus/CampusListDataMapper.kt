/*
 * Identity mapper for the campus list: mapFrom returns the same CampusData instance it receives,
 * so the parsed reply reaches callers as is.
 */
package com.melralor.supportstaff.module.data.campus

import com.melralor.core.utils.Mapper
import com.melralor.supportstaff.module.data.CampusData

/**
 * Mapper para el listado de campus
 */

class CampusListDataMapper : Mapper<CampusData, CampusData>() {
    override fun mapFrom(from: CampusData): CampusData {
        return from
    }
}
