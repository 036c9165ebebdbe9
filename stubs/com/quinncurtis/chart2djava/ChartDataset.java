/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

/**
 * A named series of x and y values.
 */
public class ChartDataset {
	String name;
	double[] xData;
	double[] yData;

	public ChartDataset(String name, double[] xData, double[] yData) {
		this.name = name;
		this.xData = xData;
		this.yData = yData;
	}
}
