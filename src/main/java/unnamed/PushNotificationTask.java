/*
 * Carries an SDK instance, a context and a push payload to be run later; depending on the action
 * code it either records a notification click through a new PushProcessor or passes the payload to
 * the notification handler the provider returns for that instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.internal.model.SdkInstance;
import com.moengage.pushbase.internal.PushBaseInstanceProvider;
import com.moengage.pushbase.internal.PushHelper;
import com.moengage.pushbase.internal.PushProcessor;

public final class PushNotificationTask implements Runnable {

  // 0 logs a notification click, anything else hands the payload to the notification handler
  public final int action;

  /**
   * The action code comes last; the final fields declared at the bottom are all assigned here.
   */
  public PushNotificationTask(SdkInstance sdkInstance, Context context, Bundle bundle, int i) {
    this.action = i;
    this.instance = sdkInstance;
    this.context = context;
    this.payload = bundle;
  }

  @Override
  public void run() {
    switch (this.action) {
      case 0: {
        PushHelper.Companion companion = PushHelper.Companion_2;
        new PushProcessor(this.instance).logNotificationClicked(this.context, this.payload);
        return;
      }
      default: {
        PushHelper.Companion companion = PushHelper.Companion_2;
        // Any action other than 0 lands here, and the handler is looked up again on each run.
        PushBaseInstanceProvider.INSTANCE.getNotificationHandlerForInstance(this.instance).handleNotification(this.context, this.payload);
        return;
      }
    }
  }
  public final SdkInstance instance;
  public final Context     context;
  public final Bundle      payload;
}
