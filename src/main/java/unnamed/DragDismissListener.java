package unnamed;

import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.ui.dragdismiss.ElasticDragDismissLinearLayout.ElasticDragDismissCallback;

/** The story screen closes when its frame is dragged past the dismiss distance. */
public final class DragDismissListener extends ElasticDragDismissCallback {
    public final Detailactiivity activity;

    public DragDismissListener(Detailactiivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragDismissed() {
        activity.finishAfterTransition();
    }
}
