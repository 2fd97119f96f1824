/*
 * Requests a banner ad for one navigation slot. If the configured navigation at navigationIndex is
 * of type highlights and isHighlight is false, it stops there; otherwise it hides the ad
 * container. On an activity that is not finishing, it then puts a new BannerAdFragment carrying
 * the photo, live-TV and video flags into adContainer under the tag AD_FRAGMENT, sets the activity
 * as the fragment's listener and calls loadAd with slot, unit id and format. Any exception in that
 * sequence is logged and not rethrown.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velvino.core.R;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.LogUtils;

public final class BannerAdRunnable implements Runnable {
	public final BaseActivity activity;
	public final boolean isVideo;
	public final boolean isLiveTv;
	public final boolean isPhotos;
	public final boolean isHighlight;
	public final int navigationIndex;
	public final int adSlot;
	public final String adUnitId;
	public final int adFormat;

	public BannerAdRunnable(BaseActivity activity, int navigationIndex, boolean isHighlight, boolean isPhotos, boolean isLiveTv, boolean isVideo, int adSlot, String adUnitId, int adFormat) {
		this.activity = activity;
		this.navigationIndex = navigationIndex;
		this.isHighlight = isHighlight;
		this.isPhotos = isPhotos;
		this.isLiveTv = isLiveTv;
		this.isVideo = isVideo;
		this.adSlot = adSlot;
		this.adUnitId = adUnitId;
		this.adFormat = adFormat;
	}

	@Override
	public final void run() {
		int index = this.navigationIndex;
		// A null navigation entry or a null type skips this check, so the ad is still requested.
		// The match ignores case, so a type of "Highlights" also stops the request when
		// isHighlight is false.
		if(ConfigManager.getInstance().getNavigation(index) != null && ConfigManager.getInstance().getNavigation(index).type != null) {
			if(ConfigManager.getInstance().getNavigation(index).type.equalsIgnoreCase("highlights") && !this.isHighlight) {
				LogUtils.LOGD("BaseActivityBanner", "Hghlight page" + this.isHighlight);
				return;
			}
		}
		BaseActivity activity = this.activity;
		if(BaseActivity.getAdContainer(activity) != null) {
			// Hides the container before the new request. It stays hidden if the
			// activity is finishing.
			BaseActivity.getAdContainer(activity).setVisibility(View.GONE);
		}
		if(!activity.isFinishing()) {
			try {
				LogUtils.LOGD("BaseActivityBanner ads", "Banner ads Ad called");
				Fragment fragment = new BannerAdFragment();
				Bundle bundle = new Bundle();
				bundle.putBoolean("IS_PHOTOS", this.isPhotos);
				bundle.putBoolean("IS_LIVETV", this.isLiveTv);
				bundle.putBoolean("IS_VIDEO", this.isVideo);
				fragment.setArguments(bundle);
				FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
				fragmentTransaction.replace(R.id.adContainer, fragment, "AD_FRAGMENT");
				fragmentTransaction.commitAllowingStateLoss();
				// Runs the commit right away so the tag lookups below return the new fragment and
				// not nothing or the previous one; commitAllowingStateLoss lets the replace go
				// through even after the activity has saved its state.
				activity.getSupportFragmentManager().executePendingTransactions();
				// The listener is set before loadAd so that results of the load can reach the
				// activity; if the lookup returns null, the cast and call throw and the catch
				// below logs the exception.
				Fragment adFragment = activity.getSupportFragmentManager().findFragmentByTag("AD_FRAGMENT");
				((BannerAdFragment)adFragment).setAdListener(activity);
				Fragment loadedAdFragment = activity.getSupportFragmentManager().findFragmentByTag("AD_FRAGMENT");
				((BannerAdFragment)loadedAdFragment).loadAd(this.navigationIndex, this.adSlot, this.adUnitId, this.adFormat);
			}
			catch(Exception exception) {
				LogUtils.LOGE(BaseActivity.getNativeTag(), exception.getMessage());
			}
		}
		BaseActivity.getHandler(activity);
		BaseActivity.getRunnable(activity);
	}
}
