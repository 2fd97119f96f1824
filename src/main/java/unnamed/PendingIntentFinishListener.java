/*
 * Adapter that forwards each PendingIntent send-finished event, with all of its arguments, to
 * DeferredPendingIntentCallback.dispatchWhenComplete together with the owner it was built with.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

public final class PendingIntentFinishListener implements PendingIntent.OnFinished {
    public final DeferredPendingIntentCallback owner;

    public PendingIntentFinishListener(DeferredPendingIntentCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onSendFinished(PendingIntent pendingIntent, Intent intent, int resultCode, String resultData, Bundle resultExtras) {
        DeferredPendingIntentCallback.dispatchWhenComplete(this.owner, pendingIntent, intent, resultCode, resultData, resultExtras);
    }
}
