/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

public class TimeAxisLabels extends NumericAxisLabels {
	private String customTimeFormatString;
	private String customTimeCrossoverFormatString;

	public TimeAxisLabels(TimeAxis axis) {
		super(axis);
	}

	public void setCustomTimeFormatString(String format) {
		customTimeFormatString = format;
	}

	public void setCustomTimeCrossoverFormatString(String format) {
		customTimeCrossoverFormatString = format;
	}
}
