/*
 * Search entry screen that inflates its layout and reports the search screen name to both
 * analytics handlers.
 */
package com.velvino.core.ui;

import android.app.Activity;
import android.os.Bundle;

import com.velvino.core.R;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.utils.Constant;

public class SearchEditActivity extends Activity {

	public static final String TAG = "SearchEditActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchedit);
		// Runs on every onCreate, so each recreation, such as a rotation, records another screen
		// view.
		GAHandler.getInstance(this).SendScreenView(Constant.GA_SEARCH_SCREEN_NAME);
		GTMHandler.pushNonArticleScreenValue(this, Constant.GA_SEARCH_SCREEN_NAME);

	}

}
