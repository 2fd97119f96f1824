/*
 * Shows or hides the soft keyboard for the view given at construction, and does nothing when that
 * view is null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper extends KeyboardController {
    private final View mView;

    public KeyboardHelper(View view) {
        mView = view;
    }

    @Override
    public void hideKeyboard() {
        if (mView != null) {
            InputMethodManager imm =
                    (InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mView.getWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }

    @Override
    public void showKeyboard() {
        if (mView != null) {
            View viewWithFocus;
            // A text-editor view, or one in edit mode, takes focus itself. Otherwise the focused
            // view in its hierarchy is used, falling back to the root's content view.
            if (mView.isInEditMode() || mView.onCheckIsTextEditor()) {
                viewWithFocus = mView;
                viewWithFocus.requestFocus();
            } else {
                viewWithFocus = mView.getRootView().findFocus();
            }
            if (viewWithFocus == null) {
                viewWithFocus = mView.getRootView().findViewById(android.R.id.content);
            }
            if (viewWithFocus != null) {
                boolean hasWindowFocus = viewWithFocus.hasWindowFocus();
                // Work is posted to the view's queue only while its window has focus; otherwise
                // the request is dropped.
                if (hasWindowFocus) {
                    viewWithFocus.post(new DelayedFocusRunnable(viewWithFocus, 2));
                }
            }
        }
    }
}
