/*
 * Wraps whatever content is set on the dialog inside the dialog_bottom_sheet layout. Each of the
 * three setContentView overloads passes its view, or a view inflated from a layout id, through
 * wrapInBottomSheetLayout. That method adds the view to the LinearLayout with id
 * bottom_sheet_content and returns the whole inflated layout, which is then given to the
 * superclass. onCreate stretches the window over the whole screen with a transparent status bar,
 * so the inflated layout decides where the sheet sits.
 */
package com.cyratra.android.global_components.ui.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.cyratra.android.R;

import unnamed.CoroutineErrors;

public class TBLBottomSheetDialog extends AppCompatDialog {

    public TBLBottomSheetDialog(Context context, int i) {
        super(context, i);
        // Feature 1 is Window.FEATURE_NO_TITLE. It is requested before any content is set, and
        // only this constructor requests it.
        supportRequestWindowFeature(1);
    }

    public TBLBottomSheetDialog(Context context) {
        super(context);
    }

    /**
     * Inflates without a parent, so the layout stays detached until the superclass attaches it. A
     * null content view still returns the empty sheet layout. A layout lacking
     * bottom_sheet_content is reported and yields null.
     */
    public final View wrapInBottomSheetLayout(View userContentView) {
        View fetchedInflatedLayout = getLayoutInflater().inflate(R.layout.dialog_bottom_sheet, null);

        LinearLayout contentWrapper = fetchedInflatedLayout.findViewById(R.id.bottom_sheet_content);
        if (contentWrapper != null) {
            if (userContentView != null) {
                contentWrapper.addView(userContentView);
            }
            return fetchedInflatedLayout;
        } else {
            CoroutineErrors.reportError("The layout R.layout.dialog_bottom_sheet must contain a view with id R.id.bottom_sheet_content");
            return null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Window window = getWindow();
        if (window != null) {
            window.setStatusBarColor(Color.TRANSPARENT);
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the status bar color
            // set above needs in order to take effect. The -1 sizes below are MATCH_PARENT, so the
            // window fills the screen.
            window.addFlags(Integer.MIN_VALUE);
            window.setLayout(-1, -1);
        }
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(wrapInBottomSheetLayout(getLayoutInflater().inflate(i, null)));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapInBottomSheetLayout(view));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // The layout params apply to the wrapping sheet layout, not to the caller's view inside
        // it.
        super.setContentView(wrapInBottomSheetLayout(view), layoutParams);
    }
}
