/*
 * Turns a finished task into a Boolean success flag. On success it builds an event from the task's
 * result and the source's data, sets the stored position on it and then calls zza on it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaws;
import com.google.android.gms.internal.ads.zzaww;
import com.google.android.gms.internal.ads.zzfzb;
import com.google.android.gms.internal.ads.zzfzc;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TaskResultContinuation implements Continuation {
   private final zzaws awsSource;
   private final int position;

   public TaskResultContinuation(zzaws awsSource, int position) {
      this.awsSource = awsSource;
      this.position = position;
   }

   @Override
   public final Object then(Task task) {
      // A failed or cancelled task yields FALSE without reading the result, since getResult would
      // throw for it.
      if (!task.isSuccessful()) {
         return Boolean.FALSE;
      } else {
         zzfzb logEvent = ((zzfzc) task.getResult()).zza(((zzaww) awsSource.zzbm()).zzaN());
         logEvent.zzc(position);
         logEvent.zza();
         return Boolean.TRUE;
      }
   }
}
