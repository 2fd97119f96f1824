package unnamed

import android.view.View

/**
 * The chat bot's web view takes long presses itself, so no text selection or context menu opens
 * while the bubble is dragged.
 */
class ChatBotLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean = true
}
