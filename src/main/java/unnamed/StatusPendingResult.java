/*
 * A pending result bound to a GoogleApiClient; on failure, its result is the failure Status
 * itself, since Status is a Result.
 */
package unnamed;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
   @Override
   public final Result createFailedResult(Status status) {
      int sessionValue = CastSession.zza;
      return status;
   }

   public StatusPendingResult(GoogleApiClient client) {
      super(client);
   }
}
