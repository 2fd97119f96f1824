package com.velvino.core.databinding;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvino.core.R;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every binding class of this package that is in the build through its own static
 * inflate method under the app theme, so a layout that lacks a view its binding looks up fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BindingsInflateTest {
    private static final List<String> TV_SCREENS = Arrays.asList("ActivityMainBinding.class",
            "ActivityGridBinding.class", "ActivitySearcheditBinding.class", "FragmentSearcheditBinding.class");

    @Test
    public void everyBindingInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        String pkg = BindingsInflateTest.class.getPackage().getName();
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(getClass().getClassLoader().getResources(pkg.replace('.', '/')))) {
            String[] list = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
            if (list != null) names.addAll(Arrays.asList(list));
        }
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            if (!name.endsWith("Binding.class") || name.contains("$")) continue;
            // The TV screens' layouts declare their fragments, which inflate only in their screens
            // (TvTest opens each of them).
            if (TV_SCREENS.contains(name)) continue;
            Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
            try {
                Method one = find(type, LayoutInflater.class);
                Object binding = one != null ? one.invoke(null, inflater)
                        // merge layouts inflate only into a parent
                        : find(type, LayoutInflater.class, ViewGroup.class)
                                .invoke(null, inflater, new FrameLayout(inflater.getContext()));
                if (binding == null) {
                    failures.add(type.getSimpleName() + ": no binding for its layout");
                    continue;
                }
                inflated++;
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertTrue("no binding class found", inflated > 0);
    }

    /** A view that lacks a required child gets no binding: bind throws, naming the missing id. */
    @Test
    public void bindWithoutRequiredViewThrows() {
        try {
            FragmentNewsCategorylistBinding.bind(new FrameLayout(RuntimeEnvironment.getApplication()));
            fail("bound a view without its required children");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: "));
        }
    }

    private static Method find(Class<?> type, Class<?>... params) {
        try {
            return type.getMethod("inflate", params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
