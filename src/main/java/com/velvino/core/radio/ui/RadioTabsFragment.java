/*
 * Reads launch arguments when the fragment is created and hands the notification-launch flag to
 * the live radio manager instance, if there is one.
 */
package com.velvino.core.radio.ui;

import android.os.Bundle;
import android.view.View;

import com.velvino.core.radio.LiveRadioManager;
import com.velvino.core.ui.HomeFragment;

public class RadioTabsFragment extends HomeFragment implements LiveRadioFragment.LiveRadioConstants {

	private String webUrl;
	private String title;

	private int mSectionPos;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRadioAdded(true);

		// Without arguments, webUrl and title stay null and the manager's flag is not touched.
		if (getArguments() != null) {
			// Bundle.getBoolean returns false when the key is absent.
			boolean fromNotification = getArguments().getBoolean("from_radio_notificatio");
			webUrl = getArguments().getString("web_url");
			title = getArguments().getString("title");

			// If no manager instance exists, the flag is not recorded anywhere.
			if (LiveRadioManager.getLiveRadioManagerInstance() != null) {
				LiveRadioManager.getLiveRadioManagerInstance().setFromNotification(fromNotification);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}


}
