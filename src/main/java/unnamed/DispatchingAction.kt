package unnamed

import android.content.Context
import android.os.ProfilingManager
import android.view.View

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.NavigationBarKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.LinkComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.window.embedding.OverlayController
import androidx.window.reflection.ReflectionUtils

import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.adapters.ImmersiveComposeViewHolder
import com.velvino.core.ui.adapters.NewsletterComposeViewHolder
import com.velvino.core.ui.newsletter.NewsletterFeedItem
import com.velvino.core.video.videoplayerutil.InfiniteInlineVideoPlayer

import java.lang.reflect.Method
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.JsonNamesMapKt

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream

/**
 * One callable whose behaviour is chosen by kind; what secondArg and firstArg must hold depends on
 * that kind, and a wrong type throws ClassCastException.
 */
class DispatchingAction(
    val secondArg: Any?,
    val firstArg: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * The holder argument is not kept: items becomes secondArg and context firstArg, matching the
     * casts in kind 3.
     */
    constructor(holder: ImmersiveComposeViewHolder, context: Context, items: NewsItems) : this(items, context, 3)

    override fun invoke(): Any? {
        return when (kind) {
            // An applink is used only when it is non-empty, so an empty applink falls back to
            // link, just like a null one.
            0 -> {
                val items = secondArg as NewsItems
                val function = firstArg as (Any?, Any?) -> Unit
                var s: String? = null
                val applink = items.applink
                if (applink != null) {
                    if (applink.length > 0) {
                        s = applink
                    }
                    if (s == null) {
                        s = items.link
                    }
                } else {
                    s = items.link
                }
                function(items.id, s)
                Unit
            }
            1 -> Http2Connection.ReaderRunnable.c(secondArg as Http2Connection, firstArg as Http2Stream)
            2 -> Http2Connection.ReaderRunnable.a(secondArg as Http2Connection, firstArg as Ref.ObjectRef<*>)
            // Nothing happens unless context is a BaseActivity. The interaction count and the
            // click event are recorded before the detail screen opens.
            3 -> {
                val context = firstArg as Context
                val items = secondArg as NewsItems
                val device = items.device
                if (context is BaseActivity) {
                    val activity = context
                    activity.setInteractionCount()
                    GA4AnalyticsHandler.ga4ClickEvent(context, "immersive", "immersivetap", device, items.domain, items.link)
                    activity.launchImmersiveWebDetail(device, items.title, items.link)
                }
                Unit
            }
            4 -> {
                val ref = secondArg as Ref.ObjectRef<*>
                val player = firstArg as InfiniteInlineVideoPlayer
                val view = ref.element as View
                // 8 is View.GONE, so the view is hidden before the current video starts loading.
                view.visibility = 8
                player.loadCurrentVideo()
                Unit
            }
            5 -> {
                val descriptor = secondArg as SerialDescriptor
                val json = firstArg as Json
                val map = LinkedHashMap<String, Int>()
                val map1: Map<String, Int> = map
                // Case is folded only when the Json setting is on and the descriptor is an enum.
                // Every other kind keeps exact names.
                var ignoreCase = 1
                if (!json.configuration.decodeEnumsCaseInsensitive || descriptor.kind != SerialKind.ENUM) {
                    ignoreCase = 0
                }
                val strategy = JsonNamesMapKt.namingStrategy(descriptor, json)
                val elementsCount = descriptor.elementsCount
                for (index in 0 until elementsCount) {
                    val elementAnnotations = descriptor.getElementAnnotations(index)
                    val list = ArrayList<JsonNames>()
                    for (o in elementAnnotations) {
                        if (o is JsonNames) {
                            list.add(o)
                        }
                    }
                    // An element with more than one JsonNames annotation gets none of its
                    // alternate names added.
                    val names = list.singleOrNull()
                    if (names != null) {
                        val ss = names.names
                        for (name in ss) {
                            var s1 = name
                            if (ignoreCase != 0) {
                                // Locale.ROOT keeps lowercasing the same on every device locale.
                                s1 = s1.lowercase(Locale.ROOT)
                            }
                            JsonNamesMapKt.a(map, descriptor, s1, index)
                        }
                    }
                    // The element's own name goes in only when case is folded or a naming strategy
                    // exists. Otherwise the map holds alternate names alone.
                    val s1: String? = if (ignoreCase != 0) {
                        descriptor.getElementName(index).lowercase(Locale.ROOT)
                    } else if (strategy != null) {
                        strategy.serialNameForJson(descriptor, index, descriptor.getElementName(index))
                    } else {
                        null
                    }
                    if (s1 != null) {
                        JsonNamesMapKt.a(map, descriptor, s1, index)
                    }
                }
                // A descriptor that adds no names returns emptyMap() instead of the empty
                // LinkedHashMap.
                if (map1.isEmpty()) emptyMap() else map1
            }
            6 -> {
                val descriptor = secondArg as SerialDescriptor
                val strategy = firstArg as JsonNamingStrategy
                val elementsCount = descriptor.elementsCount
                // The array is indexed by element index, so it has exactly elementsCount entries,
                // and none for an empty descriptor.
                Array(elementsCount) { index ->
                    strategy.serialNameForJson(descriptor, index, descriptor.getElementName(index))
                }
            }
            7 -> {
                val feedback = secondArg as HapticFeedback
                val function = firstArg as (Any?) -> Unit
                // The haptic pulse fires before the callback is told true.
                feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                function(true)
                Unit
            }
            8 -> {
                val state = secondArg as State<*>
                val state1 = firstArg as LazyGridState
                val value = state.value as LazyGridIntervalContent
                // A new key-to-index map over the current nearestRange is built on every call, so
                // it follows scrolling.
                val map = NearestRangeKeyIndexMap(state1.nearestRange, value)
                ComposeLambdaHelper(state1, value, map)
            }
            9 -> {
                val state = secondArg as State<*>
                val state1 = firstArg as PagerState
                val value = state.value as PagerIntervalContent
                val map = NearestRangeKeyIndexMap(state1.nearestRange, value)
                PagerLazyLayoutItemProvider(state1, value, map)
            }
            10 -> {
                val registry = secondArg as SaveableStateRegistry
                val holder = firstArg as SaveableStateHolder
                ComposeSaveableStateHost(registry, emptyMap(), holder)
            }
            11 -> {
                val state = secondArg as State<*>
                val state1 = firstArg as LazyStaggeredGridState
                val value = state.value as LazyStaggeredGridIntervalContent
                val map = NearestRangeKeyIndexMap(state1.nearestRange, value)
                ComposeLambdaHelperR(state1, value, map)
            }
            12 -> {
                (secondArg as Lifecycle).removeObserver(firstArg as LifecycleObserverWrapper)
                Unit
            }
            13 -> {
                val composer = secondArg as LinkComposer
                val reference = firstArg as MovableContentStateReference
                composer.m(reference.content, reference.locals, reference.parameter, true)
                Unit
            }
            14 -> LazyListDelegate.b(secondArg as MarqueeSpacing, firstArg as LazyListDelegate)
            15 -> NavController.NavControllerNavigatorState.a(
                secondArg as NavController.NavControllerNavigatorState,
                firstArg as NavBackStackEntry
            )
            16 -> NavigationBarKt.a(secondArg as Density, firstArg as MutableIntState)
            17 -> DrawerState(secondArg as DrawerValue, firstArg as (DrawerValue) -> Boolean)
            18 -> {
                val state = secondArg as DrawerState
                val state1 = firstArg as MutableFloatState
                val floatValue = state1.floatValue
                ((state.requireOffset() - floatValue) / (0.0f - floatValue)).coerceIn(0.0f, 1.0f)
            }
            19 -> {
                val holder = secondArg as NewsletterComposeViewHolder
                val context = firstArg as Context
                holder.openWidgetDeepLink(context)
                Unit
            }
            20 -> {
                val function = secondArg as (Any?) -> Unit
                val item = firstArg as NewsletterFeedItem
                function(item.id)
                Unit
            }
            21 -> NextFrameEndCallbackQueue.a(secondArg as NextFrameEndCallbackQueue, firstArg as () -> Unit)
            22 -> {
                val s1 = secondArg as String
                val serializer = firstArg as ObjectSerializer
                // This builds an OBJECT descriptor with no element descriptors; the builder lambda
                // supplies the rest.
                buildSerialDescriptor(
                    s1,
                    StructureKind.OBJECT,
                    *arrayOf<SerialDescriptor>(),
                    builder = SwitchingFunction1(serializer, 11)
                )
            }
            23 -> {
                val controller = secondArg as OverlayController
                val aa1 = firstArg as EmbeddedWindowInfoCallback
                controller.backend.removeOverlayInfoCallback(aa1)
                Unit
            }
            24 -> {
                (secondArg as HostCallbackRegistry).c(firstArg as (Any?, Any?) -> Unit)
                Unit
            }
            25 -> ProfilingTrigger.a(secondArg as ProfilingManager, firstArg as ProfilingCallback)
            26 -> {
                val set = secondArg as MutableScatterSet<Any?>
                val composition = firstArg as ControlledComposition
                val elements = set.elements
                val metadata = set.metadata
                // Walk the metadata groups and record a write for every occupied slot.
                val i2 = metadata.size - 2
                if (i2 >= 0) {
                    var i3 = 0
                    while (true) {
                        var l = metadata[i3]
                        // A group that fails this mask test is skipped whole, without reading its
                        // bytes.
                        if (((l.inv() shl 7) and l and -9187201950435737472L) != -9187201950435737472L) {
                            // For groups before i2 this gives 8. For i2 itself, (0).inv() ushr 31
                            // is 1, so only 7 bytes are read, and the loop then ends.
                            val i4 = 8 - ((i3 - i2).inv() ushr 31)
                            for (i5 in 0 until i4) {
                                // A byte below 128 marks an occupied slot.
                                if ((0xffL and l) < 128L) {
                                    composition.recordWriteOf(elements[(i3 shl 3) + i5])
                                }
                                l = l shr 8
                            }
                            if (i4 != 8) {
                                break
                            }
                        }
                        if (i3 == i2) {
                            break
                        }
                        i3++
                    }
                }
                Unit
            }
            27 -> {
                val c1 = secondArg as Class<*>
                val method = firstArg as Method
                val name = method.name
                val parameterTypes = method.parameterTypes
                // getMethod throws NoSuchMethodException when c1 has no public method with this
                // name and these parameter types, so false comes only from the visibility or
                // return-type checks.
                val method1 = c1.getMethod(name, *parameterTypes.copyOf())
                var i = 0
                if (ReflectionUtils.isPublic(method1)) {
                    val returnType = method.returnType
                    if (ReflectionUtils.doesReturn(method1, returnType)) {
                        i = 1
                    }
                }
                // The result is true only when the matching method is public and returns the same
                // type as method.
                i != 0
            }
            28 -> {
                (secondArg as Ref.BooleanRef).element = (firstArg as () -> Boolean)()
                Unit
            }
            else -> {
                (secondArg as RetainedValueHolder).readoptUnder(firstArg as RetainedValuesStore)
                Unit
            }
        }
    }
}
