package com.syrodex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.syrodex.sdk.ui.mediator.AdImplementation;
import com.syrodex.sdk.ui.mediator.MraidImplementation;
import com.syrodex.sdk.ui.mediator.VastImplementation;
import com.syrodex.util.RFMLog;

public class RFMActivity extends Activity {

	public static final String INTENT_KEY_ADKEY = "adkey";

	public static final String INTENT_KEY_MEDIATION_TYPE = "creativeType";

	private final String logTag = "RFMActivity";

	private AdState.AdStateRO adState;

	private String creativeType;

	private View adView;

	private int adKey;
	private int layoutId = 100;

	private AdImplementation adImplementation;

	/**
	 * Frame layout for holding the ad view.
	 */
	private FrameLayout container;

	/**
	 * Android creates activities through a public no-argument constructor.
	 */
	public RFMActivity() {
	}

	/**
	 * Wraps the base context before attaching it.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		Context baseContext = ContextHelper.wrap(newBase);
		super.attachBaseContext(baseContext);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();

		creativeType = intent.getStringExtra(INTENT_KEY_MEDIATION_TYPE);
		// A missing creative type extra is treated as MRAID.
		if (creativeType == null) {
			// Default to MRAID
			creativeType = "MRAID";
		}

		//this is the key which was passed via intent to look up the ad state
		adKey = intent.getIntExtra(RFMActivity.INTENT_KEY_ADKEY, -1);

		//get ad state object here. This handle will get inside each mediator object.
		adState = AdStateManager.getInstance().getAdState(adKey);

		// The state is null when the key extra is absent (-1) or no state is registered under that
		// key.
		if (adState == null) {
			if (RFMLog.canLogVerbose())
				RFMLog.v(this.logTag, "adRequestStatus", "AdState not available available ");
			finish();
			return;
		} else {
			RFMLog.v(this.logTag, "adRequestStatus", "AdStateInAdActivity: "
					+ adState.getCurrentState().name() + " Is Interstitial " + adState.isAdInterstitial());
		}

		//create a relative layout and add a frame layout in it. We will use
		//frame layout's child adView.
		RelativeLayout rView = new RelativeLayout(this);
		// The root layout always gets the fixed id 100.
		rView.setId(layoutId);

		RelativeLayout.LayoutParams relativeContainerParam;
		relativeContainerParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		container = new FrameLayout(this);
		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		container.setLayoutParams(param);
		rView.addView(container);

		this.setContentView(rView, relativeContainerParam);

		// Besides building the view, this sets adImplementation, so it must run before
		// loadAndShowAd.
		this.adView = createAdView();
		if (adView != null) {
			this.adView.setVisibility(View.VISIBLE);
			container.addView(adView);
		}

		loadAndShowAd();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// remove the ad view
		if (container != null && adView != null)
			container.removeView(adView);

		// A failing destroy is swallowed; its stack trace is printed only when verbose logging is
		// on.
		try {
			if (adImplementation != null) {
				this.adImplementation.destroy();
			}
		}
		catch (Exception exception) {
			if (RFMLog.canLogVerbose())
				exception.printStackTrace();
		}
	}

	/**
	 * Delegate to either Mraid or Vast implementation to create the actual ad
	 * view(web view or video view).
	 */
	private View createAdView() {
		View adView = null;

		// Matching ignores case; any value other than vast2 or MRAID leaves adImplementation null,
		// so nothing is loaded and only a debug message is logged.
		if (creativeType.equalsIgnoreCase("vast2")) {
			// Vast implementation, delegate
			adImplementation = new VastImplementation(this, adState, this.getIntent().getExtras());
			adView = adImplementation.createAdView();
		} else if (creativeType.equalsIgnoreCase("MRAID")) {
			// MRAID implementation, delegate
			adImplementation = new MraidImplementation(this, adState, AdStateManager.getInstance().getAdInfo(adKey), true, this.getIntent().getExtras());
			adView = adImplementation.createAdView();
		}

		return adView;
	}

	/**
	 * Delegate to either Mraid or Vast implementation to load the actual ad in
	 * the ad view(web view or video view).
	 */
	private void loadAndShowAd() {
		// load here
		if (adImplementation != null) {
			// First load the ad
			adImplementation.load();
			// Then show the ad
			adImplementation.show();
		} else {
			if(RFMLog.canLogDebug()){
				RFMLog.d(this.logTag, "adRequest", "Failed to show interstitial, missing ad implementation for mediation type " + creativeType);
			}
		}
	}

	/**
	 * Detect back press here and cancel it if the ad implementation does not allow it
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;

		// The back key is consumed without calling super, so the activity stays open, whenever the
		// implementation disallows back press; any other key, or no implementation, goes to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && adImplementation != null && !adImplementation.allowBackPress()) {
			RFMLog.d(this.logTag, this.logTag, "Cancel Back press");
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}
}
