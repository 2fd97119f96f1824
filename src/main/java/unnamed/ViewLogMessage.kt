/*
 * Builds one of ten log messages chosen by an integer: each casts the stored source to a specific
 * type for its tag, or in the last case for a key event's action, and embeds the integer argument,
 * whose meaning varies by case, such as a batch size, height, index or log level.
 */
package unnamed

import android.view.KeyEvent
import com.moengage.core.internal.data.reports.BatchHelper
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.engine.TAG
import com.moengage.inapp.internal.engine.builder.widgets.ButtonWidget
import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl
import com.moengage.inapp.internal.tasks.UpdateCampaignState
import com.moengage.pushbase.internal.PushHelper
import com.moengage.richnotification.internal.builder.CarouselBuilder
import com.moengage.richnotification.internal.builder.TemplateHelper
import com.moengage.sdk.debugger.internal.viewmodel.DebuggerViewModel

class ViewLogMessage(
  private val source: Any,
  private val keyCode: Int,
  private val conditionType: Int,
) : () -> Any {
  /**
   * Values 0 to 8 each pick a fixed source type and any other value treats source as a KeyEvent; a
   * source of the wrong type throws ClassCastException.
   */
  override fun invoke(): Any = when (conditionType) {
        0 -> {
      "${(source as ActionHandler).tag} requestNotificationPermissionAction() : requestCount:  $keyCode >= 2," +
          " redirecting user to Notification Settings page."
    }
        1 -> {
      "${(source as BatchHelper).tag} getBatchData() : batch size = $keyCode"
    }
        2 -> {
      " ${(source as ButtonWidget).tag} create() : Minimum height for widget: $keyCode"
    }
        3 -> {
      "${(source as CarouselBuilder).tag} removeFailedImagesFromPayload() : Removing card as image download failed." +
          " Index: $keyCode"
    }
        4 -> {
      "${(source as DebuggerViewModel).tag} enableDebuggerLogs(): logLevel = $keyCode"
    }
        5 -> {
      "${(source as LocalRepositoryImpl).tag} getTestInAppDataPoints(): Batch Size $keyCode"
    }
        6 -> {
      "${(source as PushHelper).tag} updatePushPermissionRequestCount(): $keyCode"
    }
        7 -> {
      "${(source as TemplateHelper).tag} scaleBitmap() : Max height: $keyCode"
    }
        // After the cast, source is smart-cast, so campaignId is read without a second cast.
        8 -> {
      "${(source as UpdateCampaignState).tag} update() : State Updates: ${source.campaignId}, Count: $keyCode"
    }
        else -> {
      "$TAG setOnKeyListener() : action: ${(source as KeyEvent).action} " +
          "keyCode: $keyCode"
    }
    }
}
