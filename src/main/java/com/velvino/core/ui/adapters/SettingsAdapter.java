/*
 * Feeds a RecyclerView with one row per settings Section, each showing the section title and an
 * icon chosen from its type, with the divider hidden on the last row. Each holder remembers its
 * bound position and reports clicks on the row container to SettingsItemClickListener by that
 * position.
 */
package com.velvino.core.ui.adapters;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.config.model.Section;

import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsHolder> {

    private static final String TITLE_ABOUT = "About NDTV";
    private static final String TITLE_TERMS = "Terms";
    private Context mContext;
    private List<Section> mSections;
    private SettingsItemClickListener mListener;

    public SettingsAdapter(Context context) {
        this.mContext = context;
    }

    public void setSections(List<Section> sections) {
        // Only the reference is replaced; nothing here notifies the RecyclerView, so the caller
        // must trigger a refresh for new sections to appear.
        this.mSections = sections;
    }

    public void setListener(SettingsItemClickListener listener){
        this.mListener = listener;
    }
    @Override
    public SettingsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_settings, parent, false);
        return new SettingsHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingsHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setSections is
        // called.
        return mSections != null ? mSections.size() : 0;
    }

    class SettingsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView mIcon;
        private TextView mTitle;
        private RelativeLayout mParent;
        private View mDivider;

        private int mCurrentPos;

        public SettingsHolder(View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.img_icon);
            mTitle = (TextView) itemView.findViewById(R.id.txt_title);
            mParent = (RelativeLayout) itemView.findViewById(R.id.container_settings_item);
            mDivider = itemView.findViewById(R.id.item_divider);
            mParent.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.container_settings_item){
                // Reports the stored position, which bind updates each time the holder is reused
                // for another row; mListener must have been set first.
                mListener.onItemClicked(mCurrentPos);
            }
        }

        public void bind(int pos) {
            mCurrentPos = pos;
            Section settingsItem = mSections.get(mCurrentPos);
            mTitle.setText(settingsItem.getTitle());
            mIcon.setImageResource(getImageResource(settingsItem));
            // With 5 sections only position 4 hides the divider; other rows set it visible again
            // because holders are recycled.
            if(pos == mSections.size() - 1){
                mDivider.setVisibility(View.GONE);
            }else{
                mDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps a section to a drawable id; unknown types, and page sections whose title matches
     * neither constant, return 0.
     */
    private int getImageResource(Section settingsItem) {
        int resId = 0;
        // The type must not be null, since a switch on a null String throws NullPointerException;
        // the same holds for the title in the page case.
        switch (settingsItem.type) {
            case "signin":
                resId = R.drawable.icn_settings_signin;
                break;
            case "subscription":
                resId = R.drawable.ic_credit_card;
                break;
            case "feedback":
                resId = R.drawable.icn_settings_feedback;
                break;
            case "page":
                switch (settingsItem.getTitle()) {
                    case TITLE_ABOUT:
                        resId = R.drawable.icn_settings_terms;
                        break;
                    case TITLE_TERMS:
                        resId = R.drawable.icn_settings_about;
                        break;
                }
                break;
            case "fontsize":
                resId = R.drawable.icn_font_size;
                break;
            case "notifications":
                resId = R.drawable.icn_settings_notifications;
                break;
        }
        return resId;
    }

    public interface SettingsItemClickListener{
        public void onItemClicked(int position);
    }
}
