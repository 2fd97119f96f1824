package com.velvino.core.ui;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.TopAdsUtility;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.io.DetachableResultReceiver;
import com.velvino.core.io.response.BeepsAudioApiCall;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.remoteconfig.FirebaseRemoteConfigManager;
import com.velvino.core.ui.adapters.BeepsAudioListAdapter;
import com.velvino.core.ui.adapters.NewsListAdapter;
import com.velvino.core.ui.viewmodels.SearchInAppsViewModel;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.interfaces.EditionMenu;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.BeepsAudioCancelAdapter;
import unnamed.ListingResultConsumer;
import unnamed.CastingFunction;
import unnamed.ErrorLogConsumer;
import unnamed.TopAdsLoadCallback;
import unnamed.CommonHelpers;
import unnamed.CommonHelpers2;
import unnamed.LogMessageBuilder2;
import unnamed.MultiCaseFunction12;
import unnamed.ActivityResultHandler;

/**
 * Hosts a news listing with its adapter, top strip ads, DFP list ads, the latest-story pill, the
 * recommended widget and the Beeps audio queue.
 */
public class NewsListingFragment extends RecyclerViewFragment implements DetachableResultReceiver.Receiver, RecyclerViewFragment.ListItemClickListner, BaseFragment.OnClickOfNewsWidget, TaboolaDFPAdsManager.NewsListAdListener, SensorEventListener,
		RecyclerViewFragment.InLineClickListener, View.OnClickListener, BaseFragment.OnInlinelinkClickListner, BaseFragment.InlineLiveTVHeadlineClickListener, EditionMenu , BaseFragment.BeepsAudioClickListener{

	private boolean bIsViewVisible;
	private Disposable disposable;
	private boolean isRecommededFeedLoaded;
	private NewsItems lastDfpAdObject;
	private NewsListAdapter mAdapter;
	private BaseFragment.GCMListener mGCMListener;
	private boolean mIsAdsCalled;
	private boolean mIsAlreadyLoaded;
	private String mMultiTabWidgetSecTitle;
	private String mMultiTabWidgetTitle;
	private String mMultiTabWidgetType;
	private String mNavTitle;
	private int mNavigationPos;
	private DetachableResultReceiver mReciever;
	private int mSecPos;
	private String mSecTitle;
	protected String mStripAdsId;
	private Handler mTopAdsHandler;
	private Runnable mTopAdsRunnable;
	private String mType;
	private String templateType;
	private final List<NewsItems> mNewsList = CommonHelpers.createList();
	private LinkedHashSet<NewsItems> mNewsHashSet = new LinkedHashSet<>();
	private int mCountTopAds = 1;
	private String mSectionForAdsTitle = "";
	private int latest_story_max_item_count;
	public int latestStoryPosition;
	private boolean isHomePage;
	private boolean isFromPremiumSection;
	private int recommendedWidgetPos;

	protected boolean isTopAdsEnable;
	private SearchInAppsViewModel model;
	public int dfpAdPosition;
	public final ArrayList pendingItems;

	private NewsItems mLatestStoryNewsItem;
	private ArrayList<NewsItems> mUpdatedLatestStoriesList;

	private ArrayList<NewsItems> mLatestStoriesList;
	private boolean isTopBannerAdded;

	/**
	 * Posted by loadTopAds to retry the top ad load later on the handler's thread.
	 */
	public class TopAdsRunnable implements Runnable {

		@Override
		public void run() {
			loadTopAds();

		}
	}

	/**
	 * Creates the adapter only the first time the recycler view has none; later calls push
	 * mNewsList into the existing adapter. Exceptions are logged and swallowed, so a failed
	 * refresh leaves the previous list on screen.
	 */
	public final void refreshNewsAdapter() {

		try {

			addNdtvBotItem();

			if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
				if (getActivity() == null) return;
				mAdapter = new NewsListAdapter(mNewsList, getActivity(), this, this, mNavTitle, getActivity(), mRecyclerView, mSecTitle, this, this, mNavigationPos,
						mSecPos, isFromMultiTab, templateType, mMultiTabWidgetType, mMultiTabWidgetTitle, mMultiTabWidgetSecTitle, false, mType,
						isFromPremiumSection, false, model,isHomePage,isFromTabtastic,getViewLifecycleOwner(),this, this);
				mAdapter.setMultiTabFragmentManager(new BeepsAudioCancelAdapter(this, 2));
				mAdapter.setIsVisible(bIsViewVisible);
				mAdapter.setGcmListener(mGCMListener);
				mRecyclerView.setAdapter(mAdapter);
				hideHorizontalLoader();

			} else {
				mAdapter.updateNewsList(mNewsList);
			}

			if (mNewsList != null && !(mNewsList.size() <= 0)){
				if (lastDfpAdObject != null) {
					// The next list ad goes dfpAdFrequency rows after the last placed one. For
					// example, with the last ad at row 4 and frequency 5, the next goes at row 9.
					dfpAdPosition = findItemPositionInNewsList(mNewsList, lastDfpAdObject) + dfpAdFrequency;
					LogUtils.LOGD("DFP List Ads", "List Ads DFP New Position :" + dfpAdPosition);
				}
			}

		} catch (Exception e) {
			LogUtils.LOGD("NewsListAdapter Error", e.getMessage());
		}
	}
	/**
	 * Does nothing unless top ads are enabled and a strip ad id is set.
	 */
	public final void loadTopAds() {

		if (!isTopAdsEnable || TextUtils.isEmpty(mStripAdsId)) return;

		if (mCountTopAds > 1)
			mCountTopAds = 1;

		String secTitle = mSectionForAdsTitle;

		if (isTopAdsEnable && (TopAdsUtility.getSelectedSection(getContext()).contains(secTitle) || TopAdsUtility.getSelectedSection(getContext()).contains(mSectionForAdsTitle))) {
			String deviceNdtv = "";
			if (mNewsList != null && mNewsList.size() > 0) {
				// Uses the first non-empty device value in the list. If none is non-empty, the
				// last item's value is left in deviceNdtv.
				for (NewsItems newsItems : mNewsList) {
					deviceNdtv = newsItems.device;
					if (!TextUtils.isEmpty(deviceNdtv)) {
						break;
					}
				}
				mTopAdsHandler = null;
				mCountTopAds = 1;
				mIsAdsCalled = true;
				String pubSuffix = "";
				final String sectionForAdsTitle1 = secTitle;
				Navigation nav = ConfigManager.getInstance().getNavigation(mNavigationPos, getActivity());
				if (nav != null && !TextUtils.isEmpty(nav.title)) {
					// The ad path is the navigation title, plus "/section" when a section title
					// exists, for example "Home/Top".
					pubSuffix = nav.getTitle();
					if (!TextUtils.isEmpty(sectionForAdsTitle1))
						pubSuffix = CommonHelpers.concatThree(pubSuffix, "/", sectionForAdsTitle1);
				}
				TopAdsUtility.loadIMBannerAd(mStripAdsId, deviceNdtv, pubSuffix, new TopAdsLoadCallback(this, sectionForAdsTitle1), getActivity());
			} else {
				// The list is still empty, so the load is retried after mCountTopAds seconds on a
				// Handler bound to the calling thread's looper.
				String imgUrl = "";
				if (TextUtils.isEmpty(imgUrl)) {
					if (mCountTopAds < 3) {
						mTopAdsHandler = new Handler();
						mTopAdsRunnable = new TopAdsRunnable();
						mTopAdsHandler.postDelayed(mTopAdsRunnable, (mCountTopAds * 1000L));
						mCountTopAds++;
					} else {
						mAdapter.shouldHideTopAd();
					}
				}
			}
		}
	}



	public void handleLogoTitleVisibility() {
		try {
			if (ConfigManager.getInstance() != null) {
				Navigation nav = HomeFragment.getNavigationForTab(this, mNavigationPos);
				if (nav != null && getActivity() != null) {
					getActivity().setTitle(nav.getTitle());
					if (!(TextUtils.isEmpty(nav.getLogoLm()))) {
						((BaseActivity) getActivity()).showLangLogo(nav);
					} else {
						((BaseActivity) getActivity()).hideLangLogo();
					}
				}
			}

		} catch (Exception e) {
			CrashlyticsHandler.Companion.getInstance().logException(e);

		}
	}

	private final Set<String> beepsQueueSeenIds = new HashSet<>();
	private BeepsAudioListAdapter beepsQueueAdapter;

	public final void addTopBannerAndRefresh() {
		if (mNewsList.isEmpty()) {
			return;
		}
		// Receives a copy, so it never iterates mNewsList while that list is cleared and refilled
		// below.
		insertContinueWatching(new ArrayList<>(mNewsList));

		mNewsHashSet.clear();
		final NewsItems topbannerItem = AppUtilsKt.getNewsItemForTopBanner(mSecPos, mNavigationPos);
		// The banner goes into the ordered set first so it becomes row 0. isTopBannerAdded keeps
		// it from being added again on later refreshes.
		if (!isTopBannerAdded && topbannerItem != null) {

			mNewsHashSet.add(topbannerItem);
			isTopBannerAdded = true;
		}
		addPromoWidget();
		// LinkedHashSet drops repeats, keeps the first occurrence and keeps insertion order. Which
		// items count as repeats depends on NewsItems equality.
		mNewsHashSet.addAll(mNewsList);
		mNewsList.clear();
		mNewsList.addAll(mNewsHashSet);

		addNdtvBotItem();
		if (mRecyclerView != null && mAdapter != null) {
			RecyclerView.RecycledViewPool recycledViewPool = mRecyclerView.getRecycledViewPool();
			// The pool is cleared before the full rebind so cached holders from the old list are
			// not reused for the rebuilt one.
			recycledViewPool.clear();
			mAdapter.notifyDataSetChanged();
		}
	}

	public boolean isHomePage() {
		return isHomePage;
	}

	public final void removeDuplicatesAndNotify() {
		if (mNewsList.isEmpty()) {
			return;
		}
		insertContinueWatching(new ArrayList<>(mNewsList));


		mNewsHashSet.clear();
		mNewsHashSet.addAll(mNewsList);
		mNewsList.clear();
		mNewsList.addAll(mNewsHashSet);

		if (mRecyclerView != null && mAdapter != null) {
			RecyclerView.RecycledViewPool recycledViewPool = mRecyclerView.getRecycledViewPool();
			recycledViewPool.clear();
			mAdapter.notifyDataSetChanged();
		}
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		refreshNewsAdapter();

		//Recommended widget
		if (!isRecommededFeedLoaded && !isFromMultiTab && isHomePage) {
			Api api = ConfigManager.getInstance().getCustomApiObj("recommendedwidget");
			// The widget loads only for home pages outside multi-tab when the config entry has
			// status "1", lists this navigation title among its sections (case-insensitive), and
			// has a url, position and template.
			if (api != null && !TextUtils.isEmpty(api.getStatus()) && api.getStatus().equalsIgnoreCase("1") && !TextUtils.isEmpty(mNavTitle) && !TextUtils.isEmpty(api.getSections()) && api.getSections().toLowerCase().contains(mNavTitle.toLowerCase()) && !TextUtils.isEmpty(api.getUrl()) && !TextUtils.isEmpty(api.getPosition()) && !TextUtils.isEmpty(api.getTemplate())) {
				FirebaseRemoteConfigManager firebaseRemoteConfigManager = FirebaseRemoteConfigManager.INSTANCE;
				String recommendedCategoryRC = firebaseRemoteConfigManager.fetchRemoteConfigValue("recommendedcategory_android");
				// Position must be a decimal integer, otherwise parseInt throws
				// NumberFormatException. It is stored even when no request follows.
				recommendedWidgetPos = Integer.parseInt(api.getPosition());
				if (!TextUtils.isEmpty(recommendedCategoryRC)) {
					String recommededCategoryUrl = api.getUrl();
					// For example, category "sports" turns ".../@category?p=@page&s=@size" into
					// ".../sports?p=1&s=20".
					String recommendedWidgetUrl = recommededCategoryUrl.replace("@page", "1").replace("@size", "20")
							.replace("@category", recommendedCategoryRC);
					LogUtils.LOGD("NewsListFragment", "recommendedWidgetUrl = " + recommendedWidgetUrl);
					ApiService service = RetrofitInstance.getRetrofitInstance().create(ApiService.class);
					disposable = service.getRecommendedCategoryData(recommendedWidgetUrl)
							.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
							.map(new CastingFunction(6))
							.subscribe(new ListingResultConsumer(this, 1), new ErrorLogConsumer(this, 5));
				}
			}
		}

		if (!isFromMultiTab) {
			enableSwipeToRefresh(true);
			mPageNum = 1;
			if (mAdapter != null) {
				mAdapter.setIsVisible(true);
			}
			mReciever.setReceiver(this);
			// The first page is fetched only once. Later activity recreations reuse the loaded
			// list.
			if (!mIsAlreadyLoaded) {
				showHorizontalLoader();
				bIsListLoading = true;
				fetchFeed();
			}
			setAdRecurringPosition();
			if (mLatestStory != null) {
				mLatestStory.setOnClickListener(this);
				if (getActivity() != null) {
					mLatestStory.setOnTouchListener(new ListingSwipeListener(this, getActivity()));
				}
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement BannerAdFragment.AdListener, otherwise attaching fails
		// with ClassCastException.
		if (context != null) {
			try {
				mAdUpdateListener = (BannerAdFragment.AdListener) context;
			} catch (Exception e) {
				throw new ClassCastException("Implement " + BannerAdFragment.AdListener.class.getSimpleName());
			}
		}
	}

	private final BaseActivity.BeepsAudioCancelListener beepsAudioCancelListener = new BeepsAudioCancelAdapter(this, 3);

	@Override
	public void onAudioClick(NewsItems item, int position) {
		if (item != null && getActivity() instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) getActivity();


			ArrayList<NewsItems> audioList = getAudioStoryItems();
			// start the queue at the clicked item, matched by identity or id
			int startPos = 0;
			for (int index = 0; index < audioList.size(); index++) {
				NewsItems audioItem = audioList.get(index);
				if (audioItem == item || (audioItem.id != null && audioItem.id.equals(item.id))) {
					startPos = index;
					break;
				}
			}

			// The seen-id set is rebuilt from the new queue, so ids from an earlier queue no
			// longer count as seen.
			beepsQueueSeenIds.clear();
			for (NewsItems audioItem : audioList) {
				if (audioItem.id != null) beepsQueueSeenIds.add(audioItem.id);
			}

			// The queue adapter is replaced only when the activity has an audio list view.
			// beepsQueueAdapter keeps its old value otherwise.
			if (baseActivity.audioRecyclerView != null) {

				BeepsAudioListAdapter adapter = new BeepsAudioListAdapter(getActivity(), startPos,
						audioList,
						mNavigationPos, mNavTitle, mSecTitle,
						new ActivityResultHandler(baseActivity, 6)
				);
				baseActivity.audioRecyclerView.setAdapter(adapter);
				beepsQueueAdapter = adapter;
			}
			baseActivity.setBeepsAudioCancelListener(beepsAudioCancelListener);
			baseActivity.setBeepsAudioPlayerData(item, null, audioList);
			baseActivity.showBeepsAudioPlayer();
			baseActivity.showMiniPlayerLoading();

			new BeepsAudioApiCall().getVoiceList(
					new MultiCaseFunction12(this, baseActivity, item, position)
			);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.txtLatestStory && getActivity() != null) {
			//update interaction count
			if (getActivity() != null && getActivity() instanceof BaseActivity) {
				((BaseActivity) getActivity()).setInteractionCount();
			}
			AppUtilsKt.setAndUpdateHaptics(v, 6);

			//sending ga event
			GA4AnalyticsHandler.INSTANCE.ga4ClickEvent(getActivity(),
					"latest_story_click",
					"element_title",
					"Latest Stories",
					"",
					"");

			// With no pending latest stories, the pill is hidden and the update timestamp reset
			// without touching the list.
			if (!(mAdapter != null && mLatestStoriesList != null && !mLatestStoriesList.isEmpty())) {
				if (mLatestStory != null) {
					LogUtils.LOGD("Latest story pill click", "latest story list is = " + mLatestStoriesList);
					mLatestStory.setVisibility(View.GONE);
					PreferencesManager.getInstance(getActivity()).setLatestStoryPrevUpdateTime();
					latestStoryPosition = 0;
				}

				return;
			}
			if (mLatestStoryNewsItem == null) {
				mLatestStoryNewsItem = new NewsItems();
			}
			if (mUpdatedLatestStoriesList == null) {
				mUpdatedLatestStoriesList = new ArrayList<>();
			}
			if (mLatestStoriesList == null) {
				mLatestStoriesList = new ArrayList<>();
			}
			// New stories are prepended, so they accumulate ahead of stories shown on earlier
			// clicks.
			mUpdatedLatestStoriesList.addAll(0, mLatestStoriesList);
			//remove if latest story is already present
			if (!mNewsList.isEmpty() && !TextUtils.isEmpty(mNewsList.get(0).contentType) && mNewsList.get(0).contentType.equalsIgnoreCase("hiddenlist")) {
				for (int i = 0; i < mNewsList.get(0).sublist.size(); i++) {
					removeMarkerItemAt(i, mNewsList.get(0).sublist);
				}
				for (int i = 0; i < mNewsList.get(0).sublist.size(); i++) {
					removeAdPlaceholderAt(i, mNewsList.get(0).sublist);
				}
			}
			if (mUpdatedLatestStoriesList.size() > latest_story_max_item_count) {
				mUpdatedLatestStoriesList.subList(latest_story_max_item_count, mUpdatedLatestStoriesList.size() - 1).clear();
			}

			mLatestStoryNewsItem.sublist = mUpdatedLatestStoriesList;
			mLatestStoryNewsItem.contentType = "hiddenlist";
			mLatestStoryNewsItem.title = ConfigManager.getInstance().getLatestStoryTitle();

			// Row 0 is replaced when it already holds the latest-story block, so at most one such
			// block exists at the top.
			if (!mNewsList.isEmpty() && !TextUtils.isEmpty(mNewsList.get(0).contentType) && mNewsList.get(0).contentType.equalsIgnoreCase("hiddenlist")) {
				mNewsList.set(0, mLatestStoryNewsItem);
			} else {
				mNewsList.add(0, mLatestStoryNewsItem);
			}
			if(!isFromPremiumSection) {
				List<NewsItems> latestStoryList = mNewsList.get(0).sublist;
				if (!LogMessageBuilder2.isAdsDisabled()) {
					String isPriority = AdUtils.getBannerDfpAdsStatusOnList();
					if (!TextUtils.isEmpty(isPriority) && isPriority.equalsIgnoreCase("1")) {
						String keyLatestStory = ConfigManager.getInstance().getLatestStoryDfpAdKey();
						if (keyLatestStory != null) {
							Api apiItemList = ConfigManager.getInstance().getCustomAdsObj(keyLatestStory);
							if (apiItemList != null && apiItemList.getAdsStatus().equalsIgnoreCase("1")) {
								// getStartAt is 1-based. For example, startAt 3 with frequency 4
								// places ads at sublist indexes 2, 6, 10 until the ad units run
								// out.
								int startPosition = apiItemList.getStartAt() - 1;
								LogUtils.LOGD("NewsListFragment", "DFP List Ads : DFP enabled ".concat(keyLatestStory));
								int adsFrequency = apiItemList.getAdsFrequency();
								String adunitStrips = apiItemList.getUrl();
								String adunitStripDFP = apiItemList.getPubUrl();
								if (!TextUtils.isEmpty(adunitStrips) && !TextUtils.isEmpty(adunitStripDFP)) {
									String[] adUnits = adunitStrips.split(",");
									// Ad and pub units pair by index, so the pub list needs at
									// least as many entries as the ad list.
									String[] pubUnits = adunitStripDFP.split(",");
									// insert DFP list ads into the latest story list at the configured interval
									int adCounter = 0;
									// The loop bound is read again after each insertion, so later
									// positions are counted in the grown list.
									for (int index = 0; index < latestStoryList.size(); index++) {
										if (adCounter >= adUnits.length) {
											LogUtils.LOGE("DFP List Ads", "DFP List Ads Exhausted :" + adUnits.length + " counter : " + adCounter);
											break;
										}
										if (index == startPosition) {
											LogUtils.LOGD("DFP List Ads", CommonHelpers2.prefixedBuilder(adCounter, "DFP List Ads pos & url :", " size  ")
													.append(adUnits[adCounter]).append(pubUnits[adCounter]).toString());
											// Only the first inserted ad meets this condition,
											// because startPosition starts one below getStartAt
											// and never falls back. Later ads get the
											// below-the-fold slot.
											String apsSlot = startPosition < apiItemList.getStartAt()
													? getResources().getString(R.string.aps_ron_300x250_atf)
													: getResources().getString(R.string.aps_ron_300x250_btf);
											NewsItems adItem = TaboolaDFPAdsManager.getNewsInstance()
													.createNewsItemForDFPListAds(adUnits[adCounter], pubUnits[adCounter], apsSlot);
											if (adItem != null) {
												removeMarkerItemAt(startPosition, latestStoryList);
												latestStoryList.add(startPosition, adItem);
												LogUtils.LOGE("DFP List Ads", "List Ads inserted in latest story at :" + startPosition);
												adCounter++;
												// When createNewsItemForDFPListAds returns null, the
												// counter and position stay put and no further ad is
												// placed.
												startPosition += adsFrequency;
											}
										}
									}
								}
							}
						}
					}
				}
				insertTaboolaStoryAds(mNewsList.get(0).sublist);
			}
			removeDuplicatesAndNotify();
			// Jumping near the top first keeps the smooth scroll to row 0 short on long lists.
			if (mLayoutManager.getItemCount() >= 1)
				mRecyclerView.scrollToPosition(1);
			mRecyclerView.smoothScrollToPosition(0);
			mLatestStory.setVisibility(View.GONE);
			PreferencesManager.getInstance(getActivity()).setLatestStoryPrevUpdateTime();
			latestStoryPosition = 0;
		}
	}

	@Override
	public void onClickDismiss() {
		//update interaction count
		if (getActivity() != null && getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).setInteractionCount();
		}
		AppUtilsKt.setAndUpdateHaptics(mLatestStory, 6);

		if (mLatestStoriesList != null && !mLatestStoriesList.isEmpty()) {
			mLatestStoriesList.clear();
		}
		if (mUpdatedLatestStoriesList != null && !mUpdatedLatestStoriesList.isEmpty()) {
			mUpdatedLatestStoriesList.clear();
		}
		mLatestStory.setVisibility(View.GONE);
		latestStoryPosition = 0;
		// Assumes row 0 is the latest-story block. On an empty list remove(0) throws
		// IndexOutOfBoundsException.
		mNewsList.remove(0);
		removeDuplicatesAndNotify();
		if (mAdapter != null) {
			mRecyclerView.scrollToPosition(0);
		}
	}

	@Override
	public void onClickOfNewsThreeImage(String id, List<NewsItems> list, NewsItems items, String widgetType, View v, int position, String hitUrl) {
		if (getActivity() != null && getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).setWidgetType(widgetType);
			((BaseActivity) getActivity()).setInteractionCount();
		}
		// items must be non-null. The same position is passed as both list position and click
		// position.
		mDeeplinkListener.onHandleDeepLink(items, items.applink, mNavigationPos, mSecPos, true, false, false, position, items.link,
				position, false, false, false, null, widgetType,
				id);
	}



}
