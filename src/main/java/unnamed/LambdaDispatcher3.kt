/*
 * Packs many unrelated one-argument callbacks into a single Function1 and picks the behaviour by
 * caseIndex. Each case casts the captured target and the invoke argument to the types it needs,
 * then runs. The cases cover cancelling channels, Compose node and semantics updates, media player
 * view setup, credential controller error callbacks, cache helpers and edit-command log lines. A
 * case returns either Unit or the value of the call it forwards, and a caseIndex paired with the
 * wrong target or argument type fails at the cast with ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.draganddrop.DragAndDropStartDetectorScope
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.material.BottomDrawerState
import androidx.compose.material3.ClockDialNode
import androidx.compose.material3.SingleRowTopAppBarOverrideScope
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.HostDefaultKey
import androidx.compose.runtime.LocalHostDefaultProvider
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.unit.IntOffset
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.velvino.core.config.model.CheaperCostlierModel
import com.velvino.core.config.model.ExitPollsWrapper
import com.velvino.core.config.model.RegionWiseDataWrapper
import com.velvino.core.ui.adapters.CheaperCostlierWidgetViewHolder
import com.velvino.core.ui.adapters.DemographicDivideAdapter
import com.velvino.core.ui.adapters.ExitPollsParentAdapter
import com.velvino.core.ui.player.CommonPlayerController
import com.velvino.core.ui.player.PlayerConfig
import kotlin.Pair
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import kotlinx.coroutines.launch
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import okhttp3.internal.cache.DiskLruCache
import java.io.IOException
import java.lang.reflect.Method
import java.util.concurrent.Callable

/**
 * The target is stored untyped, so whoever builds one must pair each index with a matching target.
 * Indices 0 to 28 select cases, and any other value, negative ones included, goes to the exit
 * polls handler.
 */
