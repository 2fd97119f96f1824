package unnamed;

import com.velvino.core.config.model.ShareDetail;
import com.velvino.core.fcm.ui.FcmTransparentActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The share-details request of a push's share action. Kind 0 takes the page detail and shares it;
 * kind 1 takes the failure, logs it and shares the link the activity built.
 */
public final class ShareDetailObserver implements Consumer<Object> {
    public final FcmTransparentActivity activity;
    public final int kind;

    public ShareDetailObserver(FcmTransparentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            FcmTransparentActivity.shareFcmItem(activity, (ShareDetail.PageDetail) value);
        } else {
            FcmTransparentActivity.logDownloadFailure(activity, (Throwable) value);
            FcmTransparentActivity.shareFcmItem(activity, null);
        }
    }
}
