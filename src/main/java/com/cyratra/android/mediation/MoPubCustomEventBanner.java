/*
 * Adapts a MoPub custom banner request into a TaboolaWidget. loadBanner merges local and server
 * extras into one string map, drops the MoPub-only keys, configures the widget with what remains,
 * starts its fetch, and wraps it in a LinearLayout. The widget reports back through the
 * MediationEventListener callbacks, each forwarding to the stored MoPub banner listener.
 * loadBanner must run before any callback, since they use the fields it sets.
 */
package com.cyratra.android.mediation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.cyratra.android.TaboolaWidget;
import com.cyratra.android.listeners.MediationEventListener;
import com.cyratra.android.utils.Logger;
import com.cyratra.android.utils.MediationUtils;

import java.util.HashMap;
import java.util.Map;

public class MoPubCustomEventBanner extends CustomEventBanner implements MediationEventListener {
	private static final String TAG = MoPubCustomEventBanner.class.getSimpleName();

	private static final String MEDIATED_VIA_VALUE_MOPUB = "mopub";
	// mopub extras that are removed before the rest is passed to the Taboola widget
	private static final String[] IGNORED_PARAMETERS = {
			"Clickthrough-Url", "mopub-intent-ad-report", "com_mopub_ad_width", "com_mopub_ad_height", "broadcastIdentifier"
		};

	/**
	 * Set by loadBanner and used by every callback; null before loadBanner.
	 */
	private CustomEventBannerListener mCustomEventBannerListener;
	/**
	 * The view handed to MoPub in onAdLoaded; it wraps the widget rather than being the widget
	 * itself.
	 */
	private LinearLayout mTaboolaContainer;


	@Override
	protected void loadBanner(Context context, CustomEventBanner.CustomEventBannerListener customEventBannerListener, Map<String, Object> localExtras, Map<String, String> serverExtras) {
		Logger.d(TAG, "loadBanner :: creating ad view");
		String value;
		mCustomEventBannerListener = customEventBannerListener;

		// Server extras are added second, so they overwrite local ones with the same key: local
		// "a"=5 becomes "5", then server "a"="x" replaces it.
		HashMap<String, String> extras = new HashMap<>();
		for (String key : localExtras.keySet()) {
			Object v = localExtras.get(key);
			// Null values are skipped, so their keys are absent from the map.
			if (v != null) {
				value = v.toString();
				extras.put(key, value);
			}
		}
		for (String key : serverExtras.keySet()) {
			value = serverExtras.get(key);
			if (value != null) {
				extras.put(key, value);
			}
		}

		// remove unused parameters
		for (String ignoredParam : IGNORED_PARAMETERS) {
			extras.remove(ignoredParam);
		}

		TaboolaWidget taboolaWidget = new TaboolaWidget(context);
		taboolaWidget.setMediationEventListener(this);
		taboolaWidget.setMediatedVia(MEDIATED_VIA_VALUE_MOPUB);
		// fillProperties and pushCommands both receive the same filtered map.
		MediationUtils.fillProperties(taboolaWidget, extras);
		taboolaWidget.pushCommands(extras);
		taboolaWidget.fetchContent();
		Logger.d(TAG, "loadBanner :: ad view created, waiting to load");

		mTaboolaContainer = new LinearLayout(context);
		mTaboolaContainer.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mTaboolaContainer.addView(taboolaWidget);
	}


	@Override
	protected void onInvalidate() {
	}


	@Override
	public void onAdLoaded() {
		Logger.d(TAG, "ad successfully loaded");
		mCustomEventBannerListener.onBannerLoaded(mTaboolaContainer);
	}

	@Override
	public void onAdFailedToLoad(String s) {
		Logger.e(TAG, "Failed to load Taboola ad. reason: " + s);
		// The widget's reason is only logged; MoPub always gets UNSPECIFIED.
		mCustomEventBannerListener.onBannerFailed(MoPubErrorCode.UNSPECIFIED);
	}

	@Override
	public void onAdClicked() {
		mCustomEventBannerListener.onBannerClicked();
	}

	@Override
	public void onAdOpened() {
		// Opened and closed are reported to MoPub as expanded and collapsed.
		mCustomEventBannerListener.onBannerExpanded();
	}

	@Override
	public void onAdClosed() {
		mCustomEventBannerListener.onBannerCollapsed();
	}

	@Override
	public void onAdLeftApplication() {
		mCustomEventBannerListener.onLeaveApplication();
	}

}
