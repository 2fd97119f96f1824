/*
 * Adapts an InAppUpdateActivity to two callbacks. Activity results go to the activity's
 * update-result handler. Requests from the Play update library to launch an intent sender go to
 * the activity's update-flow starter.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.velvino.core.ui.InAppUpdateActivity;

public final class InAppUpdateResultHandler implements ActivityResultCallback, IntentSenderForResultStarter {
    public final InAppUpdateActivity activity;

    public InAppUpdateResultHandler(InAppUpdateActivity inAppUpdateActivity) {
        this.activity = inAppUpdateActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        InAppUpdateActivity.onUpdateResult(this.activity, (ActivityResult) obj);
    }

    @Override // com.google.android.play.core.common.IntentSenderForResultStarter
    public void startIntentSenderForResult(IntentSender intentSender, int i, Intent intent, int i2, int i3, int i4, Bundle bundle) {
        InAppUpdateActivity.startUpdateFlow(this.activity, intentSender, intent, i2, i3);
    }
}
