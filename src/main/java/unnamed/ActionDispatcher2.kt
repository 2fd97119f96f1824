/*
 * Packs many small callbacks into one zero-argument function object: the id given at construction
 * picks a branch, which casts target and argument to the types it expects and then runs one
 * action, such as unregistering a listener, sending a value into a channel, updating Compose
 * state, launching a coroutine, scheduling work or forwarding a credential result. The same target
 * and argument are read on each invoke and never replaced. Branches that only cause a side effect
 * return Unit; the rest return what they compute, such as a string, the constant true or a newly
 * built holder.
 */
package unnamed

import android.app.Application
import android.view.accessibility.AccessibilityManager

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material3.AppBarMenuState
import androidx.compose.material3.ButtonGroupMenuState
import androidx.compose.material3.ClickableAppBarItem
import androidx.compose.material3.ClickableButtonGroupItem
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.window.embedding.ActivityEmbeddingController
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.controllers.BaseConstraintController

import coil3.fetch.Fetcher
import coil3.gif.AnimatedImageDecoder

import com.velvino.core.ask.AskAttachment
import com.velvino.core.ask.AskMessage
import com.velvino.core.ui.player.CommonPlayerController
import com.velvino.core.ui.player.CommonPlayerViewModel

import java.util.UUID

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import unnamed.AccessibilityListener
import unnamed.EmbeddedWindowInfoCallback
import unnamed.AnimationRunner
import unnamed.DispatchingTask
import unnamed.AskSheetDismissCallback
import unnamed.ContentDrawer
import unnamed.TooltipShowCoroutine
import unnamed.AnimationStateHolder
import unnamed.ItemDelayedAction
import unnamed.ListFactory

