/*
 * Agreement keys; two values are shorter than their names: "is_authorized_own" and
 * "all_data_is_val".
 */
package com.lorvivia.data

object CopyrightAgreements {

    const val IS_AUTHORIZED_OWNER = "is_authorized_own"
    const val ALL_DATA_IS_VALID = "all_data_is_val"
    const val USED_WITHOUT_APPROVEMENT = "used_without_approvement"
    const val ALLOW_TO_PROCESS_PERSONAL_DATA = "allow_to_process_personal_data"

}
