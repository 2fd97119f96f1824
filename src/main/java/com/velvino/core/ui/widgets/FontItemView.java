/*
 * Row layout that keeps no checked state of its own: each Checkable call reads or sets its second
 * child, which must be a CheckBox, so a ListView with a choice mode can tick the row.
 */
package com.velvino.core.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

public class FontItemView extends LinearLayout implements Checkable {

    public FontItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        ((CheckBox) getChildAt(1)).setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return ((CheckBox) getChildAt(1)).isChecked();
    }

    @Override
    public void toggle() {
        CheckBox checkBox = ((CheckBox) getChildAt(1));
        setChecked(!checkBox.isChecked());
    }

}
