/*
 * Dialog that shows a CalendarView with every event date marked and the given date preselected.
 * Tapping a day sends it as "ddMMyyyy" to the parent FootballMatchScheduleFragment through
 * setDateOnTextView and closes the dialog. The event dates are also stored in the arguments
 * Bundle, so they can be read back when the in-memory list is null. The dialog is meant to be
 * shown as a child of that schedule fragment, since taps are ignored when it has no parent
 * fragment.
 */
package com.velvino.core.football.ui.schedule;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvino.core.R;
import com.velvino.core.analytics.GAAnalyticsHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class SelectDateFragment extends DialogFragment  implements View.OnClickListener{
    /**
     * Set to the current time in initView and then moved to each tapped date.
     */
    public Calendar calendar;
    private String selectedDate="";
    private List<String> eventDates;
    public View dialogView;
    private String completeDate;

    /**
     * Formats as "ddMMyyyy" using the default locale, the same pattern that convertStringToDate
     * parses.
     */
    public static String convertDateToString(Date date)
    {
        String dateString = null;
        SimpleDateFormat sdfr;
        sdfr = new SimpleDateFormat("ddMMyyyy");
        dateString = sdfr.format( date );
        System.out.println(date);
        return dateString;
    }

    /**
     * Parses "ddMMyyyy" and returns null when the text cannot be parsed.
     */
    public static Date convertStringToDate(String indate)
    {
        Date dateString = null;
        SimpleDateFormat sdfr;
        sdfr = new SimpleDateFormat("ddMMyyyy");
        try{
            dateString = (Date) sdfr.parse( indate );
            System.out.println(dateString);
        }catch (ParseException ex ){
            ex.printStackTrace();
        }
        return dateString;
    }


    /**
     * The date and the event dates go into the arguments Bundle so they survive recreation.
     */
    public static SelectDateFragment newInstnace(String date, List<String> mQueries) {
        SelectDateFragment selectDateFragment = new SelectDateFragment();
        // The fields serve the first creation directly. initView reads "eventDates" from the
        // arguments only when the field is null.
        selectDateFragment.selectedDate = date;
        selectDateFragment.eventDates = mQueries;
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putStringArrayList("eventDates", mQueries != null ? new ArrayList<String>(mQueries) : null);
        selectDateFragment.setArguments(bundle);
        return selectDateFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogView = inflater.inflate(R.layout.select_date_fragment,container);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the inflated layout's own background define the
            // dialog's look.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialogView;
    }



    //region init view
    public final void initView(View view) {
        calendar = Calendar.getInstance();
        CalendarView calendarView = (CalendarView) view.findViewById(R.id.calendar_view);
        // Each event string is parsed to a Date for marking. A string that fails to parse adds
        // null, and the set keeps duplicates only once.
        HashSet<Date> events = new HashSet<Date>();
        if (eventDates == null && getArguments() != null) {
            eventDates = getArguments().getStringArrayList("eventDates");
        }
        Date date = null;
        for(int i = 0;i<eventDates.size();i++){
            date = convertStringToDate(eventDates.get(i));
            events.add(date);
        }

        calendarView.updateCalendar(events, convertStringToDate(selectedDate));
        calendarView.setSelectedDateOp(convertStringToDate(selectedDate));

        // assign event handler
        calendarView.setEventHandler(new CalendarView.EventHandler()
        {

            @Override
            public void onDateClick(Date date) {
                // The parent is cast to FootballMatchScheduleFragment, so this dialog must be
                // shown from that fragment's child fragment manager.
                if(getParentFragment()!= null) {
                    GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), "Calendar", "Select", "Date Selection", "", "", "");
                    FootballMatchScheduleFragment fragment = (FootballMatchScheduleFragment) getParentFragment();
                    calendar.setTime(date);
                    String dateStr = convertDateToString(date);
                    fragment.setDateOnTextView(dateStr);
                    // Dismissal happens only while the dialog is showing, after the date has been
                    // delivered to the parent.
                    if((getDialog()!=null) && (getDialog().isShowing())){
                        getDialog().dismiss();
                    }
                }
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        GAAnalyticsHandler.INSTANCE.pushTapEventAction(getActivity(), "Calendar", "Open", "Date Selection", "", "", "");
    }

    //endregion

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

    }

    @Override
    public void onClick(View v) {

    }

}