public class ActionDispatcher2(
    public val target: Any?,
    public val argument: Any?,
    public val id: Int
) : () -> Any? {
    public override fun invoke(): Any? {
        // The id never changes, so a given instance takes the same branch on every call; a target
        // or argument of the wrong class makes the cast throw ClassCastException, while casts to
        // generic types such as Channel<Any?> or MutableState<String> only check the outer class.
        when (id) {
            0 -> {
                (target as AccessibilityListener).unregister(argument as AccessibilityManager)
                return Unit
            }

            1 -> {
                val activityEmbeddingController: ActivityEmbeddingController =
                    target as ActivityEmbeddingController
                val callback: EmbeddedWindowInfoCallback = argument as EmbeddedWindowInfoCallback
                activityEmbeddingController.backend.removeEmbeddedActivityWindowInfoCallbackForActivity(
                    callback
                )
                return Unit
            }

            2 -> {
                // The argument is passed on uncast, and whatever the call returns becomes the
                // result of invoke.
                return AnchoredDraggableState.b(
                    target as AnchoredDraggableState<Any?>,
                    argument
                )
            }

            // Runs the supplied function and stores its result in the ref, so whoever holds the
            // same Ref.ObjectRef sees the value after invoke returns; the value itself is not
            // returned.
            3 -> {
                (target as Ref.ObjectRef<Any?>).element =
                    (argument as () -> Any?).invoke()
                return Unit
            }

            // trySend never suspends; if the channel cannot take the value right now or is closed,
            // the returned failure is ignored and the value is dropped.
            4 -> {
                (target as Channel<Any?>).trySend(argument)
                return Unit
            }

            5 -> {
                return AnimatedImageDecoder.a(
                    target as AnimatedImageDecoder,
                    argument as Ref.BooleanRef
                )
            }

            // Same as branch 4, except the argument must be a RoundedCornerShape, so anything else
            // throws before the send.
            6 -> {
                (target as Channel<Any?>).trySend(argument as RoundedCornerShape)
                return Unit
            }

            // Here any CornerBasedShape is accepted, RoundedCornerShape included.
            7 -> {
                (target as Channel<Any?>).trySend(argument as CornerBasedShape)
                return Unit
            }

            8 -> {
                val dispatchingTask: DispatchingTask = target as DispatchingTask
                val askSheetDismissCallback: AskSheetDismissCallback =
                    argument as AskSheetDismissCallback
                // The task always runs before the dismiss callback, and if it throws, the callback
                // is skipped.
                dispatchingTask.invoke()
                askSheetDismissCallback.invoke()
                return Unit
            }

            9 -> {
                val function1: (AskAttachment) -> Unit = target as (AskAttachment) -> Unit
                function1.invoke(argument as AskAttachment)
                return Unit
            }

            10 -> {
                val function12: (String?) -> Unit = target as (String?) -> Unit
                // Only the message's answer is forwarded, and it may be null, which is why the
                // target takes a nullable String.
                function12.invoke((argument as AskMessage).answer)
                return Unit
            }

            11 -> {
                (target as AnimationRunner).execute(argument as () -> Any?)
                return Unit
            }

            12 -> {
                val backdropScaffoldState: BackdropScaffoldState =
                    target as BackdropScaffoldState
                val density: Density = argument as Density
                // Overwrites the density held by the scaffold state on every call, even when the
                // value is unchanged.
                backdropScaffoldState.density = density
                return Unit
            }

            13 -> {
                return ContentDrawer.drawContent(
                    target as ContentDrawer,
                    argument as ContentDrawScope
                )
            }

            14 -> {
                val controller: BaseConstraintController<Any?> =
                    target as BaseConstraintController<Any?>
                controller.tracker.removeListener(argument as ConstraintListener<Any?>)
                return Unit
            }

            15 -> {
                val textFieldValue: TextFieldValue = target as TextFieldValue
                val mutableTextFieldValue: MutableState<TextFieldValue> =
                    argument as MutableState<TextFieldValue>
                // Only push the new value when the selection or composition changed
                if (textFieldValue.selection != mutableTextFieldValue.value.selection ||
                    textFieldValue.composition != mutableTextFieldValue.value.composition
                ) {
                    // A change in text alone, for example "ab" against "a" with both selections at
                    // TextRange(1) and no composition, never reaches this assignment.
                    mutableTextFieldValue.value = textFieldValue
                }
                return Unit
            }

            16 -> {
                val scope: TextLinkScope? = target as TextLinkScope?
                var text: AnnotatedString = argument as AnnotatedString
                // With a null scope, or when applyAnnotators returns null, the original string
                // comes back unchanged.
                if (scope != null) {
                    val annotated: AnnotatedString? = scope.applyAnnotators()
                    if (annotated != null) {
                        text = annotated
                    }
                }
                return text
            }

            17 -> {
                val scope: CoroutineScope = target as CoroutineScope
                val state: TooltipState = argument as TooltipState
                // The coroutine is only launched, not awaited, so true is returned at once and
                // says nothing about whether the tooltip was shown.
                scope.launch(block = TooltipShowCoroutine(state, null, 0))
                return true
            }

            18 -> {
                val animationSpec: AnimationSpec<Any?> =
                    target as AnimationSpec<Any?>
                val holderState: State<(AnimationStateHolder) -> Any?> =
                    argument as State<(AnimationStateHolder) -> Any?>
                val animationStateHolder: AnimationStateHolder = AnimationStateHolder(
                    animationSpec
                )
                // The function is read from the State at invoke time, so the latest one stored
                // there configures the new holder before it is returned.
                holderState.value.invoke(animationStateHolder)
                return animationStateHolder
            }

            19 -> {
                val workManagerImpl: WorkManagerImpl = target as WorkManagerImpl
                val uuid: UUID = argument as UUID
                workManagerImpl.workDatabase.runInTransaction(
                    ItemDelayedAction(workManagerImpl, uuid, 6)
                )
                // This runs only after runInTransaction has returned, so the schedulers read the
                // database after the transaction's work is finished.
                Schedulers.schedule(
                    workManagerImpl.configuration,
                    workManagerImpl.workDatabase,
                    workManagerImpl.schedulers
                )
                return Unit
            }

            20 -> {
                val function13: (String) -> Unit = target as (String) -> Unit
                // The state is read when invoke runs, so the callback gets the current string
                // rather than one captured earlier.
                function13.invoke((argument as MutableState<String>).value)
                return Unit
            }

            21 -> {
                return ClickableAppBarItem.d(
                    target as ClickableAppBarItem,
                    argument as AppBarMenuState
                )
            }

            22 -> {
                return ClickableButtonGroupItem.b(
                    target as ClickableButtonGroupItem,
                    argument as ButtonGroupMenuState
                )
            }

            23 -> {
                // The result of create is returned, so this branch yields a value rather than
                // Unit.
                return CommonPlayerViewModel.create(
                    target as Application,
                    argument as CommonPlayerViewModel
                )
            }

            24 -> {
                // Returns a one-element list holding the factory paired with the class.
                return ListFactory.listOf(
                    (target as Fetcher.Factory<Any>) to (argument as KClass<*>)
                )
            }

            25 -> {
                val commonPlayerController: CommonPlayerController =
                    target as CommonPlayerController
                (argument as MutableState<Boolean>).value = true
                commonPlayerController.togglePlayPause()
                return Unit
            }

            26 -> {
                return CompositionErrorContextImpl.a(
                    target as CompositionErrorContextImpl,
                    argument
                )
            }

            27 -> {
                return CreateDigitalCredentialController.`$r8$lambda$tXDxXNPBCuBi_ksiC9MZKMgirus`(
                    target as CreateDigitalCredentialController,
                    argument as CreateCredentialException
                )
            }

            28 -> {
                return CreateDigitalCredentialController.`$r8$lambda$RqyeA5QrqFE0W_Iky6IRdlNzPqk`(
                    target as CreateDigitalCredentialController,
                    argument as CreateCredentialResponse
                )
            }

            else -> {
                // Any id other than 0 through 28, negative ones included, lands here, so target
                // and argument must then be a CreatePasswordCredentialController and a
                // CreateCredentialResponse.
                return CreatePasswordCredentialController.`$r8$lambda$OS0365DccPc0kfp3Wy5TuxWjQM0`(
                    target as CreatePasswordCredentialController,
                    argument as CreateCredentialResponse
                )
            }
        }
    }
}
