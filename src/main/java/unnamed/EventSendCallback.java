/*
 * Reports the outcome of sending one TBLEvent: success is only logged, while failure logs and
 * hands the same event to addEvent on the object TBLEventsManager.a(manager) returns.
 */
package unnamed;

import com.cyratra.android.global_components.eventsmanager.TBLEventsManager;
import com.cyratra.android.global_components.eventsmanager.events.TBLEvent;
import com.cyratra.android.utils.TBLLogger;

public final class EventSendCallback implements TBLEvent.SendEventCallback {

    public final TBLEventsManager manager;
    public final TBLEvent event;

    public EventSendCallback(final TBLEventsManager manager, final TBLEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public final void onSuccess() {
        TBLLogger.d(TBLEventsManager.b(), "Event sent successfully.");
    }

    @Override
    public final void onFailure() {
        TBLLogger.d(TBLEventsManager.b(), "Failed sending event, adding back to queue.");
        TBLEventsManager.a(manager).addEvent(event);
    }
}
