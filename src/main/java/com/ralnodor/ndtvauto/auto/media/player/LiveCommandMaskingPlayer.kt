package com.ralnodor.ndtvauto.auto.media.player

import androidx.annotation.OptIn
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.ralnodor.ndtvauto.auto.media.session.AutoMediaItem

/**
 * For live content, remove the seek/skip commands from [getAvailableCommands] AND route
 * [isCommandAvailable] through it — so every surface agrees that live has no seek controls.
 *
 * The masking is decided *per media item* (live vs. VOD), not per player instance.
 */
@OptIn(UnstableApi::class)
class LiveCommandMaskingPlayer(player: Player) : ForwardingPlayer(player) {

    /** Live items drop the seek commands; other items keep the delegate's commands untouched. */
    override fun getAvailableCommands(): Player.Commands {
        // This is recomputed on every call, so the mask follows whichever item is current at that
        // moment.
        val commands = super.getAvailableCommands()
        return if (!AutoMediaItem.isLive(currentMediaItem)) {
            commands
        } else {
            // The delegate's commands are not modified; a separate set without the seek commands
            // is built.
            commands.buildUpon()
                .removeAll(*LIVE_MASKED_COMMANDS)
                .build()
        }
    }

    /** Answered from [getAvailableCommands] so both surfaces report the same mask. */
    override fun isCommandAvailable(command: Int): Boolean = getAvailableCommands().contains(command)

    private companion object {
        // Only seek and skip commands are listed, so play, pause and stop stay available for live
        // items.
        private val LIVE_MASKED_COMMANDS = intArrayOf(
            Player.COMMAND_SEEK_TO_NEXT,
            Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
            Player.COMMAND_SEEK_TO_PREVIOUS,
            Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
            Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
            Player.COMMAND_SEEK_BACK,
            Player.COMMAND_SEEK_FORWARD,
        )
    }
}
