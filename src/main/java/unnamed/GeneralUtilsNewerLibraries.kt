/*
 * Helpers over Compose layout nodes and node updaters, saved state, MoEngage authorization tags
 * and resource release. closeResource is the one with real control flow: it picks a release call
 * by the argument's runtime type. Executors are shut down and waited on, while other types are
 * closed, recycled or released. Each method stands alone and shares no state.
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
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.throwNoSuchElementException
import androidx.media3.common.util.Log
import androidx.savedstate.SavedStateReader
import com.android.billingclient.api.BillingResult
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.moengage.core.internal.authorization.AuthorizationHandler
import com.velvino.core.utils.LogUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

/**
 * The GeneralUtils helpers written against newer library versions than the build's (Compose UI
 * 1.8 internals, savedstate 1.3, the MoEngage SDK's authorization handler): nothing in the app
 * calls them, and they stay out of the build with this file.
 */
object GeneralUtilsNewerLibraries {
    /**
     * Declared to return Nothing, so callers can write "throw rethrow(x)"; it throws the given
     * throwable unchanged.
     */
    private fun rethrow(thrown: Throwable): Nothing { throw thrown }

    /**
     * Reads the aggregate kind set kept on the head of the node's modifier chain.
     */
    @JvmStatic
    fun aggregateChildKinds(node: LayoutNode): Int = node.nodes.head.aggregateChildKindSet

    /**
     * The reader is built over bundle1 alone.
     */
    @JvmStatic
    fun readSavedState(bundle: Bundle, s: String, bundle1: Bundle): SavedStateReader = SavedStateReader(bundle1)

    /**
     * Appends to whatever the builder already holds, so the returned string includes any earlier
     * contents before the tag and s.
     */
    @JvmStatic
    fun appendHandlerTag(handler: AuthorizationHandler, builder: StringBuilder, s: String): String {
        builder.append(handler.tag)
        builder.append(s)
        return builder.toString()
    }

    /**
     * throwNoSuchElementException throws with s as its message; the returned value only gives the
     * call a value of the declared type.
     */
    @JvmStatic
    fun failNoSuchElement(s: String): KotlinNothingValueException {
        throwNoSuchElementException(s)
        return KotlinNothingValueException()
    }

    /**
     * Writes the composite key hash through composer and reconciles the deactivated-node check
     * through composer1. It then returns SetModifier for the caller to apply.
     */
    @JvmStatic
    fun updateNodeModifier(companion: ComposeUiNode.Companion, composer: Composer, integer: Int, composer1: Composer): ComposeUiNode.(Modifier) -> Unit {
        Updater<ComposeUiNode>(composer).set(integer, companion.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer1).reconcile(companion.ApplyOnDeactivatedNodeAssertion)
        return companion.SetModifier
    }

    /**
     * A null argument matches no type test and ends in the unsupported-type report.
     */
    @JvmStatic
    fun closeResource(closeable: AutoCloseable?) {
        try {
            if (closeable is AutoCloseable) {
                closeable.close()
            } else if (closeable is ExecutorService) {
                // The shared common ForkJoinPool and an already terminated executor are left as
                // they are.
                if (closeable !== ForkJoinPool.commonPool() && !closeable.isTerminated) {
                    closeable.shutdown()
                    var interrupted = false
                    var terminated = false
                    // Waits one day at a time until the executor reports termination.
                    while (!terminated) {
                        try {
                            terminated = closeable.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            // On the first interrupt, running tasks are cancelled with
                            // shutdownNow. Later interrupts only continue the wait.
                            if (!interrupted) {
                                closeable.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    // Restores the interrupt flag that was swallowed while waiting.
                    if (interrupted) Thread.currentThread().interrupt()
                }
            } else if (closeable is TypedArray) {
                closeable.recycle()
            } else if (closeable is MediaMetadataRetriever) {
                closeable.release()
            } else if (closeable is MediaDrm) {
                closeable.release()
            } else {
                ErrorReporter.reportUnsupportedType()
            }
        } catch (undeclared: Throwable) {
            // Anything thrown while releasing propagates unchanged.
            throw rethrow(undeclared)
        }
    }
}
