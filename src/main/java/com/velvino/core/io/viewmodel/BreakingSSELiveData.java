/*
 * A process-wide LiveData that mirrors "Breaking_News" broadcasts. It registers its
 * BreakingNewsReceiver while it has active observers and unregisters it when they go away, and the
 * receiver is built with this LiveData. unRegisterReceiver lets a caller tear the receiver down
 * directly.
 */
package com.velvino.core.io.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.velvino.core.NdtvApplication;

import unnamed.BreakingNewsReceiver;

public class BreakingSSELiveData extends MutableLiveData<Intent> {
    /**
     * Created lazily by getInstance. Every later call returns the same object, so all observers
     * share one receiver.
     */
    private static BreakingSSELiveData breakingSSELiveData;
    public final BreakingNewsReceiver receiver = new BreakingNewsReceiver(this);

    public static BreakingSSELiveData getInstance() {
        if (breakingSSELiveData == null) breakingSSELiveData = new BreakingSSELiveData();
        return breakingSSELiveData;
    }

    @Override
    public void onActive() {
        super.onActive();
        IntentFilter filter = new IntentFilter();
        filter.addAction("Breaking_News");

        // The flags overload of registerReceiver exists from API 26. RECEIVER_NOT_EXPORTED keeps
        // broadcasts sent by other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            NdtvApplication.getApplication().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            NdtvApplication.getApplication().registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onInactive() {
        super.onInactive();
        // Unregistering a receiver that is not registered throws IllegalArgumentException. That
        // exception is printed rather than propagated, so an unmatched onInactive does not crash.
        try {
            NdtvApplication.getApplication().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void unRegisterReceiver() {
        if (receiver != null) {
            try {
                // The receiver is invoked directly with a null intent before it is unregistered.
                // Any exception from either step is printed and swallowed.
                receiver.onReceive(NdtvApplication.getApplication(), null);
                NdtvApplication.getApplication().unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
