package com.velvino.core.football.ui.schedule;

import java.util.List;

/**
 * The days of a league that have matches, as "ddMMyyyy", in date order.
 */
public class DateList {

    private List<String> dates;

    public List<String> getDates() {
        return dates;
    }
}
