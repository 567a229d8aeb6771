/*
 * Source-retained annotation whose companion holds the language code string constants.
 */
package com.lorvivia.data.api

@Retention(AnnotationRetention.SOURCE)
annotation class ApiLang {
    companion object {
        const val EN = "en"
        const val CN = "cn"
    }
}
