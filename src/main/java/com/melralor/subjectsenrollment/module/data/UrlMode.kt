/*
 * Four UrlMode constants; Transcript stores one alongside its url string.
 */
package com.melralor.subjectsenrollment.module.data

enum class UrlMode {
    INTERNAL_BROWSER,
    NAVIGATION,
    EXTERNAL_BROWSER,
    NONE,
}
