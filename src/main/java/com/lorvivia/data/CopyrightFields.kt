package com.lorvivia.data

object CopyrightFields {

    const val NAME = "name"
    const val CONTACT = "contact"
    const val MATERIAL = "material"
    const val AGREE = "agree"
    const val ATTACH = "attach"
    const val POSITION = "position"

}
