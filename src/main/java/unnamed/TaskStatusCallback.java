/*
 * Completion callback that forwards each received Status and Bundle, together with the held
 * TaskCompletionSource, to AuthTaskResults.complete.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth.zzj;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusCallback extends zzj {
   public final int kind;
   public final TaskCompletionSource completionSource;

   public TaskStatusCallback(int kind, TaskCompletionSource completionSource) {
      this.kind = kind;
      this.completionSource = completionSource;
   }

   @Override
   public final void zzb(Status status, Bundle bundle) {
      // Both branches make the same call, so kind does not change what zzb does.
      switch (this.kind) {
         case 0:
            AuthTaskResults.complete(status, bundle, this.completionSource);
            break;
         default:
            AuthTaskResults.complete(status, bundle, this.completionSource);
      }
   }
}
