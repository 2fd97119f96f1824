/*
 * Feeds FcmMessagingService data-only RemoteMessages and inspects what reaches the
 * NotificationManager through Robolectric shadows. Each test finds the posted notification by its
 * msgid, which serves as the notification id. The first test follows the content intent to
 * HomeActivity, then shows that a message with an id already seen is not posted again, even after
 * the tray is cleared. The second launches the share action's saved intent and checks that the
 * notification is gone.
 */
package com.velvino.core.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.velvino.core.fcm.service.FcmMessagingService;
import com.velvino.core.fcm.ui.FcmTransparentActivity;
import com.velvino.core.ui.HomeActivity;

import java.util.HashMap;
import java.util.Map;

import com.velvino.core.FirebaseReadyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A push is shown as a notification that opens home on its section; a repeat is not shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FirebaseReadyApplication.class)
public class PushNotificationTest {

    /**
     * Builds identical data on each call, so the second delivery repeats msgid 42 exactly.
     */
    private static RemoteMessage push() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Weather");
        data.put("message", "Storm warning for the coast");
        data.put("msgid", "42");
        data.put("section", "News/Top Stories");
        return new RemoteMessage(data, null);
    }

    @Test
    public void pushOpensHomeOnItsSectionAndARepeatIsDropped() {
        FcmMessagingService service = Robolectric.setupService(FcmMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

        service.onMessageReceived(push());
        // Looked up by 42, the value of msgid, since the notification id follows it.
        Notification shown = shadowOf(manager).getNotification(42);
        assertNotNull(shown);
        assertEquals("Storm warning for the coast", shadowOf(shown).getContentText().toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        // The section travels in an extra under the key "Notification Hub".
        assertEquals("News/Top Stories", open.getStringExtra("Notification Hub"));

        // Clearing the tray first means an empty manager afterwards can only come from the repeat
        // being dropped, not from the first notification still showing.
        manager.cancelAll();
        service.onMessageReceived(push());
        assertEquals(0, shadowOf(manager).size());
    }

    /** Share on a breaking push for Live TV that names no channel: the share screen clears the notification. */
    @Test
    public void sharingALiveTvPushWithoutAChannelClearsIt() {
        FcmMessagingService service = Robolectric.setupService(FcmMessagingService.class);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Map<String, String> data = new HashMap<>();
        data.put("message", "Live now: the evening bulletin");
        data.put("msgid", "43");
        // The message has no title and no channel key, and only the section marks it as Live TV.
        data.put("section", "Live TV");
        service.onMessageReceived(new RemoteMessage(data, null));

        // actions[0] is taken as the share action, and the saved intent of its pending intent is
        // what a tap would launch.
        Intent share = shadowOf(shadowOf(manager).getNotification(43).actions[0].actionIntent).getSavedIntent();
        // Only setup is run, and creating the activity is enough for notification 43 to be
        // cancelled.
        Robolectric.buildActivity(FcmTransparentActivity.class, share).setup();
        assertNull(shadowOf(manager).getNotification(43));
    }
}
