/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ChartCalendar {

	/** Sets the calendar's time of day. */
	public static void setTOD(GregorianCalendar calendar, int hour, int minute, int second) {
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, second);
		calendar.set(Calendar.MILLISECOND, 0);
	}
}
