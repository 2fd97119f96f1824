/*
 * Packs many unrelated zero-argument actions into one callable class. The integer kind selects a
 * branch in invoke. That branch casts the stored target to the type it expects and then either
 * runs a side effect on it, returns something read from it, or builds a text from its fields.
 * Because target is typed Any?, pairing a kind with a target of another type, or with null, is not
 * caught here. It fails only when the callback runs and the cast throws.
 */
package unnamed

import android.view.inputmethod.InputMethodManager

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.compose.ui.draw.BlockDropShadowNode
import androidx.compose.ui.draw.BlockInnerShadowNode
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.modifier.ModifierLocalManager
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.AndroidTextToolbar
import androidx.compose.ui.text.input.InputMethodManagerImpl

import com.moengage.core.internal.model.network.DeleteUserResponse
import com.moengage.inapp.internal.activity.MoEInAppActivity
import com.moengage.inapp.internal.engine.builder.widgets.CloseButtonWidget
import com.moengage.inapp.internal.html.InAppWebViewClient
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import com.moengage.pushbase.internal.ImageHelper
import com.moengage.pushbase.model.action.CouponAction
import com.moengage.pushbase.model.action.NavigateAction
import com.moengage.richnotification.internal.builder.CollapsedTemplateBuilder
import com.moengage.richnotification.internal.builder.ExpandedTemplateBuilder
import com.moengage.sdk.debugger.internal.viewmodel.DebuggerViewModelFactory
import com.moengage.trigger.evaluator.internal.ModuleCacheManager
import com.cyratra.android.TBLClassicInterstitialUnit
import com.cyratra.android.interstitial.InterstitialActivity

import java.util.LinkedHashMap

import kotlinx.coroutines.cancel

/** Zero-argument callback whose behaviour is chosen by [kind] and applied to [target]. */
class DispatchLambda(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * The result is Any? because branches return Unit, strings, objects fetched from the target,
     * or the target itself. Kinds 6 and 23 only return the target after checking its type. Any
     * kind outside 0 to 28, including negatives, falls to the last branch and expects a
     * NestedScrollDispatcher.
     */
    override fun invoke() = when (kind) {
        0 -> { (target as AndroidPlatformTextInputSession).coroutineScope.cancel() }
        1 -> { (target as AndroidTextToolbar).actionMode = null }
        // The generic cast is unchecked: only Transition itself is verified at run time, not its
        // EnterExitState type argument.
        2 -> { AnimatedVisibilityKt.`_access$getExitFinished`(target as Transition<EnterExitState>) }
        3 -> { (target as BackwardsCompatNode).updateModifierLocalConsumer() }
        // Calls the node's own block with the node as the argument; kind 5 does the same for the
        // inner-shadow node.
        4 -> { (target as BlockDropShadowNode).run { block(this) } }
        5 -> { (target as BlockInnerShadowNode).run { block(this) } }
        6 -> {target as Rect}
        7 -> { (target as CacheDrawHolder).cache() }
        8 -> { ValueUnwrapper.unwrap(target as ValueUnwrapper) }
        // Kinds 9 to 15, 17 to 20, 25, 26 and 28 only build and return a text from the target;
        // nothing is printed here. The string work is done only when the callback is invoked.
        9 -> { "${(target as CloseButtonWidget).tag} create(): scaling close button." }
        10 -> {
            "${(target as CollapsedTemplateBuilder).tag} build() : Given collapsed type not supported. Type: ${target.template.collapsedTemplate.type}"
        }
        // The response enters the text through its own toString, so the detail shown depends on
        // that class.
        11 -> { "deleteUser(): Delete User Response : ${target as DeleteUserResponse}" }
        12 -> { "${(target as DebuggerViewModelFactory).tag} create(): " }
        13 -> {
            "RichPush_5.1.2_DefaultActionUpdater updateCouponActionInPayload() : Coupon Action: ${target as CouponAction}"
        }
        14 -> { "RichPush_5.1.2_DefaultActionUpdater updateNavigationAction() : Navigation Action: ${target as NavigateAction}" }
        15 -> {
            "${(target as ExpandedTemplateBuilder).tag} build() : Given expanded state not supported. Mode: ${target.template.expandedTemplate.type}"
        }
        16 -> {
            (target as FocusTargetNode).fetchFocusProperties()
            // The fetched properties are discarded, so this kind yields Unit rather than the
            // properties object.
            Unit
        }
        17 -> { "${(target as ImageHelper).tag} getBitmapFromUrl(): Image Url is Blank" }
        // The whole map's string form is embedded, so a large map gives a long text.
        18 -> {
            "InApp_8.7.1_InAppGlobalCache getAllVisibleInAppForInstance() : visible campaigns ${(target as LinkedHashMap<*, *>)}"
        }
        // Only the set's size enters the text, not its elements.
        19 -> {
            "InApp_8.7.1_InAppModuleManager isNudgePositionProcessing(): visible nudges: ${(target as Set<*>).size}"
        }
        // Tag and campaign id are both read from the same cast client inside run.
        20 -> {
            (target as InAppWebViewClient).run { "${this.tag} onReceivedError() : for campaign: ${this.htmlCampaignPayload.campaignId}" }
        }
        // "input_method" is the service name behind Context.INPUT_METHOD_SERVICE. It is looked up
        // through the context of the wrapper's view, and the cast throws if the lookup gives null.
        21 -> {
            (target as InputMethodManagerImpl).view.context.getSystemService("input_method") as InputMethodManager
        }
        22 -> {
            (target as InterstitialActivity).run {
                // The view model handles the close click before finish, so the handler runs while
                // the activity is still open.
                viewModel.doOnACloseButtonClick()
                finish()
            }
        }
        23 -> target as TBLClassicInterstitialUnit
        24 -> {
            // A disposed holder yields null, which skips both fetching and deactivating. For
            // example, isDisposed true leaves reusableComposition uncalled.
            val composition = if ((target as CompositionHolder).isDisposed) null else target.reusableComposition()
            composition?.deactivate()
            Unit
        }
        25 -> { "${(target as MoECustomRatingBar).tag} setRatingIcons(): " }
        26 -> { "${(target as MoEInAppActivity).tag} onDestroy() : Destroying activity." }
        27 -> { (target as ModifierLocalManager).triggerUpdates() }
        28 -> { "${(target as ModuleCacheManager).tag} getPendingEvents() :" }
        else -> (target as NestedScrollDispatcher).scope
    }
}
