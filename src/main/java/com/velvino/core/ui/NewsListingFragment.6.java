package com.velvino.core.ui;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.libraries.searchinapps.SearchInAppsService;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.DetachableResultReceiver;
import com.velvino.core.login.VerifyOtpResponse;
import com.velvino.core.moengage.MoEngageHelper;
import com.velvino.core.provider.util.ContentProviderUtils;
import com.velvino.core.singular.SingularEventHandler;
import com.velvino.core.ui.viewmodels.SearchInAppsViewModel;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.interfaces.EditionMenu;
import java.util.ArrayList;
import java.util.List;
import unnamed.AdsRemoteConfig;
import unnamed.GeneralUtils;
import unnamed.ListUtils;
import unnamed.StringBuilderUtils;

public class NewsListingFragment extends RecyclerViewFragment implements
		DetachableResultReceiver.Receiver, RecyclerViewFragment.ListItemClickListner, BaseFragment.OnClickOfNewsWidget, TaboolaDFPAdsManager.NewsListAdListener, SensorEventListener, RecyclerViewFragment.InLineClickListener, View.OnClickListener, BaseFragment.OnInlinelinkClickListner, BaseFragment.InlineLiveTVHeadlineClickListener ,EditionMenu, BaseFragment.BeepsAudioClickListener {
	

	private Section mSection;
	private String ppid, userId;
	public String analyticsSection;
	protected String mFeedUrl;
	protected String mOrder;
	protected String mStripAdsId;
	private String mType;
	private String mSectionForAdsTitle = "";
	private String mNavTitle;
	private String topAd,topPubAdId;
	public String promoUrl, promoHeight;
	private int mSelectedDrawerPos;
	private int mSecPos;
	private int mNavigationPos;
	private boolean isFromPremiumSection ;
	protected boolean isTopAdsEnable;
	private long refreshRate;
	
	private String mMultiTabWidgetType;
	private String mMultiTabWidgetTitle;
	private String mMultiTabWidgetSecTitle;
	
	private BaseFragment.GCMListener mGCMListener;
	private boolean showTaboolaBottom,isFromMicroTab;

	private String dfpAdsKey;
	private Api dfpApiData;
	private boolean mBottomBannerEnabled;
	private boolean mDFPAdsEnabled;

	private SearchInAppsService service;
	private SearchInAppsViewModel model;
	private final List<NewsItems> mNewsList = ListUtils.newList();
	private int taboolaAdPos;
	public int adCount = 0;
	public int dfpAdPosition;
	public int latestStoryHeight;
	private boolean mISBannerAdIScalled = false;
	private String mSecTitle;
	private boolean isHomePage;

	@Override
	public void onClickOfNewsTrending(String sectionName, String navTitle, List<NewsItems> newsList, NewsItems newsItem, String type, View view, int itemPosition, List<NewsItems> mNewsList, String videoSlug) {

		// Every click counts as an interaction before it is routed.
		if(getActivity() != null && getActivity() instanceof BaseActivity){
			((BaseActivity)getActivity()).setInteractionCount();
		}
		// Video items inside a multi-tab widget are routed by the item's own type, whatever type
		// the caller passed. Webkit videos with a device URL open in the web player, and others
		// open the native video detail.
		if(isFromMultiTab && !TextUtils.isEmpty(newsList.get(itemPosition).type) && newsList.get(itemPosition).type.equalsIgnoreCase("video")){
			//launching detail with navigation position
			if(!TextUtils.isEmpty(newsList.get(itemPosition).id)){
				ContentProviderUtils.updateReadStatus(getActivity(), newsList.get(itemPosition).id);
			}
			if (!TextUtils.isEmpty(newsList.get(itemPosition).template) && newsList.get(itemPosition).template.equalsIgnoreCase("webkit") && !TextUtils.isEmpty(newsList.get(itemPosition).device)) {
				loadVideoWebkit(newsList.get(itemPosition).device, mNavigationPos, false, false,false);
			} else {
				openVideoDetail(newsList, itemPosition, mSecPos,mNavigationPos);
			}
			
		}else if(!TextUtils.isEmpty(type) && type.equalsIgnoreCase("video")
				&& itemPosition < newsList.size()
				&&(!TextUtils.isEmpty(newsList.get(itemPosition).type) && newsList.get(itemPosition).type.equalsIgnoreCase("video"))) {
			if(!TextUtils.isEmpty(newsList.get(itemPosition).id)){
				ContentProviderUtils.updateReadStatus(getActivity(), newsList.get(itemPosition).id);
			}
			if (!TextUtils.isEmpty(newsList.get(itemPosition).template) && newsList.get(itemPosition).template.equalsIgnoreCase("webkit") && !TextUtils.isEmpty(newsList.get(itemPosition).device)) {
				loadVideoWebkit(newsList.get(itemPosition).device, mNavigationPos, false, false,false);
			} else {
				openVideoDetail(newsList, itemPosition, mSecPos,mNavigationPos);
			}
		}
        else if(!TextUtils.isEmpty(type) && type.equalsIgnoreCase("onepluslist")
                && TextUtils.isEmpty(newsList.get(itemPosition).applink)
                &&(!TextUtils.isEmpty(newsList.get(itemPosition).type) && newsList.get(itemPosition).type.equalsIgnoreCase("video"))) {
            if(!TextUtils.isEmpty(newsList.get(itemPosition).id)){
                ContentProviderUtils.updateReadStatus(getActivity(), newsList.get(itemPosition).id);
            }
            if (!TextUtils.isEmpty(newsList.get(itemPosition).template) && newsList.get(itemPosition).template.equalsIgnoreCase("webkit") && !TextUtils.isEmpty(newsList.get(itemPosition).device)) {
                loadVideoWebkit(newsList.get(itemPosition).device, mNavigationPos, false, false,false);
            } else {
                openVideoDetail(newsList, itemPosition, mSecPos,mNavigationPos);
            }
        }
		else if ((!TextUtils.isEmpty(newsItem.type) && newsItem.type.equalsIgnoreCase("mtype")) || (newsItem.nodes != null && !TextUtils.isEmpty(newsItem.nodes.getType()) && newsItem.nodes.getType().equalsIgnoreCase("mtype") && TextUtils.isEmpty(newsItem.applink))) {
			List<NewsItems> newsArr = new ArrayList<>();
			newsArr.add(newsItem);
			if (!TextUtils.isEmpty(newsArr.get(0).id)) {
				ContentProviderUtils.updateReadStatus(getActivity(), newsArr.get(0).id);
			}
			((HomeActivity)getActivity()).openDetailActivity(sectionName, navTitle, newsArr, newsItem, 0, mNavigationPos,mSecPos,false,false,false, mNavigationPos, false, true);
		} else {
			// Without a detail listener the click is ignored and the read status is left
			// unchanged.
			if(mDetailActiivtyListner!=null){

				//launching detail with navigation position
				if(!TextUtils.isEmpty(newsItem.id)){
					ContentProviderUtils.updateReadStatus(getActivity(), newsItem.id);
				}

				mDetailActiivtyListner.onLaunchTrendingDetail(sectionName, navTitle, newsList, newsItem, type, view, itemPosition, mNavigationPos, mSecPos, false,false,false,mSelectedDrawerPos, mNewsList, videoSlug);
			}
		}
		
	}

	
	@Override
	public void onClickOfOnePlusTwo(String sectionName, List<NewsItems> newsList, NewsItems newsItem, String type, View view, int itemPosition, String videoSlug) {

		if(getActivity() != null && getActivity() instanceof BaseActivity){
			((BaseActivity)getActivity()).setInteractionCount();
		}
		if(mDetailActiivtyListner!=null){

			// An applink of "-" counts as no applink.
			if (!TextUtils.isEmpty(newsItem.applink) && !"-".equalsIgnoreCase(newsItem.applink)) {
				mDetailActiivtyListner.onLaunchOnePlusTwoDetail(sectionName, newsList, newsItem, type, view, itemPosition, mNavigationPos, mSecPos, false,false,false,mSelectedDrawerPos, videoSlug);
			} else if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("video")) {
				openVideoDetail(newsList, itemPosition, mSecPos, mNavigationPos);
			} else {
				mDetailActiivtyListner.onLaunchOnePlusTwoDetail(sectionName, newsList, newsItem, type, view, itemPosition, mNavigationPos, mSecPos, false,false,false,mSelectedDrawerPos, videoSlug);
			}
		}
	}
	
	@Override
	public void onClickOfShortsVideoWidget(String sectionName, List<NewsItems> newsList, NewsItems newsItem, String type, View view, int itemPosition) {

		if(getActivity() != null && getActivity() instanceof BaseActivity){
			((BaseActivity)getActivity()).setInteractionCount();
		}
		if(mDetailActiivtyListner!=null){
			mDetailActiivtyListner.onLaunchShortsDetail(sectionName, newsList, newsItem, type, view, itemPosition, mNavigationPos, mSecPos, false,false,false,mSelectedDrawerPos);
		}
	}
	
	@Override
	public void onClickOfWebStoryWidget(String sectionName, List<NewsItems> newsList, NewsItems newsItem, String type, View view, int itemPosition) {

		if(getActivity() != null && getActivity() instanceof BaseActivity){
			((BaseActivity)getActivity()).setInteractionCount();
		}
		if(mDetailActiivtyListner != null){
			mDetailActiivtyListner.onLaunchWebStoryDetail(sectionName, "navTitle", newsList, newsItem, type, view, itemPosition, mNavigationPos, mSecPos, false,false,false, mSelectedDrawerPos);
		}
	}
	
	private String templateType;
    public final ArrayList pendingItems;
	private boolean isLatestStoryEnabled;
    private SensorManager mSensorManager;
    private Sensor mRotationVector;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//initilize listener
		if(getActivity()!=null){
			// The hosting activity must implement GCMListener, or this cast throws.
			mGCMListener = (BaseFragment.GCMListener)getActivity();
		}
		//get argument and store in object.
		Bundle bundle = getArguments();
		if(bundle!=null){
			mFeedUrl = bundle.getString("url_string");
			mSecTitle = bundle.getString("section_name");
			mOrder = bundle.getString("order");
			mSelectedDrawerPos = bundle.getInt("current_drawer_pos");
			mSecPos = bundle.getInt("section_position");
			
			mNavigationPos = bundle.getInt("navigation_position");
			mType = bundle.getString("type");
			showTaboolaBottom = bundle.getBoolean("showtaboola");
			topAd = bundle.getString("ad_unit_id");
			topPubAdId = bundle.getString("pub_ad_unit_id");
			analyticsSection = bundle.getString("web_url");
			isHomePage = bundle.getBoolean("is_home_page", false);
			isFromMicroTab = bundle.getBoolean("is_from_micro_tab", false);
			promoUrl = bundle.getString("promo_url");
			promoHeight = bundle.getString("promo_height");

			// The analytics web URL falls back in order: the bundle value, then the section's URL,
			// then the navigation's URL, then the config default.
			if (TextUtils.isEmpty(analyticsSection)) {
				Section section = ConfigManager.getInstance().getSection(mSecPos, mNavigationPos);
				if (section != null && !TextUtils.isEmpty(section.getWebUrl())) {
					analyticsSection = section.getWebUrl();
				}
			}
			if(TextUtils.isEmpty(analyticsSection)){
				analyticsSection = ConfigManager.getInstance().getConfiguration().getWebUrl(mNavigationPos);
			}

			if (TextUtils.isEmpty(analyticsSection)) {
				analyticsSection = ConfigManager.getInstance().getDefaultWebUrl();
			}
			LogUtils.LOGD("WEB URL", " WEB URL =" + analyticsSection);
			
			if(ConfigManager.getInstance()!=null){
				if(ConfigManager.getInstance().getConfiguration()!=null){
					mNavTitle = ConfigManager.getInstance().getConfiguration().getNavTilte(mNavigationPos);		
				}
			}
			isFromMultiTab=bundle.getBoolean("isFromMultiTab");
			isFromCardHp = bundle.getBoolean("isFromCardHp");
			isFromTabtastic = bundle.getBoolean("isFromTabtastic");
			Navigation mNavigationObj = ConfigManager.getInstance().getNavigation(mNavigationPos,getActivity()); 
			// A premium navigation suppresses both the DFP and Taboola widget ads below.
			if (mNavigationObj!=null && mNavigationObj.getIsPremium()) {
				isFromPremiumSection = true;
			}
			if(isFromMultiTab){
				templateType=bundle.getString("key_template_type");
				// Widget ads are added only when the list already holds stories and no Taboola ad
				// has been counted yet.
				if(!AdsRemoteConfig.adsLoadingHaltedBasedOnRemoteValue()
						&& mNewsList!=null && !mNewsList.isEmpty() && adCount == 0) {
					// DFP listing ads in story list widgets
					if (!TextUtils.isEmpty(templateType) && templateType.equalsIgnoreCase("storylist")
							&& !isFromPremiumSection) {
						if (!AdsRemoteConfig.adsLoadingHaltedBasedOnRemoteValue()) {
							Api listAdsObj = ConfigManager.getInstance().getCustomAdsObj("widget-listing-300x250");
							if (listAdsObj != null && listAdsObj.getAdsStatus().equalsIgnoreCase("1")) {
								// Config counts positions from 1, so startAt is shifted to a
								// zero-based list index. With startAt 3 and frequency 5, ads land
								// at indices 2, 7, 12 and so on.
								int adPos = listAdsObj.getStartAt() - 1;
								int adsFrequency = listAdsObj.getAdsFrequency();
								String url = listAdsObj.getUrl();
								String pubUrl = listAdsObj.getPubUrl();
								if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(pubUrl)) {
									String[] adUnitIds = url.split(",");
									String[] pubAdUnitIds = pubUrl.split(",");
									int adIndex = 0;
									// The size bound is re-read each pass, so it grows with every
									// inserted ad and the loop also reaches the stories pushed
									// down.
									for (int listPos = 0; listPos < mNewsList.size(); listPos++) {
										// Each comma-separated ad unit id is used once, in order.
										// When they run out, no further list ads are placed even
										// if stories remain.
										if (adIndex >= adUnitIds.length) {
											LogUtils.LOGE("DFP List Ads",
													"DFP List Ads Exhausted :" + adUnitIds.length + " counter : " + adIndex);
											break;
										}
										if (listPos == adPos) {
											LogUtils.LOGD("DFP List Ads",
													StringBuilderUtils.buildWithNumber(adIndex, "DFP List Ads pos & url :", " size  ")
															.append(adUnitIds[adIndex]).append(pubAdUnitIds[adIndex]).toString());
											String apsSlot = getResources().getString(R.string.aps_ron_300x250_btf);
											NewsItems adItem = TaboolaDFPAdsManager.getNewsInstance()
													.createNewsItemForDFPListAds(adUnitIds[adIndex], pubAdUnitIds[adIndex], apsSlot);
											// If no ad item is created, adPos is not advanced. No
											// later index can match it, so no further DFP ads are
											// inserted in this list.
											if (adItem != null) {
												prepareDfpAdSlot(adPos);
												// Inserting shifts every later story down by one.
												// The next slot therefore counts the ad itself, so
												// frequency 5 means four stories sit between ads.
												mNewsList.add(adPos, adItem);
												LogUtils.LOGE("DFP List Ads",
														"List Ads inserted in multitabstorylist at :" + adPos);
												adIndex++;
												adPos += adsFrequency;
											}
										}
									}
								}
							}
						}
					}

					if (AdUtils.isTaboolaListWidgetEnabled() && !isFromPremiumSection) {
						synchronized (this) {
							if (mNewsList != null && !mNewsList.isEmpty()) {
								// This must run before the loop, which reads mAdPosition and
								// mAdFrequency right after it.
								setAdRecurringPosition();
								// The list grows by one on each insert. The loop ends once the
								// next slot falls past the end, or when no Taboola item can be
								// created.
								while (mAdPosition < mNewsList.size()) {
									// The counter is bumped before creation, so the first Taboola
									// item requested is number 1. A null result still consumes a
									// number.
									taboolaAdPos++;
									NewsItems adItem = TaboolaDFPAdsManager.getNewsInstance()
											.createTaboolaAdItem(taboolaAdPos, getContext());
									if (adItem == null) {
										break;
									}
									prepareTaboolaAdSlot(mAdPosition);
									mNewsList.add(mAdPosition, adItem);
									adCount++;
									mAdPosition += mAdFrequency;
								}
							}
						}
					}

				}
			}
			mMultiTabWidgetType = bundle.getString("multi_tab_widget_type");
			mMultiTabWidgetTitle = bundle.getString("multi_tab_widget_title");
			mMultiTabWidgetSecTitle = bundle.getString("multi_tab_widget_sec_name");
		}
		
		// Section, latest-story and list-ad setup apply only to standalone listings, not multi-tab
		// widgets.
		if (!isFromMultiTab) {
			if(ConfigManager.getInstance()!=null && ConfigManager.getInstance().getConfiguration()!=null){
				if(ConfigManager.getInstance().getSection(mSecPos,mNavigationPos)!=null){
					mSection = ConfigManager.getInstance().getSection(mSecPos,mNavigationPos);
					mSectionForAdsTitle = mSection.getTitle();
					Api api = ConfigManager.getInstance().getCustomApiObj("latestStoriesWidget");
					if (mSection != null && api != null && mSection.isLatestStoryEnabled()) {
						isLatestStoryEnabled = mSection.isLatestStoryEnabled();
						DisplayMetrics displayMetrics = new DisplayMetrics();
						getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
						// Twice the screen height, so a 1920 px display gives 3840.
						latestStoryHeight = (displayMetrics.heightPixels * 2);
						refreshRate = ConfigManager.getInstance().getLatestStoryApiRefreshInterval();
					}
					GeneralUtils.logDebugWithBuilder(new StringBuilder("ADS TITLE :"), mSectionForAdsTitle,"NewsListFragment");
				}
			}
			
			// The remote halt switch overrides the per-list ad setting and turns off both ad
			// kinds.
			if(AdsRemoteConfig.adsLoadingHaltedBasedOnRemoteValue()){
				mBottomBannerEnabled = false;
				mDFPAdsEnabled = false;
			}else{
				String enableBottomLoadingAd = AdUtils.getBannerDfpAdsStatusOnList();

				//If nothing is coming from Remote Config than neither DFP or Banner will be called.
				if (!TextUtils.isEmpty(enableBottomLoadingAd) && enableBottomLoadingAd.equalsIgnoreCase("1") && mSection != null) {
					mDFPAdsEnabled = true;
					mBottomBannerEnabled = false;
					
				} else if (!TextUtils.isEmpty(enableBottomLoadingAd) && enableBottomLoadingAd.equalsIgnoreCase("2")) {
					LogUtils.LOGD("NewsListFragment", "DFP List Ads : Banner enabled");
					mBottomBannerEnabled = true;
					mDFPAdsEnabled = false;
				} else {
					LogUtils.LOGD("NewsListFragment", "DFP List Ads : Both Disabled");
					mBottomBannerEnabled = false;
					mDFPAdsEnabled = false;
				}
				// DFP stays enabled only if the ad object for this navigation and section reports
				// status "1". dfpAdPosition is then a zero-based index, as with the widget ads.
				if(mDFPAdsEnabled)
				{
					//DFP Ad Configuration for List
					dfpAdsKey = ConfigManager.getInstance().getDfpAdsKey(mNavigationPos, mSection);
					dfpApiData = ConfigManager.getInstance().getCustomAdsObj(dfpAdsKey);
					if(dfpApiData!=null && !TextUtils.isEmpty(dfpApiData.getAdsStatus()))
					{
						if(TextUtils.equals(dfpApiData.getAdsStatus(), "1"))
						{
							mDFPAdsEnabled = true;
							dfpAdPosition = (dfpApiData.getStartAt())-1;
							setListDfpAdFrequency(dfpAdsKey);
							GeneralUtils.logDebugWithBuilder(new StringBuilder("DFP List Ads : DFP enabled "), dfpAdsKey, "NewsListFragment");
						}
						else
							mDFPAdsEnabled = false;
					}
					else
						mDFPAdsEnabled = false;
				}
			}

		}

		if (getActivity() != null) {
			service = SearchInAppsService.create(getActivity());
			model = new ViewModelProvider(this).get(SearchInAppsViewModel.class);
			model.setService(service);
		}
		//set listner for expand toolbar.
		if(getActivity()!=null && getActivity() instanceof BaseActivity && !isFromMultiTab){
			((BaseActivity)getActivity()).expandToolbar();
		}
		
		// Reset on every create so the bottom banner can be requested again for this instance.
		mISBannerAdIScalled = false;
		//set listner for back button if fragment use as base fragment in viewpager.
		if(getActivity()!=null){
			((BaseActivity)getActivity()).enableBackButton(false);
		}

		//initialization of top ads variable
		isTopAdsEnable = AdUtils.isStripAdsEnabled();
		if(isTopAdsEnable){
			mStripAdsId = AdUtils.getStripAdsId();
		}
        mIsLoading = true;

		// The "iselection" API URL doubles as a flag. Only "1" probes for a rotation-vector
		// sensor. When it is absent or empty, ISGYRO_AVILBLE keeps its previous value.
		try{
			if (ConfigManager.getInstance() != null && !TextUtils.isEmpty(ConfigManager.getInstance().getCustomApiUrl("iselection"))) {
				if (ConfigManager.getInstance().getCustomApiUrl("iselection").equals("1")) {
					mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
					mRotationVector = mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
					ISGYRO_AVILBLE = (mRotationVector != null);
				} else {
					ISGYRO_AVILBLE = false;
				}
			}
		}catch (NullPointerException e){
			e.printStackTrace();
			ISGYRO_AVILBLE = false;
		}
		AppUtilsKt.checkIfPopupNeedsToBeShown(requireContext());

		// The language switch dialog takes precedence over the location prompt. Its flag is
		// cleared only when a target language was found, so an empty code leaves it pending.
		if(NdtvApplication.getApplication().isShowLocationSwitchPopup()){
			String lang = AppUtilsKt.getLanguageCodeToBeSwitched(requireContext());
			if(!TextUtils.isEmpty(lang)){
				((BaseActivity)requireActivity()).launchLanguageSwitchDialog(lang);
				NdtvApplication.getApplication().setShowLocationSwitchPopup(false);
			}
		}else if(NdtvApplication.getApplication().isPermissionTimerCompleted() && !NdtvApplication.getApplication().isLocationPopupShown()
				&& getContext()!= null && PreferencesManager.getInstance(getContext()).getTotalLaunchCount() >= 3) {
			((BaseActivity) requireActivity()).askLocationPermission();
		}
		// Section analytics are sent only for standalone listings. Micro tabs send nothing, and
		// the home page sends "home_listing" without a section title to MoEngage.
		if(!isFromMultiTab){
			if(isHomePage){
				MoEngageHelper.INSTANCE.trackMoEngageSectionEvents(getActivity(), "home_listing", mType, mNavTitle, "", "");
                SingularEventHandler.INSTANCE.singularSectionEvent(mNavTitle, mSecTitle,"");
			} else if(!isFromMicroTab){
                MoEngageHelper.INSTANCE.trackMoEngageSectionEvents(getActivity(), "news_listing", mType, mNavTitle, mSecTitle, "");
                SingularEventHandler.INSTANCE.singularSectionEvent(mNavTitle, mSecTitle,"");
            }
		}

		ppid = PreferencesManager.getInstance(getActivity()).getUniquePPID();
		VerifyOtpResponse authDetail = PreferencesManager.getInstance(getActivity()).getUserAuthDetail();
		// userId stays null unless a stored login carries a user id.
		if (authDetail != null) {
			if (authDetail.getUser() != null) {
				if (authDetail.getUser().getUserId() != null) {
					userId = authDetail.getUser().getUserId();
				}
			}
		}
	}
	
	@Override
	public void onDFPAdDownloaded() {
		LogUtils.LOGD("DFP DOWNLOADED", "DFP DOWNLOADED");
	}
}
