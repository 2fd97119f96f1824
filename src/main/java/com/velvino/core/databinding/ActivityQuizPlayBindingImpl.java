/*
 * Concrete binding for activity_quiz_play that takes five views from the array mapBindings fills
 * and passes them to ActivityQuizPlayBinding. It declares no layout variables and observes no
 * fields: setVariable returns true for any id without storing anything, and onFieldChange returns
 * false. A synchronized dirty-flag long records pending work: invalidateAll sets bit 0x1 and
 * requests a rebind, hasPendingBindings reports non-zero, and executeBindings clears it.
 */
package com.velvino.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.velvino.core.R;

public class ActivityQuizPlayBindingImpl extends ActivityQuizPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root DrawerLayout, then container takes 1, bottom_navigation 2,
        // bottom_navigation_compose 3 and nav_view 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.bottom_navigation, 2);
        sViewsWithIds.put(R.id.bottom_navigation_compose, 3);
        sViewsWithIds.put(R.id.nav_view, 4);
    }

    public ActivityQuizPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers slot 0 plus the four views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityQuizPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[2]
            , (ComposeView) bindings[3]
            , (FrameLayout) bindings[1]
            , (DrawerLayout) bindings[0]
            , (NavigationView) bindings[4]
            );
        // The root doubles as drawerLayout, so its tag is cleared through that field before
        // setRootTag stores this binding on root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // Reports success for any id, so a caller cannot tell an unknown variable from a stored
        // one.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
