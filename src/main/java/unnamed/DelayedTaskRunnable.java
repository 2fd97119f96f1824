/*
 * A posted Runnable that focuses the stored EditText and then asks the input method service to
 * show the keyboard for it.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * ApplicationUtils.showSoftKeyBoard's delayed step (kind 4): focuses the field and opens the soft
 * keyboard on it.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final EditText editText;
    public final int kind;

    public DelayedTaskRunnable(EditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Focus comes first because showSoftInput acts on the view that holds input focus.
        editText.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If getSystemService returns null, the keyboard is not requested, but the field still
        // keeps its focus.
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
