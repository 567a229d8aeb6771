/*
 * Two position strings, each its constant name in lowercase.
 */
package com.lorvivia.data

object CopyrightPosition {

    const val HOLDER = "holder"
    const val REPRESENTATIVE = "representative"

}
