/*
 * Notified when a stacked-bar item is chosen, with the field name and that item's data.
 */
package com.velvino.core.electionNativee.ui.infographics.callback;

import com.velvino.core.electionNativee.ui.infographics.pojo.StackItem;

public interface OnBarStackItemSelectedListener {
    void onSelected(String fieldName, StackItem stackItemData);
}
