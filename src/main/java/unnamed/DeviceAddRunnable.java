/*
 * Runnable that runs one of two static DeviceAddHandler operations for a handler and context
 * captured at construction.
 */
package unnamed;

import android.content.Context;

import com.moengage.core.internal.data.device.DeviceAddHandler;

public final class DeviceAddRunnable implements Runnable {
    public final int mode; public final DeviceAddHandler handler; public final Context context;

    public DeviceAddRunnable(DeviceAddHandler deviceAddHandler, Context context, int i) {
        this.mode = i;
        this.handler = deviceAddHandler;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Context context = this.context;
        DeviceAddHandler handler = this.handler;
        // Mode 0 runs DeviceAddHandler.a and any other value runs DeviceAddHandler.b. Both receive
        // the same handler and context, so mode is the only thing that varies.
        switch (i) {
            case 0:
                DeviceAddHandler.a(handler, context);
                return;
            default:
                DeviceAddHandler.b(handler, context);
                return;
        }
    }
}
