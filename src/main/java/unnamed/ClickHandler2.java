/*
 * A single click listener covering three kinds of item clicks. Each constructor fixes kind to 0, 1
 * or 2 and stores its arguments in the shared generic fields, and onClick casts those fields back
 * to the types that constructor stored before acting. Kind 0 applies a playback speed, kind 1
 * hands off to BaseActivity.onVoiceSelected, and kind 2 hands off to
 * PocoCardWidgetAdapter.handleItemClick.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.mediaplayer.services.MediaPlayerService;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.adapters.PocoCardWidgetAdapter;

import java.util.List;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Field meanings depend on kind: popup holds the list for kind 2, and items holds the activity
     * for kind 1. Any new constructor must match the casts in its onClick branch.
     */
    public final int kind;
    public final Object target;
    public final Object items;
    public final int position;
    public final Object extra;
    public final Object popup;

    // Playback speed popup item
    public ClickHandler2(TextView target, String[] speedOptions,
                               int position, float[] speedValues,
                               PopupWindow popup) {
        this.kind = 0;
        this.target = target;
        this.items = speedOptions;
        this.position = position;
        this.extra = speedValues;
        this.popup = popup;
    }

    // Popup list item handled by the activity
    public ClickHandler2(BaseActivity activity, List voiceList,
                               int position, TextView target,
                               PopupWindow popup) {
        this.kind = 1;
        this.items = activity;
        this.extra = voiceList;
        this.position = position;
        this.target = target;
        this.popup = popup;
    }

    // PocoCard widget item click
    public ClickHandler2(PocoCardWidgetAdapter adapter, int position,
                               NewsItems item, NewsItems itemData,
                               List list) {
        this.kind = 2;
        this.target = adapter;
        this.position = position;
        this.items = item;
        this.extra = itemData;
        this.popup = list;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final TextView target = (TextView) this.target;
                final String[] speedOptions = (String[]) this.items;
                int position = this.position;
                final float[] speedValues = (float[]) this.extra;
                final PopupWindow popup = (PopupWindow) this.popup;

                // position must be a valid index in both arrays. For example, with options
                // {"1x","1.5x"} and values {1.0f,1.5f}, position 1 shows "1.5x" and sets speed
                // 1.5. The label is set before the player check, so with no player the text still
                // changes and the popup still closes.
                target.setText(speedOptions[position]);
                Player exoPlayer = MediaPlayerService.Companion.getExoPlayer();
                if (exoPlayer != null) {
                    exoPlayer.setPlaybackParameters(new PlaybackParameters(speedValues[position]));
                }
                popup.dismiss();
                break;
            }
            case 1: {
                BaseActivity.onVoiceSelected(
                        (BaseActivity) this.items,
                        (List) this.extra,
                        this.position,
                        (TextView) this.target,
                        (PopupWindow) this.popup);
                break;
            }
            // Only the third constructor sets kind 2, so this branch handles those clicks, passing
            // the arguments in the same order the constructor took them.
            default: {
                PocoCardWidgetAdapter adapter = (PocoCardWidgetAdapter) this.target;
                int position = this.position;
                NewsItems item = (NewsItems) this.items;
                NewsItems itemData = (NewsItems) this.extra;
                List list = (List) this.popup;
                PocoCardWidgetAdapter.handleItemClick(adapter, position, item, itemData, list);
                break;
            }
        }
    }
}
