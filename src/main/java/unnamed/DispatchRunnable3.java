package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.ViewDragHelper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zacm;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.iab.omid.library.taboola.devicevolume.d;
import com.iab.omid.library.taboola.walking.TreeWalker;
import com.velvino.core.subscription.data.network.WebDataSource;
import com.velvino.core.video.ui.VideosListingFragment;
import com.cyratra.android.TBLClassicFetchManager;
import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.stories.carousel.view.StoriesToolTip;
import com.cyratra.android.stories.carousel.view.StoriesView;
import com.cyratra.android.tblnative.TBLNativeFetchManager;
import com.cyratra.android.tblnative.TBLNativeUnitRequestHolder;
import com.cyratra.android.tblweb.TBLWebFetchManager;
import com.cyratra.android.tblweb.TBLWebUnit;
import com.cyratra.android.utils.TBLLogger;

import io.grpc.Status;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * One Runnable type runs many unrelated deferred tasks. kind selects the branch, and target is
 * cast to the type that branch needs. If kind and target do not match, run throws
 * ClassCastException.
 */
public final class DispatchRunnable3 implements Runnable
{
    public DispatchRunnable3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * This constructor selects kind 12 with a null target, so run does nothing until target is
     * assigned.
     */
    public DispatchRunnable3() {
        super();
        this.kind = 12;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SchedulerHolder) target).refresh();
                return;
            case 1:
                HandshakingConnection.getTransport((HandshakingConnection) target).shutdownNow(Status.CANCELLED.withDescription("Handshake timeout exceeded"));
                return;
            case 2:
                ((StaggeredGridLayoutManager)target).m();
                return;
            case 3: {
                // Fades the tooltip out over 400 ms. If starting the animation throws, the tooltip
                // is hidden at once (8 is View.GONE) so it never stays on screen.
                View toolTip = (StoriesToolTip) ((StoriesToolTipRef) target).toolTip;
                try {
                    toolTip.animate().alpha(0.0F).setDuration(400L).start();
                } catch (Throwable e) {
                    TBLLogger.e(StoriesToolTip.b(),
                            "Failed to create timer schedule, message - " + e.getLocalizedMessage()
                            + ". setting toolbar to visibility gone");
                    toolTip.setVisibility(8);
                }
                return;
            }
            case 4: {
                StoriesView storiesView = ((StoriesViewRef) target).storiesView;
                StoriesView.f(storiesView).set(true);
                StoriesView.v(storiesView);
                return;
            }
            case 5:
                TBLClassicFetchManager.a((TBLClassicFetchManager)target);
                return;
            case 6: {
                // This null check is the only guard against a missing target in this branch.
                View webView = (WebView) target;
                if (webView != null) {
                    webView.invalidate();
                    TBLLogger.d(TBLClassicUnit.s(), "invalidateWebView executed");
                }
                return;
            }
            case 7:
                TBLNativeFetchManager.a((TBLNativeFetchManager)target);
                return;
            case 8:
                // Reports 2 only while a listener is present; nothing happens when it is null.
                if (TBLNativeUnitRequestHolder.b((TBLNativeUnitRequestHolder)target) != null) {
                    ((NativeResultListener) TBLNativeUnitRequestHolder.b((TBLNativeUnitRequestHolder)target)).onResult(2);
                    TBLNativeUnitRequestHolder.c((TBLNativeUnitRequestHolder)target);
                }
                return;
            case 9:
                TBLWebFetchManager.a((TBLWebFetchManager)target);
                return;
            case 10:
                if (TBLWebUnit.b((TBLWebUnit)target) != null) {
                    ((com.cyratra.android.tblweb.j) TBLWebUnit.b((TBLWebUnit)target)).a(2);
                    TBLWebUnit.d((TBLWebUnit)target);
                }
                return;
            case 11:
                TextInputLayout.c((TextInputLayout)target).f();
                return;
            case 12: {
                final TimeoutListenableFuture timeoutFuture = (TimeoutListenableFuture)target;
                if (timeoutFuture != null) {
                    final ListenableFuture delegate = TimeoutListenableFuture.getDelegate(timeoutFuture);
                    if (delegate != null) {
                        // Clearing target before completing the future means a repeated run finds
                        // null and cannot complete the future twice.
                        target = null;
                        // The delegate finished just as the timer fired, so its own outcome is
                        // passed through instead of a timeout.
                        if (delegate.isDone()) {
                            timeoutFuture.setFuture(delegate);
                        } else {
                            try {
                                final Delayed delayed = TimeoutListenableFuture.getTimer(timeoutFuture);
                                TimeoutListenableFuture.clearTimer(timeoutFuture);
                                String s = "Timed out";
                                String message;
                                try {
                                    if (delayed != null) {
                                        // getDelay is negative once the deadline has passed, so
                                        // abs gives how late this ran. Lateness over 10 ms goes
                                        // into the message: a delay of -25 reads "timeout delayed
                                        // by 25 ms".
                                        final long abs = Math.abs(delayed.getDelay(TimeUnit.MILLISECONDS));
                                        if (abs > 10L) {
                                            s = "Timed out (timeout delayed by " + abs + " ms after scheduled time)";
                                        }
                                    }
                                    message = s + ": " + delegate;
                                } catch (Throwable e) {
                                    timeoutFuture.setException(new FutureTimeoutException(s, 0));
                                    throw e;
                                }
                                timeoutFuture.setException(new FutureTimeoutException(message, 0));
                            } finally {
                                // On every timeout path, the delegate is cancelled with
                                // interruption, even if setException throws.
                                delegate.cancel(true);
                            }
                        }
                    }
                }
                return;
            }
            case 13:
                ((Toolbar)target).showOverflowMenu();
                return;
            case 14: {
                final androidx.appcompat.app.g appCompatDelegateImpl = (androidx.appcompat.app.g)target;
                final Window.Callback windowCallback = appCompatDelegateImpl.b;
                final Menu menu = appCompatDelegateImpl.b();
                MenuBuilder menuBuilder;
                if (menu instanceof MenuBuilder) {
                    menuBuilder = (MenuBuilder)menu;
                }
                else {
                    menuBuilder = null;
                }
                if (menuBuilder != null) {
                    // Change notifications are paused while the menu is cleared and rebuilt. The
                    // finally block resumes them even if a callback throws.
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    menu.clear();
                    // If the callback declines to create or prepare the panel menu, the menu is
                    // left empty rather than partly built.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                }
                finally {
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
                return;
            }
            case 15:
                TreeWalker.b((TreeWalker) target).b();
                return;
            case 16:
                com.iab.omid.library.amazon.walking.TreeWalker.b((com.iab.omid.library.amazon.walking.TreeWalker) this.target).b();
                return;
            case 17:
                ((VideosListingFragment) target).runPostedTask();
                return;
            case 18: {
                // This locks the runnable itself, not the binding.
                synchronized (this) {
                    ViewDataBinding.c((ViewDataBinding) target);
                }
                ViewDataBinding.d();
                boolean attachedToWindow = ViewDataBinding.e((ViewDataBinding) target).isAttachedToWindow();
                ViewDataBinding binding = (ViewDataBinding) target;
                if (!attachedToWindow) {
                    // Not attached yet: run the bindings once the root view is attached.
                    ViewDataBinding.e(binding).removeOnAttachStateChangeListener(ViewDataBinding.f());
                    ViewDataBinding.e((ViewDataBinding) target).addOnAttachStateChangeListener(ViewDataBinding.f());
                } else {
                    binding.executePendingBindings();
                }
                return;
            }
            case 19:
                ((ViewDragHelper)this.target).k(0);
                return;
            case 20:
                ((ViewPager)this.target).setScrollState(0);
                ((ViewPager)this.target).o();
                return;
            case 21:
                // Holding the class lock excludes any other code synchronized on
                // WebDataSource.class during the update.
                synchronized (WebDataSource.class) {
                    WebDataSource.getStatusHandler((WebDataSource)this.target).updateSubscriptionStatus();
                }
                return;
            case 22:
                // The returned user agent is discarded.
                WebSettings.getDefaultUserAgent((Context)this.target);
                return;
            case 23: {
                MediaView mediaView = (MediaView)target;
                // The old views and API are dropped first. The new API is then created, attached
                // and initialized, in that order.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory
                        .makeLoader(mediaView.mConstructorParams.getContext())
                        .createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            }
            case 24: {
                final float currentPlayerVolume = d.a((d) target);
                d.b((d)target).set(false);
                // getAndSet always stores the new volume. A change is posted only when the new
                // volume differs from the previous one.
                if (((Float) d.c((d)target).getAndSet(Float.valueOf(currentPlayerVolume))).floatValue() != currentPlayerVolume) {
                    d.e((d)target).post(new VolumeChangeRunnable(this, currentPlayerVolume, 1));
                }
                return;
            }
            case 25: {
                zaar apiClient = (zaar) target;
                apiClient.n().cancelAvailabilityErrorNotifications(apiClient.m());
                return;
            }
            case 26:
                ((zabk)target).c();
                return;
            case 27: {
                // 4 is ConnectionResult.SIGN_IN_REQUIRED.
                ConnectionResult result = new ConnectionResult(4);
                ((zacm) target).b().zaa(result);
                return;
            }
            case 28: {
                com.google.android.gms.common.api.internal.i client = (com.google.android.gms.common.api.internal.i)this.target;
                // The finally block releases the lock even if the call throws.
                client.n().lock();
                try {
                    client.d();
                }
                finally {
                    client.n().unlock();
                }
                return;
            }
            // Every kind not listed above, including negative values, lands here.
            default: {
                com.google.android.gms.ads.internal.util.zzb task = (com.google.android.gms.ads.internal.util.zzb)this.target;
                task.a(Thread.currentThread());
                task.zza();
                return;
            }
        }
    }

    public final int kind;
    public Object target;
}
