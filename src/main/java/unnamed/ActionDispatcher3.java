/*
 * Adapts three Android UI callbacks to stored arguments: a tab-label strategy for a photo
 * gallery's tabs, an async-inflation listener for a native detail screen, and a bottom-navigation
 * listener for the video player. The constructor fills two untyped slots and an integer, and each
 * callback casts those slots to the types it expects. A wrong pairing therefore fails with
 * ClassCastException only when the callback fires. Every callback but the navigation one ignores
 * the integer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvino.core.Photos.ui.PhotoGalleryFragment;
import com.velvino.core.R;
import com.velvino.core.config.model.SectionItem;
import com.velvino.core.nativedetail.ui.NativeDetailFragment;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.video.ui.VideoPlayActivity;

import java.util.List;

public final class ActionDispatcher3 implements AsyncLayoutInflater.OnInflateFinishedListener, TabLayoutMediator.TabConfigurationStrategy, NavigationBarView.OnItemSelectedListener {
    /**
     * Consulted only by onNavigationItemSelected's switch.
     */
    public final int kind;
    /**
     * The owning object: a PhotoGalleryFragment, a NativeDetailFragment or a VideoPlayActivity,
     * depending on which callback is used.
     */
    public final Object primary;
    /**
     * The data paired with primary: a list of SectionItem, a FrameLayout or a list of navigation
     * items.
     */
    public final Object secondary;

    public ActionDispatcher3(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // A one-element array because UiUtil.applyDynamicFontSize takes its views as an array.
        TextView[] textViewArr = new TextView[1];
        Fragment photoGalleryFragment = (PhotoGalleryFragment) this.primary;
        List list = (List) this.secondary;
        PhotoGalleryFragment.Companion companion = PhotoGalleryFragment.Companion;
        // Dereferences tab so that a null tab throws NullPointerException before any inflation.
        tab.getClass();
        // Inflating with a null root leaves the view unattached; TabLayout attaches it through
        // setCustomView below.
        View inflated = LayoutInflater.from(photoGalleryFragment.requireContext()).inflate(R.layout.custom_tab_view, (ViewGroup) null);
        inflated.getClass();
        // Assumes the layout's root is a TextView; any other root throws ClassCastException.
        TextView textView = (TextView) inflated;
        textViewArr[0] = textView;
        // Position indexes the section list directly, so a tab count larger than the list throws
        // IndexOutOfBoundsException.
        textView.setText(((SectionItem) list.get(position)).getName());
        tab.setCustomView(textView);
        UiUtil.applyDynamicFontSize(textViewArr);
    }

    @Override // androidx.asynclayoutinflater.view.AsyncLayoutInflater.OnInflateFinishedListener
    public final void onInflateFinished(View view, int resid, ViewGroup viewGroup) {
        // Hands the fragment, its container and the freshly inflated view to the fragment's
        // handler; the layout id and parent are not used.
        NativeDetailFragment.onContentViewInflated((NativeDetailFragment) this.primary, (FrameLayout) this.secondary, view);
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        int kind = this.kind;
        Object items = this.secondary;
        Object activity = this.primary;
        switch (kind) {
            // Every kind routes to the video screen.
            default:
                return VideoPlayActivity.Companion.handleBottomNavSelection((VideoPlayActivity) activity, (List) items, menuItem);
        }
    }
}
