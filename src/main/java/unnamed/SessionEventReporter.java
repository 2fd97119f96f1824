/*
 * Once a session is retrieved, stamps every non-null event in the array with the session id,
 * response id, publisher name and API key, then reports the whole array through the events manager
 * in one call.
 */
package unnamed;

import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager;
import com.cyratra.android.global_components.eventsmanager.TBLSessionInfo;
import com.cyratra.android.global_components.eventsmanager.events.TBLMobileEvent;
import com.cyratra.android.global_components.eventsmanager.session.TBLGetSessionListener;

public final class SessionEventReporter implements TBLGetSessionListener {

    public final TBLEventsManager eventsManager;
    public final TBLMobileEvent[] events;
    public final TBLPublisherInfo publisherInfo;

    public SessionEventReporter(TBLEventsManager eventsManager, TBLMobileEvent[] events, TBLPublisherInfo publisherInfo) {
        this.eventsManager = eventsManager;
        this.events = events;
        this.publisherInfo = publisherInfo;
    }

    @Override
    public void onSessionRetrieved(TBLSessionInfo sessionInfo) {
        // The events are changed in place, so whoever holds the same array sees the new values.
        for (TBLMobileEvent event : events) {
            // Null entries are skipped here but stay in the array passed to reportEvent.
            if (event != null) {
                event.setSessionId(sessionInfo.getSessionId());
                event.setResponseId(sessionInfo.getResponseId());
                event.setPublisherName(publisherInfo.getPublisherName());
                event.setApiKey(publisherInfo.getApiKey());
            }
        }

        eventsManager.reportEvent(events);
    }
}
