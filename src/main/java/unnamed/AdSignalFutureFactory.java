/*
 * Produces futures for numbered signal sources. getSignal picks one of three sources by index,
 * runs that source's zzb() on the supplied executor through zzhbw.zzd, and passes the result
 * through MapperSupport.resultMapper. getSignalOrFallback builds on that future. It adds a step
 * keyed on Throwable with SignalLambdas.catchError, and then FallbackFunction, which is given this
 * factory and can reach fallbackHandler through getFallbackHandler.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdf;
import com.google.android.gms.internal.ads.zzgfr;
import com.google.android.gms.internal.ads.zzgqh;
import com.google.android.gms.internal.ads.zzhbo;
import com.google.android.gms.internal.ads.zzhbw;
import com.google.android.gms.internal.ads.zzhcn;
import com.google.android.gms.internal.ads.zzimo;

import java.util.concurrent.ExecutorService;

public final class AdSignalFutureFactory {
    private final zzimo firstSource;
    private final zzimo secondSource;
    private final zzimo thirdSource;
    private final ExecutorService executor;
    private final zzgqh fallbackHandler;
    private final int sourceCount;

    public AdSignalFutureFactory(
            final zzimo firstSource,
            final zzimo secondSource,
            final zzimo thirdSource,
            final zzgdf countSource,
            final ExecutorService executor,
            final zzgqh fallbackHandler
    ) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.executor = executor;
        this.fallbackHandler = fallbackHandler;
        // Read once here, so later changes in countSource are not seen; getSignalOrFallback
        // compares indexes against this snapshot.
        this.sourceCount = countSource.zzH();
    }

    public final zzgqh getFallbackHandler() {
        return this.fallbackHandler;
    }

    public final zzhbo getSignalOrFallback( final int index , final boolean useFallback ) {
        final zzhbo signal = this.getSignal( index );
        // The extra steps are skipped for the index equal to sourceCount: with sourceCount 4,
        // index 4 returns the plain signal even when useFallback is true, while index 3 gets both
        // steps.
        if ( useFallback && index != this.sourceCount ) {
            return ( zzhbo ) zzhbw.zzj( ( zzhbo ) zzhbw.zzg( zzhbo.zzw( signal ) , Throwable.class , SignalLambdas.catchError , zzhcn.zza() ) , new FallbackFunction( this ) , zzhcn.zza() );
        }
        return signal;
    }

    public final int getSourceCount() {
        return this.sourceCount;
    }

    public final zzhbo getSignal( final int index ) {
        return ( zzhbo ) zzhbw.zzj( zzhbo.zzw( zzhbw.zzd( () -> {
            // Indexes 2..4 select the first, second and third source
            switch ( index - 1 ) {
                case 1:
                    return ( zzgfr ) firstSource.zzb();
                case 2:
                    return ( zzgfr ) secondSource.zzb();
                case 3:
                    return ( zzgfr ) thirdSource.zzb();
                default:
                    CoroutineErrors.throwUnexpected();
                    return null;
            }
        } , this.executor ) ) , MapperSupport.resultMapper , zzhcn.zza() );
    }
}
