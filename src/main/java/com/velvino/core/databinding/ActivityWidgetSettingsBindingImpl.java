/*
 * Concrete binding for activity_widget_settings that keeps a RecyclerView and the done button in
 * step with a WidgetSettingsViewModel. setViewModel and change notifications from the observed
 * model only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, reads the model's item list and refresh state, and passes them to
 * setWidgetSettingsAdapter. One click listener, made in the constructor, sends done-button clicks
 * to _internalCallbackOnClick, which uses the model current at click time.
 */
package com.velvino.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;

public class ActivityWidgetSettingsBindingImpl extends ActivityWidgetSettingsBinding implements com.velvino.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 hold the root, the RecyclerView and the done button, which carry binding
        // expressions and are mapped by tag rather than by id; only the views listed here get
        // id-based slots 3 to 6.
        sViewsWithIds.put(R.id.top_container, 3);
        sViewsWithIds.put(R.id.app_icon, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityWidgetSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: three tag-mapped views plus the four id-mapped ones registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWidgetSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the view model, registered in setViewModel and reported back
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Removing the mapping tags leaves these views with null tags; setRootTag then gives the
        // root this binding as its tag.
        this.btnDone.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.velvino.core.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit: it alone makes executeBindings attach the click
                // listener, and it also falls under the 0x7 mask that refreshes the list.
                mDirtyFlags = 0x4L;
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
        // Variable id 10 is the only one accepted; any other id returns false and leaves the
        // binding unchanged.
        if (10 == variableId) {
            setViewModel((com.velvino.core.homewidget.dialog.WidgetSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velvino.core.homewidget.dialog.WidgetSettingsViewModel ViewModel) {
        // Registering slot 0 first moves the observer from the previous model to this one, so
        // later change events come only from the model now stored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records that the model object was replaced; notifyPropertyChanged(10) then
            // tells this binding's own listeners that its variable changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velvino.core.homewidget.dialog.WidgetSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.velvino.core.homewidget.dialog.WidgetSettingsViewModel ViewModel, int fieldId) {
        // Field ids 0 and 11 are the only changes that mark work, as bits 0x1 and 0x2; any other
        // id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset inside one lock, so a change arriving while bindings run sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.velvino.core.homewidget.HomeWidgetNewsList> viewModelWidgetButtonsItemList = null;
        boolean viewModelIsRefresh = false;
        com.velvino.core.homewidget.dialog.WidgetSettingsViewModel viewModel = mViewModel;

        // Any of the three bits reloads both values; with a null model the list stays null and
        // isRefresh stays false, and those defaults are still passed on.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.widgetButtonsItemList
                    viewModelWidgetButtonsItemList = viewModel.getWidgetButtonsItemList();
                    // read viewModel.isRefresh
                    viewModelIsRefresh = viewModel.isRefresh();
                }
        }
        // Example: after the constructor the flags are 0x4, so both the listener and the adapter
        // are set; a later change to field 11 leaves 0x2, which rereads the model and calls the
        // adapter again but does not reattach the listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnDone.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.velvino.core.homewidget.dialog.WidgetSettingsViewModelKt.setWidgetSettingsAdapter(this.mboundView1, viewModelWidgetButtonsItemList, viewModel, viewModelIsRefresh);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a click before setViewModel, or after it was set to
        // null, does nothing; sourceId is not consulted because only one callback exists.
        com.velvino.core.homewidget.dialog.WidgetSettingsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBackPress();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
