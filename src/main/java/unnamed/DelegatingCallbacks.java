/*
 * Implements many unrelated callback, factory and provider interfaces in one class, most with
 * fixed or empty behaviour, and uses the kind field where instances must differ. Kind picks among
 * gRPC provider types for priority and availability, between two equality helpers, and sets the
 * toString text and the id mapping. Other groups are an empty media chunk iterator, a
 * constant-speed provider, thin ImaSdkFactory delegates, package signature checks, window geometry
 * helpers, and a Kotlin reflection resolver cache that only validates its arguments. No field
 * changes after construction.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.window.PopupLayoutHelper;
import androidx.media3.common.audio.SpeedProvider;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.ima.ImaUtil$ImaFactory;
import androidx.media3.exoplayer.source.chunk.MediaChunkIterator;
import androidx.recyclerview.widget.StableIdStorage$StableIdLookup;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.hbb20.CCPCountry;
import com.hbb20.CCPTalkBackTextProvider;

import io.grpc.LoadBalancerProvider;
import io.grpc.ManagedChannelProvider;
import io.grpc.NameResolverProvider;
import io.grpc.ServerProvider;
import io.grpc.ServiceProviders$PriorityAccessor;
import io.grpc.stub.StreamObserver;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.functions.BiPredicate;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public class DelegatingCallbacks implements Predicate, io.reactivex.functions.Predicate, HeartBeatConsumer, PackageSignatureChecker,
    ImaUtil$ImaFactory, CCPTalkBackTextProvider, JavaResolverCache, ServiceProviders$PriorityAccessor, CallbackContract,
    MediaChunkIterator, ContentWriter, BiPredicate, io.reactivex.functions.BiPredicate, ResultSupplier, PoolSupplier, EventHandler,
    ValueSource, PopupLayoutHelper, RequestManagerTreeNode, ScrollListener, StreamObserver, FallbackHandler, SourceFile, SpeedProvider, StableIdStorage$StableIdLookup {
    /**
     * Fixed at construction; only getPriority, isAvailable, localToGlobal, test(Object, Object)
     * and toString read it.
     */
    public final int kind;

    public DelegatingCallbacks(int kind) {
        this.kind = kind;
    }

    /**
     * Always throws IllegalArgumentException; i picks both the parameter name and the method name
     * in the message, e.g. 7 gives parameter javaClass of recordClass, while 0 or any unlisted
     * value gives fqName of getClassResolvedFromSource.
     */
    public static void throwNullArgument(int i) {
        Object[] args = new Object[3];
        switch (i) {
            case 1:
                args[0] = "member";
                break;
            case 2:
            case 4:
            case 6:
            case 8:
                args[0] = "descriptor";
                break;
            case 3:
                args[0] = "element";
                break;
            case 5:
                args[0] = "field";
                break;
            case 7:
                args[0] = "javaClass";
                break;
            default:
                args[0] = "fqName";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/JavaResolverCache$1";
        switch (i) {
            case 1:
            case 2:
                args[2] = "recordMethod";
                break;
            case 3:
            case 4:
                args[2] = "recordConstructor";
                break;
            case 5:
            case 6:
                args[2] = "recordField";
                break;
            case 7:
            case 8:
                args[2] = "recordClass";
                break;
            default:
                args[2] = "getClassResolvedFromSource";
                break;
        }
        // args holds exactly three entries, one for each %s placeholder.
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    @Override
    public ArrayList getPackageSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // 64 = PackageManager.GET_SIGNATURES
        PackageInfo packageInfo = packageManager.getPackageInfo(str, 64);
        // Presized to the signature count; if any signature's hash comes back null, the whole
        // result is null rather than a partial list.
        ArrayList arrayList = new ArrayList(packageInfo.signatures.length);
        for (Signature signature : packageInfo.signatures) {
            byte[] digest = SignatureHasher.hash(signature);
            if (digest == null) {
                return null;
            }
            arrayList.add(digest);
        }
        return arrayList;
    }

    @Override
    public boolean matchesPackage(String str, PackageManager packageManager, PackageIdentity identity) throws PackageManager.NameNotFoundException, IOException {
        // Installed signatures are read only when the package name matches; the identity is then
        // rebuilt from the name and those digests and compared with equals, so a name mismatch or
        // a null digest list gives false.
        if (str.equals(identity.getPackageName())) {
            ArrayList arrayList = getPackageSignatures(packageManager, str);
            if (arrayList != null) {
                return identity.equals(PackageIdentity.create(str, arrayList));
            }
        }
        return false;
    }

    @Override
    public BufferPool supplyPool() {
        // Each call makes a new pool of 16; nothing is shared between calls.
        return new DefaultBufferPool(16);
    }

    @Override
    public AdDisplayContainer createAdDisplayContainer(ViewGroup viewGroup, VideoAdPlayer videoAdPlayer) {
        // The IMA methods here hand their arguments straight to ImaSdkFactory, either to its
        // static helpers or to its shared instance.
        return ImaSdkFactory.createAdDisplayContainer(viewGroup, videoAdPlayer);
    }

    @Override
    public AdsLoader createAdsLoader(Context context, ImaSdkSettings imaSdkSettings, AdDisplayContainer adDisplayContainer) {
        return ImaSdkFactory.getInstance().createAdsLoader(context, imaSdkSettings, adDisplayContainer);
    }

    @Override
    public AdsRenderingSettings createAdsRenderingSettings() {
        return ImaSdkFactory.getInstance().createAdsRenderingSettings();
    }

    @Override
    public AdsRequest createAdsRequest() {
        return ImaSdkFactory.getInstance().createAdsRequest();
    }

    @Override
    public AdDisplayContainer createAudioAdDisplayContainer(Context context, VideoAdPlayer videoAdPlayer) {
        return ImaSdkFactory.createAudioAdDisplayContainer(context, videoAdPlayer);
    }

    @Override
    public FriendlyObstruction createFriendlyObstruction(View view, FriendlyObstructionPurpose friendlyObstructionPurpose, String str) {
        return ImaSdkFactory.getInstance().createFriendlyObstruction(view, friendlyObstructionPurpose, str);
    }

    @Override
    public ImaSdkSettings createImaSdkSettings() {
        ImaSdkSettings createImaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings();
        // Takes the first entry of the system language codes, so the settings follow the device's
        // primary language.
        createImaSdkSettings.setLanguage(Util.getSystemLanguageCodes()[0]);
        return createImaSdkSettings;
    }

    @Override
    public long getChunkEndTimeUs() {
        // Since isEnded is always true and next always false, this iterator is empty, and each of
        // its positional getters throws NoSuchElementException.
        throw new NoSuchElementException();
    }

    @Override
    public long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public ClassDescriptor getClassResolvedFromSource(FqName fqName) {
        // Any non-null name resolves to null, so nothing is ever found; a null name goes to
        // throwNullArgument(0).
        if (fqName != null) {
            return null;
        }
        throwNullArgument(0);
        // Never reached because throwNullArgument always throws; the statement lets the method end
        // without a return value.
        throw null;
    }

    @Override
    public DataSpec getDataSpec() {
        throw new NoSuchElementException();
    }

    @Override
    public Set getDescendants() {
        // Reports no descendants, and getName reports no name.
        return Collections.EMPTY_SET;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public long getNextSpeedChangeTimeUs(long timeUs) {
        // Returns Long.MIN_VALUE + 1 for every input; with getSpeed fixed at 1.0, this describes a
        // speed that never changes.
        return -9223372036854775807L;
    }

    @Override
    public int getPriority(Object obj) {
        // Kind 8 reads LoadBalancerProvider, 10 ManagedChannelProvider, 12 NameResolverProvider
        // and any other kind ServerProvider; an object of another type throws ClassCastException.
        // isAvailable uses the same mapping.
        switch (this.kind) {
            case 8:
                return ((LoadBalancerProvider) obj).getPriority();
            case 10:
                return ((ManagedChannelProvider) obj).priority();
            case 12:
                return ((NameResolverProvider) obj).priority();
            default:
                return ((ServerProvider) obj).priority();
        }
    }

    @Override
    public float getSpeed(long timeUs) {
        return 1.0f;
    }

    @Override
    public String getTalkBackTextForCountry(CCPCountry country) {
        // A null country gives null; otherwise the text joins country.c and country.b around a
        // fixed phrase.
        if (country == null) {
            return null;
        }
        return country.c + " phone code is +" + country.b;
    }

    @Override
    public void getWindowBounds(View view, Rect rect) {
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        // Bounds cover the whole display in pixels from the view's resources, anchored at 0,0, not
        // at the view's own window position.
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    public void getWindowVisibleDisplayFrame(View view, Rect rect) {
        view.getWindowVisibleDisplayFrame(rect);
    }

    @Override
    public boolean isAvailable(Object obj) {
        switch (this.kind) {
            case 8:
                return ((LoadBalancerProvider) obj).isAvailable();
            case 10:
                return ((ManagedChannelProvider) obj).isAvailable();
            case 12:
                return ((NameResolverProvider) obj).isAvailable();
            default:
                return ((ServerProvider) obj).isAvailable();
        }
    }

    @Override
    public boolean isEnded() {
        return true;
    }

    @Override
    public long localToGlobal(long localId) {
        switch (this.kind) {
            case 28:
                // Kind 28 maps every local id to -1; every other kind returns the id unchanged.
                return -1;
            default:
                return localId;
        }
    }

    @Override
    public boolean next() {
        return false;
    }

    /**
     * The stream observer, scroll listener, reset and gesture exclusion callbacks ignore
     * everything they receive.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onNext(Object obj) {
    }

    @Override
    public void onScrollLimit(int i, int i2, int i3, boolean z) {
    }

    @Override
    public void onScrollProgress(int i, int i2, int i3, int i4) {
    }

    @Override
    public void onSnapToItem(int i, int i2, int i3) {
    }

    @Override
    public void recordClass(JavaClass javaClass, ClassDescriptor classDescriptor) {
        // The four record methods only reject null arguments, each argument with its own
        // throwNullArgument index, and store nothing.
        if (javaClass == null) {
            throwNullArgument(7);
            throw null;
        } else if (classDescriptor == null) {
            throwNullArgument(8);
            throw null;
        }
    }

    @Override
    public void recordConstructor(JavaElement javaElement, ConstructorDescriptor constructorDescriptor) {
        if (javaElement == null) {
            throwNullArgument(3);
            throw null;
        } else if (constructorDescriptor == null) {
            throwNullArgument(4);
            throw null;
        }
    }

    @Override
    public void recordField(JavaField javaField, PropertyDescriptor propertyDescriptor) {
        if (javaField == null) {
            throwNullArgument(5);
            throw null;
        } else if (propertyDescriptor == null) {
            throwNullArgument(6);
            throw null;
        }
    }

    @Override
    public void recordMethod(JavaMember javaMember, SimpleFunctionDescriptor simpleFunctionDescriptor) {
        if (javaMember == null) {
            throwNullArgument(1);
            throw null;
        } else if (simpleFunctionDescriptor == null) {
            throwNullArgument(2);
            throw null;
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void setGestureExclusionRects(View view, int i, int i2) {
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        // Kind 14 uses java.util.Objects.equals; every other kind uses the RxJava 2
        // ObjectHelper.equals.
        switch (this.kind) {
            case 14:
                return Objects.equals(obj, obj2);
            default:
                return ObjectHelper.equals(obj, obj2);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7:
                // Only kind 7 has a fixed description; other kinds fall back to Object's default
                // text.
                return "service config is unused";
            default:
                return super.toString();
        }
    }

    @Override
    public void updateViewLayout(WindowManager windowManager, View view, ViewGroup.LayoutParams layoutParams) {
        windowManager.updateViewLayout(view, layoutParams);
    }

    @Override
    public BufferStorage call() {
        // Like supplyPool, builds a new storage of 16 on each call.
        return new DefaultBufferStorage(16);
    }

    @Override
    public boolean test(Object obj) {
        // Accepts every value, whatever the kind.
        switch (this.kind) {
            default:
                return true;
        }
    }
}
