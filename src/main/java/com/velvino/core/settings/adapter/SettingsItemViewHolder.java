/*
 * Renders one settings row and reacts to taps on it. bind fills the holder from the adapter's
 * section at a position. Based on the section type, it shows a theme summary, an autoplay or PPID
 * switch, or the edition radio group, and it stores the position for later events. Tapping a row
 * either opens a theme choice dialog for the darkmode type or hands the position to the adapter's
 * item click listener. Switch changes reach onCheckedChanged, which uses the tag bind set on the
 * switch to decide which preference to flip. Settings state lives in PreferencesManager and the
 * adapter; the holder keeps only its views and the bound position.
 */
package com.velvino.core.settings.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.Section;
import com.velvino.core.edition.EditionManager;
import com.velvino.core.theme.ThemeChangeHelper;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.PreferencesManager;

import unnamed.ThemeOptionClickListener;

/**
 * ViewHolder for showing an item in the settings view
 */
public final class SettingsItemViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Preference key under which the night mode flag is read and written, both here and when the
     * theme is shown or chosen.
     */
    private static final String NIGHT_MODE_ENABLE = "NIGHT_MODE_ENABLE_v1";
    /**
     * Preference key for whether the theme follows the system. It is read only on the newer-than-P
     * path, where three theme options exist.
     */
    private static final String SYSTEM_DEFAULT = "system_theme";
    /**
     * Section type that shows the edition radio group. It is compared case-sensitively, unlike the
     * other types, which use equalsIgnoreCase.
     */
    private static final String EDITION_SETTINGS_TYPE = "edition";

    // Tags set on the toggle to tell which setting it controls
    private static final int NIGHT_MODE_TAG = 801;
    /**
     * Stored on the switch by bind and read back in onCheckedChanged to route the change.
     */
    private static final int AUTOPLAY_TAG = 802;
    /**
     * Marks the switch as controlling the PPID opt-in and its generated identifier.
     */
    private static final int PPID_TAG = 1002;

    private final AppCompatTextView mTitle;
    private final AppCompatImageView mIcon;
    private final RelativeLayout mParent;
    private final View mDivider;
    private final SwitchCompat mToggle;
    /**
     * Container for the edition radio buttons, hidden by default on every bind.
     */
    private RelativeLayout mEditionLayout;

    /**
     * Currently being used position - Will be used for identifying position based on click events
     */
    private int mCurrentPos;
    /**
     * Gives access to the section list, context, theme titles and item click listener that both
     * bind and the event handlers rely on.
     */
    public final SettingsAdapter adapter;

    /**
     * @param itemView View object using which the elements will be accessed
     */
    public SettingsItemViewHolder(SettingsAdapter adapter, @NonNull View itemView) {
        // Views are looked up once here and reused on every rebind of this recycled holder.
        super(itemView);
        this.adapter = adapter;
        mIcon = itemView.findViewById(R.id.img_icon);
        mTitle = itemView.findViewById(R.id.txt_title);
        mToggle = itemView.findViewById(R.id.toggle);
        mParent = itemView.findViewById(R.id.container_settings_item);
        mDivider = itemView.findViewById(R.id.item_divider);
        mEditionLayout = itemView.findViewById(R.id.edition_layout);

        // Only the row container gets a click listener, so onClick handles only that id.
        mParent.setOnClickListener(this);
    }

    /**
     * Binds data to the Views
     *
     * @param holder   ViewHolder in which item will be displayed
     * @param position Position of the item
     */
    public static void bind(@NonNull final SettingsItemViewHolder holder, int position) {
        // Saved so later click and switch events can find the section this holder currently shows.
        holder.mCurrentPos = position;
        // Cleared before any state change, so the setChecked calls below on a recycled holder
        // cannot trigger onCheckedChanged with the previous row's tag.
        holder.mToggle.setOnCheckedChangeListener(null);
        // Both optional controls are hidden first, and each matching type below makes its own
        // control visible again, so a recycled row never keeps another row's control.
        holder.mToggle.setVisibility(View.GONE);
        holder.mEditionLayout.setVisibility(View.GONE);
        String[] titles = holder.adapter.themeTitles;
        // The position indexes the adapter's section list; the same list size is used later to
        // detect the last row.
        Section item = SettingsAdapter.getSections(holder.adapter).get(holder.mCurrentPos);
        holder.mTitle.setText(item.getTitle());
        // An empty icon URL skips loading, leaving whatever image the view already has.
        if (!TextUtils.isEmpty(item.getMenuIcon())) {
            Glide.with(SettingsAdapter.getContext(holder.adapter))
                    .load(item.getMenuIcon())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(holder.mIcon);
        }
        // For darkmode, the title gets the current theme name appended in parentheses, using an
        // index into themeTitles that matches the dialog built in onClick.
        if(!TextUtils.isEmpty(item.type)){
            if(item.type.equalsIgnoreCase("darkmode"))
            {
                holder.mToggle.setVisibility(View.GONE);
                // On P and older there are two options: index 1 when night mode is stored,
                // otherwise index 0.
                if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.P) {
                    if(PreferencesManager.getInstance(SettingsAdapter.getContext(holder.adapter)).getNightModeSettings(NIGHT_MODE_ENABLE))
                        holder.mTitle.setText(SettingsAdapter.getContext(holder.adapter).getString(R.string.theme)+" ("+titles[1]+")");
                    else
                        holder.mTitle.setText(SettingsAdapter.getContext(holder.adapter).getString(R.string.theme)+" ("+titles[0]+")");
                }

                else {
                    // On newer versions there are three options: 0 for system default, 2 for night
                    // and 1 for light. For example, system off and night on gives "Theme (" +
                    // titles[2] + ")".
                    if (PreferencesManager.getInstance(SettingsAdapter.getContext(holder.adapter)).getIsSystemTheme(SYSTEM_DEFAULT))
                        holder.mTitle.setText(SettingsAdapter.getContext(holder.adapter).getString(R.string.theme) + " (" + titles[0] + ")");
                    else {
                        if (PreferencesManager.getInstance(SettingsAdapter.getContext(holder.adapter)).getNightModeSettings(NIGHT_MODE_ENABLE))
                            holder.mTitle.setText(SettingsAdapter.getContext(holder.adapter).getString(R.string.theme) + " (" + titles[2] + ")");
                        else
                            holder.mTitle.setText(SettingsAdapter.getContext(holder.adapter).getString(R.string.theme) + " (" + titles[1] + ")");
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(item.type)) {
            if (item.type.equalsIgnoreCase("autoplay")) {
                holder.mToggle.setVisibility(View.VISIBLE);
                holder.mToggle.setTag(AUTOPLAY_TAG);
                // The switch reflects the stored autoplay flag. The false branch also writes false
                // back.
                boolean isAutoplayEnabled= PreferencesManager.getInstance(SettingsAdapter.getContext(holder.adapter)).getAutoplay();
                if (isAutoplayEnabled) {
                    holder.mToggle.setChecked(true);

                }
                else {
                    holder.mToggle.setChecked(false);
                    PreferencesManager.getInstance(SettingsAdapter.getContext(holder.adapter)).setAutoplay(false);
                }
            }
        }
        if (!TextUtils.isEmpty(item.type)) {
            if (item.type.equalsIgnoreCase("ppid")) {
                holder.mToggle.setVisibility(View.VISIBLE);
                holder.mToggle.setTag(PPID_TAG);
                // When PPID is enabled, every bind generates a fresh identifier and stores it.
                // When disabled, both the flag and the stored identifier are reset, with the
                // identifier set to an empty string.
                boolean isPPIDEnabled= PreferencesManager.getInstance(SettingsAdapter.getContext(holder.adapter)).getIsPPIDEnabled();

                if (isPPIDEnabled) {
                    holder.mToggle.setChecked(true);
                        String ppid = AppUtilsKt.generateUUIDforPPID();
                        PreferencesManager.getInstance(SettingsAdapter.getContext(holder.adapter)).setUniquePPID(ppid);
                }
                else {
                    holder.mToggle.setChecked(false);
                    PreferencesManager.getInstance(SettingsAdapter.getContext(holder.adapter)).setIsPPIDEnabled(false);
                    PreferencesManager.getInstance(SettingsAdapter.getContext(holder.adapter)).setUniquePPID("");
                }

            }
        }

        // The edition group shows only when the config entry named showedition exists and its
        // button UI value is "1", ignoring case. EditionManager then wires the two radio buttons
        // and group to the context, which must be a BaseActivity.
        if (!TextUtils.isEmpty(item.type) && item.type.equals(EDITION_SETTINGS_TYPE)) {
            Api customApiObj = ConfigManager.getInstance().getCustomApiObj("showedition");
            if (customApiObj != null && !TextUtils.isEmpty(customApiObj.getButtonui()) && customApiObj.getButtonui().equalsIgnoreCase("1")) {
                holder.mEditionLayout.setVisibility(View.VISIBLE);
                final RadioButton edition1 = holder.mEditionLayout.findViewById(R.id.edition_1);
                final RadioButton edition2 = holder.mEditionLayout.findViewById(R.id.edition_2);
                final RadioGroup toggle = holder.mEditionLayout.findViewById(R.id.toggle);
                EditionManager.INSTANCE.initEditionToggle(edition1, edition2, toggle, (BaseActivity) SettingsAdapter.getContext(holder.adapter));
            }
        }
        // The last row hides its divider. For example, with 5 sections, position 4 has none.
        if (position == SettingsAdapter.getSections(holder.adapter).size() - 1) {
            holder.mDivider.setVisibility(View.GONE);
        } else {
            holder.mDivider.setVisibility(View.VISIBLE);
        }
        // The listener is attached only after the switch state is set above, so those setChecked
        // calls do not fire onCheckedChanged.
        holder.mToggle.setOnCheckedChangeListener(holder);
    }

    @Override
    public void onCheckedChanged(CompoundButton switchCompat, boolean isChecked) {
        // The interaction is counted only when the adapter's context is a BaseActivity.
        if (SettingsAdapter.getContext(this.adapter) != null && SettingsAdapter.getContext(this.adapter) instanceof BaseActivity) {
            ((BaseActivity) SettingsAdapter.getContext(this.adapter)).setInteractionCount();
        }
        // Unboxes the tag bind set. Only the autoplay and PPID rows show the switch, so those are
        // the tags this normally sees.
        int tag = (int) switchCompat.getTag();

        switch (tag) {
            case PPID_TAG:
                // Flips the stored flag rather than using isChecked, then derives the identifier
                // from the new value: a new UUID when enabled, an empty string when disabled.
                PreferencesManager.getInstance(SettingsAdapter.getContext(this.adapter)).setIsPPIDEnabled(!PreferencesManager.getInstance(SettingsAdapter.getContext(this.adapter)).getIsPPIDEnabled());
                if(PreferencesManager.getInstance(SettingsAdapter.getContext(this.adapter)).getIsPPIDEnabled()) {
                    String ppid = AppUtilsKt.generateUUIDforPPID();
                    PreferencesManager.getInstance(SettingsAdapter.getContext(this.adapter)).setUniquePPID(ppid);
                }
                else
                    PreferencesManager.getInstance(SettingsAdapter.getContext(this.adapter)).setUniquePPID("");

                break;
            case AUTOPLAY_TAG:
                // Records that a setting changed before flipping autoplay.
                PreferencesManager.getInstance(SettingsAdapter.getContext(this.adapter)).setSettingsChanged(true);
                // Writes true when the context or preferences are missing or autoplay is currently
                // off, and false otherwise. So a stored false becomes true, and a stored true
                // becomes false.
                PreferencesManager.getInstance(SettingsAdapter.getContext(this.adapter)).
                        setAutoplay(SettingsAdapter.getContext(this.adapter) == null || PreferencesManager.
                        getInstance(SettingsAdapter.getContext(this.adapter)) == null
                        || !PreferencesManager.getInstance(SettingsAdapter.getContext(this.adapter)).getAutoplay() ? true : false);

                break;
            case NIGHT_MODE_TAG:
                // The switch is first reset to the stored night mode state, then set from
                // isChecked together with the preference and a toast naming the new mode.
                String night_mode_state = ""+PreferencesManager.getInstance(SettingsAdapter.getContext(this.adapter)).getNightModeSettings(NIGHT_MODE_ENABLE);
                mToggle.setChecked(Boolean.parseBoolean(night_mode_state));
                Log.v("Switch State=", "" + isChecked);
                if(isChecked)
                {
                    Toast.makeText(SettingsAdapter.getContext(this.adapter),
                            SettingsAdapter.getContext(this.adapter).getString(R.string.night_mode), Toast.LENGTH_LONG).show();
                    mToggle.setChecked(true);

                    PreferencesManager.getInstance(SettingsAdapter.getContext(this.adapter)).setNightModeSettings(NIGHT_MODE_ENABLE, true);

                }
                else
                {
                    Toast.makeText(SettingsAdapter.getContext(this.adapter),
                            SettingsAdapter.getContext(this.adapter).getString(R.string.general_mode), Toast.LENGTH_LONG).show();
                    mToggle.setChecked(false);
                    PreferencesManager.getInstance(SettingsAdapter.getContext(this.adapter)).setNightModeSettings(NIGHT_MODE_ENABLE, false);
                }
                // After the theme change, the activity's intent is emptied of extras, action, data
                // and flags before recreate. As a result, the recreated activity does not see the
                // original launch intent contents again.
                ThemeChangeHelper.Companion.changeTheme();

            ((Activity) SettingsAdapter.getContext(this.adapter)).getIntent().replaceExtras(new Bundle());
            ((Activity) SettingsAdapter.getContext(this.adapter)).getIntent().setAction("");
            ((Activity) SettingsAdapter.getContext(this.adapter)).getIntent().setData(null);
            ((Activity) SettingsAdapter.getContext(this.adapter)).getIntent().setFlags(0);
            ((Activity) SettingsAdapter.getContext(this.adapter)).recreate();

                break;
        }
    }
    @Override
    public void onClick(View v) {
        String titles[] = this.adapter.themeTitles;

        // Only the row container is handled. Rows without a type, and any type other than
        // darkmode, go to the adapter's item click listener with the bound position.
        if (v.getId() == R.id.container_settings_item) {
            if( SettingsAdapter.getSections(this.adapter) != null && !TextUtils.isEmpty(SettingsAdapter.getSections(this.adapter).get(mCurrentPos).type)) {
                if (SettingsAdapter.getSections(this.adapter).get(mCurrentPos).type.equalsIgnoreCase("darkmode")) {
                    int checkedItem;
                    if (SettingsAdapter.getContext(this.adapter) != null && SettingsAdapter.getContext(this.adapter) instanceof BaseActivity) {
                        ((BaseActivity) SettingsAdapter.getContext(this.adapter)).setInteractionCount();
                    }
                    // Newer than P, the dialog offers three themes and preselects 0 for system, 2
                    // for night and 1 for light, matching the title built in bind.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                         final Context context = SettingsAdapter.getContext(this.adapter);
        AlertDialog.Builder menuBuilder1 = new AlertDialog.Builder(context);
        int apiVersion = android.os.Build.VERSION.SDK_INT;
        Typeface typeface = ResourcesCompat.getFont(context, R.font.menu_font);

        // The dialog gets a title only when the menu font loads. If the font is missing, it shows
        // no title.
        if (apiVersion >= Build.VERSION_CODES.P && typeface != null) {
            CharSequence title = AppUtilsKt.typeface(typeface, context.getString(R.string.choose_theme));
            menuBuilder1.setTitle(title);
        }

        ArrayAdapter themeAdapter = new ArrayAdapter(context, R.layout.view_checked_textview, titles);
        int checkedItem1 = 0;
        if (PreferencesManager.getInstance(context).getIsSystemTheme(SYSTEM_DEFAULT)) {
            checkedItem1 = 0;
        } else {
            if (PreferencesManager.getInstance(context).getNightModeSettings(NIGHT_MODE_ENABLE)) {
                checkedItem1 = 2;
            } else {
                checkedItem1 = 1;
            }
        }

        // The listener receives the adapter, the context and 0 on this three-option path.
        menuBuilder1.setSingleChoiceItems(themeAdapter, checkedItem1, new ThemeOptionClickListener(this.adapter, context, 0));
        AlertDialog dialog = menuBuilder1.create();
        dialog.show();
                    } else {
                        final Context context = SettingsAdapter.getContext(this.adapter);
                        AlertDialog.Builder themeDialog = new AlertDialog.Builder(context);
                        themeDialog.setTitle(context.getString(R.string.choose_theme));
                        ArrayAdapter themeAdapter = new ArrayAdapter(context, R.layout.view_checked_textview, titles);
                        // On P and older, the dialog preselects 1 when night mode is stored and 0
                        // otherwise, and the listener receives 1 instead of 0.
                        checkedItem = PreferencesManager.getInstance(context).getNightModeSettings(NIGHT_MODE_ENABLE) ? 1 : 0;
                        themeDialog.setSingleChoiceItems(
                                themeAdapter,
                                checkedItem,
                                new ThemeOptionClickListener(this.adapter, context, 1)
                        );
                        AlertDialog dialog = themeDialog.create();
                        dialog.show();

                    }
                } else {
                    // Non-theme rows with a type also forward the bound position, so the adapter's
                    // listener decides what opens.
                    SettingsAdapter.getItemClickListener(this.adapter).onItemClicked(mCurrentPos);
                }
            } else {
                SettingsAdapter.getItemClickListener(this.adapter).onItemClicked(mCurrentPos);
            }
        }
    }


}
