/*
 * A single Function0 whose invoke returns one of many unrelated default values or factories,
 * selected by the index fixed at construction. Most branches return a constant, a fresh object or
 * a coroutine dispatcher. Indexes 9, 12, 14, 15 and 18 yield null through the shared obj variable,
 * 13 and 17 throw IllegalStateException, and any index outside 0 to 28 falls to the navigation bar
 * default. Several branches read a static field or singleton into a local that is never used,
 * which does not change the returned value.
 */
package unnamed;

import androidx.activity.compose.LocalActivityResultRegistryOwner;
import androidx.activity.compose.LocalFullyDrawnReporterOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.internal.NavBackStackEntryImpl;
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner;
import androidx.savedstate.compose.LocalSavedStateRegistryOwnerKt;

import coil3.compose.AsyncImageModelEqualityDelegate;
import coil3.compose.AsyncImagePreviewHandler;
import coil3.compose.LocalAsyncImageModelEqualityDelegateKt;
import coil3.compose.LocalAsyncImagePreviewHandlerKt;

import com.google.gson.Gson;
import com.moengage.pushbase.internal.fragments.LaterDialogFragment;
import com.velvino.core.ui.adapters.LiveBlogParentAdapter;
import com.velvino.core.ui.newsletter.MailmodoSubscriptionsRepository;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;

import okhttp3.OkHttpClient;

public final class ComposeDefaultProvider implements Function0 {

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.index) {
            // Indexes 0, 1 and 2 return the serial descriptors of the primitive, object and array
            // JSON element serializers respectively.
            case 0: {
                JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
                return PrimitiveElementSerializer.INSTANCE.getDescriptor();
            }
            case 1: {
                JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
                return JsonObjectSerializer.INSTANCE.getDescriptor();
            }
            case 2: {
                JsonElementSerializer elementSerializer = JsonElementSerializer.INSTANCE;
                return JsonArraySerializer.INSTANCE.getDescriptor();
            }
            // Indexes 3 and 4 delegate to the static LaterDialogFragment helpers h and g, in that
            // order.
            case 3:
                return LaterDialogFragment.h();
            case 4:
                return LaterDialogFragment.g();
            // Indexes 5, 6 and 24 compute nothing and return Unit.
            case 5: {
                LazyLayoutItemAnimation.Companion companion = LazyLayoutItemAnimation.Companion;
                return Unit.INSTANCE;
            }
            case 6: {
                int stable = LiveBlogParentAdapter.CardVH.$stable;
                return Unit.INSTANCE;
            }
            // Index 7 gives the default coroutine dispatcher and index 8 the main one.
            case 7:
                return Dispatchers.getDefault();
            case 8:
                return Dispatchers.getMain();
            // These null branches break out of the switch instead of returning, so the single
            // return after it yields null for all five indexes.
            case 9: {
                LocalActivityResultRegistryOwner localActivityResultRegistryOwner = LocalActivityResultRegistryOwner.INSTANCE;
                obj = null;
                break;
            }
            case 10: {
                int marker = LocalAsyncImageModelEqualityDelegateKt.a;
                return AsyncImageModelEqualityDelegate.Default;
            }
            case 11: {
                int marker = LocalAsyncImagePreviewHandlerKt.a;
                return AsyncImagePreviewHandler.Default;
            }
            case 12: {
                LocalFullyDrawnReporterOwner localFullyDrawnReporterOwner = LocalFullyDrawnReporterOwner.INSTANCE;
                obj = null;
                break;
            }
            // Indexes 13 and 17 never return a value; a caller reaching them gets an exception
            // naming the absent composition local.
            case 13: {
                int marker = LocalLifecycleOwnerKt.a;
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 14: {
                LocalNavigationEventDispatcherOwner localNavigationEventDispatcherOwner = LocalNavigationEventDispatcherOwner.INSTANCE;
                obj = null;
                break;
            }
            case 15: {
                LocalOnBackPressedDispatcherOwner localOnBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.INSTANCE;
                obj = null;
                break;
            }
            // Index 16 returns a shared ForgetfulRetainedValuesStore singleton rather than a new
            // store.
            case 16: {
                int marker = LocalRetainedValuesStoreKt.a;
                return ForgetfulRetainedValuesStore.INSTANCE;
            }
            case 17: {
                int marker = LocalSavedStateRegistryOwnerKt.a;
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 18: {
                LocalViewModelStoreOwner localViewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE;
                obj = null;
                break;
            }
            // A new OkHttpClient is built on every call, with a 10 second connect timeout and a 15
            // second read timeout; index 20 likewise returns a fresh Gson each time.
            case 19: {
                MailmodoSubscriptionsRepository mailmodoSubscriptionsRepository = MailmodoSubscriptionsRepository.INSTANCE;
                return new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).readTimeout(15L, TimeUnit.SECONDS).build();
            }
            case 20: {
                MailmodoSubscriptionsRepository mailmodoSubscriptionsRepository = MailmodoSubscriptionsRepository.INSTANCE;
                return new Gson();
            }
            case 21:
                return new DefaultProvidedValue();
            // Index 22 returns Boolean.FALSE, and index 23 builds a new MaterialTheme.Values whose
            // first four arguments are null.
            case 22: {
                float opacity = MaterialThemeKt.TextSelectionBackgroundOpacity;
                return Boolean.FALSE;
            }
            case 23: {
                float opacity = MaterialThemeKt.TextSelectionBackgroundOpacity;
                return new MaterialTheme.Values(null, null, null, null, 15, null);
            }
            case 24:
                return Unit.INSTANCE;
            // Returns a new random UUID on each call, so repeated invocations of index 25 give
            // differing values.
            case 25:
                return UUID.randomUUID();
            case 26:
                return new SavedStateViewModelFactory();
            // Builds a view-model factory holding one initializer, an InitializerFunction of kind
            // 22, registered for the NavBackStackEntryImpl.a_2 class.
            case 27: {
                InitializerViewModelFactoryBuilder initializerViewModelFactoryBuilder = new InitializerViewModelFactoryBuilder();
                InitializerFunction initializer = new InitializerFunction(22);
                initializerViewModelFactoryBuilder.addInitializer(Reflection.getOrCreateKotlinClass(NavBackStackEntryImpl.a_2.class), initializer);
                return initializerViewModelFactoryBuilder.build();
            }
            // Index 28 returns a fixed string constant.
            case 28:
                return "PushBase_8.3.2_NavigationAction writeToParcel()";
            // Catches index 29 and every unmatched value, including negatives, so an out-of-range
            // index silently returns the navigation bar default override.
            default: {
                int marker = NavigationBarKt.a;
                return DefaultNavigationBarOverride.INSTANCE;
            }
        }
        return obj;
    }

    public ComposeDefaultProvider(int index) {
        this.index = index;
    }

    /**
     * Final, so one instance always takes the same branch.
     */
    public final int index;
}
