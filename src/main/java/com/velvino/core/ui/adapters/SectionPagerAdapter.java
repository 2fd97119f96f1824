/*
 * Turns a list of configured sections into the pages of a swipeable pager, one fragment per
 * section, chosen from the section's lower-cased type and, for page sections, from its election
 * sub-type. The list, navigation position and drawer position are fixed at construction, and most
 * fragments receive the navigation position and their own page position as arguments. The
 * framework calls getItem lazily, and each call reads global configuration, ad settings and stored
 * preferences at that moment, so the same position can produce a different fragment if those have
 * changed. setPrimaryItem records the visible page, and getCurrentFragment returns it to callers.
 */
package com.velvino.core.ui.adapters;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velvino.core.NdtvApplication;
import com.velvino.core.Photos.ui.PhotoListingFragment;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.common.util.FlavourUtils.TitleAbstraction;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.cricket.cricketui.MatchListFragment;
import com.velvino.core.electionNative.allseat.WinningCandidatesFragment;
import com.velvino.core.electionNative.candidate.CandidatesFragment;
import com.velvino.core.electionNative.constituency.ConstituencyFragment;
import com.velvino.core.electionNative.dtypels.DtypeDetailPageFragment;
import com.velvino.core.electionNative.electionresult.StatesFragment;
import com.velvino.core.electionNative.livetv.ElectionLiveTvFragment;
import com.velvino.core.electionNative.maps.NativeMapsFragment;
import com.velvino.core.electionNative.party.PartiesFragment;
import com.velvino.core.electionNative.personality.PersonalitesFragment;
import com.velvino.core.electionNative.region.RegionFragment;
import com.velvino.core.electionNative.richandcricriminalcandidate.RichCandidate;
import com.velvino.core.electionNative.subscribeconstituency.SubscribeConstituencyFragment;
import com.velvino.core.football.ui.home.FootballHomeFragment;
import com.velvino.core.football.ui.standings.FootballStandingFragment;
import com.velvino.core.hub.ui.NotificationsHubFragment;
import com.velvino.core.livetv.ui.LiveTvScheduleFragment;
import com.velvino.core.radio.ui.LiveRadioFragment;
import com.velvino.core.subscription.ui.AdsFreeNew;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.ui.NewsListingFragment;
import com.velvino.core.ui.SpecialFragment;
import com.velvino.core.ui.TwitterTimelineFragment;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.video.ui.VideosListingFragment;
import com.velvino.core.webstory.WebStoriesFragment;

import java.util.List;

/**
 * The state-saving base adapter destroys off-screen pages and keeps only their saved state, so
 * getItem may run again for a position it has already served; each fragment therefore has to be
 * fully rebuilt from its arguments.
 */
