package com.velsalin.frameless.util

/**
 * A stored angle (radians) and the scale that goes with it, as ASDLookupTable keeps them.
 */
data class ASDValuePair(val rad: Double, val scale: Double)
