/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

public class ChartSymbol extends GraphObj {
	private int symbolType;
	private ChartAttribute attribute;
	private double symbolSize = 6;

	public ChartSymbol(PhysicalCoordinates coordinates, int symbolType, ChartAttribute attribute) {
		this.chartObjScale = coordinates;
		this.symbolType = symbolType;
		this.attribute = attribute;
	}

	public void setSymbolSize(double symbolSize) {
		this.symbolSize = symbolSize;
	}
}
