/*
 * The view side holds callbacks that the presenter fires as each piece of data arrives, and the
 * presenter side holds the user's actions. attachView links the two, detachView unlinks them, and
 * cleanUp is a separate call. A state change comes back through onNewStateConstituencyAvailable
 * with only the new constituency list, while onConstituencyDataAvaibale carries the state and
 * constituency lists together.
 */
package com.velvino.core.electionNative.subscribeconstituency

import android.content.Context
import com.velvino.core.electionNativee.pojo.CandidateDetailData

/**
 * The "my constituency" screen and its presenter: states and constituencies, the sitting MP of
 * the chosen constituency, the other constituencies of its state and its candidates.
 */
interface SubscribeConstituencyContract {

    interface SubscribeConstituencyView {
        /**
         * The context is nullable, so callers must allow for a view that has none.
         */
        fun getContext(): Context?

        fun showProgress(status: Boolean)

        fun showError(msg: String?)

        fun onConstituencyDataAvaibale(stateDataSource: ArrayList<String>?, constDataSource: ArrayList<String>?)

        fun onNewStateConstituencyAvailable(constDataSource: ArrayList<String>?)

        fun onConstituencyMPDataAvailable(mpData: SittingMPDataClass?, constiName: String)

        fun onOtherConsittuencyDataAvailable(others: ArrayList<SittingMPDataClass>?, stateN: String)

        fun onAllCandidateDataAvailable(values: ArrayList<CandidateDetailData>)
    }

    interface SubscribeConstituencyPresenter {
        fun attachView(view: SubscribeConstituencyView)

        fun detachView()

        fun cleanUp()

        fun requestConstituencyData(url: String)

        fun onStateClick(pos: Int)

        fun onNewStateSelected(pos: Int)

        fun saveIfNeeded(constituencyName: String?, isRemove: Boolean)

        /**
         * Takes a polling interval in milliseconds and a separate winners feed address, besides
         * the candidates address.
         */
        fun requestAllCanidatesData(url: String, selectedItem: Any, autoUpdateInMillis: Int, winnersFeedUrl: String)

        fun enableAutoUpdate()

        fun requestMPDataByConstituency(url: String, value: String?)
    }
}
