/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

public class Grid extends GraphObj {
	private LinearAxis xAxis, yAxis;
	private int gridAxis, gridType;

	public Grid(LinearAxis xAxis, LinearAxis yAxis, int gridAxis, int gridType) {
		this.chartObjScale = xAxis.getChartObjScale();
		this.xAxis = xAxis;
		this.yAxis = yAxis;
		this.gridAxis = gridAxis;
		this.gridType = gridType;
	}
}
