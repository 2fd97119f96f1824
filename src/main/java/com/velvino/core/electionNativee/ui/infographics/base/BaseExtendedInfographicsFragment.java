/*
 * Reads a fragment's navigation and section data, list settings and sponsor data from its
 * arguments once in onCreate, and keeps them for the fragment's lifetime. onResume asks the parent
 * fragment class to load a banner ad for the stored navigation and section positions. onPause
 * hides that banner again and closes any open soft keyboard, so the two callbacks work as a pair.
 * sendScreenViewGAEvent builds a screen name from the stored titles and sends the same name to
 * both analytics handlers. The getters pass the stored argument values on to subclasses.
 */
package com.velvino.core.electionNativee.ui.infographics.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;

public class BaseExtendedInfographicsFragment extends TaboolaElectionFragment
{

    /**
     * The fragment navigation position, used when loading the banner ad.
     */
    private int navigationPosition;
    /**
     * The fragment section position, used when loading the banner ad.
     */
    private int sectionPosition;

    /**
     * The navigation title of the fragment
     */
    private String navigationTitle;
    /**
     * The section title of the fragment
     */
    private String sectionTitle;

    /**
     * Item type of list
     */
    private String itemType;


    /**
     * Data url of the list
     */
    private String dataURL;

    /**
     * Status color of the list
     */
    private String statusColor;

    /**
     * Inner status color of the list
     */
    private String statusColorInner;

    /**
     * Title of the tab
     */
    private String tabTitle;

    /**
     * Sponsors of the list
     */
    private String sponsors;

    /**
     * Initialize member variables
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // With no arguments bundle the positions stay 0 and every string stays null. These are the
        // same values the defaults below give when a single key is missing.
        if (getArguments() != null)
        {

            // The keys must match the ones the creator of the bundle writes.
            // Common2Fragment.newInstance uses the same item_type, data_url, status_color_inner
            // and sponsors keys.
            navigationPosition = getArguments().getInt("nav_pos", 0);
            sectionPosition = getArguments().getInt("sec_pos", 0);
            navigationTitle = getArguments().getString("nav_title", null);
            sectionTitle = getArguments().getString("sec_title", null);
            tabTitle = getArguments().getString("tab_title", null);
            itemType = getArguments().getString("item_type", null);
            dataURL = getArguments().getString("data_url", null);
            statusColor = getArguments().getString("status_color", null);
            statusColorInner = getArguments().getString("status_color_inner", null);
            sponsors = getArguments().getString("sponsors", null);
        }

    }

    /**
     * Load the banner ads
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // This runs on every resume, so the banner is requested again each time the fragment comes
        // back to the foreground. It uses the positions read in onCreate, and the remaining
        // arguments are fixed values.
        loadBannerAd(navigationPosition, sectionPosition, "www.news.example/elections", false, -1,
                false, false, false);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // This undoes the banner shown in onResume, so it does not stay visible while the fragment
        // is paused.
        hideBannerIf();

        //To hide the keyboard if open
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            View view = getActivity().getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flag 0 asks for the keyboard to be hidden with no extra conditions.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

    }

    /**
     * Passing null takes the empty branch below, which produces the three-part screen name.
     */
    protected void sendScreenViewGAEvent()
    {
        sendScreenViewGAEvent(null);
    }

    protected void sendScreenViewGAEvent(String appendString)
    {
        // TextUtils.isEmpty treats null and "" alike. Example: titles "Lok", "State", "Wealth"
        // give "Election Native - Lok - State - Wealth", and an appendString of "Delhi" adds " -
        // Delhi". A null title is formatted as the text "null".
        if (TextUtils.isEmpty(appendString))
        {
            // Both handlers receive an identical string, so the two analytics reports name the
            // screen the same way.
            GAHandler.getInstance(getActivity()).SendScreenView(String
                    .format("Election Native - %s - %s - %s", navigationTitle,
                            sectionTitle,
                            tabTitle));
            // push GTM value
            GTMHandler.pushNonArticleScreenValue(getActivity(), String
                    .format("Election Native - %s - %s - %s", navigationTitle,
                            sectionTitle,
                            tabTitle));
        } else
        {
            GAHandler.getInstance(getActivity()).SendScreenView(String
                    .format("Election Native - %s - %s - %s - %s", navigationTitle,
                            sectionTitle,
                            tabTitle, appendString));
            // push GTM value
            GTMHandler.pushNonArticleScreenValue(getActivity(), String
                    .format("Election Native - %s - %s - %s - %s", navigationTitle,
                            sectionTitle,
                            tabTitle, appendString));
        }
    }

    /**
     * Each getter returns null when its argument was absent from the bundle.
     */
    public String getItemType()
    {
        return itemType;
    }

    public String getDataURL()
    {
        return dataURL;
    }

    public String getStatusColor()
    {
        return statusColor;
    }

    public String getStatusColorInner()
    {
        return statusColorInner;
    }

    public String getSponsors()
    {
        return sponsors;
    }

    public String getTabTitle()
    {
        return tabTitle;
    }
}
