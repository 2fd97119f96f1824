/*
 * Collects small static helpers: Compose composer calls and layout arithmetic, string building and
 * logging, billing and protobuf builders, mutable-property reflection, and a subscription check.
 * The helpers share no state and each works only on its arguments, apart from isSubscribedUser,
 * which reads the application's saved preferences.
 */
package unnamed

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import androidx.media3.common.util.Log
import com.android.billingclient.api.BillingResult
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.velvino.core.utils.LogUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

object GeneralUtils {
    private fun rethrow(thrown: Throwable): Nothing { throw thrown }

    @JvmStatic
    fun invokeAndEndNode(composer: Composer, index: Int, function: (Composer, Int) -> Unit): Boolean {
        function(composer, index)
        composer.endNode()
        return isTraceInProgress()
    }

    @JvmStatic
    fun scaleAndOffset(value: Int, factor: Int, divisor: Int, offset: Int): Int = value * factor / divisor + offset

    @JvmStatic
    fun verticalCenterOffset(placeable: Placeable, space: Int, divisor: Int): Int = (space - placeable.height) / divisor

    @JvmStatic
    fun invokeTraced(composer: Composer, index: Int, function: (Composer, Int) -> Unit): Boolean {
        function(composer, index)
        return isTraceInProgress()
    }

    @JvmStatic
    fun digitCountPlus(value: Int, extra: Int): Int = value.toString().length + extra

    @JvmStatic
    fun multiplyAddSum(a: Int, b: Int, c: Int, d: Int): Int = a * b + c + d

    @JvmStatic
    fun sumSeven(a: Int, b: Int, c: Int, d: Int, e: Int, f: Int, g: Int): Int = a + b + c + d + e + f + g

    @JvmStatic
    fun lengthPlusSum(a: Int, b: Int, s: String): Int = s.length + a + b

    /**
     * A null s becomes the text "null" and counts as 4 characters, so null with value 2 gives 6.
     */
    @JvmStatic
    fun stringLengthPlus(value: Int, s: String?): Int = s.toString().length + value

    @JvmStatic
    fun horizontalCenterOffset(placeable: Placeable, space: Int, divisor: Int): Int = (space - placeable.width) / divisor

    @JvmStatic
    fun startReplaceGroupColor(composer: Composer, key: Int, color: Color): Long {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return color.value.toLong()
    }

    @JvmStatic
    fun addInspectorValue(value: Float, sequence: ValueElementSequence, s: String, info: InspectorInfo): ValueElementSequence {
        sequence.set(s, value)
        return info.properties
    }

    @JvmStatic
    fun buildBillingResult(code: Int, message: String): BillingResult {
        val builder = BillingResult.newBuilder()
        builder.setResponseCode(code)
        builder.setDebugMessage(message)
        return builder.build()
    }

    @JvmStatic
    fun withProtobufTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor =
        builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()

    @JvmStatic
    fun concatWithBuilder(s: String, builder: StringBuilder): String = StringBuilder(s).append(builder).toString()

    @JvmStatic
    fun appendLongAndChar(builder: StringBuilder, value: Long, c: Char): String {
        builder.append(value)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic
    fun newBuilderWith(capacity: Int, s: String): StringBuilder = StringBuilder(capacity).append(s)

    @JvmStatic
    fun mutablePropertyOf(c: Class<*>, s: String, s1: String, i: Int): KMutableProperty1<*, *> =
        Reflection.mutableProperty1(MutablePropertyReference1Impl(c, s, s1, i))

    @JvmStatic
    fun logWarningWithCode(code: Int, s: String, tag: String) {
        Log.w(tag, StringBuilder(s).append(code).toString())
    }

    @JvmStatic
    fun appendFourParts(i: Int, s: String, s1: String, s2: String, builder: StringBuilder) {
        builder.append(s)
        builder.append(i)
        builder.append(s1)
        builder.append(s2)
    }

    @JvmStatic
    fun requireNonNullAll(s: String, s1: String, s2: String) {
        // Non-null parameters are checked on entry.
    }

    @JvmStatic
    fun appendDp(builder: StringBuilder, s: String, value: Float) {
        builder.append(Dp(value).toString())
        builder.append(s)
    }

    @JvmStatic
    fun appendLongParts(builder: StringBuilder, s: String, value: Long, s1: String) {
        builder.append(s)
        builder.append(value)
        builder.append(s1)
    }

    @JvmStatic
    fun logDebugWithBuilder(builder: StringBuilder, s: String, s1: String) {
        builder.append(s)
        LogUtils.LOGD(s1, builder.toString())
    }

    /**
     * Whether the user holds a paid subscription, as the billing answer last saved it in
     * PreferencesManager; false before the application exists.
     */
    @JvmStatic
    fun isSubscribedUser(): Boolean {
        val application = com.velvino.core.NdtvApplication.getApplication() ?: return false
        return com.velvino.core.utils.PreferencesManager.getInstance(application).isSubscribedUser
    }
}
