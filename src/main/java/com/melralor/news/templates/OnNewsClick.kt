package com.melralor.news.templates

import com.melralor.news.module.data.NewsList

/**
 * Click on a news card of the list.
 */
interface OnNewsClick {
    fun onNewsItemClickListener(data: NewsList)
}
