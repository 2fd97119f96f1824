/*
 * Checks the Cast options built by the app's provider. The receiver id comes from the cc_app_id
 * string. Whether the receiver is stopped with the session follows the termination_policy value in
 * the default shared preferences.
 */
package com.velvino.core.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.velvino.core.R;
import com.velvino.core.chromecast.CastOptionsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Cast: the options provider (named to the Cast framework in the manifest) gives the app's
 * receiver, and stops the receiver when a session ends only under termination policy "1".
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class CastOptionsProviderTest {

    @Test
    public void manifestProviderFollowsTerminationPolicy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OptionsProvider provider = new CastOptionsProvider();

        CastOptions options = provider.getCastOptions(context);
        assertEquals(context.getString(R.string.cc_app_id), options.getReceiverApplicationId());
        // With no termination_policy stored, the receiver is left running when a session ends.
        assertFalse(options.getStopReceiverApplicationWhenEndingSession());

        // commit writes synchronously, so the next call already sees "1"; the same provider is
        // reused, which shows the value is read on each call rather than kept from the first one.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("termination_policy", "1").commit();
        assertTrue(provider.getCastOptions(context).getStopReceiverApplicationWhenEndingSession());
    }
}
