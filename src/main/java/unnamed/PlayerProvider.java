/*
 * Single-method interface through which an implementer hands out a media3 Player.
 */
package unnamed;

import androidx.media3.common.Player;

public interface PlayerProvider {
    Player getPlayer();
}
