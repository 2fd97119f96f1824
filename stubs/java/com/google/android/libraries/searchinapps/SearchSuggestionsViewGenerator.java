// Stand-in for the Search in Apps SDK's suggestions view generator (not served on Maven Central):
// builds a view listing its suggestions, one line each.
package com.google.android.libraries.searchinapps;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SearchSuggestionsViewGenerator {
    private final List<String> suggestions;

    public SearchSuggestionsViewGenerator(List<String> suggestions) {
        this.suggestions = new ArrayList<>(suggestions);
    }

    public View populateView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String suggestion : suggestions) {
            TextView textView = new TextView(context);
            textView.setText(suggestion);
            layout.addView(textView);
        }
        return layout;
    }
}
