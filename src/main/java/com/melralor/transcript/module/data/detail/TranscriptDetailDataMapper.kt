/*
 * Passes detail summaries through unchanged: mapFrom returns the very instance it receives, so
 * nothing is copied.
 */
package com.melralor.transcript.module.data.detail

import com.melralor.core.utils.Mapper

class TranscriptDetailDataMapper : Mapper<TranscriptDetailApi.SummaryData, TranscriptDetailApi.SummaryData>() {
    override fun mapFrom(from: TranscriptDetailApi.SummaryData): TranscriptDetailApi.SummaryData {
        return from
    }
}
