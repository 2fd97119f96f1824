/*
 * Produces a zzgfo response future by chaining asynchronous stages. The format is loaded from the
 * provider on the executor and passed through two stages that run on zzhcn.zza(). It is then used
 * to fetch and parse a config payload on the executor, and the last stage turns an
 * UnsupportedFormatException from the chain into a fallback value. The fetch stage gets a zzgfq
 * request, calls zzfxp.zza with the request's ids and the provider's format, and hands the result
 * to processResult. processResult maps each failure to its own error status or builds the full
 * response, reporting every outcome to the logger under a numeric event code.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbds;
import com.google.android.gms.internal.ads.zzbdu;
import com.google.android.gms.internal.ads.zzfxg;
import com.google.android.gms.internal.ads.zzfxp;
import com.google.android.gms.internal.ads.zzfyd;
import com.google.android.gms.internal.ads.zzfyu;
import com.google.android.gms.internal.ads.zzgfn;
import com.google.android.gms.internal.ads.zzgfo;
import com.google.android.gms.internal.ads.zzgfp;
import com.google.android.gms.internal.ads.zzgfq;
import com.google.android.gms.internal.ads.zzgla;
import com.google.android.gms.internal.ads.zzgme;
import com.google.android.gms.internal.ads.zzgmv;
import com.google.android.gms.internal.ads.zzgqf;
import com.google.android.gms.internal.ads.zzgqh;
import com.google.android.gms.internal.ads.zzgta;
import com.google.android.gms.internal.ads.zzhbo;
import com.google.android.gms.internal.ads.zzhbw;
import com.google.android.gms.internal.ads.zzhcn;
import com.google.android.gms.internal.ads.zzido;
import com.google.android.gms.internal.ads.zziet;
import com.google.android.gms.internal.ads.zzimo;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class AdConfigFetcher implements zzgme {

    private final Context context;
    /**
     * Supplies the format through zzb(). It is read on the executor in step 1, again in the fetch
     * step, and again when a response is built.
     */
    private final zzimo provider;
    private final zzgmv repository;
    private final ExecutorService executor;
    private final zzgla validator;
    private final zzgqh logger;
    private final zzfxg settings;

    public AdConfigFetcher(Context context,
                           zzimo provider,
                           zzgmv repository,
                           zzgqh logger,
                           ExecutorService executor,
                           zzgla validator,
                           zzfxg settings) {
        this.context = context;
        this.provider = provider;
        this.repository = repository;
        this.logger = logger;
        this.executor = executor;
        this.validator = validator;
        this.settings = settings;
    }

    /** Builds a response carrying only the given status code. */
    public static zzgfo errorResponse(int statusCode) {
        // The builder starts empty, so the result has only the status set and every other field at
        // its default. processResult uses codes 4 and 8 to 12 for its distinct failures.
        zzgfn builder = zzgfo.zzd();
        builder.zzd(statusCode);
        return (zzgfo) builder.zzbm();
    }

    /** Logs and throws if the given format is not accepted. */
    public final void checkSupported(zzbds format) {
        // zzfyd.zza decides acceptance. A rejected format logs event 15204 with the enum name,
        // then throws the exception type that step 5 of zza recovers from with
        // ErrorMapper.UNSUPPORTED_FORMAT_FALLBACK.
        if (!zzfyd.zza(format)) {
            logger.zzc(15204, format.name());
            throw new UnsupportedFormatException();
        }
    }

    /** Delegates to the repository. */
    public final ListenableFuture fetchConfig() {
        return repository.zzb();
    }

    // ---------- zzgme ----------

    @Override
    public final ListenableFuture zza() {
        // 1) Load the format on the executor
        Callable providerTask = provider::zzb;
        zzhbo step1 = zzhbo.zzw(zzhbw.zzd(providerTask, executor));

        // 2) Continue with the loaded format
        zzhbo step2 = (zzhbo) zzhbw.zzk(step1, new HandlerIntegerResultFunction(this), zzhcn.zza());

        // 3) Transform the previous result
        zzhbo step3 = (zzhbo) zzhbw.zzj(step2, new FailureHandler2(this), zzhcn.zza());

        // 4) Fetch and parse the config
        zzgta<zzgfq, zzgfo> fetchConfigStep = (request) -> {
            // Both ids come from the incoming request and are sent to zzfxp.zza; processResult
            // later compares the same request ids with the ids in the parsed payload.
            final String clientId = request.zza().zza();
            final String appId = request.zza().zzb();

            // The attempt brackets the fetch: zza before it, and zzb with the throwable if it
            // fails. zzc sits in the finally block, so it runs on success and failure alike. The
            // throwable is rethrown, so the future fails instead of getting a response.
            zzgqf attempt = logger.zza(15203);
            final zzfyu result;
            try {
                attempt.zza();
                // The format is read from the provider again here rather than taken from step 1's
                // result; 1 and "1" are fixed arguments.
                result = zzfxp.zza(
                        context,
                        1,
                        (zzbds) provider.zzb(),
                        clientId,
                        appId,
                        "1",
                        settings);
            } catch (Throwable t) {
                attempt.zzb(t);
                throw t;
            } finally {
                attempt.zzc();
            }
            return processResult(request, result);
        };
        // Unlike steps 2 and 3, which pass zzhcn.zza(), the fetch and parse run on the injected
        // executor, keeping the blocking call off that executor.
        zzhbo step4 = (zzhbo) zzhbw.zzk(step3, fetchConfigStep, executor);

        // 5) Recover when the format was rejected
        zzhbo step5 = (zzhbo) zzhbw.zzg(step4, UnsupportedFormatException.class,
                ErrorMapper.UNSUPPORTED_FORMAT_FALLBACK, zzhcn.zza());

        // The same future that is returned to the caller is handed to the logger under event
        // 15202.
        logger.zze(15202, step5);
        return step5;
    }

    /** Parses the fetched payload and builds the response. */
    private zzgfo processResult(zzgfq request, zzfyu result) {
        // A fetch status of 2 ends processing at once with error 4, before the payload bytes are
        // looked at.
        if (result.zzc == 2) {
            logger.zzb(15208);
            return errorResponse(4);
        }

        byte[] bytes = result.zzb;
        // Null and zero-length payloads are treated alike; both give error 8.
        if (bytes == null || bytes.length == 0) {
            // Nothing was returned.
            logger.zzb(5010);
            return errorResponse(8);
        }

        final zzbdu data;
        try {
            // Parse failures are split by type. A zziet gives error 9 with the exception logged,
            // and a NullPointerException gives error 10; any other exception propagates out of the
            // fetch step.
            data = zzbdu.zze(bytes, zzido.zzb());
        } catch (zziet e) {
            // The payload could not be parsed.
            logger.zzd(15205, e);
            return errorResponse(9);
        } catch (NullPointerException npe) {
            logger.zzb(15210);
            return errorResponse(10);
        }

        // Both ids and the payload must be present
        if (data.zza().zza().isEmpty()
                ||
                data.zza().zzb().isEmpty()
                ||
                data.zzc().zzA().length == 0
        ) {
            // Error 11 is shared with the unchanged-ids case at the end, so the two cases can only
            // be told apart by events 15207 and 15209.
            logger.zzb(15207);
            return errorResponse(11);
        }

        // Only a default request or one with other ids gets a response
        if (request.equals(zzgfq.zzh())
                || !TextUtils.equals(request.zza().zza(), data.zza().zza())
                || !TextUtils.equals(request.zza().zzb(), data.zza().zzb())) {
            int status = result.zzc;
            if (status == 4) {
                // This status needs the validator to accept the payload
                if (!validator.zza(data.zzb().zzA())) {
                    logger.zzb(15206);
                    return errorResponse(12);
                }
            }


            final zzgfn builder = zzgfo.zzd();
            final int i;
            // Maps the fetch status to the response code: 2 to 4, 3 to 2, 4 to 3, 6 to 5, and 1, 5
            // or any unlisted value to 1. For example, status 6 yields code 5.
            switch (status) {
                case 2:
                    i = 4;
                    break;
                case 3:
                    i = 2;
                    break;
                case 4:
                    i = 3;
                    break;
                case 6:
                    i = 5;
                    break;
                case 1:
                case 5:
                default:
                    i = 1;
                    break;
            }
            builder.zzd(i);

            // The response's request is rebuilt from the payload's ids and the provider's current
            // format, not copied from the incoming request.
            zzgfp requestBuilder = zzgfq.zzg();
            requestBuilder.zza(data.zza());
            requestBuilder.zzc((zzbds) provider.zzb());
            builder.zza((zzgfq) requestBuilder.zzbm());
            // The remaining fields come straight from the parsed payload: zzb() into zzc and zzc()
            // into zzb.
            builder.zzc(data.zzb());
            builder.zzb(data.zzc());
            return (zzgfo) builder.zzbm();
        }

        // Ids unchanged
        logger.zzb(15209);
        return errorResponse(11);
    }
}
