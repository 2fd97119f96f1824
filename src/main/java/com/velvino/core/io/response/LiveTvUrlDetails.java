/*
 * Channel lists come back as a raw body that parseChannels turns into objects before the callback,
 * and getLiveTvDetails picks one channel by title from that same list. Schedules go through an
 * RxJava call run on the io scheduler and observed on the main thread, with the consumer classes
 * given this instance and the callbacks. myTrace is the state they share: each schedule request
 * replaces it with a new started trace.
 */
package com.velvino.core.io.response;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.livetv.dto.LiveTv;
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Loads the live-TV channels of the "livetv-stream" feed and a channel's schedule. */
public class LiveTvUrlDetails {

    /**
     * Public and replaced on every getLiveTvSchedule call, so with overlapping schedule requests
     * only the latest trace stays reachable here.
     */
    public Trace myTrace;

    public interface LiveTvCallbacks {
        void onSuccess(List<LiveTvDetailNewResponse> channels);

        void onError(Exception exception);
    }

    public interface LiveTvExternalCallbacks {
        void onLiveTvSuccess(LiveTvDetailNewResponse channel);

        void onLiveTvError(Exception exception);
    }

    public interface LiveTvScheduleCallBacks {
        void onLiveTvScheduleDownloadSuccess(LiveTv liveTv);

        void onError(Throwable throwable);
    }

    public void getLiveTvChannelList(String url, LiveTvCallbacks callbacks) {
        ApiService service = RetrofitInstance.getRetrofitInstance().create(ApiService.class);
        service.getData(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Turning a bad status or empty body into an exception sends it, and any parse
                    // error, through the one catch to onError.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new Exception("live tv channels: HTTP " + response.code());
                    }
                    callbacks.onSuccess(parseChannels(response.body().string()));
                } catch (Exception e) {
                    callbacks.onError(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Throwables that are not Exceptions are wrapped, so onError can keep its
                // Exception parameter.
                callbacks.onError(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
    }

    /** Hands over the channel titled channelName, or null when the feed has none of that name. */
    public void getLiveTvDetails(String url, String channelName, LiveTvExternalCallbacks callbacks) {
        getLiveTvChannelList(url, new LiveTvCallbacks() {
            @Override
            public void onSuccess(List<LiveTvDetailNewResponse> channels) {
                for (LiveTvDetailNewResponse channel : channels) {
                    // This runs inside the try of onResponse, so a channel with a null title, or
                    // an exception thrown by the callbacks, ends in onLiveTvError. The match
                    // ignores case, and the first match wins.
                    if (channel.getTitle().equalsIgnoreCase(channelName)) {
                        callbacks.onLiveTvSuccess(channel);
                        return;
                    }
                }
                callbacks.onLiveTvSuccess(null);
            }

            @Override
            public void onError(Exception exception) {
                callbacks.onLiveTvError(exception);
            }
        });
    }

    public void getLiveTvSchedule(String url, LiveTvScheduleCallBacks callbacks) {
        myTrace = FirebasePerformance.getInstance().newTrace("LiveTvSchedule_time_start");
        myTrace.start();
        // Both consumers run on the main thread, so the callbacks may update views directly.
        RetrofitInstance.getRetrofitInstance().create(ApiService.class)
                .getLiveTvScheduleData(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiveTvScheduleSuccessConsumer(this, callbacks), new LiveTvScheduleErrorConsumer(this, callbacks));
    }

    static List<LiveTvDetailNewResponse> parseChannels(String json) {
        JsonElement root = JsonParser.parseString(json);
        // Example: [{..},{..}] and {"results":[{..},{..}]} both yield two channels. An object
        // without results yields an empty list, and a primitive root throws IllegalStateException.
        JsonArray results = root.isJsonArray() ? root.getAsJsonArray() : root.getAsJsonObject().getAsJsonArray("results");
        List<LiveTvDetailNewResponse> channels = new ArrayList<>();
        if (results != null) {
            Gson gson = new Gson();
            for (JsonElement element : results) {
                channels.add(gson.fromJson(element, LiveTvDetailNewResponse.class));
            }
        }
        return channels;
    }
}
