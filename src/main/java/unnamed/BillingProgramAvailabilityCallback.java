/*
 * Receives the backend reply to an asynchronous billing-program availability check and forwards a
 * result to the caller's listener. The constructor captures the listener, program type, log
 * context and session id. onDelegateToBackendResponse builds details for the program type. When
 * the bundle is null, it logs a failure and reports j.h. Otherwise it converts the bundle into a
 * BillingResult through k.a before notifying the listener.
 */
package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.BillingProgramAvailabilityDetails;
import com.android.billingclient.api.BillingProgramAvailabilityListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.google.android.gms.internal.play_billing.zzab;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.ExecutorService;

public final class BillingProgramAvailabilityCallback extends zzab {
  private static final String TAG = "IsBillingProgramAvailableDelegateToBackendCallback";
  public final BillingProgramAvailabilityListener listener;
  public final int programType;
  public final BillingLogContext logContext;
  public final int sessionId;
  public final ExecutorService executor;

  public BillingProgramAvailabilityCallback(
      BillingProgramAvailabilityListener listener,
      int programType,
      BillingLogContext logContext,
      int sessionId,
      ExecutorService executor) {
    // Throws NullPointerException at construction when the listener is null.
    listener.getClass();
    this.listener = listener;
    this.programType = programType;
    this.logContext = logContext;
    this.sessionId = sessionId;
    this.executor = executor;
  }

  @Override
  public final void onDelegateToBackendResponse(Bundle bundle) {
    // The details carry only the program type, so the listener gets the same details whether or
    // not a bundle arrived.
    BillingProgramAvailabilityDetails availabilityDetails = new BillingProgramAvailabilityDetails(this.programType);
    BillingProgramAvailabilityListener listener = this.listener;
    int sessionId = this.sessionId;
    BillingLogContext logContext = this.logContext;
    // A null bundle is logged with the IS_BILLING_PROGRAM_AVAILABLE_ASYNC api value and the
    // session id, and the listener is still called, so the caller still receives a reply.
    if (bundle == null) {
      BillingEventLogger.logFailure(zzjd.NULL_BUNDLE_FROM_DELEGATE_TO_BACKEND_SERVICE_CALL,
          j.h, logContext, BillingApiType.IS_BILLING_PROGRAM_AVAILABLE_ASYNC.getValue(), sessionId);
      listener.onBillingProgramAvailabilityResponse(j.h, availabilityDetails);
      return;
    }
    BillingApiType api = BillingApiType.IS_BILLING_PROGRAM_AVAILABLE_ASYNC;
    // k.a turns the bundle into the BillingResult that is passed on, and also receives the tag,
    // api value, log context and session id.
    BillingResult result = k.a(bundle, TAG, api.getValue(), logContext, sessionId);
    // With no listener, the result can only be logged under the null-listener code.
    if (listener == null) {
      BillingEventLogger.logFailure(zzjd.NULL_LISTENER_IN_DELEGATE_TO_BACKEND_CALLBACK, result,
          logContext, api.getValue(), sessionId);
    } else {
      listener.onBillingProgramAvailabilityResponse(result, availabilityDetails);
    }
  }
}
