package unnamed;

import android.graphics.ColorSpace;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.view.ScrollCaptureSession;
import android.view.View;

import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.velvino.core.ui.comments.ui.CommentsFragment;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Several small callbacks in one class. kind selects the branch in construct and invoke; the other
 * instance methods ignore it.
 */
public final class SwitchDispatcher implements DoubleFunction, OnApplyWindowInsetsListener, ComponentRegistrarProcessor, ObjectConstructor {
    public final int kind;

    public SwitchDispatcher(int i) {
        this.kind = i;
    }

    public static ColorSpace.Named cieLabSpace() {
        return ColorSpace.Named.CIE_LAB;
    }

    public static ScrollCaptureSession asScrollCaptureSession(Object obj) {
        return (ScrollCaptureSession) obj;
    }

    /**
     * Always throws, with a message of the form "<source> to <target> unknown".
     */
    public static void throwUnknownConversion(Object source, Object target) {
        throw new IllegalArgumentException(source + " to " + target + " unknown");
    }

    /**
     * Never returns. The checked GeneralSecurityException escapes through sneakyThrow, so callers
     * receive it without any throws clause.
     */
    public static void throwGeneralSecurity(String str) {
        try {
            throw new GeneralSecurityException(str);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static boolean isAdaptiveIcon(Object obj) {
        return obj instanceof AdaptiveIconDrawable;
    }

    public static ColorSpace.Named cieXyzSpace() {
        return ColorSpace.Named.CIE_XYZ;
    }

    public static ColorSpace.Named dciP3Space() {
        return ColorSpace.Named.DCI_P3;
    }

    public static ColorSpace.Named displayP3Space() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    public static ColorSpace.Named extendedSrgbSpace() {
        return ColorSpace.Named.EXTENDED_SRGB;
    }

    public static ColorSpace.Named linearExtendedSrgbSpace() {
        return ColorSpace.Named.LINEAR_EXTENDED_SRGB;
    }

    public static ColorSpace.Named linearSrgbSpace() {
        return ColorSpace.Named.LINEAR_SRGB;
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        // Kinds 21 to 28 pick a container. Any other kind, including those used by invoke, yields
        // a TreeMap.
        switch (this.kind) {
            case 21:
                return new ArrayList();
            case 22:
                return new ConcurrentHashMap();
            case 23:
                return new ConcurrentSkipListMap();
            case 24:
                return new LinkedHashSet();
            case 25:
                return new TreeSet();
            case 26:
                return new ArrayDeque();
            case 27:
                return new LinkedTreeMap();
            case 28:
                return new LinkedHashMap();
            default:
                return new TreeMap();
        }
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public double invoke(double d) {
        switch (this.kind) {
            // Kinds 9 and 10 share one parameter set and are the inverse and forward forms of the
            // same curve, so change them together.
            case 9:
                {
                    ColorSpaces colorSpaces = ColorSpaces.INSTANCE;
                    return ColorSpaceKt.absRcpResponse(d, 0.9478672985781991d, 0.05213270142180095d, 0.07739938080495357d, 0.04045d, 2.4d);
                }
            case 10:
                {
                    ColorSpaces colorSpaces = ColorSpaces.INSTANCE;
                    return ColorSpaceKt.absResponse(d, 0.9478672985781991d, 0.05213270142180095d, 0.07739938080495357d, 0.04045d, 2.4d);
                }
            case 11:
                return ColorSpaces.d(d);
            case 12:
                return ColorSpaces.b(d);
            case 13:
                return ColorSpaces.a(d);
            // Every kind other than 9 to 13 lands here.
            default:
                return ColorSpaces.c(d);
        }
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CommentsFragment.Companion companion = CommentsFragment.Companion;
        // The view's whole padding is replaced by the system bar insets, discarding any padding
        // set earlier. The insets are returned unconsumed.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsCompat;
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
