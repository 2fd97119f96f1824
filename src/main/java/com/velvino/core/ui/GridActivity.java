/*
 * Hosts the grid layout as a fragment activity and exposes two public key constants. Because
 * onSaveInstanceState never calls super, nothing, including fragment state, is written to the
 * bundle.
 */
package com.velvino.core.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.velvino.core.R;

public class GridActivity extends FragmentActivity {

	public static final String TITLE = "title";
	public static final String NEWS_ITEM = "newsItem";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grid);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Instance state is deliberately not saved.
	}

}
