/*
 * Bundles one deferred action behind a single () -> Any type chosen by variant. Most variants
 * build a log message from target's tag, argument and flag. Variant 2 unregisters a saved-state
 * provider and returns Unit, and variant 4 builds its text through AdLogger.
 */
package unnamed

import android.view.View
import androidx.savedstate.SavedStateRegistry
import com.moengage.core.internal.ComplianceHelper
import com.moengage.core.internal.data.deviceattributes.DeviceAttributeHandler
import com.moengage.core.internal.data.reports.ReportsHandler
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.executor.TaskHandlerImpl
import com.moengage.inapp.internal.engine.HtmlViewEngine
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.trigger.evaluator.internal.ModuleCacheManager

/**
 * The types of target and argument depend on variant, and a mismatch throws ClassCastException
 * only when invoke runs.
 */
class LogMessageLambda(
    val target: Any?,
    val argument: Any?,
    val flag: Boolean,
    val variant: Int,) : () -> Any {

    /**
     * Reorders its arguments into the primary form with variant 4, so position becomes target and
     * text becomes argument.
     */
    constructor(position: InAppPosition, flag: Boolean, text: String) : this(position, text, flag, 4)

    /**
     * Maps to variant 2: registry becomes target and key becomes argument, and flag decides
     * whether invoke unregisters the provider stored under that key.
     */
    constructor(flag: Boolean, registry: SavedStateRegistry, key: String) : this(registry, key, flag, 2)

    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                "${(target as ComplianceHelper).tag} updateFeatureStatus(): $argument, $flag"
            }
            1 -> {
                "${(target as DeviceAttributeHandler).tag} trackDeviceAttribute() : Attribute: $argument, shouldIgnore cached value: $flag"
            }
            2 -> {
                // When flag is false nothing is unregistered, and the call still returns Unit.
                if (flag) {
                    (target as SavedStateRegistry).unregisterSavedStateProvider(argument as String)
                }

                Unit
            }
            3 -> {
                val engine = target as HtmlViewEngine
                // view.findFocus() can return null, in which case the message prints focusId:
                // null.
                val view = argument as View

                "${engine.tag} handleBackPress(): onFocusChanged() : id: ${view.id} hasFocus:$flag focusId: ${view.findFocus()?.id}"
            }
            4 -> {
                val position = target as InAppPosition

                // The prefix, position and flag are appended here, and AdLogger.appendWithSuffix
                // combines them with the text and the '}' character.
                AdLogger.appendWithSuffix(
                    StringBuilder("InApp_8.7.1_InAppModuleManager isNudgePositionVisible(): ")
                        .append(position).append(" : ").append(flag).append(" : "),
                    argument as String,
                    '}'
                )
            }
            5 -> {
                val cacheManager = target as ModuleCacheManager

                "${cacheManager.tag} updateEvaluationPathAvailableStatus() : module = $argument, isPathAvailable = $flag"
            }
            6 -> {
                val reportsHandler = target as ReportsHandler

                "${reportsHandler.tag} syncData() : triggerPoint: $argument, shouldAuthenticateRequest: $flag"
            }
            else -> {
                "${(target as TaskHandlerImpl).tag} canAddJobToQueue() : Job with tag ${(argument as Job).tag} can be added to queue? $flag"
            }
        }
    }
}
