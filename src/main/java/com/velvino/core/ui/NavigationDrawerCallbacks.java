package com.velvino.core.ui;

/**
 * Implemented by the host of the navigation drawer so it can react to item selection.
 */
public interface NavigationDrawerCallbacks {
	/**
	 * Called when an item in the navigation drawer is selected.
	 */
	void onNavigationDrawerItemSelected(int position, int groupIndex, String name,
			String url, String section_id);
}
