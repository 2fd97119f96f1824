/*
 * Fetches the notification hub list for a given link and times the request with a Firebase
 * Performance trace named "Request_start". The trace is stopped in each callback path. The outcome
 * then goes to ExternalNewsCallbacks: the parsed body on success, or an exception otherwise. A
 * failure is also logged under the class's simple name.
 */
package com.velvino.core.io.response

import android.util.Log
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.hub.dto.Notifications
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationHub {
    private var myTrace: Trace? = null
    /**
     * Holds the simple class name and serves as the log tag in onFailure.
     */
    private var TAG: String = NotificationHub::class.java.getSimpleName()

    fun getNotificationHub(
        newMoreLink: String,
        listener: ExternalNewsCallbacks
    ) {
        //firebase
        val myPerformanceTrace =
            FirebasePerformance.getInstance().newTrace("Request_start")
        myTrace = myPerformanceTrace
        myPerformanceTrace.start()
        // Adds the current epoch milliseconds to a metric whose name is the link.
        myTrace!!.incrementMetric(newMoreLink, System.currentTimeMillis())

        //end
        val service = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
        val call = service.getNotificationHubList(newMoreLink)
        call?.enqueue(object : Callback<Notifications> {
            override fun onResponse(call: Call<Notifications>, response: Response<Notifications>) {
                if (response.isSuccessful) {
                    if (myTrace != null) {
                        myTrace!!.stop()
                    }
                    listener.onSuccess(response.body())
                } else {
                    myTrace?.stop()
                    // A non-2xx status is reported as a bare Exception that carries no status or
                    // body.
                    listener.onError(Exception())
                    Log.d("error message", "----")
                }
            }

            override fun onFailure(call: Call<Notifications>, t: Throwable) {
                Log.d(TAG, "response ndtvlist fail :" + t.getLocalizedMessage())
                myTrace!!.stop()
                listener.onError(t as java.lang.Exception)
            }

        })
    }

    /**
     * onSuccess may receive null when the successful response has no body.
     */
    interface ExternalNewsCallbacks {
        fun onSuccess(item: Notifications?)
        fun onError(throwable: Exception)
    }
}
