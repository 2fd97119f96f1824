/*
 * Opens OfflineSectionDialog twice over two sections in a plain AppCompatActivity, ticking the
 * second row each time. After each close it reads the saved flags from PreferencesManager: after
 * cancel both flags read false, and after OK only the second reads true. The main looper is
 * drained after each show and click so the dialog's posted work has run before anything is read.
 */
package com.velvino.core.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Parcel;

import androidx.appcompat.app.AppCompatActivity;

import com.velvino.core.R;
import com.velvino.core.config.model.OfflineSectionsItem;
import com.velvino.core.settings.ui.OfflineSectionDialog;
import com.velvino.core.utils.PreferencesManager;

import java.util.ArrayList;

import com.velvino.core.FirebaseReadyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The sections ticked in the offline dialog are the ones the offline refresh reads back; cancel keeps none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FirebaseReadyApplication.class)
public class OfflineSectionsDialogTest {

    /**
     * Builds the item from a parcel holding title then path; setDataPosition(0) rewinds so the
     * constructor reads from the start, and the parcel is recycled once the item exists.
     */
    private static OfflineSectionsItem section(String title, String path) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(title);
        parcel.writeString(path);
        parcel.setDataPosition(0);
        OfflineSectionsItem item = new OfflineSectionsItem(parcel);
        parcel.recycle();
        return item;
    }

    @Test
    public void tickedSectionsAreSavedOnlyOnOk() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the unstarted activity so it is in place before setup() creates the
        // views and the dialog inflates.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        ArrayList<OfflineSectionsItem> sections = new ArrayList<>();
        sections.add(section("Top Stories", "Home/Top Stories"));
        sections.add(section("India", "Home/India"));
        PreferencesManager prefs = PreferencesManager.getInstance(activity);

        // Each dialog starts from an all-false array of two flags, one per section.
        OfflineSectionDialog.newInstance(new boolean[2], sections).show(activity.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ticks row 1, the India section; a null view is passed, and the id equals the position.
        dialog.getListView().performItemClick(null, 1, 1);
        // Cancel after a tick: nothing may be saved.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // loadArray reads two flags back under the same key the refresh uses.
        assertArrayEquals(new boolean[]{false, false}, prefs.loadArray("offline_checked_section_array", activity, 2));

        // A fresh dialog that again starts all false, so the saved result reflects only this
        // round's tick.
        OfflineSectionDialog.newInstance(new boolean[2], sections).show(activity.getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        // OK this time, which should store the tick.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new boolean[]{false, true}, prefs.loadArray("offline_checked_section_array", activity, 2));
    }
}
