/*
 * Receives a bidder's result as a nested string map, or an error.
 */
package com.velvino.core.ads.dfp.adloader

interface BiddingListener {
    fun onResponseReceived(bidder: Bidding, response: Map<String, Map<String, List<String>>>)
    fun onResponseFailed(bidder: Bidding, error: Any)
}
