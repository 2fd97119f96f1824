/*
 * Fragment built on the application's BillingClientLifecycle: it creates the client in onCreate
 * and destroys it in onDestroy. In between, its view observes three things: purchases, the product
 * details map and purchase failure messages. Each update goes to AdsFreeNewCallback with a numeric
 * code. The static handlers, which take the fragment as an argument, rebuild ownedProducts and
 * plans, show a failure dialog, or launch a billing flow. showItems rebuilds every plan card on
 * each call.
 */
package com.velvino.core.subscription.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.databinding.ItemPlanCardBinding;
import com.velvino.core.subscription.billing.BillingClientLifecycle;
import com.velvino.core.video.videoplayerutil.OnQualitySelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import unnamed.AdsFreeNewCallback;

/**
 * The ad-free subscription screen: the plans Play billing offers (one card each), a purchase flow
 * for the plan tapped, and for a reader who already holds a plan the Play page that manages it.
 * Whether the reader is subscribed follows the purchases Play billing reports, nothing else.
 */
public class AdsFreeNew extends Fragment {
    public static final Companion Companion = new Companion();

    /**
     * Shared billing lifecycle from the application, created here and destroyed when the fragment
     * is.
     */
    private BillingClientLifecycle billing;
    /**
     * Details of the plans to show, kept in the order of BillingClientLifecycle's product list.
     */
    private final List<ProductDetails> plans = new ArrayList<>();
    /**
     * Product IDs of purchases in PURCHASED state. They decide the badge on each card and whether
     * any product counts as owned.
     */
    private final List<String> ownedProducts = new ArrayList<>();
    private LinearLayout plansContainer;
    /** Set when the screen covers a player (quality sheet); told when the screen closes. */
    private OnQualitySelectListener qualityListener;
    /** Whether the covered player was in fullscreen, and its item's link. */
    private boolean isFullScreen;
    private String deviceLink = "";

    public static final class Companion {
        private Companion() {
        }
    }

    public static AdsFreeNew newInstance(String url) {
        return newInstance(url, null);
    }

