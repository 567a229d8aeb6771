/*
 * The complaint filer's role, each carrying its lowercase API string in stringName.
 */
package com.lorvivia.data.api

enum class ApiCopyrightComplaintOwner(val stringName: String) {
    COPYRIGHT_HOLDER("copyright_holder"), OFFICIAL_REPRESENTATIVE("official_representative")
}
