/*
 * Billing client callback that hands each acknowledgement result to
 * NdtvApplication.logAcknowledgeResult.
 */
package unnamed;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.velvino.core.NdtvApplication;

/**
 * Reports the answer to NdtvApplication.acknowledgePurchase for its purchase.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;
    public final int kind;

    public AcknowledgeCallback(Purchase purchase, int kind) {
        this.purchase = purchase;
        this.kind = kind;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // The listener receives only the result, so the purchase stored at construction is paired
        // with it here.
        NdtvApplication.logAcknowledgeResult(purchase, billingResult);
    }
}
