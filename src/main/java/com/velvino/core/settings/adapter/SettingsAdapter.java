package com.velvino.core.settings.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.model.Section;

import java.util.List;

/**
 * Lists the settings sections of one navigation entry; a tap on a row goes to the listener,
 * except the theme row, whose holder opens the theme dialog itself.
 */
public class SettingsAdapter extends RecyclerView.Adapter<SettingsItemViewHolder> {

    private final Context mContext;
    private final int mNavigationPosition;
    private List<Section> mSections;
    private SettingsItemClickListener mListener;
    /**
     * The theme choices in the order the holder indexes them: system default, light, dark from
     * API 29 on; light, dark below.
     */
    public final String[] themeTitles;

    public interface SettingsItemClickListener {
        void onItemClicked(int position);
    }

    public SettingsAdapter(Context context, int navigationPosition) {
        this.mContext = context;
        this.mNavigationPosition = navigationPosition;
        this.themeTitles = context.getResources().getStringArray(
                Build.VERSION.SDK_INT > Build.VERSION_CODES.P ? R.array.theme_titles : R.array.theme_titles_two);
    }

    public void setSections(List<Section> sections) {
        this.mSections = sections;
    }

    public void setListener(SettingsItemClickListener listener) {
        this.mListener = listener;
    }

    public static List<Section> getSections(SettingsAdapter adapter) {
        return adapter.mSections;
    }

    public static Context getContext(SettingsAdapter adapter) {
        return adapter.mContext;
    }

    public static SettingsItemClickListener getItemClickListener(SettingsAdapter adapter) {
        return adapter.mListener;
    }

    @NonNull
    @Override
    public SettingsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_settings, parent, false);
        return new SettingsItemViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingsItemViewHolder holder, int position) {
        SettingsItemViewHolder.bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return mSections != null ? mSections.size() : 0;
    }
}
