package com.velvino.core.football.ui.genericadapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers, per item class, the row layout and view holder of a GenericRecyclerAdapter.
 */
public class GenericAdapterBuilder {

    private final List<Class<?>> mModels = new ArrayList<>();
    private final List<Integer> mLayouts = new ArrayList<>();
    private final List<Class<? extends GenericViewHolder>> mHolders = new ArrayList<>();
    private Object mListener;

    public GenericAdapterBuilder addModel(int layoutId, Class<? extends GenericViewHolder> holderClass, Class<?> modelClass) {
        mLayouts.add(layoutId);
        mHolders.add(holderClass);
        mModels.add(modelClass);
        return this;
    }

    /** The listener every row of the adapter is given. */
    public GenericAdapterBuilder listener(Object listener) {
        mListener = listener;
        return this;
    }

    public GenericRecyclerAdapter execute() {
        return new GenericRecyclerAdapter(mModels, mLayouts, mHolders, mListener);
    }
}
