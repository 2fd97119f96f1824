@file:JvmName("CommonHelpers")
@file:JvmMultifileClass

package unnamed

// The part of CommonHelpers that calls library internals (MoEngage, Compose, SQLite) and the
// application component; it builds once those are in the build.

import android.graphics.Canvas
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.media3.common.util.Log
import androidx.sqlite.throwSQLiteException
import com.google.gson.Gson
import com.moengage.core.internal.CoreController
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DatabaseHelper
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.CampaignPathManager
import com.velvino.core.SingletonComponentImpl
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * Appends the handler tag followed by additional text
 */
fun CampaignHandler.appendTo(sb: StringBuilder, text: String) {
    // The tag goes in first so the text reads after it; whatever the builder already holds stays
    // in front of both.
    sb.append(tag)
    sb.append(text)
}

/**
 * Invokes the column content, ends the current node and tells whether tracing is on
 */
internal fun invokeContentAndEndNode(
    changed: Int,
    content: (ColumnScopeInstance, Composer, Int) -> Any?,
    scope: ColumnScopeInstance,
    composer: Composer
): Boolean {
    // Content runs before endNode so its children are emitted inside the node that is still open.
    content.invoke(scope, composer, changed)
    composer.endNode()
    return isTraceInProgress()
}

/**
 * Creates a double-checked provider for the given singleton component and id
 */
fun singletonProvider(component: SingletonComponentImpl, id: Int): Provider<Any> {
    // DoubleCheck makes the switching provider create its value once and return that same instance
    // on later calls.
    return DoubleCheck.provider(SwitchingProvider<Any>(component, id))
}

/**
 * Looks up the entry for the instance id of the SDK instance
 */
fun getForInstance(instance: SdkInstance, map: Map<String, *>): Any? {
    // Returns null when the map has no entry for this instance id.
    return map[instance.instanceMeta.instanceId]
}

/**
 * Appends the core controller tag and text, returning the result
 */
fun appendCorePrefix(controller: CoreController, builder: StringBuilder, suffix: String): String {
    // The result also holds any text already in the builder, then the tag, then the suffix.
    builder.append(controller.tag)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Appends the database helper tag and text, returning the result
 */
fun appendDatabasePrefix(helper: DatabaseHelper, builder: StringBuilder, suffix: String): String {
    builder.append(helper.tag)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Appends the handler tag and text, returning the result
 */
fun appendHandlerPrefix(handler: CampaignHandler, builder: StringBuilder, suffix: String): String {
    builder.append(handler.tag)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Appends the path manager tag and text, returning the result
 */
fun appendPathManagerPrefix(manager: CampaignPathManager, builder: StringBuilder, suffix: String): String {
    builder.append(manager.tag)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Throws the SQLite error for the code and message
 */
fun sqliteError(code: Int, message: String): KotlinNothingValueException {
    // throwSQLiteException never returns, so this call always throws and no value is produced.
    throwSQLiteException(code, message)
}

/**
 * Throws a compose runtime error with the message
 */
fun composeError(message: String): KotlinNothingValueException {
    // composeRuntimeError never returns, so this call always throws.
    composeRuntimeError(message)
}

/**
 * Sets the measure policy and the resolved composition locals on the node being composed
 */
fun setNodeParams(
    companion: ComposeUiNode.Companion,
    composer: Composer,
    policy: MeasurePolicy,
    localsComposer: Composer,
    locals: CompositionLocalMap
) {
    // The policy is written through composer and the locals through localsComposer.
    Updater<ComposeUiNode>(composer).set(policy, companion.SetMeasurePolicy)
    Updater<ComposeUiNode>(localsComposer).set(locals, companion.SetResolvedCompositionLocals)
}
