/*
 * Wraps one Google Play BillingClient for the app's subscription products and reports its results
 * through LiveData and one-shot events. getInstance returns the single instance, and create must
 * run before any other method that touches billingClient. create builds the client with this
 * object as its listener and starts the connection. When setup succeeds, onBillingSetupFinished
 * asks for product details of LIST_OF_PRODUCTS and for existing subscription purchases. Product
 * details land in productsWithProductDetails keyed by product id. Queried purchases go to
 * purchaseUpdateEvent, and purchases from a billing flow go to newPurchaseEvent. Both paths also
 * update purchases. A failed billing flow posts a reason string to purchaseFailedEvent.
 */
package com.velvino.core.subscription.billing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.util.FirebaseAnalyticsHelper
import com.velvino.core.subscription.SingleLiveEvent
import com.velvino.core.utils.LogUtils.LOGD
import com.velvino.core.utils.LogUtils.LOGE

/**
 * Wraps the Google Play BillingClient and exposes purchases, product details and purchase
 * failures as LiveData.
 */
class BillingClientLifecycle private constructor(private val app: Application) : LifecycleObserver,
    PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener, PurchasesResponseListener {

    private var context: Context? = null

    // ProductDetails for all known SKUs.
    var productsWithProductDetails = MutableLiveData<Map<String, ProductDetails>>()

    // List of purchases made.
    var purchases = MutableLiveData<List<Purchase>>()

    // Observable purchaseUpdateEvent for notifying the purchases returned by a purchase query
    var purchaseUpdateEvent = SingleLiveEvent<List<Purchase>>()

    /**
     * Fires only for purchases delivered by onPurchasesUpdated after a billing flow;
     * purchaseUpdateEvent carries the results of queryPurchases instead, so observers can tell new
     * purchases from restored ones.
     */
    var newPurchaseEvent = SingleLiveEvent<List<Purchase>>()

    // Observable purchaseFailedEvent for notifying the failure of purchase
    var purchaseFailedEvent = SingleLiveEvent<String>()
    /**
     * Assigned only in create; calling destroy, queryPurchases, acknowledgePurchase or
     * launchBillingFlow earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient

    /**
     * The acknowledgement result is only logged; nothing is posted to any LiveData, so callers
     * cannot observe whether it succeeded.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        LOGD(TAG, "AcknowledgePurchase")
        // The flag comes from this Purchase snapshot, so a purchase acknowledged after the
        // snapshot was taken still triggers a request.
        if (purchase.isAcknowledged) {
            LOGE(TAG, "Acknowledge already done for " + purchase.skus)
            return
        }
        // Acknowledge non-acknowledged purchases.
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            LOGD(
                TAG,
                "onAcknowledgePurchaseResponse: " + billingResult.responseCode + " " +
                        billingResult.debugMessage + " for " + purchase.skus
            )
        }
    }

    /**
     * Sends new purchases to the interested observers.
     */
    fun sendNewPurchasesForAcknowledgement(purchasesList: List<Purchase>?) {
        if (purchasesList != null) {
            LOGD(TAG, "NewPurchases: " + purchasesList.size + " purchase(s)")
        } else {
            LOGD(TAG, "NewPurchases: with no purchases")
        }
        // A null list is posted unchanged to both newPurchaseEvent and purchases, so observers of
        // either must handle null.
        newPurchaseEvent.postValue(purchasesList)
        purchases.postValue(purchasesList)
        if (purchasesList != null) {
            logAcknowledgementStatus(purchasesList)
        }
    }

    /**
     * Creates the BillingClient and starts the connection to Google Play if it is not ready yet.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create(context: Context?) {
        this.context = context
        // A new client is built on every call, since a client that has had endConnection called in
        // destroy cannot be reused.
        billingClient = BillingClient.newBuilder(app)
            .setListener(this)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()
        if (!billingClient.isReady) {
            LOGD(TAG, "BillingClient: Start connection...")
            billingClient.startConnection(this)
        }
    }

    /**
     * Closes the connection to Google Play when the lifecycle owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        LOGD(TAG, "ON_DESTROY")
        if (billingClient.isReady) {
            LOGD(
                TAG,
                "BillingClient can only be used once -- closing connection"
            )
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            billingClient.endConnection()
        }
    }

    /**
     * Start a purchase flow.
     */
    fun launchBillingFlow(
        activity: Activity,
        productDetails: BillingFlowParams
    ): Int{
       // The returned code only says whether the flow could be launched; the outcome of the
       // purchase arrives later in onPurchasesUpdated.
       val billingResult = billingClient.launchBillingFlow(activity, productDetails)
        val responseCode = billingResult.responseCode
        LOGE(
            TAG,
            "LaunchBillingFlow: BillingResponse " + responseCode + " " + billingResult.debugMessage
        )
        return responseCode
    }

    /*
    * BillingClientStateListener is implemented by BillingClientLifecycle.
    * Connect to Google Play: onBillingSetupFinished() or onBillingServiceDisconnected() calls
    */
    override fun onBillingServiceDisconnected() {
        LOGD(TAG, "onBillingServiceDisconnected")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        LOGD(
            TAG,
            "onBillingSetupFinished: " + billingResult.responseCode + " " + billingResult.debugMessage
        )
        // Only a successful setup triggers the queries; on any other code nothing is retried here,
        // and onBillingServiceDisconnected only logs.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "queryProductDetails")
            val params = QueryProductDetailsParams.newBuilder()
            val productList = ArrayList<Product>()
            // Loop through all product subscription in the LIST_OF_PRODUCTS static field here
            for (produce in LIST_OF_PRODUCTS) {
                // Every id is requested as a subscription product, so the three entries of
                // LIST_OF_PRODUCTS give a three-item product list.
                val produceData = Product.newBuilder()
                    .setProductId(produce)
                    .setProductType(BillingClient.ProductType.SUBS).build()
                productList.add(produceData)
            }
            val queryProductDetailsParams = params.setProductList(productList)
            Log.i(TAG, "queryProductDetailsAsync")
            billingClient.queryProductDetailsAsync(queryProductDetailsParams.build(), this)
            // Runs right after the details request without waiting for it, so the two async
            // results can arrive in either order.
            queryPurchases()
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsQueryResult: QueryProductDetailsResult
    ) {
        val productDetails2List = productDetailsQueryResult.productDetailsList
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                val expectedDetails = LIST_OF_PRODUCTS.size
                // An empty map is still posted so that observers get a value even when no product
                // is found.
                if (productDetails2List.isEmpty()) {
                    productsWithProductDetails.postValue(emptyMap())
                    Log.e(
                        TAG, "onProductDetailsResponse: "
                                + "Expected " + expectedDetails + ", "
                                + "Found null ProductDetails. "
                                + "Check to see if the products you requested are correctly published "
                                + "in the Google Play Console."
                    )
                } else {
                    val newProductsWithProductDetails: MutableMap<String, ProductDetails> =
                        HashMap()
                    for (details in productDetails2List) {
                        // Keyed by productId, so a repeated id overwrites the earlier entry; for
                        // example, if only 2 of the 3 ids are published, the map has size 2, the
                        // mismatch is logged, and the partial map is still posted.
                        newProductsWithProductDetails[details.productId] = details
                    }
                    val detailsReceived = newProductsWithProductDetails.size
                    if (expectedDetails == detailsReceived) {
                        Log.i(
                            TAG,
                            "onProductDetailsResponse: " + "Found " + detailsReceived + " ProductDetails"
                        )
                    } else {
                        Log.e(
                            TAG, "onProductDetailsResponse: "
                                    + "Expected " + expectedDetails + ", "
                                    + "Found " + detailsReceived + " ProductDetails. "
                                    + "Check to see if the products you requested are correctly published "
                                    + "in the Google Play Console."
                        )
                    }
                    Log.wtf(TAG, "productsWithProductDetails: $productsWithProductDetails")
                    productsWithProductDetails.postValue(newProductsWithProductDetails)
                }
            }

            // For these codes, and for the else branch, nothing is posted, so
            // productsWithProductDetails keeps whatever value it had before.
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, BillingClient.BillingResponseCode.ITEM_NOT_OWNED, BillingClient.BillingResponseCode.USER_CANCELED -> Log.wtf(
                TAG,
                "onProductDetailsResponse: $responseCode $debugMessage"
            )

            else -> Log.e(
                TAG,
                "onProductDetailsResponse: $responseCode $debugMessage"
            )
        }
    }


    /*
    PurchasesUpdatedListener
     This listener will be registered when the BillingClient instance is initialized.
     It will be invoked automatically when the purchase is complete.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        LOGD(
            TAG,
            "PurchasesUpdated: ResponseCode DebugMessage $responseCode $debugMessage"
        )
        // Maps each non-OK response code to the reason string posted below; for example, ERROR
        // becomes "PAYMENT_ERROR" and NETWORK_ERROR becomes "NETWORK_ERROR".
        val failureReason = when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases == null) {
                    LOGD(TAG, "PurchasesUpdated: null purchase list")
                    sendNewPurchasesForAcknowledgement(null)
                } else {
                    sendNewPurchasesForAcknowledgement(purchases)
                }
                // Returns from onPurchasesUpdated itself, so a successful update skips the
                // analytics event and purchaseFailedEvent.
                return
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                LOGE(
                    TAG,
                    "onPurchasesUpdated: User canceled the purchase"
                )
                "USER_CANCELED"
            }

            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                "SERVICE_UNAVAILABLE"
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                LOGE(
                    TAG,
                    "onPurchasesUpdated: The user already owns this item"
                )
                "ITEM_ALREADY_OWNED"
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                LOGE(
                    TAG,
                    "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The SKU product ID must match and the APK you " +
                            "are using must be signed with release keys."
                )
                "DEVELOPER_ERROR"
            }

            BillingClient.BillingResponseCode.ERROR -> {
                LOGE(
                    TAG,
                    "onPurchasesUpdated: ERROR in purchase "
                )
                "PAYMENT_ERROR"
            }

            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                LOGE(
                    TAG,
                    "onPurchasesUpdated: Network error in purchase "
                )
                "NETWORK_ERROR"
            }
            else -> ""
        }
        // Every non-OK outcome, including a user cancel, logs the same "Fail" analytics event; the
        // reason is not added to the bundle.
        val bundle = Bundle().apply { putString("Subscription Fail", "Fail") }
        // If the helper instance is null, the safe call skips logging and the failure event is
        // still posted.
        FirebaseAnalyticsHelper.getInstance(NdtvApplication.getApplication().applicationContext)
            ?.logEvent("Fail", bundle)
        purchaseFailedEvent.postValue(failureReason)
    }

    /**
     * The response code is not checked, so the list is handed to handlePurchases whatever the
     * result.
     */
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: List<Purchase>
    ) = handlePurchases(purchasesList)

    /**
     * Send purchase list to [purchaseUpdateEvent] and to the
     * [purchases] LiveData.
     *
     * @param purchases List of purchases.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        LOGD(TAG, "ProcessPurchases: " + purchases.size + " purchase(s)")
        purchaseUpdateEvent.postValue(purchases)
        this.purchases.postValue(purchases)
        logAcknowledgementStatus(purchases)
    }

    /**
     * Queries the subscription purchases of the user; the result is delivered to
     * [onQueryPurchasesResponse]. Starts a new connection first if the client is not ready.
     */
    fun queryPurchases() {
        // When the client is not ready, the reconnect is started and the query is then issued at
        // once, without waiting for setup to finish.
        if (!billingClient.isReady) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready")
            billingClient.startConnection(this)
        }
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
            this
        )
    }


    companion object {
        private const val TAG = "BillingClientLifecycle"

        // Lazily created singleton, guarded by double-checked locking.
        @Volatile
        private var INSTANCE: BillingClientLifecycle?= null

        @JvmStatic
        fun getInstance(app: Application): BillingClientLifecycle? {
            // The first check reads INSTANCE without a lock and the second check runs under it, so
            // only one instance is ever built; @Volatile makes the new instance visible to other
            // threads, and the app passed on later calls is ignored.
            return INSTANCE ?: synchronized(BillingClientLifecycle::class.java) {
                INSTANCE ?: BillingClientLifecycle(app).also { INSTANCE = it }
            }
        }

        /**
         * List of Sku
         */
        val LIST_OF_PRODUCTS: List<String> = listOf(
            "monthly.subscription.1", "halfyearly.subscription.1", "yearly.subscription.1"
        )

        /**
         * Only logs counts; for example, one acknowledged and two unacknowledged purchases log
         * acknowledged=1 unacknowledged=2.
         */
        private fun logAcknowledgementStatus(purchases: List<Purchase>) {
            var ack_yes = 0
            var ack_no = 0
            for (purchase in purchases) {
                LOGD(TAG,"Purchase Item is " + purchase.purchaseState + " " + purchase.orderId)
                if (purchase.isAcknowledged) ack_yes++ else ack_no++
            }
            LOGE(
                TAG, "AcknowledgementStatus: acknowledged=" + ack_yes + " unacknowledged=" + ack_no
            )
        }
    }

    /**
     * The caller must pass a non-null Context that is an Activity: the !! throws on null and the
     * cast below throws for any other Context. The dialog cannot be cancelled, so only the Okay
     * button dismisses it.
     */
    fun showPaymentErrorDialog(activity: Context?, message: String?) {
        val alertDialogBuilder: AlertDialog.Builder =
            MaterialAlertDialogBuilder(activity!!, R.style.AppCompatAlertDialogStyle)
                .setTitle(activity.resources.getString(R.string.app_name))
                .setMessage(message).setCancelable(false).setPositiveButton("Okay") { dialog, _ ->
                    dialog.dismiss()
                }
        // The dialog is shown only while the activity is not finishing, so it is never attached to
        // a window that is going away.
        if (!(activity as Activity).isFinishing) {
            alertDialogBuilder.show()
        }
    }
}
