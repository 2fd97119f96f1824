/*
 * One listener class serves several views, and action chooses the response. Values 0, 1 and 2 each
 * call a different static helper on the fragment, and any other value opens a fixed page through
 * TBLOnClickHelper.
 */
package unnamed;

import android.view.View;

import com.cyratra.android.deeperdive.DeeperDiveBottomSheetDialogFragment;
import com.cyratra.android.utils.TBLOnClickHelper;

public final class DeeperDiveClickListener implements View.OnClickListener{
  public final int action;
  public final DeeperDiveBottomSheetDialogFragment fragment;

  public DeeperDiveClickListener(DeeperDiveBottomSheetDialogFragment deeperDiveBottomSheetDialogFragment, int i) {
    this.action = i;
    this.fragment = deeperDiveBottomSheetDialogFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        DeeperDiveBottomSheetDialogFragment.j(this.fragment);
        break;
      case 1:
        DeeperDiveBottomSheetDialogFragment.g(this.fragment);
        break;
      case 2:
        DeeperDiveBottomSheetDialogFragment.i(this.fragment);
        break;
      default:
        DeeperDiveBottomSheetDialogFragment.Companion companion = DeeperDiveBottomSheetDialogFragment.Companion;
        // requireContext throws IllegalStateException if the fragment is not attached to a context
        // when the click arrives.
        new TBLOnClickHelper().openClickUrl(
          this.fragment.requireContext(), "https://discover.cyratra.com/deeperdive-ai/");
    }
  }
}
