package com.velvino.core.electionNative.candidate

import com.velvino.core.electionNativee.pojo.CandidateDetailData

/**
 * The candidate profile dialog and its presenter: the constituencies the candidate contests and
 * the candidate's profile rows.
 */
interface ElectionCandidateProfileContract {

    interface ElectionCandidateProfileView {
        fun showProgress(status: Boolean)

        fun showError(msg: String?)

        fun onStateAndConstiListForSelectedCandidateAvaibale(candId: String?, stateAb: String?)

        fun onCandidateOtherDataAvailable(superCandidateData: ArrayList<CandidateDetailData>?)

        fun onSelectedCandidateProfileDataAvaibale(data: CandidateProfileDataClass?, items: ArrayList<Triple<Int, String, String>>?)
    }
}
