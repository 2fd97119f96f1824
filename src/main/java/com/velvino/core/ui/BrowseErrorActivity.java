package com.velvino.core.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.app.ErrorSupportFragment;

import com.velvino.core.R;

/**
 * The TV screens' error screen, opened by an item that carries the error_fragment text: the
 * message with a button that closes it.
 */
public class BrowseErrorActivity extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ErrorSupportFragment errorFragment = new ErrorSupportFragment();
		errorFragment.setTitle(getString(R.string.app_name));
		errorFragment.setMessage(getString(R.string.error_fragment));
		errorFragment.setButtonText(getString(R.string.close));
		errorFragment.setButtonClickListener(view -> finish());
		getSupportFragmentManager().beginTransaction().replace(android.R.id.content, errorFragment).commit();
	}
}
