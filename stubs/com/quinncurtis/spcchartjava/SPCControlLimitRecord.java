/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.spcchartjava;

/**
 * A control limit: its type (0 target, 1 low, 2 high), value, name and alarm message.
 */
public class SPCControlLimitRecord {
	private SPCControlChartData chartData;
	int controlLimitType;
	double controlLimitValue;
	private String controlLimitText;
	private String alarmMessage;

	public SPCControlLimitRecord(SPCControlChartData chartData, int controlLimitType, double controlLimitValue, String controlLimitText, String alarmMessage) {
		this.chartData = chartData;
		this.controlLimitType = controlLimitType;
		this.controlLimitValue = controlLimitValue;
		this.controlLimitText = controlLimitText;
		this.alarmMessage = alarmMessage;
	}

	public double getControlLimitValue() {
		return controlLimitValue;
	}

	public String getAlarmMessage() {
		return alarmMessage;
	}
}
