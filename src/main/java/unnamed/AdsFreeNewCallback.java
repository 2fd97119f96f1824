/*
 * Lets one Function1 class stand for several AdsFreeNew callbacks, with callbackId fixed at
 * construction choosing which callback an instance performs. Ids 0 and the default case both pass
 * a list to showItems, with true for 0 and false otherwise. Ids 1, 2, 3 and 5 hand the argument to
 * static AdsFreeNew handlers, and 4 opens the store's subscription page.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.android.billingclient.api.BillingFlowParams;
import com.velvino.core.subscription.ui.AdsFreeNew;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdsFreeNewCallback implements Function1 {
    public final int callbackId;
    public final AdsFreeNew fragment;

    public AdsFreeNewCallback(AdsFreeNew adsFreeNew, int i) {
        this.callbackId = i;
        this.fragment = adsFreeNew;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.callbackId;
        AdsFreeNew adsFreeNew = this.fragment;
        // Any id other than 0 to 5 takes the default branch.
        switch (i) {
            case 0:
                List list = (List) obj;
                AdsFreeNew.Companion companion = AdsFreeNew.Companion;
                // A null list is ignored, and the callback still returns Unit.
                if (list != null) {
                    adsFreeNew.showItems(list, true);
                }
                return Unit.INSTANCE;
            case 1:
                return AdsFreeNew.onItemsLoaded(adsFreeNew, (List) obj);
            case 2:
                return AdsFreeNew.onMessageReceived(adsFreeNew, (String) obj);
            case 3:
                return AdsFreeNew.onBillingFlowParamsReady(adsFreeNew, (BillingFlowParams) obj);
            case 4:
                String str = (String) obj;
                AdsFreeNew.Companion companion2 = AdsFreeNew.Companion;
                // With no sku the general subscriptions page opens; otherwise, for example, sku
                // "premium" and package "a.b" give "...subscriptions?sku=premium&package=a.b".
                if (str == null) {
                    str = "https://play.google.com/store/account/subscriptions";
                } else {
                    str = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", Arrays.copyOf(new Object[]{str, adsFreeNew.requireActivity().getPackageName()}, 2));
                }
                // The URL is opened through a generic ACTION_VIEW intent, so the system chooses
                // which app handles it.
                adsFreeNew.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                return Unit.INSTANCE;
            case 5:
                return AdsFreeNew.onDetailsMapLoaded(adsFreeNew, (Map) obj);
            default:
                List list2 = (List) obj;
                AdsFreeNew.Companion companion3 = AdsFreeNew.Companion;
                if (list2 != null) {
                    adsFreeNew.showItems(list2, false);
                }
                return Unit.INSTANCE;
        }
    }
}
