/*
 * Concrete binding for taboola_dfp_ads_in_photo_video_list. The constructor maps the inflated tree
 * into a five-slot array, passes those views to the abstract parent, then marks everything dirty.
 * Pending work is a bitmask in mDirtyFlags, read and written only while synchronized on this.
 * invalidateAll sets the mask, onChangeViewModel ORs in bit 0, and executeBindings clears it
 * without touching any view. setVariable routes three variable ids to setters that only store the
 * value.
 */
package com.velvino.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.BR;
import com.velvino.core.R;

public class TaboolaDfpAdsInPhotoVideoListBindingImpl extends TaboolaDfpAdsInPhotoVideoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array filled by mapBindings; slot 0 is left
     * for the root, which mapBindings finds by its tag rather than by an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.taboola_widget, 1);
        sViewsWithIds.put(R.id.dfp_layout, 2);
        sViewsWithIds.put(R.id.dfp_widget, 3);
        sViewsWithIds.put(R.id.loader, 4);
    }

    public TaboolaDfpAdsInPhotoVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root in slot 0 plus the four id'd views in slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TaboolaDfpAdsInPhotoVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, which onFieldChange handles as case 0 for the view
        // model. Array indices follow sViewsWithIds, so bindings[1] is the TBLClassicUnit and
        // bindings[0] the root RelativeLayout.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.cyratra.android.TBLClassicUnit) bindings[1]
            );
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root view so a later bind on that view can find it.
        this.adsHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8L is bit 3, distinct from bit 0 used by onChangeViewModel; any non-zero mask
                // makes hasPendingBindings return true.
                mDirtyFlags = 8L;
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
        // Ids 5, 6 and 10 lead to setObj, setPosition and setViewModel; any other id leaves
        // variableSet false so the caller learns this layout has no such variable.
        if (5 == variableId) {
            setObj((com.velvino.core.search.model.SearchHistory) variable);
        }
        else if (6 == variableId) {
            // The cast unboxes an Integer, so a null variable for this id throws
            // NullPointerException.
            setPosition((int) variable);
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
    public void setViewModel(@Nullable com.velvino.core.search.viewmodel.SearchFragmentViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    public void setObj(@Nullable com.velvino.core.search.model.SearchHistory Obj) {
        this.mObj = Obj;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velvino.core.search.viewmodel.SearchFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.velvino.core.search.viewmodel.SearchFragmentViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) sets bit 0 and reports a change;
        // notifications for single properties return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every dirty bit and writes nothing to the views, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the mask with 8L; the initializer runs after super returns and before
     * that call.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
