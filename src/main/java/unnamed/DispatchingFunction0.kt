/*
 * Wraps one of 29 distinct actions, plus a fallback, in a no-argument function object whose
 * behaviour is fixed at construction by kind. Each invoke casts receiver and argument to the types
 * that branch expects and then calls into credential controllers, Compose state holders, a
 * navigator, a media player or plain callbacks. Some branches return a value (an IntOffset, a new
 * DrawerState, true, or whatever the called helper returns), while the rest return Unit. Nothing
 * is cached between calls, so invoking the same instance twice repeats the side effect.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ModalWideNavigationRailOverrideScope
import androidx.compose.material3.hasGreaterOrEqualPriorityThan
import androidx.compose.material3.isExpanded
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.round
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import com.velvino.core.ui.adapters.FeaturedCarouselWidgetAdapter
import com.velvino.core.ui.compose.BottomNavUiItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.internal.EnumSerializer

// Runs one of several bundled callbacks, selected by kind, on the captured receiver and argument.
class DispatchingFunction0(
    val receiver: Any?,
    val argument: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Every branch begins with unchecked casts, so a receiver or argument of the wrong type fails
     * with ClassCastException at invoke time, not at construction.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0 through 12 only forward the cast receiver and argument to a static helper on
            // the controller class and return its result, so their behaviour lives entirely in
            // those helpers.
            0 -> CreatePasswordCredentialController.`$r8$lambda$7i9HaVX2YtwwpdV3dLNEkUu8Gsg`(
                receiver as CreatePasswordCredentialController,
                argument as CreateCredentialException,
            )
            1 -> CreatePublicKeyCredentialController.`$r8$lambda$7Pbaj8QY0qWYXijdVr1avx6m7cE`(
                receiver as CreatePublicKeyCredentialController,
                argument as CreateCredentialResponse,
            )
            2 -> CreatePublicKeyCredentialController.`$r8$lambda$cXqt7RJ41JfjJIeUD7hpYzA5MEM`(
                receiver as CreatePublicKeyCredentialController,
                argument as CreateCredentialException,
            )
            3 -> CredentialProviderBeginSignInController.`$r8$lambda$g3Vvfv8fz2sC8IKs6dAYFNxPM9c`(
                receiver as CredentialProviderBeginSignInController,
                argument as GetCredentialResponse,
            )
            // In kinds 4 and 10 the argument is a Ref.ObjectRef holder rather than a response or
            // exception, so the helper receives a mutable slot and not a value.
            4 -> CredentialProviderBeginSignInController.`$r8$lambda$XYSM6gKR0lvMg_lQxjkap1gMtlI`(
                receiver as CredentialProviderBeginSignInController,
                argument as Ref.ObjectRef<*>,
            )
            5 -> CredentialProviderBeginSignInController.`$r8$lambda$waf9J2Q2iu_Jv6ng6bWVjqCO3M4`(
                receiver as CredentialProviderBeginSignInController,
                argument as GetCredentialUnknownException,
            )
            6 -> CredentialProviderCreatePasswordController.`$r8$lambda$yMEaevrdl94wqkNKbqT2jBvE_nI`(
                receiver as CredentialProviderCreatePasswordController,
                argument as CreateCredentialException,
            )
            7 -> CredentialProviderCreatePasswordController.`$r8$lambda$wfYryug0mga7GcBFvFrtxrNu1C0`(
                receiver as CredentialProviderCreatePasswordController,
                argument as CreateCredentialResponse,
            )
            8 -> CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$tMlp5CR9RweECHA2WWRJ6onKrVY`(
                receiver as CredentialProviderCreatePublicKeyCredentialController,
                argument as CreateCredentialResponse,
            )
            9 -> CredentialProviderGetSignInIntentController.`$r8$lambda$aHrcgRlEsXrMYr_nCfjpRjwptf4`(
                receiver as CredentialProviderGetSignInIntentController,
                argument as GetCredentialResponse,
            )
            10 -> CredentialProviderGetSignInIntentController.`$r8$lambda$nl5Mzv__Z8ZHY3fHuVyEJDFXtdA`(
                receiver as CredentialProviderGetSignInIntentController,
                argument as Ref.ObjectRef<*>,
            )
            11 -> CredentialProviderGetSignInIntentController.`$r8$lambda$_5_l1Ep_bOqnbMrFOX5fEkkTmLA`(
                receiver as CredentialProviderGetSignInIntentController,
                argument as GetCredentialUnknownException,
            )
            12 -> CredentialProviderGetSignInIntentController.`$r8$lambda$9XcfrpIuJxZmXvgaPPKqXQliVj0`(
                receiver as CredentialProviderGetSignInIntentController,
                argument as GetCredentialUnsupportedException,
            )
            // trySend does not suspend, and its result is dropped here, so the value is lost if
            // the channel is full or closed. The value sent is whether the rail's target value,
            // not its current value, is expanded.
            13 -> {
                (receiver as Channel<Boolean>).trySend(
                    (argument as ModalWideNavigationRailOverrideScope).state.targetValue.isExpanded(),
                )
                Unit
            }
            // Starts EscapeDismissAction on the given scope and returns at once; the returned Job
            // is not kept, so the caller cannot cancel or await it.
            14 -> {
                (receiver as CoroutineScope).launch(
                    block = EscapeDismissAction(argument as ModalWideNavigationRailOverrideScope, null, 0),
                )
                Unit
            }
            // Calls the item's onClick handler with the session passed as the argument.
            15 -> {
                (receiver as TextContextMenuItem).onClick.invoke(argument as TextContextMenuSession)
                Unit
            }
            // The argument is a coordinates supplier, called on every invoke. Its result is passed
            // to position, and the Offset that comes back is rounded to an IntOffset. For example,
            // (10.6, 3.4) becomes (11, 3).
            16 -> (receiver as TextContextMenuDataProvider).position((argument as Function0<*>).invoke() as LayoutCoordinates).round()
            17 -> {
                (receiver as DialogNavigator).dismiss(argument as NavBackStackEntry)
                Unit
            }
            // Yields true on every call; the close coroutine is launched only when the draggable
            // state's confirmValueChange accepts DrawerValue.Closed.
            18 -> (receiver as DrawerState).let { state ->
                val scope = argument as CoroutineScope
                if (state.anchoredDraggableState.confirmValueChange(DrawerValue.Closed)) {
                    scope.launch(block = DrawerStateCloseLambda(state, null, 1))
                }
                true
            }
            // Same shape as kind 18: BottomDrawerOpenAction is launched only if confirmStateChange
            // accepts BottomDrawerValue.Closed, and true is returned either way.
            19 -> (receiver as BottomDrawerState).let { state ->
                val scope = argument as CoroutineScope
                if (state.confirmStateChange(BottomDrawerValue.Closed)) {
                    scope.launch(block = BottomDrawerOpenAction(state, null, 1))
                }
                true
            }
            // Builds a new DrawerState on each invoke, with the receiver as its initial value and
            // the argument as its change-confirmation callback, and does not remember it.
            20 -> DrawerState(receiver as DrawerValue, argument as Function1<DrawerValue, Boolean>)
            // Returns whatever EnumSerializer.a gives for the serializer and the string argument.
            21 -> EnumSerializer.a(receiver as EnumSerializer<*>, argument as String)
            // The receiver string is wrapped as an ExposedDropdownMenuAnchorType only when it
            // ranks at least as high as the current value. A lower-priority anchor therefore never
            // replaces a higher one, while an equal one is written again.
            22 -> {
                val name = receiver as String
                val mutableState = argument as MutableState<ExposedDropdownMenuAnchorType>
                if (name.hasGreaterOrEqualPriorityThan(mutableState.value)) {
                    mutableState.value = ExposedDropdownMenuAnchorType(name)
                }
                Unit
            }
            // Returns whatever onShareClick gives for the context and the view holder.
            23 -> FeaturedCarouselWidgetAdapter.FeaturedViewHolder.onShareClick(receiver as Context, argument as FeaturedCarouselWidgetAdapter.FeaturedViewHolder)
            24 -> {
                // Toggles playback. If the player is playing, it pauses; otherwise it plays.
                // Playback state 4 is Player.STATE_ENDED, so a finished clip is first sought to
                // position 0 and restarts from the beginning rather than staying at its end.
                val exoPlayer = receiver as ExoPlayer
                val mutableState = argument as MutableState<Int>
                if (exoPlayer.isPlaying) {
                    exoPlayer.pause()
                } else {
                    if (exoPlayer.playbackState == 4) {
                        exoPlayer.seekTo(0L)
                    }
                    exoPlayer.play()
                }
                // The counter goes up after every toggle, whichever way it went, so anything
                // reading this state sees a new value on each tap.
                mutableState.value = mutableState.value + 1
                Unit
            }
            // Passes the bottom-nav item to the receiver callback and returns its Unit result.
            25 -> (receiver as Function1<BottomNavUiItem, Unit>).invoke(argument as BottomNavUiItem)
            // Writes the composition local's current value at this node into the shared ref, which
            // is how the result leaves this function; the function itself returns Unit.
            26 -> {
                (receiver as Ref.ObjectRef<Any?>).element = (argument as FocusableNode).currentValueOf(LocalPinnableContainer)
                Unit
            }
            27 -> {
                // Passes the reference's content, locals and parameter, plus true, to
                // gapComposer.o.
                val gapComposer = receiver as GapComposer
                val movableContentStateReference = argument as MovableContentStateReference
                gapComposer.o(movableContentStateReference.content, movableContentStateReference.locals, movableContentStateReference.parameter, true)
                Unit
            }
            28 -> {
                val function0 = receiver as Function0<Unit>
                val mutableState = argument as MutableState<Boolean>
                // The flag is cleared before the callback runs, so the callback already sees
                // false, and an exception thrown by the callback does not restore it. The
                // callback's Unit is the result.
                mutableState.value = false
                function0.invoke()
            }
            else -> {
                // Any kind not matched above, including negative kinds and kinds above 28, lands
                // here. It performs a TextHandleMove haptic and flips the boolean state, so two
                // calls restore the original value.
                val hapticFeedback = receiver as HapticFeedback
                val mutableState = argument as MutableState<Boolean>
                hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                mutableState.value = !mutableState.value
                Unit
            }
        }
    }
}
