/*
 * Hosts the ad-free screen in a plain AppCompatActivity and hands its plan list an empty result
 * through the static onItemsLoaded, as billing does when it offers no plans. The test then checks
 * that no plan views were added and that PreferencesManager still reports the reader as
 * unsubscribed. The main looper is idled after the fragment is added and again after the load, so
 * posted UI work runs before the checks.
 */
package com.velvino.core.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.velvino.core.R;
import com.velvino.core.subscription.ui.AdsFreeNew;
import com.velvino.core.utils.PreferencesManager;

import java.util.Collections;

import com.velvino.core.FirebaseReadyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * The ad-free screen with no Play store: billing offers no plan and reports no purchase, so the
 * reader stays unsubscribed and ads stay on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FirebaseReadyApplication.class)
public class AdsFreeUnpaidTest {

    @Test
    public void withoutAPurchaseTheReaderStaysUnsubscribed() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup so the theme is already in place when onCreate inflates the AppCompat
        // views, which require an AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        AdsFreeNew screen = AdsFreeNew.newInstance("http://localhost:8765/web/terms.html", "Settings");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // Lets the fragment's posted start-up work finish before plans are delivered.
        shadowOf(Looper.getMainLooper()).idle();

        // An empty list is what billing reports when the store offers no plan.
        AdsFreeNew.onItemsLoaded(screen, Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup plans = screen.requireView().findViewById(R.id.plans_container);
        // Zero children means no plan row was built for the empty list.
        assertEquals(0, plans.getChildCount());
        assertFalse(PreferencesManager.getInstance(activity).getIsSubscribedUser());
    }
}
