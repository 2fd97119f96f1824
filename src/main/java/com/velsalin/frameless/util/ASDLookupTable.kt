package com.velsalin.frameless.util

import android.content.Context

object ASDLookupTable {
    // Saved properties
    private val maxValues: HashMap<String, ASDValuePair>
    private val updatedValues: HashMap<String, ASDValuePair>

    // Constants
    private const val ASD_PREFS_FILENAME = "ASDTable"
    private const val ASD_PREFIX = "asd"

    // Keep track if this was initialized
    private var init: Boolean = false

    /**
     * Joined with "x" and ":", e.g. 1080, 1920, 720, 1280, 2 gives "1080x1920:720x1280:2"; loadMap
     * splits on these separators and expects five parts.
     */
    fun makeKey(view_width: Int, view_height: Int, video_width: Int, video_height: Int, reveal_type: Int): String {
        return view_width.toString() + "x" + view_height.toString() + ":" + video_width.toString() + "x" + video_height.toString() + ":" + reveal_type
    }

    fun isValidRad(rad: Double): Boolean {
        return (rad >= 0 && rad <= Math.PI / 2.0)
    }

    fun isValidScale(scale: Double): Boolean {
        return (0 < scale && scale < 100)
    }

    /**
     * Null when nothing was loaded or put for this combination.
     */
    fun getMaxPair(view_width: Int, view_height: Int, video_width: Int, video_height: Int, reveal_type: Int): ASDValuePair? {
        val max = maxValues[makeKey(view_width, view_height, video_width, video_height, reveal_type)]
        return max
    }

    fun loadMap(context: Context?) {
        // Load the map only once.
        if (init) {
            return
        }

        // With a null context, init stays false, so a later call can still load.
        context?.let {
            val prefs = context.getSharedPreferences(ASD_PREFS_FILENAME, Context.MODE_PRIVATE)
            for (key in prefs.all.keys) {
                // Are we looking at a Saved ASD Value?
                if (!key.startsWith(ASD_PREFIX)) {
                    continue
                }

                // Does it have the right number of keywords?
                val keyStuff = key.substring(ASD_PREFIX.length).split("x", ":")
                if (keyStuff.size != 5) {
                    continue
                }

                // Does it have formatted data we can decode?
                val value = prefs.getString(key, "None") ?: "None"
                val valStuff = value.split(",")
                if (valStuff.size != 2) {
                    continue
                }

                // Are the values we decoded valid?
                if (!isValidRad(valStuff[0].toDouble()) || !isValidScale(valStuff[1].toDouble())) {
                    continue
                }

                // Keyed without the prefix, matching makeKey output.
                maxValues[key.substring(ASD_PREFIX.length)] = ASDValuePair(
                    valStuff[0].toDouble(),
                    valStuff[1].toDouble()
                )
            }

            // Set this so we don't do this again
            init = true
        }
    }

    fun putValue(rad: Double, scale: Double, view_width: Int, view_height: Int, video_width: Int, video_height: Int, reveal_type: Int) {
        // Are these valid values?
        if (!isValidRad(rad) || !isValidScale(scale)) {
            // Invalid pairs are dropped silently.
            return
        }

        maxValues[makeKey(view_width, view_height, video_width, video_height, reveal_type)] =
            ASDValuePair(rad, scale)
        // Also queued so saveMap writes only pairs changed since the last save.
        updatedValues[makeKey(view_width, view_height, video_width, video_height, reveal_type)] =
            ASDValuePair(rad, scale)
    }

    fun saveMap(context: Context?) {
        // Don't do anything if there's no data to save
        if (updatedValues.isEmpty()) {
            return
        }

        context?.let {
            val prefs = context.getSharedPreferences(ASD_PREFS_FILENAME, Context.MODE_PRIVATE)
            val prefsEditor = prefs.edit()

            // Save all the values
            for (key in updatedValues.keys) {
                val value = updatedValues[key]
                // Written as "rad,scale", the form loadMap parses back.
                prefsEditor.putString(ASD_PREFIX +  key, value!!.rad.toString() + "," + value.scale.toString())
            }

            // Go save all the keys
            prefsEditor.apply()
            // Cleared only after a save with a context, so pending pairs survive a null call.
            updatedValues.clear()
        }
    }

    init {
        maxValues = HashMap()
        updatedValues = HashMap()
    }
}
