package com.velvino.core.ads.dfp.adloader;

import java.util.List;
import java.util.Map;

/**
 * Hears once all registered bidders and OpenWrap have answered: the partners' targeting keyed by
 * partner, or a failure when no partner bid.
 */
public interface BiddingManagerListener {
    void onResponseReceived(Map<String, Map<String, List<String>>> partnerMap);

    void onResponseFailed(Object error);
}
