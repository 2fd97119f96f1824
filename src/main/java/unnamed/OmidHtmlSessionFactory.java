/*
 * Builds an OMID HTML ad session for a web view from a fixed partner name and impression owner
 * plus the caller's custom reference data, creative type, video-events owner, service parameters
 * and verifications. createSession converts the impression owner and creative type and, for video
 * creatives, checks the video-events owner; the first value that fails is logged and makes it
 * return null. On success a session context for the web view is paired with a configuration built
 * from the converted values, and both are returned wrapped in a zzeln.
 */
package unnamed;

import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.internal.ads.zzelh;
import com.google.android.gms.internal.ads.zzelj;
import com.google.android.gms.internal.ads.zzelk;
import com.google.android.gms.internal.ads.zzeln;
import com.google.android.gms.internal.ads.zzfuk;
import com.google.android.gms.internal.ads.zzful;
import com.google.android.gms.internal.ads.zzfum;
import com.google.android.gms.internal.ads.zzfup;
import com.google.android.gms.internal.ads.zzfux;
import com.google.android.gms.internal.ads.zzfuy;

public final class OmidHtmlSessionFactory implements SessionFactory {
    /**
     * partnerName and impressionOwner are fixed in the constructor rather than passed in, so every
     * session uses the same two values.
     */
    private final String partnerName;
    private final String customReferenceData;
    private final String impressionOwner;
    private final zzelj creativeType;
    private final String videoEventsOwner;
    private final WebView webView;
    private final String serviceParams;
    private final String contentUrl;
    private final zzelk verifications;

    public OmidHtmlSessionFactory(String customReferenceData, zzelj creativeType, String videoEventsOwner, WebView webView, String serviceParams, zzelk verifications) {
        this.partnerName = "Google";
        this.customReferenceData = customReferenceData;
        this.impressionOwner = "javascript";
        this.creativeType = creativeType;
        this.videoEventsOwner = videoEventsOwner;
        this.webView = webView;
        this.serviceParams = serviceParams;
        this.contentUrl = "";
        this.verifications = verifications;
    }

    @Override
    public final Object createSession() {
        String customReferenceData = this.customReferenceData;
        zzelj creativeType = this.creativeType;
        String videoEventsOwner = this.videoEventsOwner;
        WebView webView = this.webView;
        String serviceParams = this.serviceParams;
        zzelk verifications = this.verifications;
        // The partner pairs the fixed partner name with the caller's custom reference data.
        zzfuy partner = zzfuy.zza(this.partnerName, customReferenceData);
        // Owner strings go through zzelh.a; a NONE result is a failure for the impression owner
        // always, and for the video owner only when the creative is video.
        zzfux impressionOwnerType = zzelh.a(this.impressionOwner);
        zzfup creativeTypeValue = zzelh.c(creativeType.toString());
        zzfux none = zzfux.NONE;
        // Checks run in the order impression owner, creative type, video owner; each failure logs
        // its own message and returns null, so callers must handle a null session.
        if (impressionOwnerType == none) {
            String owner = this.impressionOwner;
            int unused = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzi("Omid html session error; Unable to parse impression owner: ".concat(String.valueOf(owner)));
            return null;
        } else if (creativeTypeValue == null) {
            String valueOf = String.valueOf(creativeType);
            int unused = com.google.android.gms.ads.internal.util.zze.zza;
            zzo.zzi("Omid html session error; Unable to parse creative type: ".concat(valueOf));
            return null;
        } else {
            zzfux videoOwnerType = zzelh.a(videoEventsOwner);
            // A non-video creative is accepted even when the video owner is NONE, and that NONE is
            // passed on into the configuration.
            if (creativeTypeValue == zzfup.VIDEO && videoOwnerType == none) {
                String owner = this.videoEventsOwner;
                int unused = com.google.android.gms.ads.internal.util.zze.zza;
                zzo.zzi("Omid html session error; Video events owner unknown for video creative: ".concat(String.valueOf(owner)));
                return null;
            } else {
                // The empty string is the last argument; the same context object goes both into
                // the session and into the returned zzeln.
                zzfum sessionContext = zzfum.zza(partner, webView, serviceParams, "");
                // Verifications are converted from their toString() form by zzelh.b before
                // entering the configuration.
                zzful configuration = zzful.zza(creativeTypeValue, zzelh.b(verifications.toString()), impressionOwnerType, videoOwnerType, true);
                return new zzeln(zzfuk.zze(configuration, sessionContext), sessionContext);
            }
        }
    }
}
