/*
 * Shows a single live TV page: a tappable placeholder image that opens the live player, a headline
 * card filled from an API named in the configuration, and an ad view. onCreate reads the
 * arguments, and onViewCreated binds the views, decides once whether the scroll view can scroll
 * and starts the first headline load. When the page can scroll, the ad is shown through the
 * isTaboolaViewVisible callback; otherwise loadHeadline shows it directly. Pull-to-refresh runs
 * loadHeadline again.
 */
package com.velvino.core.electionNativee.ui.livetv;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.cardview.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Section;
import com.velvino.core.electionNative.utils.FocusAwareScrollView;
import com.velvino.core.electionNativee.utils.TaboolaElectionFragment;
import com.velvino.core.io.StringRequest;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.livetv.ui.LiveTVPlayActivity;
import com.velvino.core.livetv.ui.LiveTvPlayFragment;
import com.cyratra.android.TaboolaWidget;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectionLiveTvFragment extends TaboolaElectionFragment implements TaboolaElectionFragment.ViewVisibleImpl {

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stream URL handed to the player when the image is tapped.
     */
    private String liveTvUrl;
    private String shareUrl;
    private String placeHolderImageUrl;
    private CardView cvDetailCard;
    private CoordinatorLayout mainContainer;

    /**
     * Together with sectionPosition, locates the Section whose channel keys the headline lookup;
     * both positions are also forwarded to the player.
     */
    int navigationPosition;
    int sectionPosition;
    /**
     * Set once in onViewCreated; false means loadHeadline shows the ad instead of waiting for the
     * scroll callback.
     */
    private boolean isScrollable;
    private String mTitle;
    private FocusAwareScrollView scrollView;
    private TaboolaElectionFragment.ViewVisibleImpl mScrollViewListener;




    /**
     * series is saved as section_position and feedType as navigation_position; imageUrl becomes
     * the placeholder image that is shown and passed to the player.
     */
    public static ElectionLiveTvFragment newInstance(String url, String share, String imageUrl, int series, String title, int feedType) {
        ElectionLiveTvFragment fragment = new ElectionLiveTvFragment();
        Bundle args = new Bundle();
        args.putString("navigation_url", url);
        args.putString("title", title);
        args.putString("share_url", share);
        args.putString("placeholder", imageUrl);
        args.putInt("navigation_position", feedType);
        args.putInt("section_position", series);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the strings stay null and both positions stay 0, so the section lookup
        // uses 0,0 and the player receives null URLs.
        if (getArguments() != null) {
            liveTvUrl = getArguments().getString("navigation_url");
            shareUrl = getArguments().getString("share_url");
            placeHolderImageUrl = getArguments().getString("placeholder");
            navigationPosition = getArguments().getInt("navigation_position");
            sectionPosition = getArguments().getInt("section_position");
            mTitle = getArguments().getString("title");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_tv, container, false);

    }

    @Override
    public void onViewCreated(@NonNull  View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself is the listener, so isTaboolaViewVisible is the method the scroll
        // listener reaches.
        mScrollViewListener = this;
        bindViews(view);
        // bindViews must run first because canScroll needs the bound scroll view.
        isScrollable = canScroll(scrollView);
        if(isScrollable){
            setScrollListener(mScrollViewListener,scrollView);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHeadline();
            }
        });
        // Initial load; pull-to-refresh uses the same path.
        loadHeadline();
    }

    /**
     * Looks up the headline endpoint in the configuration and, when both it and the section's
     * channel are set, fetches a JSON object keyed by channel name. For example, the response
     * {"X":"Counting begins"} with channel X puts that text in the card, while a missing key gives
     * an empty string and leaves the card as it was.
     */
    private void loadHeadline(){
        String url = ConfigManager.getInstance().getConfiguration().getCustomApi("livetv_headline");

        if(!TextUtils.isEmpty(url)){
            Section section = ConfigManager.getInstance().getSection(sectionPosition,navigationPosition);
            if(section != null && !TextUtils.isEmpty(section.getChannel())){
                final String channel = section.getChannel();
                StringRequest stringRequest = new StringRequest(Request.Method.GET,
                        url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The spinner is cleared before parsing, so it stops even when the
                                // body is not valid JSON.
                                if(swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                                try {
                                    JSONObject object = new JSONObject(response);

                                    String headline  = object.optString(channel);
                                    // An empty or missing headline leaves the card and container
                                    // at their previous visibility.
                                    if(!TextUtils.isEmpty(headline)) {
                                        TextView txtTitle = cvDetailCard.findViewById(R.id.tv_headline);
                                        txtTitle.setText(headline);
                                        cvDetailCard.setVisibility(View.VISIBLE);
                                        mainContainer.setVisibility(View.VISIBLE);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                // An error only stops the spinner, and the card keeps any headline
                                // shown earlier.
                                if(swipeRefreshLayout.isRefreshing()) {
                                    swipeRefreshLayout.setRefreshing(false);
                                }
                            }
                        });

                VolleyRequestQueue.getInstance().addToRequestQueue(stringRequest);
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Runs even when no request was sent, and whether or not the API URL is set. It is skipped
        // once isTaboolaAdLoaded is true.
        if (!isScrollable && !isTaboolaAdLoaded) {
            showTaboolaAd(null,mTitle);
        }
    }

    /**
     * Caches the views that loadHeadline and the click handler use later; taboolaView is an
     * inherited field that the ad code reads.
     */
    private void bindViews(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        cvDetailCard = view.findViewById(R.id.card_detail);
        mainContainer = view.findViewById(R.id.container_main);
        NetworkImageView showImage = (NetworkImageView) view.findViewById(R.id.show_image);
        // The placeholder image loads through the shared Volley image loader.
        showImage.setImageUrl(placeHolderImageUrl, VolleyRequestQueue.getInstance().getImageLoader());
        scrollView = view.findViewById(R.id.sv_livetv);
        taboolaView = view.findViewById(R.id.taboola_view);

        // Tapping the image opens the live player with the stream URL, placeholder image, share
        // URL and both positions; the show name is sent empty.
        showImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent playIntent = new Intent(getActivity(), LiveTVPlayActivity.class);
                playIntent.putExtra(LiveTvPlayFragment.LIVETV_NAME, "NDTV 24x7");
                playIntent.putExtra(LiveTvPlayFragment.LIVETV_URL, liveTvUrl);
                playIntent.putExtra(LiveTvPlayFragment.LIVETV_SHOW_NAME, "");
                playIntent.putExtra(LiveTvPlayFragment.LIVETV_SHOW_IMAGE_URL, placeHolderImageUrl);
                playIntent.putExtra("share_url", shareUrl);
                playIntent.putExtra("navigation_position", navigationPosition);
                playIntent.putExtra("section_position", sectionPosition);
                startActivity(playIntent);
            }
        });
    }

    /**
     * Callback of the listener registered through setScrollListener; it shows the ad with no
     * adapter, passing the page title.
     */
    @Override
    public void isTaboolaViewVisible() {
        showTaboolaAd(null,mTitle);
    }
}
