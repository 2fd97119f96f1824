package unnamed;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Logger;
import androidx.work.impl.background.greedy.DelayedWorkTracker;
import androidx.work.impl.model.WorkSpec;

import com.android.volley.CacheDispatcher;
import com.android.volley.Request;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velvino.core.R;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.ConfigDownloadHandler;
import com.velvino.core.ui.EditionDialogClickListener;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.squareup.picasso.Transformation;
import com.cyratra.android.homepage.DuplicationAggregator;
import com.cyratra.android.utils.TBLLogger;

import io.grpc.ClientCall;
import io.grpc.Compressor;
import io.grpc.Context;
import io.grpc.Deadline;
import io.grpc.DecompressorRegistry;
import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.ApplicationThreadDeframer;
import io.grpc.internal.DelayedClientCall;
import io.grpc.internal.ReadableBuffer;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * One Runnable serves many unrelated tasks, selected by kind. What firstArg and secondArg hold,
 * and their types, depend entirely on kind.
 */
public final class DispatchRunnable5 implements Runnable {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * This overload takes its object arguments in the opposite order. flag is never read and only
     * separates the signature from the other constructor.
     */
    public DispatchRunnable5(Object second, Object first, boolean flag, int kind) {
        this.kind = kind;
        this.secondArg = second;
        this.firstArg = first;
    }

