/*
 * Implements the fragment_home binding, which maps the inflated views into fields and records
 * changed variables as bits in mDirtyFlags. Each setter stores its value, sets its bit, notifies
 * listeners and requests a rebind, and view-model property changes set bits through onFieldChange.
 * executeBindings snapshots the flags, updates the loader and history views for view-model or full
 * invalidation, and rebuilds the pager adapter on any change. The included horizontal_loader
 * binding is invalidated, checked and executed alongside.
 */
package com.velvino.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * sIncludes reserves 11 binding slots and records that the view in slot 1 contains one
     * horizontal_loader include, whose binding goes in slot 5. sViewsWithIds maps the remaining
     * view ids to slots 4 and 6 to 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"horizontal_loader"},
            new int[] {5},
            new int[] {R.layout.horizontal_loader});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_no_internet, 4);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.tab_scroll_view, 7);
        sViewsWithIds.put(R.id.choose_layout_tab, 8);
        sViewsWithIds.put(R.id.choose_layout_title, 9);
        sViewsWithIds.put(R.id.sliding_tab, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.velvino.core.databinding.HorizontalLoaderBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    // State
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an 11-slot array using the two static tables; the
     * private constructor then reads each view from the array by slot.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed slot, 0, used by updateRegistration for the view
        // model. Slot 4 holds the include's root, wrapped by
        // NoInternetConnectionLayoutBinding.bind, or null if that slot is empty.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (bindings[4] != null) ? com.velvino.core.databinding.NoInternetConnectionLayoutBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.velvino.core.databinding.HorizontalLoaderBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x20 is the full-invalidation bit, and
                // executeBindings treats it as covering the view-model work through its 0x21 and
                // 0x3f masks.
                mDirtyFlags = 0x20L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id outside the four handled, so a generic caller learns this
        // layout has no such variable; for example, 10 routes to setViewModel.
        boolean variableSet = true;
        if (7 == variableId) {
            setSearchText((String) variable);
        }
        else if (4 == variableId) {
            setLifecycle((androidx.lifecycle.Lifecycle) variable);
        }
        else if (1 == variableId) {
            setChildFragmentManager((androidx.fragment.app.FragmentManager) variable);
        }
        else if (10 == variableId) {
            setViewModel((com.velvino.core.search.viewmodel.SearchFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchText(@Nullable String SearchText) {
        this.mSearchText = SearchText;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to swap the flags out,
            // so a change made during a pass is kept for the next pass instead of lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setLifecycle(@Nullable androidx.lifecycle.Lifecycle Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setChildFragmentManager(@Nullable androidx.fragment.app.FragmentManager ChildFragmentManager) {
        this.mChildFragmentManager = ChildFragmentManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velvino.core.search.viewmodel.SearchFragmentViewModel ViewModel) {
        // updateRegistration moves the listener in local slot 0 onto the new view model, so its
        // later property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included loader binding gets the same lifecycle owner, so the values it observes
        // follow the same lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the view model, is observed; returning false for any other slot
        // reports that nothing was invalidated.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velvino.core.search.viewmodel.SearchFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.velvino.core.search.viewmodel.SearchFragmentViewModel ViewModel, int fieldId) {
        // 0 is the whole view model, 9 its updateAdapter property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchText = mSearchText;
        androidx.lifecycle.Lifecycle lifecycle = mLifecycle;
        androidx.fragment.app.FragmentManager childFragmentManager = mChildFragmentManager;
        boolean viewModelIsHideHistory = false;
        com.velvino.core.search.viewmodel.SearchFragmentViewModel viewModel = mViewModel;
        boolean viewModelIsShowLoader = false;
        int viewModelIsHideHistoryViewVISIBLEViewGONE = 0;
        boolean viewModelUpdateAdapter = false;

        // Every dirty bit this class sets lies inside 0x3f, so the adapter value is read whenever
        // anything changed; with a null view model, all reads keep their false or GONE defaults.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.updateAdapter
                    viewModelUpdateAdapter = viewModel.getUpdateAdapter();
                }
            if ((dirtyFlags & 0x21L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHideHistory
                        viewModelIsHideHistory = viewModel.isHideHistory();
                        // read viewModel.showLoader
                        viewModelIsShowLoader = viewModel.isShowLoader();
                    }
                if((dirtyFlags & 0x21L) != 0) {
                    if(viewModelIsHideHistory) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isHideHistory() ? View.VISIBLE : View.GONE
                    viewModelIsHideHistoryViewVISIBLEViewGONE = ((viewModelIsHideHistory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView11.setShowLoader(viewModelIsShowLoader);
            // As written, isHideHistory true makes mboundView2 VISIBLE and false makes it GONE.
            this.mboundView2.setVisibility(viewModelIsHideHistoryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            // This runs for any dirty bit. If only setSearchText (0x2) changed, the 0x21 block is
            // skipped and the loader and history views are untouched, but the adapter is rebuilt
            // with the new text and the current values of the other variables.
            com.velvino.core.search.viewmodel.SearchFragmentViewModelKt.initSectionPagerAdapter(this.viewPager, this.slidingTab, viewModel, childFragmentManager, lifecycle, searchText, viewModelUpdateAdapter);
        }
        // The included loader binding runs its own pending bindings only after setShowLoader has
        // been applied to it above.
        executeBindingsOn(mboundView11);
    }
}
