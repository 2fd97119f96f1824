/*
 * Takes the channel list from the live TV request, hides the loader and orders the channels by the
 * comma-separated titles in the API's channelorder before giving them to the fragment's adapter.
 * Channels named in the order come first, in that order, and unmatched channels are then merged
 * in. An empty list or an error shows a toast, but only while the fragment is attached to an
 * activity.
 */
package com.velvino.core.livetv.ui

import com.velvino.core.R
import com.velvino.core.config.model.Api
import com.velvino.core.io.response.LiveTvUrlDetails
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.utils.UiUtil

class LiveTvHomeFragmentGetLiveTvChannelsList(val fragment: LiveTvHomeFragment,
        val api: Api
) : LiveTvUrlDetails.LiveTvCallbacks {
    override fun onSuccess(mChannelList: MutableList<LiveTvDetailNewResponse>) {
        fragment.hideLoader()
        if (mChannelList.isNotEmpty()) {
            val channelOrder = api.channelorder
            // A null channelorder fails this check, but the null-safe chain below then yields no
            // list, so the unsorted channels are still shown.
            if (channelOrder?.isEmpty() == true) {
                fragment.setAdapter(mChannelList)
            } else {
                val splite = channelOrder?.split(",")
                //convert from array to list
                val sortedList = splite?.toMutableList()
                if (sortedList?.isNotEmpty() == true) {
                    val arrayList: MutableList<LiveTvDetailNewResponse> = mChannelList.toMutableList()
                    val filterList: MutableList<LiveTvDetailNewResponse> = mutableListOf()
                    var startAt = 0
                    // Each title claims at most one channel, the first one whose title matches; a
                    // title with no match is skipped. startAt always equals filterList.size, so
                    // each match is appended.
                    for (i in sortedList.indices) {
                        for (j in arrayList.indices) {
                            if (sortedList[i] == arrayList[j].title) {
                                filterList.add(startAt, arrayList[j])
                                startAt += 1
                                // Removing the match and breaking at once keeps j valid and stops
                                // a channel from being placed twice.
                                arrayList.removeAt(j)
                                break
                            }
                        }
                    }
                    if (arrayList.isNotEmpty()) {
                        if (filterList.size > 1) {
                            // Leftovers go before the last ordered item: with order "B,A" and
                            // channels [A,B,C], filterList is [B,A] and arrayList is [C], so the
                            // result is [B,C,A].
                            filterList.addAll(filterList.size - 1, arrayList)
                        } else {
                            filterList.addAll(arrayList)
                        }
                    }
                    fragment.setAdapter(filterList)
                } else {
                    fragment.setAdapter(mChannelList)
                }
            }

        } else {
            if (fragment.activity != null) {
                UiUtil.showToastS(fragment.resources.getString(R.string.login_error_msg))
            }
        }
    }

    override fun onError(throwable: Exception) {
        fragment.hideLoader()
        if (fragment.activity != null) {
            UiUtil.showToastS(fragment.resources.getString(R.string.login_error_msg))
        }
    }
}
