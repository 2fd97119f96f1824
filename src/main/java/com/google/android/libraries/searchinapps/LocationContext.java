/*
 * Mutable description of where and when to search, built from plain value classes. A
 * LocationContext always holds geographical restrictions, made of a circular area around a LatLng
 * with an integer radius, and it may also hold time and geo-type restrictions, each wrapped in a
 * zzy. Every setter mutates in place and returns this. Nested objects are held by reference, so
 * editing a LatLng after it has been attached still changes what GetSearchSuggestionsViewOptions.g
 * later converts.
 */
package com.google.android.libraries.searchinapps;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.searchinapps.zzy;

import java.util.Arrays;
import java.util.List;

public class LocationContext {
    private GeographicalRestrictions zza;
    /**
     * The time restriction is read through c(), while the geo types in zzc are read through b();
     * the getter letters do not follow the field letters.
     */
    private zzy zzb;
    private zzy zzc;

    /**
     * Both optional restrictions start as zzy.zzd(), so g's presence check decides whether they
     * are emitted.
     */
    public LocationContext(GeographicalRestrictions restriction) {
        this.zza = restriction;
        zzb = zzy.zzd();
        zzc = zzy.zzd();
    }

    public final GeographicalRestrictions a() {
        return zza;
    }

    public final zzy b() {
        return zzc;
    }

    public final zzy c() {
        return zzb;
    }

    /**
     * Both extra arguments are wrapped with zzy.zze, just as their setters do.
     */
    public LocationContext(GeographicalRestrictions restriction, TimeRestrictions timeRestrictions, GeoTypeRestrictions geoTypeRestrictions) {
        this.zza = restriction;
        this.zzb = zzy.zze(timeRestrictions);
        this.zzc = zzy.zze(geoTypeRestrictions);
    }

    @NonNull
    public LocationContext setGeoTypeRestrictions(GeoTypeRestrictions restrictions) {
        this.zzc = zzy.zze(restrictions);
        return this;
    }

    @NonNull
    public LocationContext setGeographicalRestrictions(GeographicalRestrictions restrictions) {
        this.zza = restrictions;
        return this;
    }

    @NonNull
    public LocationContext setTimeRestrictions(TimeRestrictions restrictions) {
        this.zzb = zzy.zze(restrictions);
        return this;
    }

    public static class CircularArea {
        /**
         * The radius in meters, as set by setRadiusMeters, is returned by a(); the centre is
         * returned by b().
         */
        private int zzb;
        private LatLng zza;

        public final int a() {
            return zzb;
        }

        public final LatLng b() {
            return zza;
        }

        public CircularArea(LatLng latLng, int radius) {
            this.zza = latLng;
            this.zzb = radius;
        }

        @NonNull
        public CircularArea setLatLng(LatLng latLng) {
            this.zza = latLng;
            return this;
        }

        @NonNull
        public CircularArea setRadiusMeters(int radius) {
            this.zzb = radius;
            return this;
        }
    }

    public static class GeoTypeRestrictions {
        /**
         * A raw List, filled from varargs or from setGeoTypes, whose entries are passed straight
         * into the geo-type message.
         */
        private List zza;

        public GeoTypeRestrictions(String... types) {
            // Arrays.asList gives a fixed-size list backed by the varargs array, so add or remove
            // on it throws UnsupportedOperationException.
            zza = Arrays.asList(types);
        }

        public final List a() {
            return zza;
        }

        @NonNull
        public GeoTypeRestrictions setGeoTypes(List<String> geoTypes) {
            // The caller's list is stored directly, so later changes to that list show through.
            this.zza = geoTypes;
            return this;
        }
    }

    public static class TimeSegment {
        private String zza;

        public final String a() {
            return zza;
        }

        /**
         * The start time is kept as a raw string; no format is checked here.
         */
        public TimeSegment(String startTime) {
            this.zza = startTime;
        }

        @NonNull
        public TimeSegment setStartTime(String startTime) {
            this.zza = startTime;
            return this;
        }
    }

    public static class TimeRestrictions {
        private TimeSegment zza;

        public final TimeSegment a() {
            return zza;
        }

        public TimeRestrictions(TimeSegment segment) {
            this.zza = segment;
        }

        @NonNull
        public TimeRestrictions setTimeSegment(TimeSegment segment) {
            this.zza = segment;
            return this;
        }
    }

    public static class GeographicalRestrictions {
        private CircularArea zza;

        public final CircularArea a() {
            return zza;
        }

        public GeographicalRestrictions(CircularArea area) {
            this.zza = area;
        }

        @NonNull
        public GeographicalRestrictions setCircularArea(CircularArea area) {
            this.zza = area;
            return this;
        }
    }

    public static class LatLng {
        /**
         * zza is the latitude and zzb the longitude, neither range-checked.
         */
        private double zza;
        private double zzb;

        public final double a() {
            return zza;
        }

        public final double b() {
            return zzb;
        }

        public LatLng(double latitude, double longitude) {
            this.zza = latitude;
            this.zzb = longitude;
        }

        @NonNull
        public LatLng setLatitude(double latitude) {
            this.zza = latitude;
            return this;
        }

        @NonNull
        public LatLng setLongitude(double longitude) {
            this.zzb = longitude;
            return this;
        }
    }
}
