/*
 * Applies each checkbox click of a multi-select dialog to the fragment's HashSet a, adding or
 * removing the string form of d[index] and ORing into b whether the set actually changed.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.preference.MultiSelectListPreferenceDialogFragmentCompat;

import java.util.HashSet;

public final class MultiSelectClickListener implements DialogInterface.OnMultiChoiceClickListener {
  public final MultiSelectListPreferenceDialogFragmentCompat dialogFragment;

  public MultiSelectClickListener(MultiSelectListPreferenceDialogFragmentCompat dialogFragment) {
    this.dialogFragment = dialogFragment;
  }

  @Override  // android.content.DialogInterface$OnMultiChoiceClickListener
  public final void onClick(DialogInterface dialog, int index, boolean isChecked) {
    MultiSelectListPreferenceDialogFragmentCompat fragment = this.dialogFragment;
    HashSet set = fragment.a;
    // the changed flag stays set once any add or remove altered the selection
    if(isChecked) {
      // HashSet.add returns false for a string already present, so a repeated check ORs in false
      // and leaves b as it was.
      fragment.b |= set.add(fragment.d[index].toString());
      return;
    }
    fragment.b |= set.remove(fragment.d[index].toString());
  }
}
