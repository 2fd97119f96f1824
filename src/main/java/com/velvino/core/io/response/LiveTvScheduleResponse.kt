/*
 * Requests the live TV schedule for a given link and times the request with a Firebase Performance
 * trace. The trace is started before the call and stopped on success, on an unsuccessful response
 * and on failure. The result then goes to ExternalNewsCallbacks as either the parsed body or an
 * exception.
 */
package com.velvino.core.io.response

import android.util.Log
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.livetv.dto.LiveTv
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveTvScheduleResponse {
    /**
     * The callbacks read this field rather than the local trace, so they stop whichever trace the
     * latest call stored.
     */
    private var myTrace: Trace? = null

    fun getLiveTvScheduleList(
        newMoreLink: String,
        listener: ExternalNewsCallbacks
    ) {
        //firebase
        val myPerformanceTrace =
            FirebasePerformance.getInstance().newTrace("LiveTvSchedule_list_time_start")
        myTrace = myPerformanceTrace
        myPerformanceTrace.start()
        // Uses the link itself as the metric name and adds the current epoch milliseconds to it.
        myTrace!!.incrementMetric(newMoreLink, System.currentTimeMillis())

        //end
        val service = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        val call = service.getLiveTvScheduleList(newMoreLink)
        call?.enqueue(object : Callback<LiveTv> {
            override fun onResponse(call: Call<LiveTv>, response: Response<LiveTv>) {
                if (response.isSuccessful) {
                    if (myTrace != null) {
                        myTrace!!.stop()
                    }
                    listener.onSuccess(response.body())
                } else {
                    myTrace?.stop()
                    // A non-2xx status is reported as a bare Exception with no message or status
                    // code.
                    listener.onError(Exception())
                    Log.d("error message", "----")
                }
            }

            override fun onFailure(call: Call<LiveTv>, t: Throwable) {
                myTrace!!.stop()
                listener.onError(t as java.lang.Exception)
            }

        })
    }

    /**
     * onSuccess may receive null when a successful response has no body.
     */
    interface ExternalNewsCallbacks {
        fun onSuccess(item: LiveTv?)
        fun onError(throwable: Exception)
    }
}
