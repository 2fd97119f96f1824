/*
 * Gson maps the feed's results array onto notificationList through @SerializedName; total stays a
 * JSON string, so callers parse it before using it as a count.
 */
package com.velvino.core.hub.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the notification hub feed: {"results":[...],"total":"N"}.
 */
public class Notifications {

    @SerializedName("results")
    private List<NotificationItem> notificationList;

    private String total;

    public List<NotificationItem> getNotificationList() {
        return notificationList;
    }

    public String getTotal() {
        return total;
    }
}
