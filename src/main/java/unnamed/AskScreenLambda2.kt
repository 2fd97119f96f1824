/*
 * Runs one of three bodies, chosen by mode, behind a single-argument function type. Mode 0 fills a
 * LazyListScope with the ask screen's landing item and message rows. Mode 1 hands checkbox drawing
 * state to a DrawScope call. Mode 2 saves and shares a Bitmap. The eight untyped fields are cast
 * back inside invoke, so each mode must be built with values of the matching types or the casts
 * throw ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CheckboxKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import com.velvino.core.ask.AskColors
import com.velvino.core.ask.AskMessage
import com.velvino.core.ask.`AskScreenKt$AskScreen$lambda$4$0$0$0$0$0$0$$inlined$itemsIndexed$default$1`
import com.velvino.core.ask.`AskScreenKt$AskScreen$lambda$4$0$0$0$0$0$0$$inlined$itemsIndexed$default$2`
import com.velvino.core.ask.`AskScreenKt$AskScreen$lambda$4$0$0$0$0$0$0$$inlined$itemsIndexed$default$3`
import com.velvino.core.ask.AskUiState
import com.velvino.core.config.model.Api
import com.velvino.core.utils.ScreenshotSharer

class AskScreenLambda2(
  val argB: Any?,
  val argC: Any?,
  val argD: Any?,
  val argE: Any?,
  val argF: Any?,
  val argG: Any?,
  val argH: Any?,
  val argI: Any?,
  val mode: Int
) : (Any?) -> Any? {

  /**
   * Puts onCaptured in argI, shifts the other values into argB to argH and fixes mode at 2, the
   * screenshot branch.
   */
  constructor(
    onCaptured: Function0<*>?,
    result: Boolean?,
    api: Api?,
    context: Context?,
    title: String?,
    text: String?,
    imageUrl: String?,
    tone: Boolean?
  ) : this(result, api, context, title, text, imageUrl, tone, onCaptured, 2)

  // mode selects which captured body runs: ask list content, checkbox drawing or screenshot sharing
  override fun invoke(o: Any?): Any? {
    val unit: Unit
    when (mode) {
      0 -> {
        val state = argB as AskUiState
        val colors = argC as AskColors
        val landingCallback = argD as Function1<*, *>
        val onPromptSeeded = argE as Function1<*, *>
        val onLandingVisibilityChanged = argF as Function1<*, *>
        val onHistoryToggleRequest = argG as Function1<*, *>
        val onDeleted = argH as Function1<*, *>
        val onSeeAllHistory = argI as Function0<*>
        val scope = o as LazyListScope
        // The landing item is added before the message rows so it comes first, under the fixed key
        // "landing".
        if (state.isLanding) {
          scope.item(
            key = "landing",
            content = composableLambdaInstance(-785915126, true, ComposeBlockLambda(state, colors, 1, landingCallback))
              as @Composable LazyItemScope.() -> Unit
          )
        }
        val messages: List<AskMessage> = state.messages
        val keyLambda = CompareByFunction8(8)
        // Emits one row per entry of state.messages. The helper lambdas get each row's key through
        // keyLambda and its content type from the list. The row body receives colors, state and
        // every callback.
        scope.items(
          messages.size,
          `AskScreenKt$AskScreen$lambda$4$0$0$0$0$0$0$$inlined$itemsIndexed$default$1`(keyLambda, messages),
          `AskScreenKt$AskScreen$lambda$4$0$0$0$0$0$0$$inlined$itemsIndexed$default$2`(messages),
          composableLambdaInstance(
            2039820996,
            true,
            `AskScreenKt$AskScreen$lambda$4$0$0$0$0$0$0$$inlined$itemsIndexed$default$3`(
              messages,
              colors,
              state,
              onPromptSeeded,
              onLandingVisibilityChanged,
              onHistoryToggleRequest,
              landingCallback,
              onDeleted,
              onSeeAllHistory
            )
          ) as @Composable LazyItemScope.(Int) -> Unit
        )
        return Unit
      }
      // Passes argB to argI in order, then the DrawScope, to CheckboxKt.a and returns its result.
      1 -> return CheckboxKt.a(
        argB as State<*>,
        argC as State<*>,
        argD as Stroke,
        argE as State<*>,
        argF as State<*>,
        argG as State<*>,
        argH as Stroke,
        argI as CheckboxDrawingCache,
        o as DrawScope
      )
      else -> {
        // onCaptured runs below, before the bitmap null check, so it fires even when the bitmap is
        // null.
        val onCaptured = argI as Function0<*>?
        val result = argB as Boolean?
        val api = argC as Api?
        val context = argD as Context?
        val title = argE as String?
        val text = argF as String?
        val imageUrl = argG as String?
        val tone = argH as Boolean?
        val screenshot = o as Bitmap?
        onCaptured?.invoke()
        if (screenshot == null) {
          unit = Unit
        } else {
          // Only result == true tries the download route; false and null go straight to saving the
          // bitmap locally.
          if (result == true) {
            val statusAndUrlToDownload = ScreenshotSharer.getStatusAndUrlToDownload(api, context, true)
            // component2 is the URL used when component1 allows downloading. downloadAndShare then
            // gets a mode-3 ScreenshotShareLambda carrying the same inputs.
            if (statusAndUrlToDownload.component1()) {
              ScreenshotSharer.downloadAndShare(
                screenshot,
                statusAndUrlToDownload.component2(),
                context,
                true,
                ScreenshotShareLambda(screenshot, context, title, text, imageUrl, tone, api, 3)
              )
            } else {
              val uri = ScreenshotSharer.getShareUri(context, ScreenshotSharer.saveBitmap(context, screenshot, title))
              // TextUtils.isEmpty treats null as empty, so text selects shareImageToApp only when
              // it has characters. Otherwise tone == true shares with imageUrl, and anything else
              // passes an empty string in its place. For example, text = null and tone = null
              // reach the last call.
              if (!TextUtils.isEmpty(text)) {
                ScreenshotSharer.shareImageToApp(uri, context, imageUrl, text)
              } else if (tone == true) {
                ScreenshotSharer.shareImage(uri, context, api, imageUrl)
              } else {
                ScreenshotSharer.shareImage(uri, context, api, "")
              }
            }
          } else {
            // This makes the same save-and-share choice as the fallback above.
            val uri = ScreenshotSharer.getShareUri(context, ScreenshotSharer.saveBitmap(context, screenshot, title))
            if (!TextUtils.isEmpty(text)) {
              ScreenshotSharer.shareImageToApp(uri, context, imageUrl, text)
            } else if (tone == true) {
              ScreenshotSharer.shareImage(uri, context, api, imageUrl)
            } else {
              ScreenshotSharer.shareImage(uri, context, api, "")
            }
          }
          unit = Unit
        }
        return unit
      }
    }
  }
}
