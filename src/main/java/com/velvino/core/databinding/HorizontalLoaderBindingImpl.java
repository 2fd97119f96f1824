/*
 * Implements the horizontal_loader binding by tracking pending work in mDirtyFlags and applying
 * showLoader to the ProgressBar when executeBindings runs. The setter and invalidateAll mark bits
 * and request a rebind. executeBindings takes and clears the bits under the lock, then sets the
 * bar's visibility through CustomBinding when either bit was set.
 */
package com.velvino.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.binding.CustomBinding;

public class HorizontalLoaderBindingImpl extends HorizontalLoaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Dirty flags: 0x1L = showLoader changed, 0x2L = set by invalidateAll
    private long mDirtyFlags = -1L;

    public HorizontalLoaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view and element 0 is taken as the ProgressBar; the local
        // field count is 0 because no observable field is watched.
        super(bindingComponent, root, 0
            , (ProgressBar) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0]
            );
        this.horizontalLoader.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings applies showLoader, false by default, even if
        // the setter is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the initial -1 and any pending 0x1; 0x2
                // alone still passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8, the same id setShowLoader passes to notifyPropertyChanged, is accepted. The
        // value is unboxed, so it must be a non-null Boolean; other ids return false.
        if (8 == variableId) {
            setShowLoader((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowLoader(boolean ShowLoader) {
        this.mShowLoader = ShowLoader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are taken and cleared under the lock, a setter called during
            // binding sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean showLoaderValue = mShowLoader;
        // Example: after setShowLoader(true) the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // bar's visibility is set from true.
        if ((dirtyFlags & 0x3L) != 0) {
            CustomBinding.setVisibility(this.horizontalLoader, showLoaderValue);
        }
    }
}
