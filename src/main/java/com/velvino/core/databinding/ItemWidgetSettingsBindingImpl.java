/*
 * Implements the settings item binding: each setter stores a value, sets a dirty bit and requests
 * a rebind, and executeBindings later copies onto the views only what those bits call for. The
 * item's title goes to the text view and its selected state to the radio button through
 * CustomBinding.makeTitleChecked. Position and view model are never pushed to views; they are read
 * only when the root layout is clicked, which forwards the position to
 * WidgetSettingsViewModel.onItemClick. mDirtyFlags is shared by the setters and executeBindings,
 * and every access to it is made under the instance lock.
 */
package com.velvino.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemWidgetSettingsBindingImpl extends ItemWidgetSettingsBinding implements com.velvino.core.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /* dirty flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): obj
        flag 2 (0x4L): position
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ItemWidgetSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for three views: index 0 is the root layout, 1 the radio button and
        // 2 the title text view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWidgetSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setViewModel uses at index 0 for the view
        // model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvSetting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.velvino.core.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8 so the first executeBindings pass fills the title, the radio state and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits rather than adding to them; 0x8 alone passes both the
                // 0xa and the 0x8 checks in executeBindings, so every view is still refreshed.
                mDirtyFlags = 0x8L;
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
        // IDs 5, 6 and 10 are the ones setObj, setPosition and setViewModel pass to
        // notifyPropertyChanged; any other ID changes nothing and returns false.
        if (5 == variableId) {
            setObj((com.velvino.core.homewidget.HomeWidgetNewsList) variable);
        }
        else if (6 == variableId) {
            // The value is unboxed, so for ID 6 it must be a non-null Integer.
            setPosition((int) variable);
        }
        else if (10 == variableId) {
            setViewModel((com.velvino.core.homewidget.dialog.WidgetSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable com.velvino.core.homewidget.HomeWidgetNewsList Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velvino.core.homewidget.dialog.WidgetSettingsViewModel ViewModel) {
        // Moves the observer registration in slot 0 to the new view model before storing it, so
        // changes it reports arrive at onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other localFieldId returns false.
                return onChangeViewModel((com.velvino.core.homewidget.dialog.WidgetSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.velvino.core.homewidget.dialog.WidgetSettingsViewModel ViewModel, int fieldId) {
        // Only field 0 marks the view model dirty and reports a change; any other field returns
        // false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared under the lock, so a setter running during this pass leaves
        // its bit set for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objTitle = null;
        com.velvino.core.homewidget.HomeWidgetNewsList obj = mObj;
        boolean objIsSelected = false;
    
        // 0xa is obj (0x2) plus the initial 0x8. For example, a call to setPosition alone leaves
        // only 0x4, which fails this check and the later ones, so no view is touched.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null item, objTitle stays null and objIsSelected stays false, and those
                // values are what reach the text view and makeTitleChecked.
                if (obj != null) {
                    // read obj.title
                    objTitle = obj.getTitle();
                    // read obj.isSelected()
                    objIsSelected = obj.isSelected();
                }
        }
        // The click listener is attached only on a full invalidation, since mCallback2 never
        // changes after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, objTitle);
            com.velvino.core.binding.CustomBinding.makeTitleChecked(this.rvSetting, objIsSelected);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Position and view model are read at click time, which is why their setters need no view
        // update in executeBindings; sourceId is not checked because only one listener exists.
        int position = mPosition;
        com.velvino.core.homewidget.dialog.WidgetSettingsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before setViewModel, or after it was set to null, does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onItemClick(position);
        }
    }
}
