/*
 * Exercises the url and timestamp helpers in AppUtilsKt under Robolectric with a bare Application,
 * so none of the app's own start-up runs. Each test feeds fixed urls or times and checks what the
 * helper parses or decides.
 */
package com.velvino.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The url rules the feeds, ads and links rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AppUtilsUrlTest {

    @Test
    public void uriParameterIsReplacedOrAddedKeepingTheOthers() {
        // The existing cust_params value is replaced while iu is kept, and the next call then
        // appends page, which was not present before.
        String url = AppUtilsKt.addOrUpdateUriParameter("http://localhost/ad?iu=x&cust_params=old", "cust_params", "a=1");
        Uri uri = Uri.parse(url);
        assertEquals("x", uri.getQueryParameter("iu"));
        assertEquals("a=1", uri.getQueryParameter("cust_params"));
        assertEquals("2", Uri.parse(AppUtilsKt.addOrUpdateUriParameter(url, "page", "2")).getQueryParameter("page"));
    }

    @Test
    public void openExternalOnlyWhenTheLinkAsksForIt() {
        assertTrue(AppUtilsKt.getOpenExternalParamFromUrl("http://localhost/s?openexternal=1"));
        assertFalse(AppUtilsKt.getOpenExternalParamFromUrl("http://localhost/s?openexternal=0"));
        assertFalse(AppUtilsKt.getOpenExternalParamFromUrl("http://localhost/s"));
    }

    @Test
    public void timestampsOlderThanADayAreOld() {
        // These timestamps are Unix seconds, so milliseconds are divided by 1000: one hour old
        // counts as fresh and 25 hours old is past the 24-hour line.
        long now = System.currentTimeMillis() / 1000;
        assertFalse(AppUtilsKt.isUnixTimestampMoreThan24HoursOld(now - 3600));
        assertTrue(AppUtilsKt.isUnixTimestampMoreThan24HoursOld(now - 25 * 3600));
        // A zero timestamp gives an empty string instead of a formatted time.
        assertEquals("", AppUtilsKt.convertTimestampToTime(0L));
    }
}
