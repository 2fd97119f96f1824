/*
 * Deferred action for a game list row: it captures the holder, news items, activity, position,
 * count, title and subtitle, and on invoke routes them by kind. Kind 0 treats the holder as a
 * hangman view holder and hands everything to the companion's onSeeAllClick; any other kind treats
 * it as a jumble view holder and calls its redirectSectionLink with the holder's own item view
 * first. Both paths return Unit.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.adapters.HangmanGameAdapter;
import com.velvino.core.ui.adapters.JumbleGameAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GameBindAction implements Function0 {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final NewsItems items;
    public final Activity activity;
    public final int position;
    public final int count;
    public final String title;
    public final String subtitle;

    /**
     * Argument order differs from field order: position and count come first, then kind, activity,
     * holder, items, title and subtitle.
     */
    public GameBindAction(int position, int count, int kind, Activity activity, RecyclerView.ViewHolder holder, NewsItems items, String title, String subtitle) {
        this.kind = kind;
        this.holder = holder;
        this.items = items;
        this.activity = activity;
        this.position = position;
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        RecyclerView.ViewHolder holder = this.holder;
        switch (kind) {
            case 0:
                // Pairing kind 0 with a holder of another type throws ClassCastException here, and
                // the default branch has the same rule for jumble holders.
                HangmanGameAdapter.HangmanGameViewHolder hangmanGameViewHolder = (HangmanGameAdapter.HangmanGameViewHolder) holder;
                String title = this.title;
                String subtitle = this.subtitle;
                // The companion method takes the holder as an explicit argument rather than being
                // called on it.
                HangmanGameAdapter.HangmanGameViewHolder.Companion.onSeeAllClick(hangmanGameViewHolder, items, activity, position, count, title, subtitle);
                return Unit.INSTANCE;
            default:
                JumbleGameAdapter.JumbleGameViewHolder jumbleGameViewHolder = (JumbleGameAdapter.JumbleGameViewHolder) holder;
                String title2 = this.title;
                String subtitle2 = this.subtitle;
                // The holder is both the receiver and, through itemView, the first argument.
                jumbleGameViewHolder.redirectSectionLink(jumbleGameViewHolder.itemView, items, activity, position, count, title2, subtitle2);
                return Unit.INSTANCE;
        }
    }
}
