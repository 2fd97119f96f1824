/*
 * A task that registers the listener when operation is 0 and unregisters it for any other value.
 * Both act on the object returned by client.e(), and checkNotNull throws if that object is null.
 * The client and true are passed to the superclass constructor.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzez;

public final class MeasurementListenerTask extends com.google.android.gms.internal.measurement.g
{
   public final int operation;
   public final MeasurementEventListener listener;
   public final zzez client;

   public MeasurementListenerTask(zzez client, MeasurementEventListener listener, int operation)
   {
      super(client, true);
      this.operation = operation;
      this.listener = listener;
      this.client = client;
   }

   @Override
   public final void a() throws RemoteException
   {
      switch(this.operation)
      {
         case 0:
            Preconditions.checkNotNull(this.client.e()).registerOnMeasurementEventListener(this.listener);
            break;
         default:
            Preconditions.checkNotNull(this.client.e()).unregisterOnMeasurementEventListener(this.listener);
      }

   }
}
