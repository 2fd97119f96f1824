/*
 * Packs many unrelated zero-argument computations into one Function0: the opcode given at
 * construction picks a case in invoke, and target is cast to the type that case expects. Opcodes 0
 * to 28 have their own cases, and every other value falls to the default, which treats target as
 * an ImageLoader.Builder. Most cases hand target to a static or instance method of its type and
 * return the result; a few compute a threshold, a fraction or a flag directly. Primitive results
 * are boxed because invoke returns Object.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager_androidKt;
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController;
import androidx.compose.material.DrawerKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.EnlargeOnPressNode;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.material3.FloatingToolbarState;
import androidx.compose.material3.HorizontalFloatingToolbarOverrideScope;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.VerticalFloatingToolbarOverrideScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.node.DelegatableNode_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.lifecycle.CoroutineLiveData;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import coil3.ImageLoader;
import coil3.gif.GifDecoder;

import com.google.accompanist.drawablepainter.DrawablePainter;
import com.google.accompanist.drawablepainter.DrawablePainter$callback$2$1;
import com.google.firebase.firestore.pipeline.DocumentsSource;
import com.ralnodor.ndtvauto.auto.data.config.ConfigLocalCache;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.FeaturedWidgetScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;
import okhttp3.internal.connection.ConnectPlan;
import okhttp3.internal.http2.Http2Connection;

// Deferred computation whose work is selected by the opcode given at construction.
public final class LegacyFieldMinHeightLambda implements Function0 {
    /**
     * Selects the case run by invoke; it must agree with the runtime type of target, or that
     * case's cast throws ClassCastException.
     */
    public final int opcode;
    /**
     * Object the chosen case works on; its required type depends entirely on opcode, e.g. opcode
     * 24 needs a MutableIntState.
     */
    public final Object target;

    public LegacyFieldMinHeightLambda(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int opcode = this.opcode;
        Object target = this.target;
        // Java matches case labels by value, not position, so the default listed first runs only
        // when opcode is outside 0 to 28.
        switch (opcode) {
            default: {
                // Any opcode without a case, including negative ones, lands here, so an opcode
                // that fits no case shows up as a ClassCastException on this cast unless target
                // happens to be a builder.
                ImageLoader.Builder builder = (ImageLoader.Builder) target;
                return ImageLoader.Builder.a(builder);
            }
            case 28: {
                Http2Connection http2Connection = (Http2Connection) target;
                return Http2Connection.g(http2Connection);
            }
            case 27: {
                // Looks up the Android View that hosts this node and passes it to
                // ComposeInputMethodManager, whose result is returned.
                LayoutNodeHolder layoutNodeHolder = (LayoutNodeHolder) target;
                return ComposeInputMethodManager_androidKt.ComposeInputMethodManager(
                        DelegatableNode_androidKt.requireView(layoutNodeHolder));
            }
            case 26: {
                GifDecoder gifDecoder = (GifDecoder) target;
                return GifDecoder.a(gifDecoder);
            }
            case 25: {
                FrameworkSQLiteOpenHelper frameworkSQLiteOpenHelper = (FrameworkSQLiteOpenHelper) target;
                return FrameworkSQLiteOpenHelper.a(frameworkSQLiteOpenHelper);
            }
            case 24: {
                MutableIntState mutableIntState = (MutableIntState) target;
                int menuInit = FloatingActionButtonMenuKt.a;
                // Returns the current int value boxed as an Integer; it is read at each invoke, so
                // later changes to the state are seen.
                return mutableIntState.getIntValue();
            }
            case 23: {
                NewsItems newsItems = (NewsItems) target;
                int defaultIndex = FeaturedWidgetScreenKt.defaultIndex;
                // Returns the size of sublist as an Integer, so an empty sublist gives 0.
                return newsItems.sublist.size();
            }
            case 22: {
                ExtensionEmbeddingBackend extensionEmbeddingBackend = (ExtensionEmbeddingBackend) target;
                return ExtensionEmbeddingBackend.a(extensionEmbeddingBackend);
            }
            case 21: {
                EnlargeOnPressNode enlargeOnPressNode = (EnlargeOnPressNode) target;
                // True only once the pressed animation value is strictly above 0.75: 0.8 gives
                // true, 0.75 and below give false.
                return ((Number) enlargeOnPressNode.pressedAnimatable.getValue()).floatValue() > 0.75f;
            }
            case 20: {
                androidx.compose.material.DrawerState drawerState = (androidx.compose.material.DrawerState) target;
                androidx.compose.material.DrawerState.Companion companion = androidx.compose.material.DrawerState.Companion;
                // Turns DrawerKt.DrawerVelocityThreshold into a boxed Float through the density
                // object that drawerState.a() returns.
                return drawerState.a().toPx_0680j_4(DrawerKt.DrawerVelocityThreshold);
            }
            case 19: {
                DrawerState drawerState = (DrawerState) target;
                DrawerState.Companion companion = DrawerState.Companion;
                Density density = drawerState.getDensity$material3();
                // Stays null unless the density has been set, so callers of this case must accept
                // a null result.
                Float velocityThreshold = null;
                if (density != null) {
                    velocityThreshold = density.toPx_0680j_4(NavigationDrawerKt.DrawerVelocityThreshold);
                } else {
                    // Reports the missing density against this drawer state; if reportError
                    // returns normally, the case returns null.
                    ErrorReporter.reportError(drawerState, "The density on DrawerState (",
                            ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?");
                }
                return velocityThreshold;
            }
            case 18: {
                DrawablePainter drawablePainter = (DrawablePainter) target;
                // Builds a new callback object bound to this painter on each invoke.
                return new DrawablePainter$callback$2$1(drawablePainter);
            }
            case 17: {
                DocumentsSource documentsSource = (DocumentsSource) target;
                return DocumentsSource.a(documentsSource);
            }
            case 16: {
                return androidx.compose.material3.f.d((androidx.compose.material3.f) target);
            }
            case 15: {
                VerticalFloatingToolbarOverrideScope verticalFloatingToolbarOverrideScope = (VerticalFloatingToolbarOverrideScope) target;
                FloatingToolbarScrollBehavior floatingToolbarScrollBehavior = verticalFloatingToolbarOverrideScope.getScrollBehavior();
                FloatingToolbarState state;
                float offset;
                // A missing scroll behavior or missing state counts as offset 0, so a toolbar
                // without scroll behavior reports true.
                if (floatingToolbarScrollBehavior != null && (state = floatingToolbarScrollBehavior.getState()) != null) {
                    offset = state.getOffset();
                } else {
                    offset = 0.0f;
                }
                // Exact float comparison: only an offset of exactly 0 (including -0.0f) gives
                // true, so an offset of 0.01f gives false.
                return offset == 0.0f;
            }
            case 14: {
                TwoRowsTopAppBarOverrideScope twoRowsTopAppBarOverrideScope = (TwoRowsTopAppBarOverrideScope) target;
                TopAppBarScrollBehavior topAppBarScrollBehavior = twoRowsTopAppBarOverrideScope.getScrollBehavior();
                // Defaults to 0 when the scroll behavior or its state is absent, so this case
                // never returns null.
                float collapsedFraction = 0.0f;
                if (topAppBarScrollBehavior != null) {
                    TopAppBarState state = topAppBarScrollBehavior.getState();
                    if (state != null) {
                        collapsedFraction = state.getCollapsedFraction();
                    }
                }
                return collapsedFraction;
            }
            case 13: {
                TextContextMenuSession textContextMenuSession = (TextContextMenuSession) target;
                int providerInit = DefaultTextContextMenuDropdownProvider_androidKt.a;
                // Runs only for its side effect of closing the session and returns Unit rather
                // than a value.
                textContextMenuSession.close();
                return Unit.INSTANCE;
            }
            case 12: {
                // Same test as opcode 15 but for the horizontal toolbar scope: true when there is
                // no behavior or state, or when the offset is exactly 0.
                HorizontalFloatingToolbarOverrideScope horizontalFloatingToolbarOverrideScope = (HorizontalFloatingToolbarOverrideScope) target;
                FloatingToolbarScrollBehavior floatingToolbarScrollBehavior = horizontalFloatingToolbarOverrideScope.getScrollBehavior();
                FloatingToolbarState state;
                float offset;
                if (floatingToolbarScrollBehavior != null && (state = floatingToolbarScrollBehavior.getState()) != null) {
                    offset = state.getOffset();
                } else {
                    offset = 0.0f;
                }
                return offset == 0.0f;
            }
            case 11: {
                DatePickerColors datePickerColors = (DatePickerColors) target;
                return DatePickerColors.a(datePickerColors);
            }
            case 10: {
                CursorAnchorInfoController cursorAnchorInfoController = (CursorAnchorInfoController) target;
                return cursorAnchorInfoController.a();
            }
            // Opcodes 5 to 9 each hand their credential controller to a static helper of that
            // controller's class and return whatever it returns.
            case 9: {
                CredentialProviderGetSignInIntentController controller = (CredentialProviderGetSignInIntentController) target;
                return CredentialProviderGetSignInIntentController.$r8$lambda$0CceaXcXO808hVbG1PFwXNfQChw(controller);
            }
            case 8: {
                CredentialProviderCreatePublicKeyCredentialController controller = (CredentialProviderCreatePublicKeyCredentialController) target;
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$GvK00uElfYLpBvi_bqSrzcaE3Io(controller);
            }
            case 7: {
                CredentialProviderCreatePasswordController controller = (CredentialProviderCreatePasswordController) target;
                return CredentialProviderCreatePasswordController.$r8$lambda$GFlJXL_70gAT0nTUSI_7R5m2R5o(controller);
            }
            case 6: {
                CredentialProviderBeginSignInController controller = (CredentialProviderBeginSignInController) target;
                return CredentialProviderBeginSignInController.$r8$lambda$OYhwB46TeeE95vp_UZIRG4p_SnE(controller);
            }
            case 5: {
                CreateDigitalCredentialController createDigitalCredentialController = (CreateDigitalCredentialController) target;
                return CreateDigitalCredentialController.$r8$lambda$oEITb7BsTfA8aCvvb7LhtES9DOA(createDigitalCredentialController);
            }
            case 4: {
                CoroutineLiveData coroutineLiveData = (CoroutineLiveData) target;
                return CoroutineLiveData.f(coroutineLiveData);
            }
            case 3: {
                Orientation orientation = (Orientation) target;
                // Creates a fresh scroller position for the given orientation, with 0 as its
                // initial value, on each invoke.
                return new TextFieldScrollerPosition(orientation, 0.0f, 2, null);
            }
            case 2: {
                LegacyTextFieldState legacyTextFieldState = (LegacyTextFieldState) target;
                // Returns the text field's layout result as it is at call time, not a value
                // captured at construction.
                return legacyTextFieldState.getLayoutResult();
            }
            case 1: {
                Handshake handshake = (Handshake) target;
                return ConnectPlan.b(handshake);
            }
            case 0: {
                ConfigLocalCache configLocalCache = (ConfigLocalCache) target;
                // Passes the cache to ConfigLocalCache.openPrefs and returns its result; the work
                // happens at invoke time, not when this object is built.
                return ConfigLocalCache.openPrefs(configLocalCache);
            }
        }
    }
}
