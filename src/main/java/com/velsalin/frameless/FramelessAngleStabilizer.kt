/*
 * Smooths a stream of angles in degrees with an exponentially weighted average over a fixed-size
 * circular buffer. The first stabilize call runs initialize, which picks buffer size and decay
 * from the gravity flag and precomputes the weights. Later calls ignore the flag. Each call
 * averages only the earlier stored samples and then records the new angle, so the output lags one
 * sample and the first call returns its input.
 */
package com.velsalin.frameless

class FramelessAngleStabilizer {

    fun initialize(useGravity: Boolean) {
        if(useGravity) {
            decay = decayGravity
            circularMemorySize = memorySizeGravity
        } else {
            decay = decayAccel
            circularMemorySize = memorySizeAccel
        }
        pastDegrees = DoubleArray(circularMemorySize)
        var weightNow = 1.0
        weigh = DoubleArray(circularMemorySize)
        // Weights fall off by decay per step back in time, newest first: with gravity they are 1,
        // 0.75, 0.5625 and so on across 6 slots.
        for (i in 0 until circularMemorySize) {
            weigh?.set(i, weightNow)
            weightNow *= decay
        }
        init = true
    }

    fun stabilize(degree: Double, useGravity: Boolean): Double {
        if(!init) {
            initialize(useGravity)
        }
        var acc = 0.0
        var weight = 0.0
        for (i in 0 until circularMemorySize) {
            // Until the buffer fills, only the samples stored so far take part.
            if(i >= circularMemoryCnt) {
                break
            }
            // i-th most recent stored sample in the circular buffer
            val offset = (circularMemoryCnt - 1 - i).plus(circularMemorySize).rem(circularMemorySize)

            if (degree > 135 || degree < -135) {
                // near the +-180 wrap, map negative angles to 180..360 so they average continuously
                val sign_deg = if(pastDegrees?.get(offset)!! < 0) {
                    pastDegrees?.get(offset)!! + 360 } else pastDegrees?.get(offset)!!
                acc += (weigh?.get(i)!! * sign_deg)
            } else {
                acc += (weigh?.get(i)!! * pastDegrees?.get(offset)!!)
            }
            weight += weigh?.get(i)!!
        }

        // This holds only before any sample is stored, since every weight is positive.
        if (weight == 0.0) {
            acc = degree
            weight = 1.0
        }
        // Once the buffer is full, this slot holds the oldest sample, which gets overwritten.
        pastDegrees?.set(circularMemoryCnt % circularMemorySize, degree)
        circularMemoryCnt++
        return if (degree > 135 || degree < -135) {
            val result = acc / weight
            // For example, past samples -170 and -175 become 190 and 185, and an average near 187
            // comes back as about -173.
            if(result > 180) {
                result - 360
            } else {
                result
            }
        } else acc / weight
    }
    private val memorySizeGravity = 6
    private val decayGravity = 0.75

    private val memorySizeAccel = 14
    private val decayAccel = 0.88

    private var circularMemorySize = memorySizeAccel
    private var decay = decayAccel
    private var pastDegrees: DoubleArray? = null
    private var weigh: DoubleArray? = null
    private var init = false
    private var circularMemoryCnt = 0
}
