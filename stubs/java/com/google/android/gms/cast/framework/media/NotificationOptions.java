// Stand-in for the Google Cast SDK (play-services-cast-framework), which Maven Central does not serve:
// the actions of the cast notification.
package com.google.android.gms.cast.framework.media;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions and indices are stored with no getters here, unlike the SDK's getActions and
 * getCompatActionIndices.
 */
public class NotificationOptions {
    private final List<String> actions;
    private final int[] compatActionIndices;

    private NotificationOptions(Builder builder) {
        actions = builder.actions;
        compatActionIndices = builder.compatActionIndices;
    }

    public static class Builder {
        private List<String> actions = new ArrayList<>();
        private int[] compatActionIndices = new int[0];

        public Builder setActions(List<String> actionList, int[] compatIndices) {
            for (int index : compatIndices) {
                if (index < 0 || index >= actionList.size()) {
                    throw new IllegalArgumentException("compat action index out of range: " + index);
                }
            }
            actions = new ArrayList<>(actionList);
            compatActionIndices = compatIndices.clone();
            return this;
        }

        public NotificationOptions build() {
            return new NotificationOptions(this);
        }
    }
}
