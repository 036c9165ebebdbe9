/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.spcchartjava;

/**
 * A control chart whose records are numbered batches.
 */
public class SPCBatchVariableControlChart extends SPCChartBase {

	public void initSPCBatchVariableControlChart(int chartType, int numSamplesPerSubgroup, int numDatapointsInView) {
		this.chartType = chartType;
		this.numSamplesPerSubgroup = numSamplesPerSubgroup;
		this.numDatapointsInView = numDatapointsInView;
	}
}
