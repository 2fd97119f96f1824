package com.velvino.core.subscription.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its listener when the Play Store reports purchases changed outside the app (a promo code
 * redeemed), so the purchases are queried again.
 */
public class IabPromoBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";

    public interface IabBroadcastListener {
        void receivedPromoAppliedBroadcast();
    }

    private final IabBroadcastListener mListener;

    public IabPromoBroadcastReceiver(IabBroadcastListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null) {
            mListener.receivedPromoAppliedBroadcast();
        }
    }
}
