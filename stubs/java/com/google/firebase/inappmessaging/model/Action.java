// Stand-in for Firebase In-App Messaging's Action (firebase-inappmessaging), not served on Maven Central.
package com.google.firebase.inappmessaging.model;

public class Action {
    private final String actionUrl;

    public Action(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getActionUrl() {
        return actionUrl;
    }
}
