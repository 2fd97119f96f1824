/*
 * Collects header-bidding results. loadBids starts a round by marking every registered bidder, and
 * OpenWrap, as pending. Each bidder answers through the BiddingListener methods. notifyIfDone
 * informs the outside listener only once nothing is pending, so notifyOpenWrapBidEvent must be
 * called in every round or no result is delivered.
 */
package com.velvino.core.ads.dfp.adloader

/**
 * Asks every registered partner bidder for a bid and waits for them and for OpenWrap's bid event
 * (notifyOpenWrapBidEvent); then hands the partners' targeting, or the failure, to its listener.
 */
class BiddingManager : BiddingListener {
    private val bidders = ArrayList<Bidding>()
    private val pendingBidders = HashSet<Bidding>()
    private val partnerTargeting = HashMap<String, Map<String, List<String>>>()
    private var listener: BiddingManagerListener? = null
    private var openWrapPending = false
    private var lastError: Any? = null

    fun setBiddingManagerListener(listener: BiddingManagerListener?) {
        this.listener = listener
    }

    fun registerBidder(bidder: Bidding) {
        bidders.add(bidder)
        bidder.setBiddingListener(this)
    }

    fun loadBids() {
        partnerTargeting.clear()
        lastError = null
        pendingBidders.clear()
        pendingBidders.addAll(bidders)
        openWrapPending = true
        // The loop runs over a copy, so a bidder that registers another bidder during its loadBid
        // does not disturb it.
        for (bidder in ArrayList(bidders)) {
            bidder.loadBid()
        }
    }

    fun notifyOpenWrapBidEvent() {
        openWrapPending = false
        notifyIfDone()
    }

    override fun onResponseReceived(bidder: Bidding, response: Map<String, Map<String, List<String>>>) {
        // Responses are keyed by partner name (TAM uses "TAM"), so a later response with the same
        // key overwrites an earlier one.
        partnerTargeting.putAll(response)
        pendingBidders.remove(bidder)
        notifyIfDone()
    }

    override fun onResponseFailed(bidder: Bidding, error: Any) {
        // Only the latest failure is kept, and it reaches the listener only if no partner bid.
        lastError = error
        pendingBidders.remove(bidder)
        notifyIfDone()
    }

    private fun notifyIfDone() {
        if (openWrapPending || pendingBidders.isNotEmpty()) return
        // A single partner bid makes the round a success even if others failed: for example, TAM
        // answers and another bidder fails, so onResponseReceived gets {TAM: ...}.
        if (partnerTargeting.isEmpty()) {
            listener?.onResponseFailed(lastError)
        } else {
            // A copy is passed, so the next loadBids clearing partnerTargeting leaves the
            // listener's map intact.
            listener?.onResponseReceived(HashMap(partnerTargeting))
        }
    }
}
