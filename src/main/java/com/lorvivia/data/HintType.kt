/*
 * One hint type string, inlined at compile time wherever it is used.
 */
package com.lorvivia.data

object HintType {

    const val PUBLISH_AND_COMPETE_WITH_OTHERS = "publish_and_compete_with_others"

}