    public DispatchRunnable5(Object first, Object second, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final void run() {
        View oldView;
        switch (this.kind) {
            case 0:
                ((ActivityRecreationCallbacks) this.firstArg).recreatingToken = this.secondArg;
                return;
            case 1:
                ((Application) this.secondArg).unregisterActivityLifecycleCallbacks((ActivityRecreationCallbacks) this.firstArg);
                return;
            case 2:
                Object activity = this.firstArg;
                Object activityThread = this.secondArg;
                try {
                    // Stops the activity through the reflected performStopActivity variant that is available.
                    Method method = ActivityStateHelper.performStopActivityWithReason;
                    // Prefers the variant that takes a reason string. It falls back to the
                    // two-argument form when that method is null.
                    if (method != null) {
                        method.invoke(activityThread, new Object[]{activity, Boolean.FALSE, "AppCompat recreation"});
                    } else {
                        ActivityStateHelper.performStopActivity.invoke(activityThread, new Object[]{activity, Boolean.FALSE});
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and every other throwable are swallowed, and the last
                    // group is logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
            case 3:
                IdleStateHolder.getConnectivityManager((IdleStateHolder) this.secondArg).unregisterNetworkCallback((NetworkCallbackAdapter) this.firstArg);
                return;
            case 4:
                IdleStateHolder.getContext((IdleStateHolder) this.secondArg).unregisterReceiver((NetworkStateReceiver) this.firstArg);
                return;
            case 5:
                ApplicationThreadDeframer applicationThreadDeframer = (ApplicationThreadDeframer) this.secondArg;
                try {
                    // A deframe failure is reported to the listener, and then the deframer is
                    // closed. Nothing escapes run.
                    ApplicationThreadDeframer.a(applicationThreadDeframer).deframe((ReadableBuffer) this.firstArg);
                    return;
                } catch (Throwable t) {
                    ApplicationThreadDeframer.b(applicationThreadDeframer).deframeFailed(t);
                    ApplicationThreadDeframer.a(applicationThreadDeframer).close();
                    return;
                }
            case 6:
                BaseActivity baseActivity = ((SearchActionHandler) this.secondArg).activity;
                String query = (String) this.firstArg;
                int searchReviewCount = BaseActivity.inAppReviewInteractionCount;
                if (NetworkUtil.isInternetOn(baseActivity.getApplicationContext())) {
                    baseActivity.launchSearchPage(query);
                } else {
                    baseActivity.showFeatureDisabledToast();
                }
                try {
                    ApplicationUtils.hideSoftKeyboard(baseActivity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                BaseActivity baseActivity2 = (BaseActivity) this.secondArg;
                // Does nothing once the activity is finishing, so no dialog is shown and no
                // consent is requested.
                if (!baseActivity2.isFinishing()) {
                    Api api = (Api) this.firstArg;
                    String appLink = api.getAppLink();
                    int editionReviewCount = BaseActivity.inAppReviewInteractionCount;
                    // The edition dialog appears only on HomeActivity with a non-empty stored
                    // country other than "IN". Ads consent is requested in every case.
                    if ((baseActivity2 instanceof HomeActivity) && !TextUtils.isEmpty(PreferencesManager.getInstance(baseActivity2).getCurrentCountry()) && !PreferencesManager.getInstance(baseActivity2).getCurrentCountry().equalsIgnoreCase("IN")) {
                        PreferencesManager.getInstance(baseActivity2).launchEditionDialog(true);
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(baseActivity2, R.style.AppCompatAlertDialogStyle);
                        // Not cancelable, so the dialog can only be left through one of its two
                        // buttons.
                        materialAlertDialogBuilder.setCancelable(false).setTitle(R.string.edition_title).setMessage(R.string.edition_dialog_message).setPositiveButton(R.string.action_switch, new EditionDialogClickListener(baseActivity2, appLink)).setNegativeButton(R.string.anonymous_dialog_cancel, new ClickListenerAdapter(1)).show();
                    }
                    baseActivity2.requestAdsConsent();
                    return;
                }
                return;
            case 8:
                BaseActivity baseActivity5 = (BaseActivity) this.secondArg;
                PopupWindow editionPopupWindow = BaseActivity.getEditionPopupWindow(baseActivity5);
                View contentView = editionPopupWindow.getContentView();
                // A measure spec of 0 is UNSPECIFIED, which gives the content its natural width
                // before it is shown.
                editionPopupWindow.getContentView().measure(0, 0);
                int measuredWidth = contentView.getMeasuredWidth();
                View view = (View) this.firstArg;
                // Centres the popup under the view. For example, a view 200 wide and a popup 120
                // wide give an x offset of (200-120)/2 = 40.
                BaseActivity.getEditionPopupWindow(baseActivity5).showAsDropDown(view, (view.getWidth() - measuredWidth) / 2, 0);
                ImageView downArrow = BaseActivity.getDownArrow(baseActivity5);
                downArrow.animate().rotation(180.0f).setDuration(300).start();
                View popUpChooseEditionView = BaseActivity.getPopUpChooseEditionView(baseActivity5);
                Animation loadAnimation = AnimationUtils.loadAnimation(baseActivity5, R.anim.menu_enter);
                popUpChooseEditionView.setVisibility(0);
                popUpChooseEditionView.startAnimation(loadAnimation);
                return;
            case 9:
                StringBuilder sb = new StringBuilder("Transformation ");
                sb.append(((Transformation) this.firstArg).key());
                sb.append(" crashed with exception.");
                // Always throws, keeping the original exception as the cause and naming the
                // transformation key in the message.
                throw new RuntimeException(sb.toString(), (RuntimeException) this.secondArg);
            case 10:
                try {
                    CacheDispatcher.a((CacheDispatcher) this.secondArg).put((Request) this.firstArg);
                    return;
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the owning thread still sees the
                    // interruption.
                    Thread.currentThread().interrupt();
                    return;
                }
            case 11:
                Context context = (Context) this.secondArg;
                // The detach in finally restores the previous context even if the runnable throws.
                Context attach = context.attach();
                try {
                    ((Runnable) this.firstArg).run();
                    return;
                } finally {
                    context.detach(attach);
                }
            case 12:
                DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) this.secondArg;
                ArrayList changes = (ArrayList) this.firstArg;
                // Each change animates the old view out while fading it to 0. It animates the new
                // view back to zero offset while fading it to 1. Both holders are added to
                // runningChanges before their animations start.
                for (androidx.recyclerview.widget.p changeInfo : (ArrayList<androidx.recyclerview.widget.p>) changes) {
                    ArrayList runningChanges = defaultItemAnimator.h;
                    RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                    View newView = null;
                    if (oldHolder == null) {
                        oldView = null;
                    } else {
                        oldView = oldHolder.itemView;
                    }
                    RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                    if (newHolder != null) {
                        newView = newHolder.itemView;
                    }
                    if (oldView != null) {
                        ViewPropertyAnimator oldAnimator = oldView.animate().setDuration(defaultItemAnimator.getChangeDuration());
                        runningChanges.add(changeInfo.oldHolder);
                        // The old view moves by the difference of the positions. For example,
                        // fromX 10 and toX 50 give a translationX of 40.
                        oldAnimator.translationX((float) (changeInfo.toX - changeInfo.fromX));
                        oldAnimator.translationY((float) (changeInfo.toY - changeInfo.fromY));
                        oldAnimator.alpha(0.0f).setListener(new androidx.recyclerview.widget.n(defaultItemAnimator, changeInfo, oldAnimator, oldView)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator newAnimator = newView.animate();
                        runningChanges.add(changeInfo.newHolder);
                        newAnimator.translationX(0.0f).translationY(0.0f).setDuration(defaultItemAnimator.getChangeDuration()).alpha(1.0f).setListener(new androidx.recyclerview.widget.o(defaultItemAnimator, changeInfo, newAnimator, newView)).start();
                    }
                }
                // The list is emptied once all its animations have started, and then it is removed
                // from d.
                changes.clear();
                defaultItemAnimator.d.remove(changes);
                return;
            case 13:
                DelayedClientCall delayedClientCall = (DelayedClientCall) this.secondArg;
                int callConstant = DelayedClientCall.a;
                // The deadline message comes from the StringBuilder text at the moment this runs.
                delayedClientCall.c(Status.DEADLINE_EXCEEDED.withDescription(((StringBuilder) this.firstArg).toString()), true);
                return;
            case 14:
                ClientCall call = DelayedClientCall.a((DelayedClientCall) this.secondArg);
                Status status = (Status) this.firstArg;
                // Passes the status description and cause on as the cancel message and cause.
                call.cancel(status.getDescription(), status.getCause());
                return;
            case 15:
                DelayedClientCall.a((DelayedClientCall) this.firstArg).sendMessage(this.secondArg);
                return;
            case 16:
                // Cases 16 to 21 each forward one setting or action to the object returned by x.a,
                // in the order the runnables are executed.
                io.grpc.internal.x.a((io.grpc.internal.x) this.secondArg).setCompressor((Compressor) this.firstArg);
                return;
            case 17:
                io.grpc.internal.x.a((io.grpc.internal.x) this.secondArg).setDecompressorRegistry((DecompressorRegistry) this.firstArg);
                return;
            case 18:
                io.grpc.internal.x.a((io.grpc.internal.x) this.secondArg).setDeadline((Deadline) this.firstArg);
                return;
            case 19:
                io.grpc.internal.x.a((io.grpc.internal.x) this.secondArg).setAuthority((String) this.firstArg);
                return;
            case 20:
                io.grpc.internal.x.a((io.grpc.internal.x) this.secondArg).writeMessage((InputStream) this.firstArg);
                return;
            case 21:
                io.grpc.internal.x.a((io.grpc.internal.x) this.secondArg).cancel((Status) this.firstArg);
                return;
            case 22:
                io.grpc.internal.w.a((io.grpc.internal.w) this.secondArg).headersRead((Metadata) this.firstArg);
                return;
            case 23:
                Logger.get().debug(DelayedWorkTracker.b, "Scheduling work " + ((WorkSpec) this.firstArg).id);
                ((DelayedWorkTracker) this.secondArg).a.schedule((WorkSpec) this.firstArg);
                return;
            case 24:
                DuplicationAggregator duplicationAggregator = (DuplicationAggregator) this.secondArg;
                String clickUrl = (String) this.firstArg;
                try {
                    // A URL without an http or https prefix is only logged. Processing still
                    // continues.
                    if (!clickUrl.startsWith("https://") && !clickUrl.startsWith("http://")) {
                        TBLLogger.e(DuplicationAggregator.d(), "Url provided to addPublisherClickUrlForDuplicationCheck doesn't contain protocol, url is " + clickUrl);
                    }
                    String encodedPath = Uri.parse(clickUrl).getEncodedPath();
                    // An empty or missing encoded path adds nothing.
                    if (TextUtils.isEmpty(encodedPath)) {
                        TBLLogger.e(DuplicationAggregator.d(), "Unable to add click url because item path is empty");
                        return;
                    }
                    DuplicationAggregator.b(duplicationAggregator).addPublisherPagePathForDuplicationCheck(encodedPath);
                    return;
                } catch (Throwable t) {
                    StringBuilder sb2 = new StringBuilder("Failed to addPublisherClickUrlForDuplicationCheck on clickUrl ");
                    sb2.append(clickUrl);
                    sb2.append(" with message - ");
                    sb2.append(t.getLocalizedMessage());
                    TBLLogger.e(DuplicationAggregator.d(), sb2.toString());
                    return;
                }
            case 25:
                ((AdListener) this.firstArg).onError((Ad) this.secondArg, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network folder is inside of assets folder."));
                return;
            case 26:
                // Runs on the first draw. It unblocks hardware bitmaps, marks the first frame as
                // drawn, and stops further draw callbacks. Then it drops the pending views.
                HardwareConfigState.getInstance().unblockHardwareBitmaps();
                ((FirstDrawListener) this.secondArg).waiter.firstFrameDrawn = true;
                ViewTreeObserver viewTreeObserver = ((FirstDrawListener) this.secondArg).view.getViewTreeObserver();
                FirstDrawListener listener = (FirstDrawListener) this.firstArg;
                viewTreeObserver.removeOnDrawListener(listener);
                ((FirstDrawListener) this.secondArg).waiter.pendingViews.clear();
                return;
            case 27:
                ((HomeActivity) this.secondArg).redirectOnCategoryDeeplink((String) this.firstArg, true, "");
                return;
            case 28:
                HomeActivity.openNewsItemFromDeeplink((HomeActivity) this.secondArg, (NewsItems) this.firstArg);
                return;
            // Handles every kind not listed above, including values above 28 and negative ones.
            default:
                ((ConfigDownloadHandler) this.secondArg).activity.redirectOnCategoryDeeplink((String) this.firstArg, true, "");
                return;
        }
    }
}
