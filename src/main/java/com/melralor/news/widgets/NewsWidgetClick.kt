package com.melralor.news.widgets

import com.melralor.news.module.data.NewsList

/**
 * Taps on the news widget: one news card, or the "go to list" card.
 */
interface NewsWidgetClick {
    fun newsDetailViaWidgetClick(data: NewsList)
    fun goToNewsListViaWidgetClick()
}
