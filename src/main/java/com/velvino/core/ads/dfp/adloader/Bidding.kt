/*
 * Starts a bid request and registers the listener that gets its outcome.
 */
package com.velvino.core.ads.dfp.adloader

interface Bidding {
    fun loadBid()
    fun setBiddingListener(listener: BiddingListener)
}
