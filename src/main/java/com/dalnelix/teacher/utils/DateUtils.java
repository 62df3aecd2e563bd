package com.dalnelix.teacher.utils;

import java.util.Calendar;

public class DateUtils {

    /**
     * Number of days in the month; month is 1-based (1 = January).
     */
    public static int getMonthOfDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
