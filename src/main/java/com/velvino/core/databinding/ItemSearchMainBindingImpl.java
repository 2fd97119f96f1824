/*
 * Implements the main search item binding: the view tree is mapped once into six slots, and only
 * position drives any view update. Setting position marks a dirty flag and schedules a rebind.
 * executeBindings then clears the flags under the lock and sets the title's top margin from one of
 * two dimension resources, depending on whether position is zero. The obj and view model setters
 * only store their values, because executeBindings reads neither.
 */
package com.velvino.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvino.core.R;

public class ItemSearchMainBindingImpl extends ItemSearchMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array: slots 2 to 5 here, with 0 for the
        // root and 1 for the title assigned by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 2);
        sViewsWithIds.put(R.id.widget_logo, 3);
        sViewsWithIds.put(R.id.clear_history, 4);
        sViewsWithIds.put(R.id.flow_layout, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSearchMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills a six-element array, indexed as in
        // sViewsWithIds, before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSearchMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, index 0, which onFieldChange routes to the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.velvino.core.electionNativee.ui.infographics.customview.FlowLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and title tags are cleared after mapping, so the tags used to locate them are
        // not kept on the views.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the rebind-all flag, so the first executeBindings applies the title margin even
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing every earlier flag with the rebind-all bit
                // 0x8.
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

    /**
     * Routes by variable id: 6 to setPosition, 5 to setObj, 10 to setViewModel; any other id
     * leaves the state unchanged and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            // The unboxing cast throws NullPointerException if variable is null and
            // ClassCastException if it is not an Integer.
            setPosition((int) variable);
        }
        else if (5 == variableId) {
            setObj((com.velvino.core.search.model.SearchHistory) variable);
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
    public void setObj(@Nullable com.velvino.core.search.model.SearchHistory Obj) {
        // Only stored; no dirty flag or rebind, since executeBindings never reads mObj.
        this.mObj = Obj;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Marks position dirty under the same lock that executeBindings uses to read and clear
            // the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // Schedules executeBindings; notifyPropertyChanged just before it informs listeners
        // registered for property 6.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velvino.core.search.viewmodel.SearchFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        // Only field id 0 marks the view model dirty and returns true; any other id returns false
        // and sets no flag.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter running during binding sets a
            // fresh flag and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        float marginTopTitle = 0;
        boolean positionInt0 = false;

        // 0xa combines the position bit 0x2 and the rebind-all bit 0x8, so either one triggers the
        // margin computation.
        if ((dirtyFlags & 0xaL) != 0) {



                // read position == 0
                positionInt0 = (position) == (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(positionInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read position == 0 ? @dimen/_0dp : @dimen/_16dp
                marginTopTitle = ((positionInt0) ? (title.getResources().getDimension(R.dimen._0dp)) : (title.getResources().getDimension(R.dimen._16dp)));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Guarded by the same 0xa mask, so the margin is applied only in a pass where
            // marginTopTitle was computed.
            com.velvino.core.binding.CustomBinding.setLayoutMarginTop(this.title, marginTopTitle);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 position, 0x8 rebind all,
    // 0x10 / 0x20 position != 0 / position == 0
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
