package com.velvino.core.utils;

/** Remembers which activity class is in front (null when none). */
public final class LifecycleUtil {
    private static Class<?> sCurrentActivity;

    private LifecycleUtil() {
    }

    public static Class<?> getCurrentActivity() {
        return sCurrentActivity;
    }

    public static void setCurrentActivity(Class<?> activityClass) {
        sCurrentActivity = activityClass;
    }
}