@Suppress("PropertyName", "FunctionName", "ClassName", "UNCHECKED_CAST")
class LambdaDispatcher3(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * Fixes caseIndex at 27, the edit command log line; the processor argument is accepted but not
     * stored.
     */
    constructor(command: EditCommand, processor: EditProcessor) : this(command, 27)

    /**
     * The argument p1 is cast separately in each case, and cases that run only for side effects
     * return Unit explicitly.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val channels = target as Array<ReceiveChannel<*>>
            val cause = p1 as Throwable?
            var exception: Throwable? = null
            // Every channel is cancelled even when some of them fail. The first failure is kept,
            // later failures are added to it as suppressed, and it is thrown only after the loop.
            // For example, if the first and third of three channels throw, the first exception is
            // rethrown with the third suppressed inside it.
            for (channel in channels) {
                try {
                    channel.cancelConsumed(cause)
                } catch (e: Throwable) {
                    if (exception == null) {
                        exception = e
                    } else {
                        exception.addSuppressed(e)
                    }
                }
            }
            if (exception != null) {
                throw exception
            }
            Unit
        }
        1 -> {
            val holder = target as CheaperCostlierWidgetViewHolder
            val model = p1 as CheaperCostlierModel?
            if (model != null) {
                holder.prepareData(model)
            }
            Unit
        }
        2 -> {
            val node = target as ClockDialNode
            val offset = p1 as Offset
            // Focus is cleared synchronously before the coroutine is launched on the node's scope
            // with the node and the given offset.
            node.currentValueOf(LocalFocusManager).clearFocus()
            node.coroutineScope.launch(
                block = ClockDialOffsetLambda(node, offset, null, 1) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }
        // Returns a new PlayerView for the given context, with the controller shown according to
        // useExoController, fixed-width resizing and a transparent shutter.
        3 -> (target as PlayerConfig.ControlsConfig).let {
            PlayerView(p1 as Context).apply {
                useController = it.useExoController
                setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
                setShutterBackgroundColor(Color.TRANSPARENT)
            }
        }
        4 -> {
            val controller = target as CommonPlayerController
            val view = p1 as PlayerView
            // The player is assigned only when a different one is attached, so the same player is
            // never set again.
            if (view.player != controller.exoPlayer) {
                view.player = controller.exoPlayer
            }
            Unit
        }
        // Returns the host default for the key, read through the current value of
        // LocalHostDefaultProvider in the given scope.
        5 -> with(p1 as CompositionLocalAccessorScope) {
            LocalHostDefaultProvider.currentValue.getHostDefault(target as HostDefaultKey<Any?>)
        }
        // Replaces the menu status with Open at the given offset.
        6 -> {
            (target as ContextMenuState).status = ContextMenuState.Status.Open(p1 as Offset)
            Unit
        }
        7 -> ContextualSerializer.a(target as ContextualSerializer, p1 as ClassSerialDescriptorBuilder)
        // Returns whatever the callable returns, and its exceptions propagate.
        8 -> (target as Callable<*>).call()
        // Cases 9 through 15 each pass the controller and the credential exception to a static
        // helper on that controller's class and return its result. The create controllers take
        // CreateCredentialException, and the sign-in controllers take GetCredentialException.
        9 -> CreateDigitalCredentialController.`$r8$lambda$NdEOl_joMLAMc5d7oW9mmtxBZxM`(
            target as CreateDigitalCredentialController, p1 as CreateCredentialException
        )
        10 -> CreatePasswordCredentialController.`$r8$lambda$WH6ECyYb6jc96HjwWqEpztpN57k`(
            target as CreatePasswordCredentialController, p1 as CreateCredentialException
        )
        11 -> CreatePublicKeyCredentialController.`$r8$lambda$TIoKY2xikd5hwSIbqw_Kayv1nqw`(
            target as CreatePublicKeyCredentialController, p1 as CreateCredentialException
        )
        12 -> CredentialProviderBeginSignInController.`$r8$lambda$n7aSE3U_rjxKeAFoZqoUaZPIb7o`(
            target as CredentialProviderBeginSignInController, p1 as GetCredentialException
        )
        13 -> CredentialProviderCreatePasswordController.`$r8$lambda$ZDcjyBeBdr5__IwZB_yDEoQsuUU`(
            target as CredentialProviderCreatePasswordController, p1 as CreateCredentialException
        )
        14 -> CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$hFe_9y1VyKDgbIJEMfGGnLnEIuE`(
            target as CredentialProviderCreatePublicKeyCredentialController, p1 as CreateCredentialException
        )
        15 -> CredentialProviderGetSignInIntentController.`$r8$lambda$jsxFV4hfKXuy2KU6J4DRhMGwtcM`(
            target as CredentialProviderGetSignInIntentController, p1 as GetCredentialException
        )
        // Only the pair's first element is used, as the content description, and a first element
        // that is not a String throws ClassCastException.
        16 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = (target as Pair<*, *>).first as String
            Unit
        }
        17 -> {
            // Adds the delta to the current heightOffset, so a current value of -20 with a delta
            // of -5 assigns -25. Case 18 does the same for the two-row bar.
            val state = (target as SingleRowTopAppBarOverrideScope).scrollBehavior.state
            state.heightOffset = state.heightOffset + (p1 as Float)
            Unit
        }
        18 -> {
            val state = (target as TwoRowsTopAppBarOverrideScope).scrollBehavior.state
            state.heightOffset = state.heightOffset + (p1 as Float)
            Unit
        }
        // Returns whatever the card holder's handler returns for the region data.
        19 -> DemographicDivideAdapter.CardVH.handleRegionWiseData(
            target as DemographicDivideAdapter.CardVH, p1 as RegionWiseDataWrapper
        )
        20 -> DiskLruCache.a(target as DiskLruCache, p1 as IOException)
        21 -> coil3.disk.DiskLruCache.a(target as coil3.disk.DiskLruCache)
        // Starts a drag and drop transfer at the given offset.
        22 -> {
            (target as DragAndDropStartDetectorScope).requestDragAndDropTransfer(p1 as Offset)
            Unit
        }
        23 -> DragAndDropTargetNode.handleEvent(target as DragAndDropTargetNode, p1 as DragAndDropEvent)
        24 -> DragGestureNode.c(target as DragGestureNode, p1 as PointerType)
        25 -> DragShadowNode.drawShadow(target as DragShadowNode, p1 as DrawScope)
        // The drawer is offset vertically only.
        26 -> IntOffset(0, (target as BottomDrawerState).requireOffset().roundToInt())
        27 -> {
            val command = target as EditCommand
            val other = p1 as EditCommand
            // Both markers are three characters long, so the lines stay aligned. The " > " marker
            // flags the entry that is this very command, compared by identity and not by equality.
            val builder = StringBuilder(if (command === other) " > " else "   ")
            // Text commands report the length of the text, not its content, so a CommitTextCommand
            // with "hello" and cursor 1 gives "CommitTextCommand(text.length=5,
            // newCursorPosition=1)". The other known types use their toString.
            val s = when (other) {
                is CommitTextCommand ->
                    "CommitTextCommand(text.length=" + other.text.length + ", newCursorPosition=" +
                        other.newCursorPosition + ")"
                is SetComposingTextCommand ->
                    "SetComposingTextCommand(text.length=" + other.text.length + ", newCursorPosition=" +
                        other.newCursorPosition + ")"
                is SetComposingRegionCommand -> other.toString()
                is DeleteSurroundingTextCommand -> other.toString()
                is DeleteSurroundingTextInCodePointsCommand -> other.toString()
                is SetSelectionCommand -> other.toString()
                is FinishComposingTextCommand -> other.toString()
                is BackspaceCommand -> other.toString()
                is MoveCursorCommand -> other.toString()
                is DeleteAllCommand -> other.toString()
                else -> {
                    // Anonymous subclasses have no simple name, so the fallback text is used for
                    // them.
                    val simpleName = other::class.simpleName
                    "Unknown EditCommand: ".plus(simpleName ?: "{anonymous EditCommand}")
                }
            }
            builder.append(s).toString()
        }
        28 -> {
            val method = target as Method
            val exception = p1 as Throwable
            // Invokes the method reflectively on the exception. Any failure, including a result
            // that is not a Throwable, yields null instead of throwing.
            runCatching { method.invoke(exception) as Throwable? }.getOrNull()
        }
        else -> ExitPollsParentAdapter.CardVH.handleExitPolls(
            target as ExitPollsParentAdapter.CardVH, p1 as ExitPollsWrapper
        )
    }
}
