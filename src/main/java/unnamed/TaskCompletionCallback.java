/*
 * Completes a TaskCompletionSource from a status and boolean result. zzb passes both to
 * TaskUtil.setResultOrApiException, which sets the boxed result on a successful status and fails
 * the task with an ApiException otherwise.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.auth_api_phone.zzab;
import com.google.android.gms.internal.auth_api_phone.zzi;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class TaskCompletionCallback extends zzi
{
   public final TaskCompletionSource completionSource;

   public TaskCompletionCallback(zzab client, TaskCompletionSource source)
   {
      this.completionSource =  source ;
      // The client is only checked for null; it is not stored.
      Objects.requireNonNull(client);
   }

   @Override
   public final void zzb(Status status, boolean result)
   {
      TaskUtil.setResultOrApiException(status, Boolean.valueOf(result), this.completionSource);
   }
}
