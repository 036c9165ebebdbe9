/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.util.GregorianCalendar;

/**
 * A dataset whose x values are instants (milliseconds).
 */
public class TimeSimpleDataset extends ChartDataset {

	public TimeSimpleDataset(String name, GregorianCalendar[] dates, double[] values) {
		super(name, new double[dates.length], values);
		for (int i = 0; i < dates.length; i++) {
			xData[i] = dates[i].getTimeInMillis();
		}
	}
}
