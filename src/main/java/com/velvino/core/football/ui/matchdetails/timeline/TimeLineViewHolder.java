/*
 * Binds one match Event into a timeline row, choosing between a banner row and an event row by
 * event id. The constructor looks up every child view once, and bindData then fills them for each
 * position. Because a holder is reused for different events, bindData first resets icons, time
 * text and both player sides before any branch sets them. Ids 1, 14 and 11 show only the banner;
 * other ids show the event row, where team id 506 decides whether the player appears on the left
 * or right.
 */
package com.velvino.core.football.ui.matchdetails.timeline;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.football.ui.base.OnRecyclerObjectClickListener;
import com.velvino.core.football.ui.genericadapter.GenericViewHolder;
import com.velvino.core.football.ui.matchdetails.pojo.events.Event;
import com.velvino.core.views.fonts.RobotoRegularTextView;

public class TimeLineViewHolder extends GenericViewHolder<Event, OnRecyclerObjectClickListener<Event>> {
    TimelineView timeMarker;
    /**
     * Left (first) and right (second) player containers; bindData makes at most one of them
     * visible.
     */
    RelativeLayout firstPlayerLayout, secondPlayerLayout;
    RobotoRegularTextView timeValue;
    TextView playerAText;
    TextView playerBText;
    ImageView firstIcon;
    ImageView secondIcon;
    LinearLayout timelineLayout;
    LinearLayout startEndLayout;
    TextView startEndMatchText;


    public TimeLineViewHolder(View itemView) {
        super(itemView);
        timeMarker = itemView.findViewById(R.id.time_marker);
        firstPlayerLayout = itemView.findViewById(R.id.ll_first_player);
        secondPlayerLayout = itemView.findViewById(R.id.ll_second_player);
        timeValue = itemView.findViewById(R.id.time_value);
        playerAText = itemView.findViewById(R.id.tv_player_a);
        playerBText = itemView.findViewById(R.id.tv_player_b);
        firstIcon = itemView.findViewById(R.id.icon_first);
        secondIcon = itemView.findViewById(R.id.icon_second);
        timelineLayout = itemView.findViewById(R.id.ll_timeline_view);
        startEndLayout = itemView.findViewById(R.id.ll_start_end_layout);
        startEndMatchText = itemView.findViewById(R.id.tv_start_end_match);
    }

    /**
     * Every view a branch may set is reset here, so a recycled row never keeps the previous
     * event's icon, minute or player side.
     */
    @Override
    public void bindData(int position, Event event) {
        // INVISIBLE, not GONE, so both side layouts keep their space in the row while hidden.
        firstPlayerLayout.setVisibility(View.INVISIBLE);
        secondPlayerLayout.setVisibility(View.INVISIBLE);
        timeMarker.hideLeftRight(false);
        firstIcon.setImageDrawable(null);
        secondIcon.setImageDrawable(null);
        timeValue.setText("");
        // Ids 1, 14 and 11 show the banner text KICK OFF, Full-Time or Half-Time; the event row is
        // set to GONE so it takes no space.
        if (event.getEventId() == 1 || event.getEventId() == 14 || event.getEventId() == 11) {
            if (event.getEventId() == 1) {
                startEndMatchText.setText("KICK OFF");
            } else if (event.getEventId() == 14) {
                startEndMatchText.setText("Full-Time");
            } else if (event.getEventId() == 11) {
                startEndMatchText.setText("Half-Time");
            }
            timeMarker.setLeftLine(false);
            timeMarker.hideLeftRight(true);
            startEndLayout.setVisibility(View.VISIBLE);
            timelineLayout.setVisibility(View.GONE);
        } else {
            timelineLayout.setVisibility(View.VISIBLE);
            startEndLayout.setVisibility(View.GONE);
            // Only ids 16, 9 and 12 fill in the player and the time. For any other id, both player
            // layouts stay invisible and timeValue stays empty.
            if (event.getEventId() == 16 || event.getEventId() == 9 || event.getEventId() == 12) {
                // Both icons get the same drawable whichever side is used: the ball for ids 16 and
                // 9, the card for id 12.
                firstIcon.setImageDrawable(null);
                secondIcon.setImageDrawable(null);
                if (event.getEventId() == 16 || event.getEventId() == 9) {
                    firstIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_football));
                    secondIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_football));
                } else {
                    firstIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_red_yellow_card));
                    secondIcon.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_red_yellow_card));
                }
                timeMarker.hideLeftRight(true);
                // Team 506 fills playerAText on the left; every other team fills playerBText on
                // the right. Id 16 adds a suffix, so a display name X becomes "X (O.G.)".
                // getOffensivePlayer() is read without a null check, so these ids expect an
                // offensive player.
                if (event.getTeamId() == 506) {
                    timeMarker.setLeftLine(true);
                    //when team 506 has an event, display on left side.
                    secondPlayerLayout.setVisibility(View.INVISIBLE);
                    firstPlayerLayout.setVisibility(View.VISIBLE);
                    timeMarker.setLeftLine(true);
                    if (event.getEventId() == 16) {
                        playerAText.setText(event.getOffensivePlayer().getDisplayName() + " (O.G.)");
                    } else {
                        playerAText.setText(event.getOffensivePlayer().getDisplayName());
                    }

                } else {
                    //when any other team has an event, display on right side.
                    timeMarker.setLeftLine(false);
                    secondPlayerLayout.setVisibility(View.VISIBLE);
                    firstPlayerLayout.setVisibility(View.INVISIBLE);
                    if (event.getEventId() == 16) {
                        playerBText.setText(event.getOffensivePlayer().getDisplayName() + " (O.G.)");
                    } else {
                        playerBText.setText(event.getOffensivePlayer().getDisplayName());
                    }

                }

                // Added minutes follow a plus: minutes 45 with 2 additional gives 45'+2', while 0
                // additional gives just 45'.
                if (event.getTime().getAdditionalMinutes() != 0) {
                    timeValue.setText(String.valueOf(event.getTime().getMinutes()) + "'+" + String.valueOf(event.getTime().getAdditionalMinutes()) + "'");
                } else {
                    timeValue.setText(String.valueOf(event.getTime().getMinutes()) + "'");
                }
            }
        }
    }
}
