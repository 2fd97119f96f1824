/*
 * Feeds a RecyclerView with cricket matches and picks one of three row holders for each item from
 * its event_state: "L" gives live, "R" gives recent, and anything else gives upcoming. The adapter
 * keeps the presenter and the very list it is constructed with, hands the presenter to every
 * holder, and refills that same list in updateList. Live and recent holders sort the two
 * participants, show names, scores run through formatOvers, and flags loaded by Glide from
 * getFlagUrl. The upcoming holder instead shows a start date in local time and IST. Every bindData
 * ends by installing a click listener that carries the holder and its current position.
 */
package com.velvino.core.cricket.adapter;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.cricket.MatchesPresenter;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.PlayingTeamsModel;
import com.velvino.core.cricket.utils.CricketUtils;
import com.velvino.core.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MatchesAdapter extends RecyclerView.Adapter<ViewHolder> implements ApplicationConstants.Constants {
    private static final String ICC_CRICKET_TEXT = "ICC Cricket";
    private static final String ICC_TEXT = "ICC";
    private static final String TAG_IS_LIVE_MATCH = "L";
    private static final String TAG_IS_RECENT_MATCH = "R";
    private static final String TEST_STRING = "test";

    /**
     * View type ids returned by getItemViewType. The value one past TAG_VIEW_TYPE_RECENT (2)
     * reaches the default branch of onCreateViewHolder, which selects the upcoming row.
     */
    private final int TAG_VIEW_TYPE_LIVE = 0;
    private final int TAG_VIEW_TYPE_RECENT = 1;

    private final MatchesPresenter mPresenter;
    /**
     * Shared with the caller. The constructor keeps the given reference, and updateList clears and
     * refills that same list, so the caller's list changes too.
     */
    private final List<MatchItemModel> mMatches;

    public MatchesAdapter(final List<MatchItemModel> matchesList, MatchesPresenter presenter) {
        super();
        this.mPresenter = presenter;
        this.mMatches = matchesList;
        // Stable ids come from getItemId, which returns the position, so an id names a slot in the
        // list rather than a particular match.
        setHasStableIds(true);
    }

    /**
     * Tags the overs in a score with " Ov" and turns "fol" into "(F/O)". It returns null for null
     * or empty input. Example: for "250/4 (45.2)" the slice runs from one past " (" up to ")",
     * giving "(45.2", and replace produces "250/4 (45.2 Ov)".
     */
    public static String formatOvers(final String liveScore) {

        String replaceString;
        if (TextUtils.isEmpty(liveScore)) {
            return null;
        }
        //Step 1, Check if score is for two team or one
        String scoreTrimmed = liveScore;
        // A score with " & " holds two innings, and each part gets its overs tagged separately.
        // The replace calls act on each part, and the parts are joined again afterwards.
        if (liveScore.contains(" & ")) {
            // Example: "120 & 250/4 (45.2)" splits into "120" and "250/4 (45.2)". Only the second
            // part holds brackets, so after the join the result is "120 & 250/4 (45.2 Ov)". Only
            // the first two parts are tagged; any third part is joined back unchanged.
            String[] mSplit = scoreTrimmed.split(" & ");

            //Step 2, Check overs for First Team
            String mScore = mSplit[0];
            if (mScore.contains(" (") && mScore.contains(")")) {
                // For the first part the slice starts at the space itself, giving " (45.2". The
                // replacement " (45.2 Ov" leaves the same visible text as the +1 slice used for
                // the second part.
                replaceString = mScore.substring(mScore.indexOf(" ("), mScore.indexOf(")"));
                // String.replace swaps every occurrence of the slice, not only the first one.
                mSplit[0] = mScore.replace(replaceString, replaceString.concat(" Ov"));
            }

            //Step 3, Check overs for Second Team
            mScore = mSplit[1];
            if (mScore.contains(" (") && mScore.contains(")")) {
                replaceString = mScore.substring(mScore.indexOf(" (") + 1, mScore.indexOf(")"));
                mSplit[1] = mScore.replace(replaceString, replaceString.concat(" Ov"));
            }
            scoreTrimmed = TextUtils.join(" & ", mSplit);
        } else if (scoreTrimmed.contains(" (") && scoreTrimmed.contains(")")) {
            replaceString = scoreTrimmed.substring(scoreTrimmed.indexOf(" (") + 1, scoreTrimmed.indexOf(")"));
            scoreTrimmed = scoreTrimmed.replace(replaceString, replaceString.concat(" Ov"));
        }
        // Any "fol" anywhere in the text becomes "(F/O)", so "180 fol" gives "180 (F/O)". This
        // runs after the overs step, for both single and two-innings scores.
        if (!TextUtils.isEmpty(scoreTrimmed)) {
            //This is to convert 'fol' to '(F/O)'
            return scoreTrimmed.replace("fol", "(F/O)");
        }
        return scoreTrimmed;
    }

    public static String getFlagUrl(final PlayingTeamsModel playingTeamsModel) {
        String team_flag;
        if (null != playingTeamsModel) {
            team_flag = ConfigManager.getInstance().getCustomApiUrl("cricket_flags");
            return null != team_flag ? team_flag.replace(
                    "@teamid",
                    TextUtils.isEmpty(playingTeamsModel.flag) ?
                            String.valueOf(playingTeamsModel.id) :
                            playingTeamsModel.flag) : null;

        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built with null; updateList then has
        // nothing to refill.
        return null == mMatches ? 0 : mMatches.size();
    }

    @Override
    public int getItemViewType(int position) {
        // event_state is matched ignoring case, so "l" also counts as live. Any other state, null
        // included, yields 2, the upcoming type.
        if (TAG_IS_LIVE_MATCH.equalsIgnoreCase(mMatches.get(position).event_state)) {
            return TAG_VIEW_TYPE_LIVE;
        } else if (TAG_IS_RECENT_MATCH.equalsIgnoreCase(mMatches.get(position).event_state)) {
            return TAG_VIEW_TYPE_RECENT;
        } else {
            return TAG_VIEW_TYPE_RECENT + 1;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Dispatch follows the holder class made in onCreateViewHolder. Any holder that is neither
        // live nor recent is cast to UpcomingMatchesViewHolder, so a new holder type needs its own
        // branch here.
        if (holder instanceof LiveMatchesViewHolder)
            ((LiveMatchesViewHolder) holder).bindData(mMatches.get(position), position);
        else if (holder instanceof RecentMatchesViewHolder)
            ((RecentMatchesViewHolder) holder).bindData(mMatches.get(position), position);
        else
            ((UpcomingMatchesViewHolder) holder).bindData(mMatches.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        // Live and recent rows inflate the same layout and differ only in holder class and
        // binding. Every other view type gets the upcoming layout.
        switch (viewType) {
            case TAG_VIEW_TYPE_LIVE:
                v = inflater.inflate(R.layout.cricket_matches_now_row, parent, false);
                holder = new LiveMatchesViewHolder(v, mPresenter);
                break;
            case TAG_VIEW_TYPE_RECENT:
                v = inflater.inflate(R.layout.cricket_matches_now_row, parent, false);
                holder = new RecentMatchesViewHolder(v, mPresenter);
                break;
            default:
                v = inflater.inflate(R.layout.cricket_matches_upcoming_row, parent, false);
                holder = new UpcomingMatchesViewHolder(v, mPresenter);
                break;
        }
        return holder;
    }

    /**
     * Does nothing if either list is null. Passing the adapter's own list would empty it, because
     * clear runs before addAll. notifyDataSetChanged rebinds every row, which also gives each
     * click listener its fresh position.
     */
    public void updateList(ArrayList<MatchItemModel> updatedList) {
        if (mMatches != null && updatedList != null) {
            mMatches.clear();
            mMatches.addAll(updatedList);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, in line with setHasStableIds in the constructor. After the list is
        // reordered, the same id points to a different match.
        return position;
    }

    /**
     * Row holder for a live match. It looks up its views once and exposes the presenter so
     * LiveMatchClickListener can call it.
     */
    public static class LiveMatchesViewHolder extends ViewHolder {
        public final MatchesPresenter presenter;
        public final Context context;
        public TextView matchTitleLiveTV;
        public TextView matchSubTitleLiveTV;
        public TextView teamAScoreLiveTV;
        public TextView teamBScoreLiveTV;
        public TextView teamAShortnameLiveTV;
        public TextView teamBShortnameLiveTV;
        public TextView matchEquationMessageLiveTV;
        public ImageView teamAFlagIVLive, teamBFlagIVLive;
        public TextView matchSessionWithDay;
        private final View rootView;

        public LiveMatchesViewHolder(final View itemView, final MatchesPresenter presenter) {
            super(itemView);
            this.presenter = presenter;
            this.rootView = itemView;
            this.context = rootView.getContext();
            this.matchSubTitleLiveTV = itemView.findViewById(R.id.tv_series_name);
            this.matchTitleLiveTV = itemView.findViewById(R.id.title_tv);
            this.teamAFlagIVLive = itemView.findViewById(R.id.iv_player_one);
            this.teamBFlagIVLive = itemView.findViewById(R.id.iv_player_two);
            this.teamAScoreLiveTV = itemView.findViewById(R.id.tv_score_one);
            this.teamBScoreLiveTV = itemView.findViewById(R.id.tv_score_two);
            this.teamAShortnameLiveTV = itemView.findViewById(R.id.tv_player_one);
            this.teamBShortnameLiveTV = itemView.findViewById(R.id.tv_player_two);
            this.matchEquationMessageLiveTV = itemView.findViewById(R.id.tv_status);
            this.matchSessionWithDay = itemView.findViewById(R.id.tv_match_period);
        }

        /**
         * Sorts participants in place by PlayingTeamsModel's natural ordering, which also reorders
         * the model's own list. It then takes the first two entries as teams A and B, so the list
         * needs at least two entries or get(1) throws.
         */
        public void bindData(final MatchItemModel matchItemModel, int position) {
            Collections.sort(matchItemModel.participants);
            final PlayingTeamsModel teamA = matchItemModel.participants.get(0);
            final PlayingTeamsModel teamB = matchItemModel.participants.get(1);

            // The team whose now flag is set gets its short name and score in bold through
            // Html.fromHtml.
            if (null != teamA)
                teamAShortnameLiveTV.setText(teamA.now ? Html.fromHtml("<b>" + teamA.short_name + "</b>") : teamA.short_name);
            if (null != teamB)
                teamBShortnameLiveTV.setText(teamB.now ? Html.fromHtml("<b>" + teamB.short_name + "</b>") : teamB.short_name);
            matchTitleLiveTV.setText(matchItemModel.series_name);
            // The sub-title follows the pattern "<event>: <team A name> VS <team B name>, <venue>,
            // <date range>".
            String venueCityCountryName = matchItemModel.event_name + ": " + teamA.name + " VS " + teamB.name + ", " + matchItemModel.venue_name + ", " + matchItemModel.getMatchesDateRangeString();
            matchSubTitleLiveTV.setText(venueCityCountryName);
            teamAScoreLiveTV.setText(
                    teamA.now ? Html.fromHtml("<b>" + (formatOvers(teamA.value)) + "</b>") : formatOvers(teamA.value));
            teamBScoreLiveTV.setText(
                    teamB.now ? Html.fromHtml("<b>" + formatOvers(teamB.value) + "</b>") : formatOvers(teamB.value));
            // Each flag address comes from getFlagUrl, and a new listener is attached per load;
            // because the listeners return false, Glide shows the image itself.
            Glide.with(context)
                    .load(getFlagUrl(teamA))
                    .listener(new LiveTeamAFlagListener())
                    .into(teamAFlagIVLive);
            Glide.with(context)
                    .load(getFlagUrl(teamB))
                    .listener(new LiveTeamBFlagListener())
                    .into(teamBFlagIVLive);
            matchEquationMessageLiveTV.setText(matchItemModel.event_sub_status);

            // Only test matches show the day line. Other formats set it INVISIBLE, which keeps its
            // space in the row.
            if (TEST_STRING.equalsIgnoreCase(matchItemModel.event_format)) {
                this.matchSessionWithDay.setVisibility(View.VISIBLE);
                SpannableStringBuilder dayTextBuilder = new SpannableStringBuilder();
                // The day number is bold and followed by " | ", then by the event status if there
                // is one. Example: day 3 with status "Stumps" gives "Day 3 | Stumps".
                dayTextBuilder.append(Html.fromHtml("<b>Day " + matchItemModel.event_day + "</b>" + " | "));
                if (!TextUtils.isEmpty(matchItemModel.event_status))
                    dayTextBuilder.append(matchItemModel.event_status);
                // The session text from CricketUtils is appended only when the status matches none
                // of the stumps, lunch, tea, match-ended or yet-to-begin strings and the session
                // text is not empty. Those strings are read from app resources and compared
                // ignoring case. Otherwise the line ends at the status.
                if (!((NdtvApplication.getApplication().getString(R.string.text_stumps).equalsIgnoreCase(matchItemModel.event_status)) ||
                        NdtvApplication.getApplication().getString(R.string.text_lunch).equalsIgnoreCase(matchItemModel.event_status) ||
                        NdtvApplication.getApplication().getString(R.string.text_tea).equalsIgnoreCase(matchItemModel.event_status) ||
                        NdtvApplication.getApplication().getString(R.string.text_match_ended).equalsIgnoreCase(matchItemModel.event_status) ||
                        NdtvApplication.getApplication().getString(R.string.text_yet_to_begin).equalsIgnoreCase(matchItemModel.event_status) ||
                        TextUtils.isEmpty(CricketUtils.getSessionTextWithDay(matchItemModel)))) {
                    dayTextBuilder.append(" | ").append(CricketUtils.getSessionTextWithDay(matchItemModel));
                }
                this.matchSessionWithDay.setText(dayTextBuilder);
            } else {
                this.matchSessionWithDay.setVisibility(View.INVISIBLE);
            }
            // A fresh listener on each bind captures the current position, so a recycled row
            // reports the match it now shows.
            rootView.setOnClickListener(new LiveMatchClickListener(this, position));
        }
    }

    /**
     * Row holder for a finished match. It uses the same view ids as the live holder but bolds the
     * winner instead of the side marked now.
     */
    public static class RecentMatchesViewHolder extends ViewHolder {
        public TextView matchTitleLiveTV;
        public TextView matchSubTitleLiveTV;
        public TextView teamAScoreLiveTV;
        public TextView teamBScoreLiveTV;
        public TextView teamAShortnameLiveTV;
        public TextView teamBShortnameLiveTV;
        public TextView matchEquationMessageLiveTV;
        public ImageView teamAFlagIVLive, teamBFlagIVLive;
        public TextView matchSessionWithDay;
        private final View rootView;
        private final MatchesPresenter mPresenter;

        public RecentMatchesViewHolder(View itemView, MatchesPresenter matchesPresenter) {
            super(itemView);
            this.rootView = itemView;
            this.mPresenter = matchesPresenter;
            teamAFlagIVLive = itemView.findViewById(R.id.iv_player_one);
            teamBFlagIVLive = itemView.findViewById(R.id.iv_player_two);
            matchTitleLiveTV = itemView.findViewById(R.id.title_tv);
            matchSubTitleLiveTV = itemView.findViewById(R.id.tv_series_name);
            teamAScoreLiveTV = itemView.findViewById(R.id.tv_score_one);
            teamBScoreLiveTV = itemView.findViewById(R.id.tv_score_two);
            teamAShortnameLiveTV = itemView.findViewById(R.id.tv_player_one);
            teamBShortnameLiveTV = itemView.findViewById(R.id.tv_player_two);
            matchEquationMessageLiveTV = itemView.findViewById(R.id.tv_status);
            matchSessionWithDay = itemView.findViewById(R.id.tv_match_period);

        }

        /**
         * Static accessor for the presenter given at construction, which the private field
         * otherwise keeps hidden.
         */
        public static MatchesPresenter getPresenter(RecentMatchesViewHolder holder) {
            return holder.mPresenter;
        }

        public void bindData(MatchItemModel matchObject, final int position) {

            String seriesTeamNames = matchObject.event_name;
            String wonFlagTeam;
            ArrayList<PlayingTeamsModel> participantsArray = matchObject.participants;
            // Sorts the model's participants list in place, as the live holder does. At least two
            // entries are required.
            Collections.sort(participantsArray);
            PlayingTeamsModel teamA = matchObject.participants.get(0);
            PlayingTeamsModel teamB = matchObject.participants.get(1);
            String teamNameA = teamA.name;
            String teamNameB = teamB.name;

            //Finding winner team
            if (!TextUtils.isEmpty(matchObject.event_sub_status)) {
                String subStatus = matchObject.event_sub_status;
                String[] statusArray = subStatus.split(NdtvApplication.getApplication().getString(R.string.text_beat));
                wonFlagTeam = statusArray[0].trim();
            } else {//If status is empty we can't find winner team
                wonFlagTeam = "";
            }

            // The winner is found by comparing the team's full name with the winner text, ignoring
            // case. An empty status gives "", which bolds neither team unless a team name is
            // itself empty.
            teamAShortnameLiveTV.setText((teamA.name.equalsIgnoreCase(wonFlagTeam)) ? Html.fromHtml("<b>" + teamA.short_name + "</b>") : teamA.short_name);
            teamBShortnameLiveTV.setText((teamB.name.equalsIgnoreCase(wonFlagTeam)) ? Html.fromHtml("<b>" + teamB.short_name + "</b>") : teamB.short_name);

            final ArrayList<PlayingTeamsModel> playingTeamsList = participantsArray;
            if (playingTeamsList != null && !playingTeamsList.isEmpty()) {
                if (playingTeamsList.size() > 0) {
                    seriesTeamNames += " : " + teamNameA;
                    seriesTeamNames += " Vs " + teamNameB;
                }
            }
            matchTitleLiveTV.setText(matchObject.series_name);
            String venueCityCountryName = matchObject.event_name + ": " + teamA.name + " VS " + teamB.name + ", " + matchObject.venue_name + ", " + matchObject.getMatchesDateRangeString();
            matchSubTitleLiveTV.setText(venueCityCountryName);
            // Scores go through formatOvers and are bold only for the winning team.
            teamAScoreLiveTV.setText(teamA.name.equalsIgnoreCase(wonFlagTeam) ? Html.fromHtml("<b>" + formatOvers(teamA.value) + "</b>") : formatOvers(teamA.value));
            teamBScoreLiveTV.setText(teamB.name.equalsIgnoreCase(wonFlagTeam) ? Html.fromHtml("<b>" + formatOvers(teamB.value) + "</b>") : formatOvers(teamB.value));
            Glide.with(itemView.getContext())
                    .load(getFlagUrl(teamA))
                    .listener(new RecentTeamAFlagListener())
                    .into(teamAFlagIVLive);
            Glide.with(itemView.getContext())
                    .load(getFlagUrl(teamB))
                    .listener(new RecentTeamBFlagListener())
                    .into(teamBFlagIVLive);
            matchEquationMessageLiveTV.setText(matchObject.event_sub_status);
            // The listener receives this holder and the bind-time position.
            rootView.setOnClickListener(new RecentMatchClickListener(this, position));
        }
    }

    /**
     * Row holder for an upcoming match, bound to its own layout. Each bind stores the position as
     * the tag of mainLayout, which is also where the click listener is attached.
     */
    public static class UpcomingMatchesViewHolder extends ViewHolder {
        public final View mainLayout;
        //Common for Recent Match & Live Match
        public final TextView titleTV;
        public final ImageView teamAFlagIV;
        public final ImageView teamBFlagIV;
        public final TextView seriesNameTV;
        public final TextView teamAShortnameTV;
        public final TextView teamBShortnameTV;
        public final View emptyView;
        //Upcoming
        public final TextView dateTimeTV;
        public final TextView gameSubStatusTV;//Lunch
        private final MatchesPresenter mPresenter;

        public UpcomingMatchesViewHolder(View itemView, MatchesPresenter matchesPresenter) {
            super(itemView);
            this.mPresenter = matchesPresenter;

            //Common for Recent Match & Live Match
            mainLayout = itemView.findViewById(R.id.ll_main);
            teamAFlagIV = itemView.findViewById(R.id.iv_player_one);
            teamBFlagIV = itemView.findViewById(R.id.iv_player_two);
            seriesNameTV = itemView.findViewById(R.id.tv_series_name);
            teamAShortnameTV = itemView.findViewById(R.id.tv_player_one);
            teamBShortnameTV = itemView.findViewById(R.id.tv_player_two);

            //Upcoming
            dateTimeTV = itemView.findViewById(R.id.tv_date_time);
            emptyView = itemView.findViewById(R.id.empty_view);
            gameSubStatusTV = itemView.findViewById(R.id.tv_game_sub_status);
            titleTV = itemView.findViewById(R.id.tv_title);
        }

        /**
         * Static accessor for the presenter given at construction.
         */
        public static MatchesPresenter getPresenter(UpcomingMatchesViewHolder holder) {
            return holder.mPresenter;
        }

        public void bindData(MatchItemModel matchItemModel, final int position) {

            this.mainLayout.setTag(position);
            // Both flags are reset to the bundled placeholder first, so a recycled row does not
            // keep the previous match's flags while the new loads run.
            teamAFlagIV.setImageResource(R.drawable.ic_country_flag);
            teamBFlagIV.setImageResource(R.drawable.ic_country_flag);

            ArrayList<PlayingTeamsModel> participantsArray;
            participantsArray = matchItemModel.participants;
            PlayingTeamsModel teamA = null;
            PlayingTeamsModel teamB = null;
            // Teams are read only when there are exactly two participants. Otherwise both stay
            // null, getFlagUrl returns null for them, and the short-name views keep whatever text
            // they had.
            if (participantsArray != null && 2 == participantsArray.size()) {
                teamA = participantsArray.get(0);
                teamB = participantsArray.get(1);
            }
            Glide.with(itemView.getContext())
                    .load(getFlagUrl(teamA))
                    .listener(new DrawableLoadListener())
                    .into(teamAFlagIV);
            Glide.with(itemView.getContext())
                    .load(getFlagUrl(teamB))
                    .listener(new DrawableFallbackListener())
                    .into(teamBFlagIV);

            String seriesTeamNames = "";

            // With no series name the sub-title is cleared and the title view is not set.
            if (TextUtils.isEmpty(matchItemModel.series_name)) {
                seriesNameTV.setText("");
            } else {
                // "ICC Cricket" is tested before "ICC" so the longer text is removed whole. For
                // example, "ICC Cricket World Cup" ends up as " WORLD CUP", keeping the leading
                // space. replace removes every occurrence, not only a prefix.
                if (!TextUtils.isEmpty(matchItemModel.series_name) && matchItemModel.series_name.contains(ICC_CRICKET_TEXT))
                    seriesTeamNames = matchItemModel.series_name.replace(ICC_CRICKET_TEXT, "");
                else if (matchItemModel.series_name.contains(ICC_TEXT))
                    seriesTeamNames = matchItemModel.series_name.replace(ICC_TEXT, "");
                else
                    seriesTeamNames = matchItemModel.series_name;

                // Locale.US keeps the upper-casing independent of the device language.
                titleTV.setText(seriesTeamNames.toUpperCase(Locale.US));
                // The variable is reused for the sub-title "<event> : <A> Vs <B>, <venue>", with
                // the team part only when there are exactly two participants. The text is parsed
                // as HTML, so any markup in names or venue is rendered.
                seriesTeamNames = matchItemModel.event_name + " : ";
                if (null != participantsArray && 2 == participantsArray.size()) {
                    seriesTeamNames += participantsArray.get(0).name + " Vs "
                            + participantsArray.get(1).name + ", ";
                }
                seriesTeamNames += matchItemModel.venue_name;
                seriesNameTV.setText(Html.fromHtml(seriesTeamNames));
            }

            if (teamA != null) {
                teamAShortnameTV.setText(teamA.short_name);
            }

            if (teamB != null) {
                teamBShortnameTV.setText(teamB.short_name);
            }

            // The start time is written with the hour unpadded and the minute padded to two
            // digits, e.g. 9:05.
            Calendar calendar = matchItemModel.getMatchStartDateInCalender();
            TimeZone timezone = TimeZone.getDefault();
            if (timezone != null) {
                String gmtTimeStr = calendar.get(Calendar.HOUR_OF_DAY) + ":" +
                        String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE));
                // A device already in India's zone (either ID spelling, case ignored) gets a
                // single time tagged IST, read in the zone the model's calendar carries.
                if ("Asia/Calcutta".equalsIgnoreCase(timezone.getID()) ||
                        "Asia/kolkata".equalsIgnoreCase(timezone.getID())) {
                    gmtTimeStr += " IST";
                } else {
                    // Otherwise the first reading is labelled local, and the calendar is moved to
                    // Asia/Calcutta. setTimeZone keeps the instant and recomputes the fields, so
                    // the second reading is that instant in IST.
                    calendar.setTimeZone(TimeZone.getDefault());
                    gmtTimeStr += " local | ";
                    calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
                    gmtTimeStr += calendar.get(Calendar.HOUR_OF_DAY) + ":" +
                            String.format(Locale.US, "%02d", calendar.get(Calendar.MINUTE)) + " IST";
                }


                // The weekday comes from SimpleDateFormat "EEEE" in the default locale. It is set
                // to the calendar's current zone so it agrees with the day, month and year fields
                // read after any zone change. MONTHS_ARRAY_CAP is indexed by Calendar.MONTH, 0 to
                // 11. The result reads "<day> <month> <weekday> <year>, <times>".
                SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
                dayFormat.setTimeZone(calendar.getTimeZone());
                String dateTimeStr = calendar.get(Calendar.DAY_OF_MONTH) + " " +
                        TimeUtils.MONTHS_ARRAY_CAP[calendar.get(Calendar.MONTH)] + " " +
                        dayFormat.format(calendar.getTime()) + " " +
                        calendar.get(Calendar.YEAR) +
                        ", " + gmtTimeStr;
                dateTimeTV.setText(dateTimeStr);
            }

            // GONE removes the sub-status from the layout when it is empty, unlike the INVISIBLE
            // used for the live day line.
            if (!TextUtils.isEmpty(matchItemModel.event_sub_status)) {
                gameSubStatusTV.setVisibility(View.VISIBLE);
                gameSubStatusTV.setText(matchItemModel.event_sub_status);
            } else {
                gameSubStatusTV.setVisibility(View.GONE);
            }


            // The listener receives this holder and the bind-time position, so each rebind
            // replaces the previous one.
            mainLayout.setOnClickListener(new UpcomingMatchClickListener(this, position));
        }
    }
}