public class SectionPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * mNavigationPos is forwarded to nearly every fragment, while mSelectedDrawerPos reaches only
     * the listing, web stories and football fragments.
     */
    public int mNavigationPos,mSelectedDrawerPos;
    /**
     * Public and held by reference, so the caller can swap or edit it; getCount reads its size,
     * and the pager only picks up a change after notifyDataSetChanged.
     */
    public List<Section> mSections;
    /**
     * Written only by setPrimaryItem, so it stays null until the pager first selects a page.
     */
    public Fragment mCurrentFragment;
    /**
     * Overwritten from configuration each time a micro section page is built, and left empty if no
     * such page is ever built.
     */
    public String mSelectedMicroTabDeeplink = "";

    public SectionPagerAdapter(FragmentManager fm, List<Section> sections, int navPosition, int mSelectedDrawerPos) {
        // With this behaviour, neighbouring pages are capped at STARTED and only the selected page
        // reaches RESUMED, so a page fragment can treat onResume as becoming visible.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mSections = sections;
        mNavigationPos = navPosition;
        this.mSelectedDrawerPos = mSelectedDrawerPos;
    }

	/**
	 * The base adapter calls this only when it has no live or saved fragment for the position,
	 * which must be in 0..getCount()-1; the section's type must be non-null because toLowerCase is
	 * called on it. Example: a section typed Video at position 0 becomes a news listing with the
	 * video ad unit, while the same type at position 2 becomes a video listing.
	 */
	@Override
	public Fragment getItem(int position) {
        Fragment f;
        // Stays empty unless the video, news or photo case finds its ad slot enabled, in which
        // case the listing is given that unit id.
        String adUnitID = "";
        switch (mSections.get(position).type.toLowerCase()) {
            case "player":
                // Manipulating item for premium section
                if (mSections.get(position).getTitle().equalsIgnoreCase("NDTV Premium")) {
                    AdsFreeNew ndtvPremiumFragment = new AdsFreeNew();
                    Bundle args = new Bundle();
                    args.putBoolean("showCrossAndTitleHeader", false);
                    // A configured subscription endpoint takes precedence; a null or empty value
                    // falls back to the built-in terms page.
                    String subscription_api = ConfigManager.getInstance().getCustomApiUrl("subscription");
                    if(!TextUtils.isEmpty(subscription_api)){
                        args.putString("url_string", subscription_api);
                    }
                    else {
                        args.putString("url_string", "https://drop.newsportal.example/apps/pages/premium-terms.html?cache=1");
                    }

                    ndtvPremiumFragment.setArguments(args);
                    // These analytics events and the preference flag below fire each time the
                    // framework builds this page, which can happen again after the page has been
                    // destroyed, not only on the first visit.
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(NdtvApplication.getApplication(), "NDTV Premium", "SubscriptionLaunch",
                            "", "", "", "");

                    GAAnalyticsHandler.INSTANCE.pushArticleDetails(NdtvApplication.getApplication(), "NDTV Premium",
                            "SubscriptionLaunch", "");

                    PreferencesManager.getInstance(NdtvApplication.getApplication()).launchSubscriptionFromDrawer(true);

                    return ndtvPremiumFragment;
                }
                String mStreamUrl = "";

                // Subscribed users get the HD stream
                boolean isSubscribedUser =  PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser();
                // Subscription status is read when the page is built, so a user who subscribes
                // later keeps the standard stream URL on an already built page until it is
                // rebuilt.
                if(isSubscribedUser){
                    mStreamUrl = mSections.get(position).urlhd;
                }else {
                    mStreamUrl = mSections.get(position).getPlayUrl();
                }

                f = LiveTvScheduleFragment.getInstance(
                        mSections.get(position).getTitle(),
                        mSections.get(position).getScheduleUrl(),
                        mStreamUrl,
                        mNavigationPos,
                        position , mSections.get(position).shareUrl,mSections.get(position).asset_key);
                break;
            case "audio":
                // Audio sections pass the url and schedule fields straight through, without the
                // stream choice made for player sections.
                f = LiveRadioFragment.newInstance(
                        mSections.get(position).url,
                        position, mSections.get(position).getTitle(), mSections.get(position).schedule,
                        mNavigationPos);
                break;
            case "video":
                // The ad unit is looked up only when its slot is enabled; a disabled slot gives an
                // empty id, which the listing receives unchanged.
                adUnitID = AdUtils.isADEnabled("top_dfp_ad_video_listing") ? AdUtils.getADUnit("top_dfp_ad_video_listing") : "";
                // First tab uses the news listing, the other tabs the video listing
                f = (position == 0) ? NewsListingFragment.newInstance(mSections.get(position).url,
                        position, mSections.get(position).getTitle(),
                        mSections.get(position).order,
                        mNavigationPos, mSections.get(position).type, mSelectedDrawerPos, true, adUnitID) :
                        VideosListingFragment.getInstance(mSections.get(position).url,
                                mSections.get(position).getTitle(), mNavigationPos,
                                position);
                break;
            case "page":
                Section data = mSections.get(position);
                if (data != null) {
                    // A plain web fragment is the starting choice and is kept unless a state list
                    // is set and the sub-type switch below replaces it.
                    f = NewsDetailWebFragment.newInstance(mSections.get(position).url,
                            position, mSections.get(position).getTitle(),
                            mNavigationPos, false, false, true, false);
                    // With a state list and a view type of w, the page is still a web fragment
                    // built with the same arguments; the sub-type switch can still replace it.
                    if (!TextUtils.isEmpty(data.getStateList()) &&  !TextUtils.isEmpty(data.getViewType())){
                        if(data.getViewType().equalsIgnoreCase("w")) {
                            f = NewsDetailWebFragment.newInstance(
                                    mSections.get(position).url, position,
                                    mSections.get(position).getTitle(),
                                    mNavigationPos, false, false, true, false);
                        }
                    }

                    // Election pages need both a non-empty state list and a sub-type, otherwise
                    // the web fragment above is kept. Sub-types match case-sensitively, unlike the
                    // outer type, so a sub-type of mapsdp falls through to the default web
                    // fragment.
                    if (!TextUtils.isEmpty(data.getStateList()) && !TextUtils.isEmpty(data.getItemSubType())) {
                        switch (data.getItemSubType()) {
                            case "livetv":
                                f = ElectionLiveTvFragment.newInstance(data.getDataListUrl(), data.shareUrl, data.getSponsorUrl(), position,
                                        data.getTitle(), mNavigationPos, mSections.get(position).getChannel());
                                break;
                            // Both map sub-types use the overload that also takes the data list
                            // URL, the mini display type and the state map; the plain maps case
                            // passes url instead.
                            case "mapsDP":
                            case "stateMAP":
                                f = NativeMapsFragment.newInstance(
                                        mNavigationPos, position,
                                        mSections.get(position).getTitle(), mSections.get(position).getDataListUrl(),
                                        mSections.get(position).getStatusColor(), data.getItemSubType(), data.getBelowText(),
                                        mSections.get(position).getMiniDType(), mSections.get(position).getStateMap());
                                break;
                            case "maps":
                                f = NativeMapsFragment.newInstance(mNavigationPos,
                                        position, mSections.get(position).url,
                                        mSections.get(position).getTitle(), mSections.get(position).getStatusColor(),
                                        data.getItemSubType(), data.getBelowText());
                                break;
                            // Both sub-types open the same states fragment, built from the section
                            // url.
                            case "dtypeHP":
                            case "dtypestate":
                                f = StatesFragment.newInstance(
                                        mSections.get(position).url, position,
                                        mSections.get(position).getTitle(), mNavigationPos);
                                break;
                            case "dtypeDP":
                                f = DtypeDetailPageFragment.Companion.newInstance(
                                        mSections.get(position).getDataListUrl(), position,
                                        mSections.get(position).getTitle(), mNavigationPos);
                                break;
                            case "allseats":
                                f = WinningCandidatesFragment.newInstance(
                                        mNavigationPos,
                                        position, mSections.get(position).getLeadListUrl(),
                                        mSections.get(position).getTitle());
                                break;
                            // Only this sub-type receives all four URLs, data list, lead list,
                            // candidate list and party standing, together with the status colour.
                            case "myconstituencies":
                                f = SubscribeConstituencyFragment.Companion.newInstance(
                                        mNavigationPos,
                                        position, data.getDataListUrl(), data.getLeadListUrl(),
                                        data.getCandidateListUrl(), data.getPartyStandingUrl(),
                                        data.getStatusColor(), data.getTitle());
                                break;
                            // Both sub-types share one fragment, fed from the candidate list URL.
                            case "criminalcases":
                            case "crorepati":
                                f = RichCandidate.newInstance(data.getCandidateListUrl(), position, data.getTitle(), mNavigationPos);
                                break;
                            case "parties":
                                f = PartiesFragment.newInstance(data.getPartyStandingUrl(), position, data.getTitle(), mNavigationPos);
                                break;
                            case "personalities":
                                f = PersonalitesFragment.newInstance(data.getCandidateListUrl(), data.getTitle(), mNavigationPos, position);
                                break;
                            case "candidates":
                                f = CandidatesFragment.newInstance(data.getCandidateListUrl(), data.getLeadListUrl(), position, mSections.get(position).getTitle(), mNavigationPos);
                                break;
                            case "constituencies":
                                f = ConstituencyFragment.newInstance(data.getDataListUrl(), position, data.getTitle(), mNavigationPos);
                                break;
                            case "regions":
                                f = RegionFragment.newInstance(data.getDataListUrl(), position, data.getTitle(), mNavigationPos);
                                break;
                            // Unrecognised sub-types fall back to the same web fragment as a page
                            // without election data.
                            default:
                                f = NewsDetailWebFragment.newInstance(
                                        mSections.get(position).url, position,
                                        mSections.get(position).getTitle(),
                                        mNavigationPos, false, false, true, false);
                                break;
                        }
                    }
                } else {
                    f = NewsDetailWebFragment.newInstance(
                            mSections.get(position).url, position,
                            mSections.get(position).getTitle(),
                            mNavigationPos, false, false, true, false);
                }
                break;
            case "micro":
                // The deeplink is fetched again on every micro build, stored in the adapter field
                // and also passed to the fragment.
                mSelectedMicroTabDeeplink = ConfigManager.getInstance().getMicroTab();
                TitleAbstraction mNodeModel = ConfigManager.getInstance().getNavigation(mNavigationPos);
                String mAllCricketUrl = ConfigManager.getInstance().getCustomApiUrl("cricket_content_details");
                // The cricket overload is chosen only when the navigation entry exists, its title
                // equals Cricket ignoring case, and a cricket content URL is configured; a Cricket
                // entry with no such URL takes the plain overload below.
                if (mNodeModel != null && mNodeModel.getTitle().equalsIgnoreCase("Cricket") && !TextUtils.isEmpty(mAllCricketUrl)) {
                    f = SpecialFragment.newInstance(
                            mSections.get(position).getTabList(),
                            position, mSections.get(position).getTitle(),
                            mNavigationPos, mAllCricketUrl, mSelectedMicroTabDeeplink);
                } else {
                    f = SpecialFragment.newInstance(
                            mSections.get(position).getTabList(),
                            position, mSections.get(position).getTitle(),
                            mNavigationPos, mSelectedMicroTabDeeplink);
                }
                break;
			case "news":
			    // News sections pass false for the listing flag, while the first tab of video,
			    // photo and web stories sections passes true.
			    adUnitID = AdUtils.isADEnabled("top_dfp_ad_story_listing") ? AdUtils.getADUnit("top_dfp_ad_story_listing") : "";
				f = NewsListingFragment.newInstance(mSections.get(position).url,
						position, mSections.get(position).getTitle(),
						mSections.get(position).order,
						mNavigationPos, mSections.get(position).type, mSelectedDrawerPos,false, adUnitID);
				break;
            case "twitter-timeline":
                // redValue is whatever getNavTilte returns for the current navigation position,
                // and it is handed to the timeline fragment as its last argument.
                String redValue = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPos);
                f = TwitterTimelineFragment.newInstance(mSections.get(position).tweetKeyword
                        , mSections.get(position).timeLineType
                        , mSections.get(position).listId
                        , mSections.get(position).ownerId
                        , mSections.get(position).getTitle()
                        , redValue);
                break;
            // Both type names map to the same football home fragment.
            case "football-home":
            case "football":
                f = FootballHomeFragment.newInstance(mSections.get(position).url,
                        position, mSections.get(position).getTitle(),
                        mNavigationPos, mSelectedDrawerPos);
                break;
            // Standings receive the series name and no title.
            case "football_standings":
                f = FootballStandingFragment.newInstance(mSections.get(position).url,
                        mSections.get(position).seriesname,
                        mNavigationPos, position);
                break;
            case "matches":
                // Match lists are built from the section's tab list rather than a url.
                f = MatchListFragment.newInstance(
                        mSections.get(position).getTabList(),
                        position, mSections.get(position).getTitle(), mNavigationPos);
                break;
            case "photo":
                // Position 0 gets the same news listing as a video section, but with the photo ad
                // unit.
                adUnitID = AdUtils.isADEnabled("top_dfp_ad_photo_listing") ? AdUtils.getADUnit("top_dfp_ad_photo_listing") : "";
                // First tab uses the news listing, the other tabs the photo listing
                f = (position == 0) ? NewsListingFragment.newInstance(mSections.get(position).url,
                        position, mSections.get(position).getTitle(),
                        mSections.get(position).order,
                        mNavigationPos, mSections.get(position).type, mSelectedDrawerPos, true,adUnitID) :
                        PhotoListingFragment.Companion.newInstance(mSections.get(position).url,
                                position,
                                mSections.get(position).getTitle(), mNavigationPos);
                break;
            // Web stories never look up an ad unit, so both branches get an empty id; the stories
            // fragment receives false where the first-tab listing receives true.
            case "webstories":
                // First tab uses the news listing, the other tabs the web stories listing
                f = (position == 0) ? NewsListingFragment.newInstance(mSections.get(position).url,
                        position, mSections.get(position).getTitle(),
                        mSections.get(position).order,
                        mNavigationPos, mSections.get(position).type, mSelectedDrawerPos, true,"") :
                        WebStoriesFragment.newInstance(mSections.get(position).url,
                                position,
                                mSections.get(position).getTitle(),
                                mSections.get(position).order,
                                mNavigationPos, mSections.get(position).type, mSelectedDrawerPos,false,"");
                break;
            // The notification hub page needs only the position, title and navigation position,
            // not a URL.
            case "notofication":
                f = NotificationsHubFragment.newInstance(position,
                        mSections.get(position).getTitle(), mNavigationPos);
                break;
            // Any type not listed above, including an empty string, is shown as a web page of the
            // section url.
            default:
                f = NewsDetailWebFragment.newInstance(
                        mSections.get(position).url, position,
                        mSections.get(position).getTitle(),
                        mNavigationPos, false, false, true, false);
                break;
        }

        // Every case assigns f, so a fragment is always returned, and each call builds a new
        // instance.
        return f;
    }

    @Override
    public int getCount() {
		// A null list gives zero pages, so the pager never calls getItem or getPageTitle for it.
		return mSections != null ? mSections.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Tab labels are the section titles, with no fallback text.
        return mSections.get(position).getTitle();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast holds because the base instantiateItem returns the fragment from getItem or its
        // restored copy. The field is updated before the base call, which then adjusts menu
        // visibility and lifecycle caps for the new primary page.
        mCurrentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Returns the page most recently made primary, or null before the pager has selected one.
     */
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
