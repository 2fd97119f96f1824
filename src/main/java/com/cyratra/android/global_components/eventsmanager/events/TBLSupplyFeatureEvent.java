/*
 * Describes a supply-feature event by type, state and value, plus an optional message, key and
 * scope, and hands the fixed name "supply_feature" to TBLEvent. The event leaves this class only
 * as JSON: extendedToJson always writes the three required fields and writes the optional ones
 * only when present. extendedSendEvent refuses HTTP delivery by throwing, and extendedFromJson
 * leaves the object as it is. isValid checks type and state but not value.
 */
package com.cyratra.android.global_components.eventsmanager.events;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyratra.android.global_components.network.TBLNetworkManager;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class TBLSupplyFeatureEvent extends TBLEvent {
    /**
     * Shared constants that callers use as event types, a state and value keys when building these
     * events.
     */
    public static final String EVENT_STATE_REPORTED = "REPORTED";
    public static final String EVENT_TYPE_SDK_CONFIG_READY = "SDK_CONFIG_READY";
    public static final String EVENT_TYPE_SDK_FETCH_REQUEST = "SDK_FETCH_REQUEST";
    public static final String VALUE_KEY_IS_INIT_SYNC = "is_init_sync";
    public static final String VALUE_KEY_STATUS = "status";
    public static final String VALUE_KEY_DURATION = "duration";
    public static final String VALUE_KEY_TRIGGER = "trigger";

    // Bridge keys
    public static final String BRIDGE_KEY_EVENT_TYPE = "eventType";
    public static final String BRIDGE_KEY_EVENT_STATE = "eventState";
    public static final String BRIDGE_KEY_EVENT_VALUE = "eventValue";
    public static final String BRIDGE_KEY_EVENT_MESSAGE = "eventMessage";
    public static final String BRIDGE_KEY_EVENT_KEY = "eventKey";
    public static final String BRIDGE_KEY_EVENT_SCOPE = "eventScope";

    // Internal JSON keys
    private static final String JSON_KEY_EVENT_TYPE = "event_type";
    private static final String JSON_KEY_EVENT_STATE = "event_state";
    private static final String JSON_KEY_EVENT_VALUE = "event_value";
    private static final String JSON_KEY_EVENT_MSG = "event_msg";
    private static final String JSON_KEY_EVENT_KEY = "event_key";
    private static final String JSON_KEY_EVENT_SCOPE = "event_scope";


    /**
     * All six fields are final and set only by the six-argument constructor, so an instance cannot
     * change after it is built.
     */
    @NonNull private final String mEventType;
    @NonNull private final String mEventState;
    @NonNull private final String mEventValue;
    @Nullable private final String mEventMsg;
    @Nullable private final String mEventKey;
    @NonNull private final String mEventScope;

    /**
     * Leaves message and key null and sets scope to "global", so extendedToJson writes only
     * event_type, event_state and event_value.
     */
    public TBLSupplyFeatureEvent(@NonNull String eventType,
                                 @NonNull String eventState,
                                 @NonNull String eventValue) {
        this(eventType, eventState, eventValue, null, null, "global");
    }

    public TBLSupplyFeatureEvent(@NonNull String eventType,
                                 @NonNull String eventState,
                                 @NonNull String eventValue,
                                 @Nullable String eventMsg,
                                 @Nullable String eventKey,
                                 @Nullable String eventScope) {
        super("supply_feature");
        this.mEventType = eventType;
        this.mEventState = eventState;
        this.mEventValue = eventValue;
        this.mEventMsg = eventMsg;
        this.mEventKey = eventKey;
        this.mEventScope = eventScope;
    }
    @Override
    public TBLEvent extendedFromJson(JSONObject json) {
        // Returns the same instance untouched; the final fields cannot be refilled from JSON.
        return this;
    }
    @Override
    public void extendedSendEvent(TBLNetworkManager networkManager, SendEventCallback callback) {
        // Throws on every call, so this event must never be routed through the network-manager
        // send path.
        throw new UnsupportedOperationException(
                "TBLSupplyFeatureEvent is not sent via HTTP. " +
                        "Use TBLEventsManager.sendSupplyFeatureEvent() or TBLSupplyFeatureEventHandler instead.");
    }

    @NonNull
    @Override
    public JSONObject extendedToJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put(JSON_KEY_EVENT_TYPE, mEventType);
        jsonObject.put(JSON_KEY_EVENT_STATE, mEventState);
        jsonObject.put(JSON_KEY_EVENT_VALUE, mEventValue);

        // Message and key are written only when they are non-null.
        if (mEventMsg != null) jsonObject.put(JSON_KEY_EVENT_MSG, mEventMsg);
        if (mEventKey != null) jsonObject.put(JSON_KEY_EVENT_KEY, mEventKey);
        // Scope "global" is omitted, so for example scope "page" writes event_scope "page" and
        // "global" writes nothing; a null scope passes this test, but org.json's put with a null
        // value removes the key rather than storing it.
        if (!"global".equals(mEventScope)) jsonObject.put(JSON_KEY_EVENT_SCOPE, mEventScope);

        return jsonObject;
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so either one in type or state makes the
        // event invalid.
        return !TextUtils.isEmpty(mEventType) && !TextUtils.isEmpty(mEventState);
    }


    @NonNull public String getEventType() { return mEventType; }

    @NonNull public String getEventState() { return mEventState; }

    @NonNull  public String getEventValue() { return mEventValue; }

    @Nullable public String getEventMsg() { return mEventMsg; }

    @Nullable public String getEventKey() { return mEventKey; }

    @NonNull
    public String getEventScope() { return mEventScope; }

}
