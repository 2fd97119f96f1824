/*
 * Fluent options for a search suggestions request: client id, text contexts, location contexts and
 * view options, each setter returning this. The accessors d() and e() do not return their lists as
 * stored. d() runs each LocationContext through the static g, which builds the nested zz* message
 * that the rest of the library consumes. g is also used by GetSearchContentViewOptions, so both
 * option types convert locations the same way.
 */
package com.google.android.libraries.searchinapps;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.searchinapps.zzat;
import com.google.android.gms.internal.searchinapps.zzbb;
import com.google.android.gms.internal.searchinapps.zzid;
import com.google.android.gms.internal.searchinapps.zzif;
import com.google.android.gms.internal.searchinapps.zzjh;
import com.google.android.gms.internal.searchinapps.zzjj;
import com.google.android.gms.internal.searchinapps.zzjk;
import com.google.android.gms.internal.searchinapps.zzjm;
import com.google.android.gms.internal.searchinapps.zzjq;
import com.google.android.gms.internal.searchinapps.zzjs;
import com.google.android.gms.internal.searchinapps.zzjw;
import com.google.android.gms.internal.searchinapps.zzjy;
import com.google.android.gms.internal.searchinapps.zzln;
import com.google.android.gms.internal.searchinapps.zzlp;
import com.google.android.gms.internal.searchinapps.zzlq;
import com.google.android.gms.internal.searchinapps.zzls;
import com.google.android.gms.internal.searchinapps.zzy;

import java.util.List;

import unnamed.SearchOptionsBase;

public final class GetSearchSuggestionsViewOptions extends SearchOptionsBase {
    private zzbb zza = zzbb.zzk();
    private zzbb zzb = zzbb.zzk();
    /**
     * Final and never reassigned in this class; e() maps it through a new zzc.
     */
    private final zzbb zzc = zzbb.zzk();
    private SearchSuggestionsViewOptions zzd = new SearchSuggestionsViewOptions();

    /**
     * Builds the message from the inside out: lat/lng into a zzjs, that plus the radius into a
     * zzif, then into a zzjm that is set on the outer builder. For example, LatLng(37.4, -122.1)
     * with radius 500 becomes a zzjs holding 37.4 and -122.1, wrapped in a zzif with 500.
     * Geographical restrictions, their circular area and its LatLng are dereferenced
     * unconditionally, so a null at any level throws NullPointerException. Values are read at
     * conversion time, so later edits to the LocationContext affect later calls.
     */
    public static zzjy g(LocationContext locationContext) {
        zzjw locationContextBuilder = zzjy.zzz();
        LocationContext.GeographicalRestrictions restrictions = locationContext.a();
        zzjk areaBuilder = zzjm.zzz();
        LocationContext.CircularArea circularArea = restrictions.a();
        zzid circularAreaBuilder = zzif.zzz();
        circularAreaBuilder.zzm(circularArea.a());
        LocationContext.LatLng latLng = circularArea.b();
        zzjq latLngBuilder = zzjs.zzz();
        latLngBuilder.zzl(latLng.a());
        latLngBuilder.zzm(latLng.b());
        circularAreaBuilder.zzl((zzjs) latLngBuilder.zze());
        areaBuilder.zzl((zzif) circularAreaBuilder.zze());
        locationContextBuilder.zzm((zzjm) areaBuilder.zze());
        zzy timeRestrictions = locationContext.c();
        // The time part is optional: it is unwrapped with zza() and added only when zzc() reports
        // it present, and otherwise the message carries no time restriction.
        if (timeRestrictions.zzc()) {
            LocationContext.TimeRestrictions time = (LocationContext.TimeRestrictions) timeRestrictions.zza();
            zzln timeRestrictionsBuilder = zzlp.zzz();
            LocationContext.TimeSegment segment = time.a();
            zzlq timeSegmentBuilder = zzls.zzz();
            timeSegmentBuilder.zzl(segment.a());
            timeRestrictionsBuilder.zzl((zzls) timeSegmentBuilder.zze());
            locationContextBuilder.zzn((zzlp) timeRestrictionsBuilder.zze());
        }
        zzy typeRestrictions = locationContext.b();
        // The geo-type list is copied into the message by the same present-check pattern as the
        // time restriction.
        if (typeRestrictions.zzc()) {
            LocationContext.GeoTypeRestrictions geoRestrictions = (LocationContext.GeoTypeRestrictions) typeRestrictions.zza();
            zzjh geoTypeRestrictionsBuilder = zzjj.zzz();
            geoTypeRestrictionsBuilder.zzl(geoRestrictions.a());
            locationContextBuilder.zzl((zzjj) geoTypeRestrictionsBuilder.zze());
        }
        return (zzjy) locationContextBuilder.zze();
    }

    public final SearchSuggestionsViewOptions c() {
        return zzd;
    }

    public final zzbb d() {
        // Produces a new zzbb of converted messages on every call; the stored list of
        // LocationContext objects is left unchanged.
        return zzat.zza(zzb).zzb(location -> g((LocationContext) location)).zzc();
    }

    public final zzbb e() {
        return zzat.zza(zzc).zzb(new zzc()).zzc();
    }

    public final zzbb f() {
        return zza;
    }

    @NonNull
    public GetSearchSuggestionsViewOptions setClientId(String clientId) {
        storeClientId(clientId);
        return this;
    }

    @NonNull
    public GetSearchSuggestionsViewOptions setLocationContext(List<LocationContext> contexts) {
        // Replaces the whole location list; the entries are converted only later, when d() is
        // called.
        zzb = zzbb.zzj(contexts);
        return this;
    }

    @NonNull
    public GetSearchSuggestionsViewOptions setTextContext(List<String> contexts) {
        zza = zzbb.zzj(contexts);
        return this;
    }

    @NonNull
    public GetSearchSuggestionsViewOptions setSearchSuggestionsViewOptions(SearchSuggestionsViewOptions options) {
        zzd = options;
        return this;
    }
}
