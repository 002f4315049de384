/*
 * Names that DocumentsChildAdapter compares with urlMode to choose row icons.
 */
package com.melralor.documents.templates.list.ui

enum class FileType {
    BACKGROUND,
    INTERNAL_BROWSER,
    EXTERNAL_BROWSER
}
