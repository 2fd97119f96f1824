/*
 * Holds two integer constants, 1 and 2, that name video ad placement kinds.
 */
package com.velvino.core.utils

object VideoAdPlcmt {
    const val INSTREAM = 1
    const val ACCOMPANYING_CONTENT = 2
}
