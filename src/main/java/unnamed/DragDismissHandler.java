package unnamed;

import com.velvino.core.ui.BasicWebViewFragments;
import com.velvino.core.ui.dragdismiss.ElasticDragDismissLinearLayout;

/**
 * A web story dragged far enough is closed, as the back key would.
 */
public final class DragDismissHandler extends ElasticDragDismissLinearLayout.ElasticDragDismissCallback {
    public final BasicWebViewFragments fragment;

    public DragDismissHandler(BasicWebViewFragments fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDragDismissed() {
        if (fragment.getActivity() != null && fragment.isAdded()) {
            fragment.getActivity().onBackPressed();
        }
    }
}
