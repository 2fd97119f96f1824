/*
 * Supplies the pages for a ViewPager2 of search results in one of two modes. In favourites mode
 * there is one page per Section, and the section's type string picks a photo, video or news
 * listing fragment, built from that section's URL, type and title. Otherwise there are exactly
 * three pages, news, photo and video, all using the adapter's webUrl. Both modes pass along the
 * search text and navigation position given to the constructor, and each call records the kind of
 * page it made in currentPos.
 */
package com.velvino.core.search.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velvino.core.config.model.Section;
import com.velvino.core.search.ui.NewsListingSearchFragment;
import com.velvino.core.search.ui.PhotoListingSearchFragment;
import com.velvino.core.search.ui.VideoListingSearchFragment;

import java.util.List;

public class SearchSectionPagerAdapter extends FragmentStateAdapter {
    private static final String FAV_PHOTOS = "favouritephotos";
    private static final String FAV_VIDEOS = "favouritevideos";
    /**
     * Page indices in the non-favourites mode, and also the values stored in currentPos.
     */
    private static final int NEWS = 0;
    private static final int PHOTO = 1;
    private static final int VIDEO = 2;
    private final String mSearchText;
    private final boolean isFromFavourites;
    private final boolean isFromSignIn;
    private String webUrl;
    private final List<Section> sectionList;
    /**
     * Set by every createFragment call, so it gives the kind of the page created last, which need
     * not be the page on screen.
     */
    public  int currentPos;
    private int mNavigationPos;


    public SearchSectionPagerAdapter(FragmentManager fm, Lifecycle lifecycle, String mSearchText, boolean isFromFavourites, String webUrl, boolean isFromSignIn, List<Section> sectionList,int position) {
        super(fm,lifecycle);
        this.mSearchText = mSearchText;
        this.isFromFavourites = isFromFavourites;
        this.isFromSignIn = isFromSignIn;
        this.webUrl = webUrl;
        this.sectionList=sectionList;
        this.mNavigationPos=position;
    }


    @NonNull
    @Override
    public Fragment createFragment(int pos) {
        if (isFromFavourites) {
            // Section types other than the two favourite ones fall to the default branch and get a
            // news listing.
            switch (sectionList.get(pos).type) {
                case FAV_PHOTOS:
                    currentPos = PHOTO;
                    return PhotoListingSearchFragment.newInstance(mSearchText, true, sectionList.get(pos).getWebUrl(), sectionList.get(pos),mNavigationPos,sectionList.get(pos).type,sectionList.get(pos).title);
                case FAV_VIDEOS:
                    currentPos = VIDEO;
                    return VideoListingSearchFragment.newInstance(mSearchText, true, sectionList.get(pos).getWebUrl(), isFromSignIn, sectionList.get(pos),mNavigationPos,sectionList.get(pos).type,sectionList.get(pos).title);
                default:
                    currentPos = NEWS;
                    return NewsListingSearchFragment.newInstance(mSearchText, true, sectionList.get(pos).getWebUrl(), sectionList.get(pos),mNavigationPos,sectionList.get(pos).type,sectionList.get(pos).title);
            }
        } else {
            // Any position other than 1 or 2 gives the news page, so page 0 is news.
            switch (pos) {
                case PHOTO:
                    currentPos = PHOTO;
                    return PhotoListingSearchFragment.newInstance(mSearchText, false, webUrl, null,mNavigationPos,"photos","");
                case VIDEO:
                    currentPos = VIDEO;
                    return VideoListingSearchFragment.newInstance(mSearchText, false, webUrl, isFromSignIn, null,mNavigationPos,"videos","");
                default:
                    currentPos = NEWS;
                    return NewsListingSearchFragment.newInstance(mSearchText, false, webUrl, null,mNavigationPos,"news","");

            }
        }
    }

    @Override
    public int getItemCount() {
        // There are three fixed tabs outside favourites. In favourites mode the page count follows
        // sectionList, which must then be non-null.
        if (isFromFavourites)
            return sectionList.size();
        else
            return 3;
    }
}
