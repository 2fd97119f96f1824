/*
 * Gathers many unrelated one-method adapters into one class. They cover media sources, data
 * binding, Kotlin type checks, Play services tasks and executors, ads binders, and coroutine
 * sharing. Each object is fixed to one kind at construction. Methods that switch on kind send any
 * unnamed kind to their default branch; the other methods behave the same for every instance. The
 * only state is the final kind, so one instance can serve many calls.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.IBinder;
import android.os.IInterface;
import android.os.ParcelFileDescriptor;

import androidx.core.text.PrecomputedTextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.media3.common.Effect;
import androidx.media3.common.OverlaySettings;
import androidx.media3.common.VideoCompositorSettings;
import androidx.media3.common.util.Size;

import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.ads.internal.util.client.zzq;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.zzafs;
import com.google.android.gms.internal.ads.zzafu;
import com.google.android.gms.internal.ads.zzafy;
import com.google.android.gms.internal.ads.zzbzd;
import com.google.android.gms.internal.ads.zzceo;
import com.google.android.gms.internal.ads.zzdt;
import com.google.android.gms.internal.ads.zzgub;
import com.google.android.gms.internal.base.zal;
import com.google.android.gms.internal.pal.zzzh;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cyratra.android.global_components.blicasso.callbacks.BlicassoCallback;
import com.cyratra.android.tblnative.TBLRecommendationItemActionHandler;
import com.cyratra.android.utils.TBLLogger;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

// Shared implementation of many small callbacks; kind selects the behaviour where it differs.
public class ProviderFactory implements SharingStarted, WeakListenerFactory, BlicassoCallback, TypeCheckingProcedureCallbacks, VideoCompositorSettings, DataSourceBinder, Effect, DataSourceProvider, SuccessContinuation, Continuation, zal, zav, RewardItem, zzzh, zzq, zzdt, zzgub, ProtoInfoFactory, zzafs {
    /**
     * Shared instances for kinds that need no extra state; other kinds are built through the
     * public constructor.
     */
    public static final ProviderFactory KIND_15 = new ProviderFactory(15);
    public static final ProviderFactory KIND_16 = new ProviderFactory(16);
    public static final ProviderFactory KIND_22 = new ProviderFactory(22);
    public static final ProviderFactory KIND_23 = new ProviderFactory(23);
    public static final ProviderFactory KIND_24 = new ProviderFactory(24);
    public static final ProviderFactory KIND_25 = new ProviderFactory(25);
    public static final ProviderFactory KIND_27 = new ProviderFactory(27);
    public static final ProviderFactory KIND_28 = new ProviderFactory(28);
    public static final ProviderFactory KIND_29 = new ProviderFactory(29);
    /**
     * Selects the branch in the switching methods and never changes after construction.
     */
    public final int kind;

    public ProviderFactory(int i) {
        this.kind = i;
    }

    public static void throwNullArgument(int i) {
        Object[] objArr = new Object[3];
        switch (i) {
            case 1:
            case 4:
                objArr[0] = "b";
                break;
            case 2:
            case 7:
                objArr[0] = "typeCheckingProcedure";
                break;
            // Code 3 and any unlisted code name parameter "a". In the second switch, codes 0 to 2
            // and any unlisted code name assertEqualTypes.
            case 3:
            default:
                objArr[0] = "a";
                break;
            case 5:
            case 10:
                objArr[0] = "subtype";
                break;
            case 6:
            case 11:
                objArr[0] = "supertype";
                break;
            case 8:
                objArr[0] = "type";
                break;
            case 9:
                objArr[0] = "typeProjection";
                break;
        }
        objArr[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (i) {
            case 3:
            case 4:
                objArr[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                objArr[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                objArr[2] = "capture";
                break;
            case 10:
            case 11:
                objArr[2] = "noCorrespondingSupertype";
                break;
            default:
                objArr[2] = "assertEqualTypes";
                break;
        }
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr));
    }

    @Override // unnamed.WeakListenerFactory
    public BindingRef create(ViewDataBinding viewDataBinding, int i, ReferenceQueue referenceQueue) {
        // Kinds 10 to 12 take the listener reference from a dedicated androidx.databinding holder.
        // Every other kind takes the listener field of a new BindingRefFactory, cast to
        // BindingRef.
        switch (this.kind) {
            case 10:
                return new androidx.databinding.i(viewDataBinding, i, referenceQueue).a;
            case 11:
                return new androidx.databinding.g(viewDataBinding, i, referenceQueue).a;
            case 12:
                return new androidx.databinding.h(viewDataBinding, i, referenceQueue).a;
            default:
                return (BindingRef) new BindingRefFactory(viewDataBinding, i, referenceQueue).listener;
        }
    }

    @Override // kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedureCallbacks
    public boolean assertEqualTypeConstructors(TypeConstructor typeConstructor, TypeConstructor typeConstructor2) {
        // Nulls are rejected first with codes 3 and 4. The throw null lines are never reached,
        // because throwNullArgument always throws; they only end each branch for Java's flow
        // rules.
        if (typeConstructor == null) {
            throwNullArgument(3);
            throw null;
        } else if (typeConstructor2 != null) {
            return typeConstructor.equals(typeConstructor2);
        } else {
            throwNullArgument(4);
            throw null;
        }
    }

    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // Kind 6 reads a slice of a file through the asset descriptor's offset and length, and
        // kind 7 reads from memory by wrapping a ByteBuffer. Any other kind reads the whole
        // ParcelFileDescriptor. An argument of the wrong type for the kind throws
        // ClassCastException.
        switch (this.kind) {
            case 6:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
                mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                return;
            case 7:
                mediaExtractor.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
                return;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                mediaExtractor.setDataSource(parcelFileDescriptor.getFileDescriptor());
                return;
        }
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // Uses the same kind mapping as setExtractorSource, so extractor and retriever read the
        // same bytes from one source object. A change to either switch needs the same change in
        // the other.
        switch (this.kind) {
            case 6:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
                mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                return;
            case 7:
                mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
                return;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                mediaMetadataRetriever.setDataSource(parcelFileDescriptor.getFileDescriptor());
                return;
        }
    }

    @Override // kotlinx.coroutines.flow.SharingStarted
    public Flow command(StateFlow stateFlow) {
        // Emits START once and never STOP, so sharing begins at once and never ends; subscriber
        // counts in the state flow are ignored.
        return FlowKt.flowOf(SharingCommand.START);
    }

    public boolean isPrecomputedText(CharSequence charSequence) {
        return charSequence instanceof PrecomputedTextCompat;
    }

    /**
     * Fixed reward of one unit with an empty type string, the same for every kind.
     */
    @Override // com.google.android.gms.ads.rewarded.RewardItem
    public int getAmount() {
        return 1;
    }

    @Override // androidx.media3.common.VideoCompositorSettings
    public Size getOutputSize(List list) {
        // Takes the first input's size as the output size; an empty list throws
        // IndexOutOfBoundsException.
        return (Size) list.get(0);
    }

    @Override // androidx.media3.common.VideoCompositorSettings
    public OverlaySettings getOverlaySettings(int i, long j) {
        // Returns a fresh default overlay whatever the input index and time.
        return new OverlaySettingsImpl();
    }

    @Override // com.google.android.gms.ads.rewarded.RewardItem
    public String getType() {
        return "";
    }

    @Override // com.cyratra.android.global_components.blicasso.callbacks.BlicassoCallback
    public void onFailure(String str) {
        // Failures are only logged, under the tag taken from the action handler; a successful
        // bitmap load does nothing.
        TBLLogger.e(TBLRecommendationItemActionHandler.a(), str);
    }

    @Override // com.cyratra.android.global_components.blicasso.callbacks.BlicassoCallback
    public void onSuccess(Bitmap bitmap) {
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) throws ApiException {
        // A true result continues the chain with null. False fails it with an ApiException of
        // status code 13 and the unregistered-listener message. If the task itself failed,
        // getResult rethrows that failure instead.
        if (((Boolean) task.getResult()).booleanValue()) {
            return null;
        }
        throw new ApiException(new Status(13, "listener already unregistered"));
    }

    public String toString() {
        // Kinds 0 and 14 print fixed names; every other kind uses Object's default class-and-hash
        // form.
        switch (this.kind) {
            case 0:
                return "SharingStarted.Eagerly";
            case 14:
                return "NULL_VALUE";
            default:
                return super.toString();
        }
    }

    @Override
    public ExecutorService zaa(int i, int i2) {
        // Both arguments are ignored; the result is always a four-thread pool using the default
        // thread factory.
        return zab(4, Executors.defaultThreadFactory(), 2);
    }

    @Override
    public ExecutorService zab(int i, ThreadFactory threadFactory, int i2) {
        // Core and maximum size are both i, so the pool never exceeds i threads and extra tasks
        // wait in the unbounded queue. With core time-out allowed, idle threads end after 60
        // seconds. Example: zab(4, f, 2) runs up to 4 tasks at once and queues a fifth.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot resize or reconfigure the
        // pool.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public ExecutorService zac(ThreadFactory threadFactory, int i) {
        // Single-thread variant; the int argument is ignored.
        return zab(1, threadFactory, 1);
    }

    @Override // com.google.android.gms.internal.ads.zzafs
    public Constructor zza() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = this.kind;
        if (i == 28) {
            int i2 = zzafu.zza;
            return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(zzafy.class).getConstructor(new Class[0]);
        } else {
            int i3 = zzafu.zza;
            if (!Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                return null;
            }
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(zzafy.class).getConstructor(Integer.TYPE);
        }
    }

    @Override
    public boolean zzb(Class cls) {
        // Returns false for every kind.
        switch (this.kind) {
            default:
                return false;
        }
    }

    /**
     * Any call throws IllegalStateException.
     */
    @Override
    public ProtoInfo zzc(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        int i = this.kind;
        Map map = (Map) obj;
        switch (i) {
            case 15:
                int versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                return Tasks.forResult(null);
            default:
                int versionCode2 = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                return Tasks.forResult(null);
        }
    }

    /**
     * Shuts down the given executor: tasks already submitted still run, but new submissions are
     * rejected.
     */
    @Override
    public void zza(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public Object zza_3() {
        // Looks up the video frame processor factory builder class by name. Any failure, such as
        // the class being absent, goes to ExceptionHandler.handle and yields null.
        int i = LibraryInitializer.zza;
        try {
            return Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
        } catch (Exception e) {
            ExceptionHandler.handle(e);
            return null;
        }
    }

    @Override
    public Object zza_6(Object obj) {
        // Kind 22 and the default branch hand the binder to a static converter. Kind 24 returns
        // null for a null binder and reuses an in-process implementation found by
        // queryLocalInterface. Otherwise it wraps the binder in a new proxy under the same
        // descriptor string.
        switch (this.kind) {
            case 22:
                return zzbzd.zzb((IBinder) obj);
            case 24:
                IBinder binder = (IBinder) obj;
                zzdu zzduVar = null;
                if (binder != null) {
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
                    zzduVar = queryLocalInterface instanceof zzdu ? (zzdu) queryLocalInterface : new zzdu(binder, "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
                }
                return zzduVar;
            default:
                return zzceo.zzb((IBinder) obj);
        }
    }
}
