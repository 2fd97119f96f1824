/*
 * Connects a text date input to a single-date selector. Two callbacks inherited from the parent
 * class either report an incomplete entry or apply a date value. Each then passes the outcome on
 * to the selection listener.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class SingleDateInputValidator extends com.google.android.material.datepicker.f {
    public final SingleDateSelector selector;
    public final OnSelectionChangedListener listener;
    public final TextInputLayout errorLayout;

    public SingleDateInputValidator(
            SingleDateSelector selector, String pattern, SimpleDateFormat dateFormat, TextInputLayout textInputLayout, CalendarConstraints constraints, OnSelectionChangedListener listener, TextInputLayout errorLayout) {
        super(pattern, dateFormat, textInputLayout, constraints);
        this.selector = selector;
        this.listener = listener;
        this.errorLayout = errorLayout;
    }

    @Override
    public final void c() {
        CharSequence errorMessage = errorLayout.getError();
        SingleDateSelector.b(selector, errorMessage);
        listener.onIncompleteSelectionChanged();
    }

    @Override
    public final void d(Long selection) {
        // A null date takes a separate path instead of select. In both cases the helper then gets
        // null, and the listener receives the selector's current selection.
        if (selection == null) {
            SingleDateSelector.a(selector);
        } else {
            selector.select(selection);
        }

        SingleDateSelector.b(selector, null);
        listener.onSelectionChanged(selector.getSelection());
    }
}
