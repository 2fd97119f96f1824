/*
 * Implements several unrelated callback interfaces in one class, and the int variant picks the
 * behaviour where a callback has more than one. The animation update sets translation, scale or
 * alpha on a view. The ID3 predicate matches two frame IDs. The analytics sink copies a string map
 * into a Bundle for FirebaseAnalyticsHandler. The in-app message click handler opens HomeActivity
 * with the action URL. Static helpers return java.nio.file classes and constants or cast to them,
 * and every fail* helper builds a message by appending its values in order and always throws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.ralnodor.ndtv.analytics.FirebaseAnalyticsHandler;
import com.ralnodor.ndtv.analytics.NdtvAutoAnalytics;
import com.ralnodor.ndtvauto.auto.analytics.AutoAnalyticsSink;
import com.velvino.core.NdtvApplication;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.HomeActivity;

import java.nio.file.SecureDirectoryStream;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributeView;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.List;
import java.util.Map;

public final class AnalyticsEventHandler implements Id3Decoder.FramePredicate, ViewAnimationUpdater, FirebaseInAppMessagingClickListener, AutoAnalyticsSink, TabLayoutMediator.TabConfigurationStrategy, BaseFragment.OnTrendingItemClickListner {
    /**
     * Read only by update: 8 sets translation X, 9 sets scale, 10 sets translation Y, and any
     * other value sets alpha.
     */
    public final int variant;

    public AnalyticsEventHandler(int variant) {
        this.variant = variant;
    }

    public AnalyticsEventHandler(NdtvAutoAnalytics ndtvAutoAnalytics) {
        // The analytics argument is not kept; the handler gets variant 23, which update treats as
        // the alpha case.
        this(23);
    }

    public static Class basicFileAttributeViewClass() {
        return BasicFileAttributeView.class;
    }

    /**
     * Unchecked cast: an object of another type throws ClassCastException, and null passes through
     * as null.
     */
    public static SecureDirectoryStream asSecureDirectoryStream(Object obj) {
        return (SecureDirectoryStream) obj;
    }

    public static StandardCopyOption atomicMoveOption() {
        return StandardCopyOption.ATOMIC_MOVE;
    }

    public static StandardOpenOption readOption() {
        return StandardOpenOption.READ;
    }

    public static BasicFileAttributeView asBasicFileAttributeView(Object obj) {
        return (BasicFileAttributeView) obj;
    }

    /**
     * The message is prefix, then number, then value; e.g. prefix "n=", number 3 and value "x"
     * give "n=3x". It never returns normally.
     */
    public static void failStateWithNumber(Object value, int number, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(number).append(value).toString());
    }

    public static void failArgument(Object first, Object second) {
        // String concatenation renders a null argument as "null", so null inputs still produce a
        // message.
        String message = "" + first + second;
        throw new IllegalArgumentException(message);
    }

    /**
     * Values are appended after the prefix in parameter order, with no separators.
     */
    public static void failStateWithFourValues(Object first, Object second, Object third, Object fourth, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(message);
    }

    public static void failArgumentWithPrefix(Object first, String prefix, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The prefix comes first even though it is the second parameter; first, second and third
     * follow it.
     */
    public static void failStateWithPrefix(Object first, String prefix, Object second, Object third) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    /**
     * Appends to the caller's builder, so that builder is changed when the exception is thrown.
     */
    public static void failStateWithBuilder(Object value, StringBuilder builder) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    /**
     * Like failStateWithBuilder, this writes into the given builder before throwing.
     */
    public static void failArgumentWithBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static void failArgumentWithBuilderTriple(StringBuilder builder, Object first, Object second, Object third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    public static Class basicFileAttributesClass() {
        return BasicFileAttributes.class;
    }

    public static StandardCopyOption replaceExistingOption() {
        return StandardCopyOption.REPLACE_EXISTING;
    }

    public static void failStateWithTwoValues(Object first, String prefix, Object second) {
        throw new IllegalStateException(new StringBuilder(prefix).append(first).append(second).toString());
    }

    public static void failStateWithThreeValues(Object first, String prefix, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(message);
    }

    public static boolean isSecureDirectoryStream(Object obj) {
        return obj instanceof SecureDirectoryStream;
    }

    @Override // unnamed.ViewAnimationUpdater
    public final void update(ValueAnimator valueAnimator, View view) {
        // Each branch casts the animator's current value to Float, so the animator must produce
        // Float values.
        int variant = this.variant;
        if (variant == 8) {
            view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
        } else if (variant == 9) {
            // The same value goes to both axes, so the view scales evenly.
            Float f = (Float) valueAnimator.getAnimatedValue();
            view.setScaleX(f.floatValue());
            view.setScaleY(f.floatValue());
        } else if (variant != 10) {
            view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
        } else {
            view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
        }
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        ExtractorsFactory factory = Mp3Extractor.FACTORY;
        // Accepts two frame IDs, compared one id value at a time; when majorVersion is 2 the
        // fourth value is not compared, so only the first three must match.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

    @Override // com.ralnodor.ndtvauto.auto.analytics.AutoAnalyticsSink
    public final void log(String eventName, Map<String, String> params) {
        int stable = NdtvAutoAnalytics.$stable;
        // getClass() on each argument throws NullPointerException for a null name or map before
        // anything is logged.
        eventName.getClass();
        params.getClass();
        FirebaseAnalyticsHandler firebaseAnalyticsHandler = FirebaseAnalyticsHandler.INSTANCE;
        // The bundle is sized to the entry count, and each entry is stored as a string extra under
        // its own key.
        Bundle bundle = new Bundle(params.size());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        firebaseAnalyticsHandler.logEvent(eventName, bundle);
    }

    @Override // com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
    public final void messageClicked(InAppMessage inAppMessage, Action action) {
        float fontScale = NdtvApplication.ORIGINAL_FONT_SCALE_FACTOR;
        // TextUtils.isEmpty is true for null and "", so a click without an action URL does
        // nothing.
        if (!TextUtils.isEmpty(action.getActionUrl())) {
            Log.d("FIAM", "Message clicked: " + action.getActionUrl());
            // The intent starts from the application context rather than an activity, which is why
            // FLAG_ACTIVITY_NEW_TASK is set; CLEAR_TOP brings an existing HomeActivity forward and
            // removes activities above it.
            Intent intent = new Intent(NdtvApplication.getApplication(), HomeActivity.class).putExtra("app_links", action.getActionUrl());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            NdtvApplication.getApplication().startActivity(intent);
        }
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
    }

    @Override // com.velvino.core.ui.BaseFragment.OnTrendingItemClickListner
    public final void onTrendingItemClciked(int index, List trendingList) {
    }
}
