/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.spcchartjava;

/**
 * A control chart whose records are taken at time intervals.
 */
public class SPCTimeVariableControlChart extends SPCChartBase {
	private int timeIncrementMinutes;

	public void initSPCTimeVariableControlChart(int chartType, int numSamplesPerSubgroup, int numDatapointsInView, int timeIncrementMinutes) {
		this.chartType = chartType;
		this.numSamplesPerSubgroup = numSamplesPerSubgroup;
		this.numDatapointsInView = numDatapointsInView;
		this.timeIncrementMinutes = timeIncrementMinutes;
	}
}
