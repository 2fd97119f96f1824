/*
 * Integer constants telling mobile (0) apart from TV (1).
 */
package com.velsalin.fireworklibrary

object Device {
    const val MOBILE = 0
    const val TV = 1
}
