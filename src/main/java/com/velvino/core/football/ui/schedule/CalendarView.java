/*
 * Builds a month grid entirely in code. The constructor creates a header with previous and next
 * arrows around a month label, above a seven-column GridLayout. draw() rebuilds the whole grid
 * from mShown, mEvents and mSelected whenever one of them changes. Days are compared as Date
 * values normalised through SelectDateFragment's string round trip. The set passed to
 * updateCalendar must hold dates normalised the same way for them to match.
 */
package com.velvino.core.football.ui.schedule;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

/**
 * A month of days to pick a match day from: the days with matches are bold and only they can be
 * picked; "<" and ">" around the month name step a month.
 */
public class CalendarView extends LinearLayout {

    /** Told the day picked. */
    public interface EventHandler {
        void onDateClick(Date date);
    }

    private final TextView mMonth;
    private final GridLayout mDays;
    /**
     * Only the year and month of this value matter; draw() works on a copy that it moves across
     * the days.
     */
    private final Calendar mShown = Calendar.getInstance();
    /**
     * updateCalendar assigns the caller's set itself, so later changes to that set show at the
     * next redraw.
     */
    private HashSet<Date> mEvents = new HashSet<>();
    private Date mSelected;
    private EventHandler mEventHandler;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        TextView previous = new TextView(context);
        previous.setText("<");
        previous.setPadding(24, 16, 24, 16);
        previous.setOnClickListener(v -> step(-1));
        mMonth = new TextView(context);
        mMonth.setGravity(Gravity.CENTER);
        TextView next = new TextView(context);
        next.setText(">");
        next.setPadding(24, 16, 24, 16);
        next.setOnClickListener(v -> step(1));
        header.addView(previous);
        header.addView(mMonth, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header);
        mDays = new GridLayout(context);
        mDays.setColumnCount(7);
        addView(mDays);
    }

    /** The days with matches, and the month of the selected day shown. */
    public void updateCalendar(HashSet<Date> events, Date selected) {
        mEvents = events;
        // A null selection keeps the month already shown.
        if (selected != null) {
            mShown.setTime(selected);
        }
        draw();
    }

    public void setSelectedDateOp(Date selected) {
        mSelected = selected;
        draw();
    }

    public void setEventHandler(EventHandler eventHandler) {
        mEventHandler = eventHandler;
    }

    private void step(int months) {
        mShown.add(Calendar.MONTH, months);
        draw();
    }

    private void draw() {
        mMonth.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(mShown.getTime()));
        mDays.removeAllViews();
        // Working on a clone keeps mShown unchanged while the loop sets each day of the month.
        Calendar day = (Calendar) mShown.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // Adds one empty cell per weekday before the 1st, counting from Sunday. A month starting
        // on Wednesday (DAY_OF_WEEK 4) gets 3 blanks, so the 1st falls in the fourth column.
        for (int blank = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY; blank > 0; blank--) {
            mDays.addView(new TextView(getContext()));
        }
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= days; i++) {
            day.set(Calendar.DAY_OF_MONTH, i);
            // The round trip through SelectDateFragment's date string drops the time of day. That
            // lets the date equal the entries of mEvents and mSelected when they were made the
            // same way.
            final Date date = SelectDateFragment.convertStringToDate(SelectDateFragment.convertDateToString(day.getTime()));
            TextView cell = new TextView(getContext());
            cell.setText(String.valueOf(i));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(16, 16, 16, 16);
            boolean hasMatch = mEvents != null && mEvents.contains(date);
            cell.setTypeface(null, hasMatch ? Typeface.BOLD : Typeface.NORMAL);
            cell.setSelected(date.equals(mSelected));
            if (hasMatch) {
                cell.setOnClickListener(v -> {
                    if (mEventHandler != null) {
                        mEventHandler.onDateClick(date);
                    }
                });
            }
            mDays.addView(cell);
        }
    }
}
