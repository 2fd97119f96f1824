/*
 * Acts as one checked-change listener routed by variant: 0 passes the button and its new state to
 * Chip's static method a with the Chip target, and any other value passes them to LoginFragment's
 * terms handler. The target must have the type its variant expects, or the cast throws
 * ClassCastException when the box is toggled.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.velvino.core.login.LoginFragment;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
	public final int variant;
	public final Object target;

	public CheckedChangeDispatcher(Object target, int variant) {
		super();
		this.variant = variant;
		this.target = target;
	}

	@Override  // android.widget.CompoundButton$OnCheckedChangeListener
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		switch(this.variant) {
		case 0: {
			Chip.a(((Chip)this.target), compoundButton, isChecked);
			return;
		}
		default: {
			LoginFragment.onTermsCheckedChanged(((LoginFragment)this.target), compoundButton, isChecked);
		}
		}
	}
}
