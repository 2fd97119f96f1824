/*
 * Accessibility delegate for rows of a preference list. Node info is first filled through the c
 * field of the wrapped delegate. The row's adapter position is then looked up in the RecyclerView
 * held in its b field. When the adapter is a PreferenceGroupAdapter, the Preference at that
 * position adds its own info. Actions pass unchanged to c.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceRecyclerViewAccessibilityDelegate;
import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceAccessibilityDelegate extends AccessibilityDelegateCompat {
   public final PreferenceRecyclerViewAccessibilityDelegate delegate;

   public PreferenceAccessibilityDelegate(PreferenceRecyclerViewAccessibilityDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
      PreferenceRecyclerViewAccessibilityDelegate outer = this.delegate;
      outer.c.onInitializeAccessibilityNodeInfo(view, info);
      RecyclerView recyclerView = outer.b;
      int position = recyclerView.getChildAdapterPosition(view);
      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      if (adapter instanceof PreferenceGroupAdapter) {
         Preference preference = ((PreferenceGroupAdapter)adapter).getItem(position);
         // The node gains the preference's info only when a Preference is found; otherwise it
         // keeps only what c filled in.
         if (preference != null) {
            preference.onInitializeAccessibilityNodeInfo(info);
         }
      }
   }

   @Override
   public final boolean performAccessibilityAction(View view, int action, Bundle arguments) {
      return this.delegate.c.performAccessibilityAction(view, action, arguments);
   }
}
