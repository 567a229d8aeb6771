/*
 * Lint-checked string constraint allowing only EN or CN; CN appears only in
 * CATEGORIES_API_LANGUAGES, not in the other lists.
 */
package com.lorvivia.domian

import androidx.annotation.StringDef

@StringDef(value = [Lang.EN, Lang.CN])
@Retention(AnnotationRetention.SOURCE)
annotation class Lang {

    companion object {

        const val EN = "en"

        const val CN = "cn"

        val LANGUAGES = arrayOf(EN)
        val API_LANGUAGES = arrayOf(EN)
        val CATEGORIES_API_LANGUAGES = arrayOf(EN, CN)
    }
}
