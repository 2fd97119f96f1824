package com.ralnodor.ndtv;

/**
 * Holds this package's cloud-to-device messaging permission name as a string constant.
 */
public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.ralnodor.ndtv.permission.C2D_MESSAGE";
    }
}
