/*
 * Main screen: it inflates its layout, reports a screen view to both analytics handlers, reads the
 * tab list from the intent, and then loads the saved log list from shared preferences. The
 * lifecycle and back overrides only defer to the base class.
 */
package com.velvino.core.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.velvino.core.R;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.model.HorizantalTabsModel;
import com.velvino.core.utils.Constant;
import com.velvino.core.utils.Utils;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity {

	public static final String TAG = "MainActivity";

	/**
	 * Null when the intent has no horizantalTabData extra.
	 */
	public ArrayList<HorizantalTabsModel> mHorizantalTabsModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		GAHandler.getInstance(this).SendScreenView(Constant.GA_MAIN_SCREEN_NAME);
		GTMHandler.pushNonArticleScreenValue(this, Constant.GA_MAIN_SCREEN_NAME);

		extractIntentData();

		Utils.loadSharedPreferencesLogList();

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void extractIntentData() {
		// An unchecked cast, so the extra must have been stored as an ArrayList of
		// HorizantalTabsModel.
		mHorizantalTabsModel = (ArrayList<HorizantalTabsModel>) getIntent().getSerializableExtra("horizantalTabData");

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
