/*
 * Builds chained futures on zzhcn.zza(). fetchConfig gets remote state, checks it with
 * ProgramValidityCheck, and onValidityChecked either ends with a no-op result or starts
 * fetchAttempt(0). fetchAttempt reads a status, checks it, fetches according to its kind, maps the
 * outcome, and registers fallbacks for the three status exception types. The retryable fallback
 * receives the attempt number. scheduleRetryOnFailure spaces repeat attempts with exponential
 * backoff.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgel;
import com.google.android.gms.internal.ads.zzgfo;
import com.google.android.gms.internal.ads.zzgme;
import com.google.android.gms.internal.ads.zzgmv;
import com.google.android.gms.internal.ads.zzgox;
import com.google.android.gms.internal.ads.zzgqh;
import com.google.android.gms.internal.ads.zzhbo;
import com.google.android.gms.internal.ads.zzhbw;
import com.google.android.gms.internal.ads.zzhcn;
import com.google.common.util.concurrent.ListenableFuture;

public final class RetryingFetcher {
    private final zzgox configStore;
    private final zzgme fetchSource;
    private final zzgmv remoteFetcher;
    private final zzgqh logger;
    private final zzgel scheduler;
    private final boolean retryEnabled;
    private final long maxRetries;
    private final long baseDelayMillis;

    public RetryingFetcher(
        zzgox configStore,
        zzgme fetchSource,
        zzgmv remoteFetcher,
        zzgqh logger,
        zzgel scheduler,
        boolean retryEnabled,
        long maxRetries,
        long baseDelayMillis
    ) {
        this.configStore = configStore;
        this.fetchSource = fetchSource;
        this.remoteFetcher = remoteFetcher;
        this.logger = logger;
        this.scheduler = scheduler;
        this.retryEnabled = retryEnabled;
        this.maxRetries = maxRetries;
        this.baseDelayMillis = baseDelayMillis;
    }

    /**
     * A positive delay hands fetchConfig to the scheduler; zero or negative runs it at once on the
     * calling thread, and the returned future is discarded either way.
     */
    public final void scheduleRetry(long delayMs) {
        if (delayMs > 0L) {
            scheduler.zza(this::fetchConfig, delayMs);
            return;
        }
        fetchConfig();
    }

    public final zzhbo fetchConfig() {
        // Registered for Throwable, the widest type, so every failure of the zzb() future goes to
        // CHECK_FAILURE_FALLBACK.
        zzhbo result = (zzhbo) zzhbw.zzg(zzhbo.zzw(remoteFetcher.zzb()), Throwable.class,
            FetcherCallbacks.CHECK_FAILURE_FALLBACK, zzhcn.zza());

        result = (zzhbo) zzhbw.zzk(result, new ProgramValidityCheck(configStore), zzhcn.zza());

        result = (zzhbo) zzhbw.zzj(result, valid -> onValidityChecked((Boolean) valid), zzhcn.zza());

        return result;
    }

    public final ListenableFuture onValidityChecked(Boolean valid) {
        // Unboxing here means a null Boolean throws NullPointerException.
        if (!valid) {
            logger.zzb(1003);
            return zzhbw.zza(FetchResult.RESULT_NOOP_LOCAL_PROGRAM_STILL_VALID);
        }
        return fetchAttempt(0);
    }

    /**
     * The switch is on zzj() - 1, so zzj() 2 hits case 1 and zzj() 14 hits case 13, i.e. default.
     * Case 3 logs 1004 and throws rejected, case 12 throws retryable, and the rest throw
     * unexpected; each message carries the shifted value.
     */
    public final void reportStatusError(zzgfo status) {
        // statuses 1 and 2 pass; every other one is logged and thrown
        switch (status.zzj() - 1) {
            default:
                logger.zzc(1005, String.valueOf(status.zzj() - 1));
                throw new UnexpectedFetchStatusException("r: " + (status.zzj() - 1));
            case 1:
                break;
            case 2:
                break;
            case 3:
                logger.zzc(1004, String.valueOf(status.zzj() - 1));
                throw new RejectedFetchStatusException("r: " + (status.zzj() - 1));
            case 12:
                logger.zzc(1005, String.valueOf(status.zzj() - 1));
                throw new RetryableFetchStatusException("r: " + (status.zzj() - 1));
        }
    }

    /**
     * Handles exactly zzj() 2 and 3, the two values reportStatusError lets through; anything else
     * raises an assertion.
     */
    public final ListenableFuture fetchForStatus(zzgfo status) {
        if (status.zzj() == 2) {
            return remoteFetcher.zzd(status.zza(), status.zzb().zzA());
        }
        if (status.zzj() == 3) {
            return remoteFetcher.zzc(status.zza(), status.zzc().zzA(), status.zzb().zzA());
        }
        MultiCallbackHandler.throwAssertion("Unreachable");
        return null;
    }

    public final FetchResult scheduleRetryOnFailure(int attempt) {
        // Always returns the HTTP runtime failure result. Example: baseDelayMillis 1000 and
        // attempt 3 give 1000 * 2^3 = 8000 ms, scheduled only while attempt is below maxRetries.
        if (retryEnabled && attempt < maxRetries) {
            // exponential backoff
            scheduler.zza(new RetryTask(this, attempt), baseDelayMillis * (long) Math.pow(2.0, attempt));
        }
        return FetchResult.RESULT_FAILURE_FETCHER_HTTP_RUNTIME_EXCEPTION;
    }

    public final zzhbo fetchAttempt(int attempt) {
        zzhbo result = zzhbo.zzw(fetchSource.zza());
        result = (zzhbo) zzhbw.zzk(result, new StatusCheckFunction(this), zzhcn.zza());
        result = (zzhbo) zzhbw.zzj(result, status -> fetchForStatus((zzgfo) status), zzhcn.zza());
        result = (zzhbo) zzhbw.zzk(result, FetcherCallbacks.TO_FETCH_RESULT, zzhcn.zza());
        result = (zzhbo) zzhbw.zzg(result, UnexpectedFetchStatusException.class,
            FetcherCallbacks.UNEXPECTED_STATUS_FALLBACK, zzhcn.zza());
        result = (zzhbo) zzhbw.zzg(result, RejectedFetchStatusException.class,
            FetcherCallbacks.REJECTED_STATUS_FALLBACK, zzhcn.zza());
        result = (zzhbo) zzhbw.zzg(result, RetryableFetchStatusException.class,
            new RetryFallback(this, attempt), zzhcn.zza());
        // Logs 1002 with the built future itself, not with its eventual value.
        logger.zze(1002, result);
        return result;
    }
}
