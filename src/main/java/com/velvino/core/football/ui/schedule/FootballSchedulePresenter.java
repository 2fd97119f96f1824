/*
 * Presenter for the match schedule view. It steps the selected date through a list of available
 * dates, fetches that list for a league, and converts date strings between "ddMMyyyy" and "dd MMM,
 * yyyy". The date list comes from custom API URL 105 with its placeholders replaced, and is
 * fetched through Volley as a DateList that is handed to the view's calendar. Methods that touch
 * the view check isViewAttached first, because network callbacks can arrive after the view has
 * gone.
 */
package com.velvino.core.football.ui.schedule;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.football.ui.base.BasePresenter;
import com.velvino.core.io.GsonObjectRequest;
import com.velvino.core.io.VolleyRequestQueue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FootballSchedulePresenter<V extends FootballMatchScheduleContract.ScheduleView> extends BasePresenter<V>
        implements FootballMatchScheduleContract.Presenter<V> {


    @Override
    public void dateIncrementDecrementClick(List<String> dateList, String selecteddate, int type) {
        if (!isViewAttached()) {
            return;
        }

        if (!TextUtils.isEmpty(selecteddate) && dateList.size() > 0) {
            // If the selected date is not in the list, index stays 0, so the step is taken from
            // the first entry.
            int index = 0;
            for (int i = 0; i < dateList.size(); i++) {
                if (selecteddate.equalsIgnoreCase(dateList.get(i))) {
                    index = i;
                    break;
                }
            }
            index = index + type;
            if(index>=0 && index<=(dateList.size()-1)) {
                String string = dateList.get(index);
                getMvpView().setDateOnTextView(string);
            }else{
                getMvpView().showToastForNoMatchFound();
            }
        }
    }

    @Override
    public void fetchDateList(String league) {
        if (!isViewAttached()) {
            return;
        }
        if(ConfigManager.getInstance()!=null) {
            String url = ConfigManager.getInstance().getCustomApiUrl(105);
            if((!TextUtils.isEmpty(url))) {
                // Turns the game-state URL into a date-list request, then fills in the league. A
                // URL without these exact tokens is sent with that part unchanged.
                url = url.replace("&gamestate=@state","&datelist=true");
                url = url.replace("@league", league);
                requestDateList(url);
            }
        }
    }

    @Override
    public void onCalenderClick() {
        if (isViewAttached()) {
            getMvpView().openCalender();
        }
    }

    /**
     * Callers must ensure the view is attached, since showLoading(true) runs without a check.
     * Loading is cleared on an error, and on a response only when it has a non-null date list.
     */
    public final void requestDateList(String url) {
        getMvpView().showLoading(true);
        GsonObjectRequest<DateList> gsonObjectRequest = new GsonObjectRequest<DateList>(url, DateList.class, new Response.Listener<DateList>() {
            @Override
            public void onResponse(DateList dateList) {
                if(dateList!= null && dateList.getDates()!=null){
                    if (!isViewAttached()) {
                        return;
                    }
                    getMvpView().showLoading(false);
                    getMvpView().setDatesOnCalender(dateList);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (isViewAttached()) {
                    getMvpView().showLoading(false);
                }
                // The error is forwarded whether or not the view is still attached.
                onError(volleyError.getLocalizedMessage());
            }
        });

        VolleyRequestQueue.getInstance().addToRequestQueue(gsonObjectRequest);
    }

    // Converts "ddMMyyyy" to "dd MMM, yyyy"; null if the input cannot be parsed
    public static String formatDate(String date) {
        // Both formats use the default locale, so month names are locale-specific and
        // formatDateForApi can parse this output only under the same locale.
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy",Locale.getDefault());
        SimpleDateFormat inputFormat = new SimpleDateFormat("ddMMyyyy",Locale.getDefault());
        Date newDate = null;
        String resultStr = null;
        try {
            newDate = inputFormat.parse(date);
            resultStr = outputFormat.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return resultStr;
    }

    // Converts "dd MMM, yyyy" to "ddMMyyyy"; null if the input cannot be parsed
    public static String formatDateForApi(String date) {
        SimpleDateFormat outputFormat = new SimpleDateFormat("ddMMyyyy",Locale.getDefault());
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd MMM, yyyy",Locale.getDefault());
        Date newDate = null;
        String resultStr = null;
        try {
            newDate = inputFormat.parse(date);
            resultStr = outputFormat.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return resultStr;
    }


}
