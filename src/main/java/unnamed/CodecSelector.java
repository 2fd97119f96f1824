/*
 * Collects several unrelated callbacks in one class. Only the dispatching zza(Object) reads the
 * int type fixed at construction; every other method ignores it. The static block builds shared
 * instances for a set of type codes once, and the public constructor can make others. The methods
 * rank codecs by name, report and build a zzuo for formats that carry zzt, delegate a codec list
 * lookup to zzwf, dispatch callbacks, read the Cast receiver id and refuse factory creation.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzdt;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzqt;
import com.google.android.gms.internal.ads.zzrc;
import com.google.android.gms.internal.ads.zzuf;
import com.google.android.gms.internal.ads.zzug;
import com.google.android.gms.internal.ads.zzui;
import com.google.android.gms.internal.ads.zzum;
import com.google.android.gms.internal.ads.zzun;
import com.google.android.gms.internal.ads.zzuo;
import com.google.android.gms.internal.ads.zzup;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.ads.zzve;
import com.google.android.gms.internal.ads.zzvm;
import com.google.android.gms.internal.ads.zzvv;
import com.google.android.gms.internal.ads.zzvx;
import com.google.android.gms.internal.ads.zzwf;
import com.google.android.gms.internal.cast.zzcg;
import com.google.android.gms.internal.cast.zzhg;
import com.google.android.gms.internal.pal.zzadc;

import java.util.List;

public final class CodecSelector implements zzea, zzadc, zzun, zzum, zzve, zzvv, AdRequestMatcher, zzcg, zzdt, CodecRankHook, zzhg
{
    public static final CodecSelector Kind0;
    public static final CodecSelector Kind1;
    public static final CodecSelector Kind5;
    public static final CodecSelector Kind8;
    public static final CodecSelector Kind11;
    public static final CodecSelector Kind12;
    public static final CodecSelector Kind14;
    public static final CodecSelector Kind15;
    public static final CodecSelector Kind16;
    public static final CodecSelector Kind18;
    /**
     * Checked only by zza(Object). Codes 0 and 1 get their own branches, and every other value
     * shares the default branch.
     */
    public final int type;

    static
    {
        Kind0 = new CodecSelector(0);
        Kind1 = new CodecSelector(1);
        Kind5 = new CodecSelector(5);
        Kind8 = new CodecSelector(8);
        Kind11 = new CodecSelector(11);
        Kind12 = new CodecSelector(12);
        Kind14 = new CodecSelector(14);
        Kind15 = new CodecSelector(15);
        Kind16 = new CodecSelector(16);
        Kind18 = new CodecSelector(18);
    }

    public CodecSelector(final int type) {
        this.type = type;
    }

    @Override
    public int rankCodec(final Object o) {
        final zzvm codecInfo = (zzvm)o;
        final int ignored = zzwf.zza;
        final String name = codecInfo.zza;
        // Returns 1 for names starting with OMX.google or c2.android, and -1 only for the exact
        // MTK raw audio decoder below API 26; everything else gets 0. For example,
        // "c2.android.aac.decoder" gives 1, and the MTK name on API 26 or later gives 0.
        int n = 0;
        if (name.startsWith("OMX.google")) {
            n = 1;
        }
        else if (name.startsWith("c2.android")) {
            n = 1;
        }
        else if (Build.VERSION.SDK_INT < 26 && "OMX.MTK.AUDIO.DECODER.RAW".equals(name)) {
            n = -1;
        }
        return n;
    }

    @Override
    public int zzb(final zzv format) {
        // Returns only 1 or 0, decided solely by whether the format's zzt is set.
        return (format.zzt == null) ? 0 : 1;
    }

    @Override
    public zzug zza(final zzui eventDispatcher, final zzv format) {
        // Formats without zzt get null, which matches the 0 that zzb reports for them.
        if (format.zzt == null) {
            return null;
        }
        return new zzuo(new zzuf(new zzup(1), 6001));
    }

    @Override
    public List zza(final String s, final boolean b, final boolean b2) throws zzvx {
        return zzwf.zzb(s, b, b2);
    }

    @Override
    public void zza(final Object o) {
        // Type 0 casts the argument to zzqt and type 1 casts it to zzrc, and each calls it. Any
        // other type, including the shared Kind5 to Kind18 instances, only casts the argument to
        // ListenerWrapper and reads its listener.
        switch (this.type) {
            default: {
                final zzum listener = ((ListenerWrapper)o).listener;
                break;
            }
            case 1: {
                ((zzrc)o).zza();
                break;
            }
            case 0: {
                ((zzqt)o).zzb();
                break;
            }
        }
    }

    @Override
    public Object getReceiverApplicationId() {
        final int ignored = VersionHolder.version;
        // If getSharedInstance returns null, checkNotNull throws NullPointerException instead of
        // passing the null on.
        return Preconditions.checkNotNull(CastContext.getSharedInstance()).getCastOptions().getReceiverApplicationId();
    }

    @Override
    public boolean isSupported(final Class clazz) {
        // Reports false for every class, and createFactory below throws IllegalStateException
        // whenever it is called.
        return false;
    }

    @Override
    public DecoderFactory createFactory(final Class clazz) {
        throw new IllegalStateException("This should never be called.");
    }
}
