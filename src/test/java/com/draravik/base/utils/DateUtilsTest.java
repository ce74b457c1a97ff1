package com.draravik.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The server's time text that the book lists and the learning record format. */
public class DateUtilsTest {

    @Test
    public void textThatIsNoDateGivesZeroInsteadOfFailing() {
        assertEquals(0, DateUtils.getTimeMillis("昨天"));
        assertEquals(0, DateUtils.getYMDTimeLong("05/01"));
        assertEquals(0, DateUtils.getTimeMillis("12:30", DateUtils.FORMAT_YMDHM));
    }
}
