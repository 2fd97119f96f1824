/*
 * Turns a mixed list of items into rows. Each item's class picks a view type, which indexes
 * parallel lists of layout ids and holder classes filled by GenericAdapterBuilder. Holders are
 * built by reflection, and each bind hands them the shared listener and then the item.
 */
package com.velvino.core.football.ui.genericadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list with the row layout and view holder registered for the items' class.
 */
public class GenericRecyclerAdapter extends RecyclerView.Adapter<GenericViewHolder> {

    private final List<Class<?>> mModels;
    private final List<Integer> mLayouts;
    private final List<Class<? extends GenericViewHolder>> mHolders;
    private final List<Object> mList = new ArrayList<>();
    private final Object mListener;

    /**
     * The three lists are parallel: index i holds the model class, layout and holder of view type
     * i.
     */
    GenericRecyclerAdapter(List<Class<?>> models, List<Integer> layouts,
                           List<Class<? extends GenericViewHolder>> holders, Object listener) {
        mModels = models;
        mLayouts = layouts;
        mHolders = holders;
        mListener = listener;
    }

    /**
     * Copies the items into the adapter's own list; null shows an empty list.
     */
    public void setList(List<?> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = mList.get(position);
        // The first registered class the item is an instance of wins, so the order of addModel
        // calls decides between a class and its superclass.
        for (int i = 0; i < mModels.size(); i++) {
            if (mModels.get(i).isInstance(item)) {
                return i;
            }
        }
        // An item of no registered class falls back to type 0, the first registration.
        return 0;
    }

    @NonNull
    @Override
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayouts.get(viewType), parent, false);
        try {
            return mHolders.get(viewType).getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(mHolders.get(viewType) + " needs a public (View) constructor", e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull GenericViewHolder holder, int position) {
        // Set on every bind, before bindData, so a recycled holder always carries this adapter's
        // listener.
        holder.setListener(mListener);
        holder.bindData(position, mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