    /**
     * The arguments carry the link opened by the terms button and a title, which may be null.
     */
    public static AdsFreeNew newInstance(String url, String title) {
        AdsFreeNew fragment = new AdsFreeNew();
        Bundle args = new Bundle();
        args.putString("url_string", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    public void setQualityListener(OnQualitySelectListener listener) {
        this.qualityListener = listener;
    }

    public void setIsFullScreen(boolean fullScreen) {
        this.isFullScreen = fullScreen;
    }

    public void setDeviceLink(String link) {
        this.deviceLink = link;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The billing client is created here, before onViewCreated starts observing its LiveData.
        billing = NdtvApplication.getApplication().getBillingClientLifecycle();
        billing.create(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ads_free_new, container, false);
        plansContainer = view.findViewById(R.id.plans_container);
        View close = view.findViewById(R.id.id_tv_close);
        Bundle args = getArguments();
        // newInstance does not set this flag, so the close button shows unless a caller adds it as
        // false.
        if (args != null && !args.getBoolean("showCrossAndTitleHeader", true)) {
            close.setVisibility(View.GONE);
        }
        // close() pops this fragment, then tells the covered player's listener if one was set.
        close.setOnClickListener(v -> close());
        view.findViewById(R.id.id_tv_terms).setOnClickListener(v -> {
            // With no link in the arguments, the terms button does nothing.
            String url = args != null ? args.getString("url_string") : null;
            if (!TextUtils.isEmpty(url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
        // Restore only asks billing to query purchases again.
        view.findViewById(R.id.id_tv_restore).setOnClickListener(v -> billing.queryPurchases());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers tied to the view's lifecycle stop with the view, so a recreated view adds
        // fresh ones without leaving old ones attached.
        billing.getPurchases().observe(getViewLifecycleOwner(), list -> new AdsFreeNewCallback(this, 1).invoke(list));
        billing.getProductsWithProductDetails().observe(getViewLifecycleOwner(), map -> new AdsFreeNewCallback(this, 5).invoke(map));
        billing.getPurchaseFailedEvent().observe(getViewLifecycleOwner(), message -> new AdsFreeNewCallback(this, 2).invoke(message));
    }

    @Override
    public void onDestroy() {
        // Destroyed before super.onDestroy, pairing with the create in onCreate.
        billing.destroy();
        super.onDestroy();
    }

    private void close() {
        getParentFragmentManager().popBackStack();
        if (qualityListener != null) {
            qualityListener.onQualitySelect();
        }
    }

    /**
     * One card per plan. A subscribed reader's tap opens Play's page for the plan; otherwise it
     * starts the purchase flow for it.
     */
    public void showItems(List items, boolean subscribed) {
        // Before onCreateView there is no container, and the call does nothing.
        if (plansContainer == null) {
            return;
        }
        // Cleared first, so repeated calls replace the cards instead of adding to them.
        plansContainer.removeAllViews();
        for (Object item : items) {
            // Every item must be ProductDetails; any other type throws ClassCastException.
            ProductDetails details = (ProductDetails) item;
            ItemPlanCardBinding card = ItemPlanCardBinding.inflate(getLayoutInflater(), plansContainer, false);
            card.tvPlanLabel.setText(details.getName());
            card.tvPlanPrice.setText(formattedPrice(details));
            // badgePopular shows on plans whose product ID the reader owns.
            card.badgePopular.setVisibility(ownedProducts.contains(details.getProductId()) ? View.VISIBLE : View.GONE);
            card.getRoot().setOnClickListener(v -> {
                // subscribed is fixed when the card is built, so a later change needs a new
                // showItems call.
                if (subscribed) {
                    new AdsFreeNewCallback(this, 4).invoke(details.getProductId());
                } else {
                    BillingFlowParams params = flowParams(details);
                    // A plan without offers gives null params, so tapping it does nothing.
                    if (params != null) {
                        new AdsFreeNewCallback(this, 3).invoke(params);
                    }
                }
            });
            plansContainer.addView(card.getRoot());
        }
    }

    /**
     * Uses the first offer and its last pricing phase. An offer with phases [introductory,
     * regular] shows the regular price. With no offers or no phases, the price is empty.
     */
    private static String formattedPrice(ProductDetails details) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return "";
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? "" : phases.get(phases.size() - 1).getFormattedPrice();
    }

    private static BillingFlowParams flowParams(ProductDetails details) {
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        // The purchase flow uses the first offer's token, the same offer whose price the card
        // shows.
        BillingFlowParams.ProductDetailsParams productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
                .setOfferToken(offers.get(0).getOfferToken())
                .build();
        return BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productParams))
                .build();
    }

    /** The purchases Play billing holds for the reader: the plans shown follow them. */
    public static Unit onItemsLoaded(AdsFreeNew fragment, List purchases) {
        // Rebuilt from scratch each time. Only PURCHASED purchases count, so pending ones add no
        // products, and a null list leaves nothing owned.
        fragment.ownedProducts.clear();
        if (purchases != null) {
            for (Object p : purchases) {
                Purchase purchase = (Purchase) p;
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    fragment.ownedProducts.addAll(purchase.getProducts());
                }
            }
        }
        // Hands the current plans over with code 0 when any product is owned and -1 when none.
        // onDetailsMapLoaded makes the same choice, so whichever update arrives last hands over
        // both lists.
        new AdsFreeNewCallback(fragment, fragment.ownedProducts.isEmpty() ? -1 : 0).invoke(fragment.plans);
        return Unit.INSTANCE;
    }

    public static Unit onDetailsMapLoaded(AdsFreeNew fragment, Map details) {
        fragment.plans.clear();
        if (details != null) {
            // Plans follow the order of LIST_OF_PRODUCTS: products missing from the map are
            // skipped, and map entries not in the list are ignored. Example: list [a, b, c] with a
            // map holding c and a gives plans [a, c].
            for (String product : BillingClientLifecycle.Companion.getLIST_OF_PRODUCTS()) {
                Object plan = details.get(product);
                if (plan != null) {
                    fragment.plans.add((ProductDetails) plan);
                }
            }
        }
        new AdsFreeNewCallback(fragment, fragment.ownedProducts.isEmpty() ? -1 : 0).invoke(fragment.plans);
        return Unit.INSTANCE;
    }

    public static Unit onMessageReceived(AdsFreeNew fragment, String message) {
        // An empty message or a fragment detached from its activity shows no dialog.
        if (!TextUtils.isEmpty(message) && fragment.getActivity() != null) {
            fragment.billing.showPaymentErrorDialog(fragment.getActivity(), message);
        }
        return Unit.INSTANCE;
    }

    public static Unit onBillingFlowParamsReady(AdsFreeNew fragment, BillingFlowParams params) {
        // getActivity is checked first because requireActivity throws when the fragment is
        // detached.
        if (params != null && fragment.getActivity() != null) {
            fragment.billing.launchBillingFlow(fragment.requireActivity(), params);
        }
        return Unit.INSTANCE;
    }
}
