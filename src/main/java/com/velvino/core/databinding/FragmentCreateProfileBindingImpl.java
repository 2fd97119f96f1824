/*
 * Implements the create-profile binding: it maps the inflated view tree into the typed fields,
 * attaches a single click listener to txvSkip, and forwards skip clicks to the current
 * LoginFragmentViewModel. Its state lives in mDirtyFlags, guarded by synchronizing on this. The
 * constructor and invalidateAll set bit 0x2, setViewModel sets bit 0x1, and executeBindings takes
 * and clears the flags before acting. Only bit 0x2 triggers any work, so the listener is attached
 * on a full invalidation, while the view model itself is read at click time.
 */
package com.velvino.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.velvino.core.R;
import com.velvino.core.generated.callback.OnClickListener;
import com.velvino.core.login.LoginFragmentViewModel;

public class FragmentCreateProfileBindingImpl extends FragmentCreateProfileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array built by mapBindings. Slot 0 is the root, and
        // slot 1, txvSkip, has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_input_name, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.phone_no_layout, 4);
        sViewsWithIds.put(R.id.icon_country_code_layout, 5);
        sViewsWithIds.put(R.id.icon_layout, 6);
        sViewsWithIds.put(R.id.imv_phone_mail, 7);
        sViewsWithIds.put(R.id.view_icon, 8);
        sViewsWithIds.put(R.id.country_code_layout, 9);
        sViewsWithIds.put(R.id.countryDialCodePicker, 10);
        sViewsWithIds.put(R.id.text_input_phone, 11);
        sViewsWithIds.put(R.id.etPhoneNo, 12);
        sViewsWithIds.put(R.id.txv_submit, 13);
        sViewsWithIds.put(R.id.login_progress, 14);
    }
    @NonNull
    private final LinearLayout rootContainer;
    /**
     * Created once in the constructor with source ID 1; it routes clicks back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener skipClickListener;

    public FragmentCreateProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 15-slot array, indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCreateProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (CountryCodePicker) bindings[10]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[12]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (ProgressBar) bindings[14]
            , (LinearLayout) bindings[4]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[11]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[13]
            , (View) bindings[8]
            );
        // Index 0 is the root LinearLayout. Clearing its tag and txvSkip's tag removes the markers
        // mapBindings used to find them, and setRootTag links root back to this binding.
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.txvSkip.setTag(null);
        setRootTag(root);
        skipClickListener = new OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings attaches the skip listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. executeBindings
                // acts only on 0x2, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same variable ID that setViewModel reports through notifyPropertyChanged. Any
        // other ID returns false, so the caller knows the variable was not taken.
        if (10 == variableId) {
            setViewModel((LoginFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are tracked, so a field change never
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared under the lock, so a change made while binding sets fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation re-attaches the listener; a view-model change alone (0x1) does
        // nothing here.
        if ((dirtyFlags & 0x2L) != 0) {

            this.txvSkip.setOnClickListener(skipClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because the txvSkip listener, ID 1, is the only one created.
        // Copying mViewModel to a local makes the null check and the call use the same object, so
        // a click before setViewModel, or after setting null, does nothing.
        LoginFragmentViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSkipClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
