package instagram.photo.video.downloader.repost.insta.iap

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import instagram.photo.video.downloader.repost.insta.utils.SharedPrefUtil

/**
 * The ad-free subscription through Play Billing. It is the only writer of SHOW_ADS: false only
 * while the store reports a bought subscription, true (ads shown) for any other answer, including
 * a store that can't be reached.
 */
class Billing(private val activity: Activity?) : PurchasesUpdatedListener {

    /** The plans' details once the store has answered; empty until then. */
    @JvmField
    var skuDetailsList: List<SkuDetails> = emptyList()

    /** The plan card chosen on the purchase screen: 0 monthly, 1 half-yearly, 2 yearly. */
    @JvmField
    var selectedSku: Int = 0

    private var checkWanted = false
    private var setupFailed = false
    private var billingClient: BillingClient? = activity?.let {
        BillingClient.newBuilder(it).setListener(this).enablePendingPurchases().build()
    }

    init {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.d(TAG, "setup: ${billingResult.responseCode} ${billingResult.debugMessage}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                    if (checkWanted) checkPurchase()
                } else {
                    setupFailed = true
                    if (checkWanted) saveShowAds(true)
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.d(TAG, "service disconnected")
            }
        })
    }

    /**
     * Asks the store for the subscriptions bought and writes SHOW_ADS from the answer. Before the
     * client is connected, the check runs once the connection is set up; a store that can't be
     * reached answers unpaid.
     */
    fun checkPurchase() {
        val client = billingClient
        if (client == null) {
            saveShowAds(true)
            return
        }
        if (!client.isReady) {
            if (setupFailed) saveShowAds(true) else checkWanted = true
            return
        }
        checkWanted = false
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
            val paid = billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                    purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            saveShowAds(!paid)
        }
    }

    /**
     * Opens the store's purchase sheet for the plan at selectedSku, once its details are loaded.
     */
    fun launchPurchaseFlow() {
        val client = billingClient ?: return
        val details = skuDetailsList.firstOrNull { planIndex(it.sku) == selectedSku } ?: return
        activity?.let {
            client.launchBillingFlow(it, BillingFlowParams.newBuilder().setSkuDetails(details).build())
        }
    }

    fun end() {
        billingClient?.endConnection()
        billingClient = null
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.d(TAG, "purchase: ${billingResult.responseCode} ${billingResult.debugMessage}")
            return
        }
        val bought = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        for (purchase in bought.filter { !it.isAcknowledged }) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient?.acknowledgePurchase(params) { result ->
                Log.d(TAG, "acknowledged: ${result.responseCode}")
            }
        }
        if (bought.isNotEmpty()) saveShowAds(false)
    }

    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(SKUS)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient?.querySkuDetailsAsync(params) { billingResult, details ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && details != null) {
                skuDetailsList = details
            }
        }
    }

    private fun saveShowAds(showAds: Boolean) {
        Log.d(TAG, "SHOW_ADS = $showAds")
        SharedPrefUtil.getInstance().saveBoolean("SHOW_ADS", showAds)
    }

    companion object {
        private const val TAG = "Billing"
        private val SKUS = listOf("monthly_subscription", "half_yearly_subscription", "yearly_subscription")

        /** The same split as the purchase screen's cards: "month" top, "half" middle, else bottom. */
        private fun planIndex(sku: String): Int = when {
            sku.contains("month") -> 0
            sku.contains("half") -> 1
            else -> 2
        }
    }
}
