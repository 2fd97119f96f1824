package unnamed;

import android.app.AlertDialog;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.collect.Streams;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.firestore.core.TransactionRunner;
import com.moengage.core.internal.user.registration.UserRegistrationHandler;
import com.velvino.core.profile.UserProfileFragment;
import com.velvino.core.quiz.ui.SurveyFragment;
import com.velvino.core.ui.adapters.StrongHoldParentAdapter;
import com.velvino.core.ui.stikcyfragments.StickyScreenShotServicePresenter;
import com.velvino.core.ui.tiles.TilesListingFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.UrlImageParser;
import com.cyratra.android.TBLClassicBannerUnit;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo;

import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

/**
 * Runs one of several unrelated actions chosen by kind, so one Runnable class can be posted for
 * all of them. kind fixes what type target must have, and a mismatch throws ClassCastException
 * only when run() executes, not when the dispatcher is built.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;

    /**
     * Both fields are final, so each instance always performs the same action on the same target.
     */
    public RunnableDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object target;

    @Override
    public final void run() {
        // Every case returns straight away, so nothing runs after the switch.
        switch (this.kind) {
            case 0:
                ((AlertDialog.Builder) this.target).create().show();
                return;
            case 1:
                VideoAdsHelper.runPosted((VideoAdsHelper) this.target);
                return;
            case 2:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) this.target);
                return;
            case 3:
                StickyScreenShotServicePresenter.runPosted((StickyScreenShotServicePresenter) this.target);
                return;
            case 4:
                PlayerWrapper playerWrapper = (PlayerWrapper) this.target;
                BuilderRegistry builderRegistry = playerWrapper.registry;
                // With no host nothing is done. Otherwise the current stream type is read back and
                // the state matching it is set again in the background.
                if (BuilderRegistry.getHost(builderRegistry) != null) {
                    int streamType = ((BuilderEntry) BuilderRegistry.getStreamState(builderRegistry).get()).streamType;
                    BuilderRegistry.getStreamState(builderRegistry).setStateInBackground(builderRegistry.stateForStreamType(streamType));
                    return;
                }
                return;
            case 5:
                Streams.a((IntStream[]) this.target);
                return;
            // Closing a stream runs the close handlers registered on it. Cases 7, 8 and 11 do the
            // same for the other stream types.
            case 6:
                ((IntStream) this.target).close();
                return;
            case 7:
                ((DoubleStream) this.target).close();
                return;
            case 8:
                ((LongStream) this.target).close();
                return;
            case 9:
                Streams.a((DoubleStream[]) this.target);
                return;
            case 10:
                Streams.a((LongStream[]) this.target);
                return;
            case 11:
                ((Stream) this.target).close();
                return;
            case 12:
                Streams.a((Stream[]) this.target);
                return;
            case 13:
                StrongHoldParentAdapter.CardVH.runPosted((StrongHoldParentAdapter.CardVH) this.target);
                return;
            case 14:
                SurveyFragment.runPosted((SurveyFragment) this.target);
                return;
            case 15:
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.target;
                int i2 = SwipeRefreshLayout.LARGE;
                swipeRefreshLayout.e();
                return;
            case 16:
                ViewTaskRunner.runPosted((ViewTaskRunner) this.target);
                return;
            case 17:
                TBLAdvertisingIdInfo.AdvertisingIdCallback advertisingIdCallback = (TBLAdvertisingIdInfo.AdvertisingIdCallback) this.target;
                // A null callback is skipped rather than throwing.
                if (advertisingIdCallback != null) {
                    advertisingIdCallback.onIdUnavailable();
                    return;
                }
                return;
            case 18:
                TBLClassicBannerUnit.t((TBLClassicBannerUnit) this.target);
                return;
            case 19:
                TBLClassicUnit.a((TBLClassicUnit) this.target);
                return;
            case 20:
                TBLClassicUnit tBLClassicUnit = ((com.cyratra.android.d) this.target).a;
                // The view is looked up twice and made visible only when it is non-null. 0 is
                // View.VISIBLE.
                if (TBLClassicUnit.m(tBLClassicUnit) != null) {
                    TBLClassicUnit.m(tBLClassicUnit).setVisibility(0);
                    return;
                }
                return;
            case 21:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.a.requestLayout();
                return;
            case 22:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.target);
                return;
            case 23:
                TilesListingFragment.Companion companion = TilesListingFragment.Companion;
                ((TilesListingFragment) this.target).handleLogoTitleVisibility();
                return;
            case 24:
                TransactionRunner.b((TransactionRunner) this.target);
                return;
            case 25:
                UrlImageParser.runPosted((UrlImageParser) this.target);
                return;
            case 26:
                UserMetadata.a((UserMetadata) this.target);
                return;
            case 27:
                ViewActionRunner.runPosted((ViewActionRunner) this.target);
                return;
            case 28:
                AppCompatEditText appCompatEditText = (AppCompatEditText) this.target;
                UserProfileFragment.Companion companion2 = UserProfileFragment.Companion;
                ApplicationUtils.showSoftKeyBoard(appCompatEditText);
                return;
            // Any kind outside 0 to 28 lands here, so for any other value target must be a
            // UserRegistrationHandler or the cast throws.
            default:
                UserRegistrationHandler.b((UserRegistrationHandler) this.target);
                return;
        }
    }
}
