@file:JvmName("CommonHelpers")
@file:JvmMultifileClass

package unnamed

import android.graphics.Canvas
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.media3.common.util.Log
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * Logs a warning message with tag property
 */
fun logWarning(tagProp: String, msg: String, tag: String) {
    // The logged text is tagProp followed by msg; the tag argument is only the log tag and is not
    // part of the text.
    Log.w(tag, StringBuilder(tagProp).append(msg).toString())
}

/**
 * Puts a value and a count into the map under their keys
 */
fun HashMap<Any?, Any?>.putValueAndCount(key: String, value: Int?, count: Int, countKey: String) {
    // Both keys are always written; a null value is stored under key rather than removing the
    // entry.
    this[key] = value
    this[countKey] = count
}

/**
 * Subtracts the product of the first two values from the third and divides by the fourth
 */
fun subtractProductAndDivide(factor: Float, scale: Float, value: Float, divisor: Float): Float {
    // Example: factor 2, scale 3, value 10, divisor 4 gives (10 - 6) / 4 = 1.0; a zero divisor
    // yields infinity or NaN instead of throwing.
    return (value - factor * scale) / divisor
}

/**
 * Stores a flag in the value sequence and returns the inspector properties
 */
fun setInspectorValue(
    value: Boolean,
    sequence: ValueElementSequence,
    name: String,
    info: InspectorInfo
): ValueElementSequence {
    sequence[name] = value
    return info.properties
}

/**
 * Opens and closes a replace group, then returns the transition's current state
 */
fun currentStateInGroup(composer: Composer, key: Int, transition: Transition<*>): Any? {
    // The group is opened and closed with nothing inside it, so nothing is emitted under this key.
    composer.startReplaceGroup(key)
    composer.endReplaceGroup()
    return transition.currentState
}

/**
 * Parses JSON into the given type
 */
fun <T> fromJson(type: Class<T>, json: String): T {
    return Gson().fromJson(json, type)
}

/**
 * Returns the element at the given distance from the end of the list
 */
fun <T> getFromEnd(list: ArrayList<T>, offset: Int): T {
    // Offset 1 gives the last element; with size 5 and offset 2 the index is 3. Offset 0 or above
    // the size throws.
    return list[list.size - offset]
}

/**
 * Concatenates integer and string
 */
fun Int.plus(suffix: String): String {
    // Example: 5.plus("px") gives "5px".
    return this.toString() + suffix
}

/**
 * Appends exception message to StringBuilder and returns the result
 */
fun appendException(e: Exception, builder: StringBuilder): String {
    // A null message is appended as "null".
    builder.append(e.message)
    return builder.toString()
}

/**
 * Concatenates prefix with object
 */
fun plus(value: Any?, prefix: String): String {
    // A null value is appended as "null", e.g. plus(null, "id=") gives "id=null".
    return StringBuilder(prefix).append(value).toString()
}

/**
 * Concatenates string, string, string
 */
fun String.concatThree(suffix: String, prefix: String): String {
    // The argument named prefix is appended last: "a".concatThree("b", "c") gives "abc".
    return this + suffix + prefix
}

/**
 * Appends a flag and a character and returns the result
 */
fun appendBoolAndChar(builder: StringBuilder, flag: Boolean, char: Char): String {
    // Example: true and '!' give "true!" after any existing content.
    builder.append(flag)
    builder.append(char)
    return builder.toString()
}

/**
 * Creates a StringBuilder from the parts, with the number placed before the last part
 */
fun stringBuilder(number: Int, first: String, second: String, third: String, last: String): StringBuilder {
    // Example: number 7 with parts "a", "b", "c", "d" gives "abc7d".
    return StringBuilder(first).append(second).append(third).append(number).append(last)
}

/**
 * Builds a StringBuilder with initial text
 */
fun buildString(initial: String): StringBuilder {
    return StringBuilder().append(initial)
}

/**
 * Stores the list under the key and starts a new list holding the given first element
 */
fun putListAndStartNew(
    key: Int,
    map: HashMap<Any?, Any?>,
    list: ArrayList<*>,
    capacity: Int,
    first: String
): ArrayList<String> {
    // The given list is stored under the key as it is; the returned list is a separate instance
    // sized to capacity.
    map[key] = list
    val next = ArrayList<String>(capacity)
    next.add(first)
    return next
}

/**
 * Returns the iterator of the iterable; the function only has to be non-null
 */
fun <T> iteratorOf(iterable: Iterable<T>, function: Function1<*, *>): Iterator<T> {
    return iterable.iterator()
}

/**
 * Returns a synchronized list
 */
fun <T> createSynchronizedList(): MutableList<T> {
    // Each single call is synchronized; iterating still needs the caller to hold the list's lock.
    return Collections.synchronizedList(arrayListOf<T>())
}

/**
 * Restores the canvas to the given save count
 */
fun restoreCanvas(startMarker: Int, saveCount: Int, endMarker: Int, canvas: Canvas) {
    // Only saveCount is used; every save made after that count is undone.
    canvas.restoreToCount(saveCount)
}
