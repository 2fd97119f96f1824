package com.velvino.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Predicate;

/**
 * The screen tests' text lookups in a view tree: the first TextView whose text contains the given
 * text (findText, hasText) or is exactly that text (findExactText, hasExactText).
 */
public final class TestViews {

    private TestViews() {
    }

    public static TextView findText(View view, String text) {
        return find(view, shown -> shown.toString().contains(text));
    }

    public static TextView findExactText(View view, String text) {
        return find(view, text::contentEquals);
    }

    public static boolean hasText(View view, String text) {
        return findText(view, text) != null;
    }

    public static boolean hasExactText(View view, String text) {
        return findExactText(view, text) != null;
    }

    private static TextView find(View view, Predicate<CharSequence> matches) {
        if (view instanceof TextView && matches.test(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), matches);
                if (found != null) return found;
            }
        }
        return null;
    }
}
