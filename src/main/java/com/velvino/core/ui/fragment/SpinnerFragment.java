/*
 * Supplies a loading indicator: a red-tinted indeterminate ProgressBar, sized 150 by 150 and
 * placed bottom-centre with a 100 top margin when its container is a FrameLayout.
 */
package com.velvino.core.ui.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.velvino.core.R;

public class SpinnerFragment extends Fragment {
    private static final int SPINNER_WIDTH = 150;
    private static final int SPINNER_HEIGHT = 150;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ProgressBar progressBar = new ProgressBar(container.getContext());
        // MULTIPLY blends the red color into the default indeterminate drawable.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.text_red_color), PorterDuff.Mode.MULTIPLY);

        // Other container types get the ProgressBar with default layout parameters.
        if (container instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams =
                    new FrameLayout.LayoutParams(SPINNER_WIDTH, SPINNER_HEIGHT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            layoutParams.setMargins(0,100,0,0);
            progressBar.setLayoutParams(layoutParams);
        }
        return progressBar;
    }

}
