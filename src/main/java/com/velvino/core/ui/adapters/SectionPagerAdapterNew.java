/*
 * Feeds a ViewPager2 one fragment per Section. FragmentHelper builds each fragment from the widget
 * title, the navigation, the full section list and the page position. Page ids are hashed from
 * each section's type, url and title, and containsItem checks against the same hash. This lets
 * FragmentStateAdapter keep a page's fragment while its section is unchanged. The last fragment
 * created is kept for getCurrentFragment.
 */
package com.velvino.core.ui.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.utils.FragmentHelper;

import java.util.List;

public class SectionPagerAdapterNew extends FragmentStateAdapter {

    private final List<Section> mSections;
    private final int mNavigationPos;
    private final int mSelectedDrawerPos;
    private final Navigation mNavigation;
    private String mPrevSelectedTitle;
    private String mWidgetTitle;
    private Fragment mCurrentFragment;
    private FragmentManager mChildFragmentManager;


    public SectionPagerAdapterNew(String widgetTitle, Navigation navigation, FragmentManager fm, Lifecycle lifecycle, List<Section> sections, int navigationPos, int selectedDrawerPos, String prevSelectedtitle) {
        super(fm, lifecycle);
        mSections = sections;
        mNavigationPos = navigationPos;
        mSelectedDrawerPos = selectedDrawerPos;
        mNavigation = navigation;
        this.mPrevSelectedTitle = prevSelectedtitle;
        this.mWidgetTitle = widgetTitle;
    }

    /**
     * Out-of-range positions fall back to the position itself, and in-range ones use the content
     * hash. containsItem must agree with this for FragmentStateAdapter to tell live pages from
     * removed ones.
     */
    @Override
    public long getItemId(int position) {
        if (position < 0 || position >= mSections.size()) {
            return position;
        }
        return computeItemId(mSections.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // This is a linear scan, so each call hashes every section.
        for (Section section : mSections) {
            if (computeItemId(section) == itemId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null fields count as empty, and a null section gives 0. Sections with the same type, url and
     * title get the same id. The ':' separators keep a type of "ab" with url "c" apart from a type
     * of "a" with url "bc". The long arithmetic wraps on overflow without error.
     */
    public static long computeItemId(Section s) {
        if (s == null) return 0L;
        String type = s.type != null ? s.type : "";
        String url = s.url != null ? s.url : "";
        String title = s.title != null ? s.title : "";

        // Basit ve stabil hash (Long)
        long result = 1125899906842597L; // initial constant
        for (int i = 0; i < type.length(); i++) result = 31 * result + (int) type.charAt(i);
        result = 31 * result + ':';
        for (int i = 0; i < url.length(); i++) result = 31 * result + (int) url.charAt(i);
        result = 31 * result + ':';
        for (int i = 0; i < title.length(); i++) result = 31 * result + (int) title.charAt(i);

        // Avoid zero id if all fields empty; fall back to the identity hash
        if (result == 0 && type.isEmpty() && url.isEmpty() && title.isEmpty()) {
            result = System.identityHashCode(s);
        }

        return result;
    }

    @Override
    public int getItemCount() {
        return mSections.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        FragmentHelper helper = new FragmentHelper();
        // ViewPager2 may create neighbouring pages before they are shown. This field therefore
        // holds the last page created, which is not necessarily the one on screen.
        mCurrentFragment = helper.getFragment(mWidgetTitle, mNavigation, mSections, position, mNavigationPos, mSelectedDrawerPos);
        return mCurrentFragment;
    }

    /**
     * The fragment manager that holds the pages, registered by HomeFragment on each tab change.
     */
    public void registerChildFragmentFragmentManager(FragmentManager fragmentManager) {
        mChildFragmentManager = fragmentManager;
    }

    // Returns the most recently created fragment
    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
}
