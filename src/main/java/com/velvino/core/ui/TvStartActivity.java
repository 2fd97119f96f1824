package com.velvino.core.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.velvino.core.R;
import com.velvino.core.model.MainConfigModel;
import com.velvino.core.utils.Constant;
import com.velvino.core.utils.NdtvTvPreference;
import com.velvino.core.utils.Utils;

import timber.log.Timber;

/**
 * The TV app's start (its LEANBACK_LAUNCHER entry): loads the TV config, keeps its recommendation
 * and search URLs and pre-roll settings for the TV screens, and opens the TV home (MainActivity)
 * with the config's tabs. A config that can't be loaded opens the error screen.
 */
public class TvStartActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new DownloadConfig().execute(getString(R.string.tv_config_url));
	}

	private void openHome(MainConfigModel config) {
		if (config == null || config.getHorizantalTabs() == null) {
			startActivity(new Intent(this, BrowseErrorActivity.class));
		} else {
			NdtvTvPreference preference = NdtvTvPreference.getInstance();
			preference.setStringValue(Constant.RECOMMENDATION_URL, config.getRecommendation_url());
			preference.setStringValue(Constant.SEARCH_URL, config.getSearch_url());
			preference.setStringValue(Constant.PREROLL_ADS_ENABLED, config.getPreRollAdsEnabled());
			preference.setStringValue(Constant.PREROLL_LIVE_ADS_URL, config.getPreRollAdsUrl());
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("horizantalTabData", config.getHorizantalTabs());
			startActivity(intent);
		}
		finish();
	}

	private class DownloadConfig extends AsyncTask<String, Void, MainConfigModel> {

		@Override
		protected MainConfigModel doInBackground(String... urls) {
			try {
				return new Gson().fromJson(Utils.fetchJSON(urls[0]), MainConfigModel.class);
			} catch (Exception e) {
				Timber.e(e, "TV config");
				return null;
			}
		}

		@Override
		protected void onPostExecute(MainConfigModel config) {
			openHome(config);
		}
	}
}
