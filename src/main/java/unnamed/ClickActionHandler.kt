/*
 * Handles a view click by running one of seven behaviours picked by attr, first casting the four
 * untyped arguments to the types that behaviour expects. The cases are a card share, an
 * icon-change confirmation in a bottom sheet, a video countdown cancel, two ways of dismissing
 * overlay layouts, a player track switch, and running in-app campaign actions. Callers must pass
 * the arguments in exactly the order and types each branch casts to. A mismatch throws
 * ClassCastException when the view is clicked, not when the listener is built, and only the final
 * branch catches exceptions.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.ui.PlayerControlView
import com.google.common.collect.ImmutableList
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.InAppModuleManager
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.model.actions.Action
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.language.IconChangeBottomSheet
import com.velvino.core.ui.adapters.HorizontalCardItemViewHolder
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.video.videoplayerutil.InfiniteInlineVideoPlayer

/** Click listener whose behaviour is chosen by [attr]; the other values are that behaviour's arguments. */
class ClickActionHandler(
    val attr: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.attr) {
            // The four arguments pass straight through in the order they were given; both the
            // third and the fourth are cast to the view holder type.
            0 -> HorizontalCardItemViewHolder.onCardShareClick(
                this.first as Context,
                this.second as NewsItems,
                this.third as HorizontalCardItemViewHolder,
                this.fourth as HorizontalCardItemViewHolder,
            )
            1 -> {
                val sheet = this.first as IconChangeBottomSheet
                val btnContainer = this.second as LinearLayout
                val languageLayout = this.third as ConstraintLayout
                val layoutMain = this.fourth as ImageView
                // When the sheet has no activity at click time, the whole branch is skipped, so no
                // views change, no preference is written and no analytics event is sent.
                val activityContext = sheet.activity
                if (activityContext != null) {
                    val slideRightAnim = AnimationUtils.loadAnimation(activityContext, R.anim.slide_right_in)
                    btnContainer.visibility = View.GONE
                    languageLayout.visibility = View.VISIBLE
                    // The duration is set after the animation is loaded and before it starts, so
                    // 150 ms replaces whatever duration the resource defines.
                    slideRightAnim.duration = 150L
                    languageLayout.startAnimation(slideRightAnim)
                    sheet.updateIconView(layoutMain)
                    PreferencesManager.getInstance(activityContext).setAppIconChange(true)
                    // On the first confirmation, the flag only moves from 0 to 1. On later ones, a
                    // runnable built from the sheet is posted to the main looper with zero delay,
                    // so it runs after this click handler returns rather than inside it.
                    if (PreferencesManager.getInstance(activityContext).isFirstTimeLangChange() == 0) {
                        PreferencesManager.getInstance(activityContext).setFirstTimeLangChange(1)
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(sheet, 18), 0L)
                    }
                    // This consent event is sent on every confirmation, whichever path the flag
                    // check took.
                    GA4AnalyticsHandler.ga4ClickEvent(activityContext, "icon_change", "icon_consent", "Yes", "", "")
                }
            }
            // The arguments pass straight through, in the order and types the constructor received
            // them.
            2 -> InfiniteInlineVideoPlayer.cancelCountdown(
                this.first as InfiniteInlineVideoPlayer,
                this.second as Handler,
                this.third as Runnable,
                this.fourth as View
            )
            3 -> {
                val layout = this.first as View
                val handler = this.second as Handler
                val pendingRunnable = this.third as PendingCallbackRunnable
                val clickRunnable = this.fourth as ClickCallbackRunnable
                // Haptic feedback is played on the clicked view, not on the layout that is about
                // to be hidden.
                setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)
                layout.visibility = View.GONE
                // The pending callback is removed before the click callback runs, so the delayed
                // action cannot also fire after the user has made a choice.
                handler.removeCallbacks(pendingRunnable)
                clickRunnable.run()
            }
            4 -> {
                val handler1 = this.first as Handler
                val runnable = this.second as LayoutHideRunnable
                val topLayout = this.third as View
                val bottomLayout = this.fourth as View
                // The hide callback is cancelled first, so a delayed hide does not run again on
                // layouts that are already gone.
                handler1.removeCallbacks(runnable)
                topLayout.visibility = View.GONE
                bottomLayout.visibility = View.GONE
            }
            5 -> {
                val trackSelectionDialog = this.first as androidx.media3.ui.k
                val player = this.second as Player
                val trackGroup = this.third as TrackGroup
                val option = this.fourth as TrackOption
                // The switch happens only if the player reports this command as available.
                // Otherwise the click does nothing and the dialog stays open.
                if (player.isCommandAvailable(29)) {
                    // The new parameters are built from the current ones, so other settings are
                    // kept. Only the chosen track index within the group is forced, and the
                    // option's track type is re-enabled in case it had been disabled.
                    player.trackSelectionParameters = player.trackSelectionParameters
                        .buildUpon()
                        .setOverrideForType(
                            TrackSelectionOverride(
                                trackGroup,
                                ImmutableList.of<Int>(option.trackIndex),
                            )
                        )
                        .setTrackTypeDisabled(option.trackGroup.getType(), false)
                        .build()
                    trackSelectionDialog.d(option.trackName)
                    PlayerControlView.G(trackSelectionDialog.b).dismiss()
                }
            }
            else -> {
                val sdkInstance = this.first as SdkInstance
                val actionList = this.second as List<Action>
                val targetView = this.third as View
                val campaignPayload = this.fourth as NativeCampaignPayload
                // Any exception from logging, the activity lookup or an action is caught and
                // logged at level 1. An action that throws therefore stops the remaining actions
                // in the list, but the click does not crash.
                try {
                    sdkInstance.logger.log(onLogMessage = ActionListLogger(actionList, 3))
                    val activity = InAppModuleManager.activity
                    // Without a current activity no action can be handled, so the click is only
                    // logged and then dropped.
                    if (activity == null) {
                        sdkInstance.logger.log(onLogMessage = OnClickNullActivityLogger)
                        return
                    }

                    // One handler is created per click and shared by every action, and the actions
                    // run in list order.
                    val actionObserver = ActionHandler(activity, sdkInstance)
                    for (action in actionList) {
                        // Each action is logged before it runs, so if one throws, the log shows
                        // which action was reached.
                        sdkInstance.logger.log(onLogMessage = DeferredActionLambda(action, 28))
                        actionObserver.onActionPerformed(targetView, action, campaignPayload)
                    }
                } catch (throwable: Throwable) {
                    sdkInstance.logger.log(1, throwable, onLogMessage = OnClickErrorLog)
                }
            }
        }
    }
}
