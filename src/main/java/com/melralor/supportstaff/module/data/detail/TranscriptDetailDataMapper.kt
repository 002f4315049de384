/*
 * Identity mapper for the transcript summary: mapFrom hands back the same SummaryData instance it
 * was given, so no field is renamed or filtered.
 */
package com.melralor.supportstaff.module.data.detail

import com.melralor.core.utils.Mapper

/**
 * Mapper para el resumen del historial académico
 */

class TranscriptDetailDataMapper : Mapper<TranscriptDetailApi.SummaryData, TranscriptDetailApi.SummaryData>() {
    override fun mapFrom(from: TranscriptDetailApi.SummaryData): TranscriptDetailApi.SummaryData {
        return from
    }

}
