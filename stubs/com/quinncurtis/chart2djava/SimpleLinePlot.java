/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.Color;

/**
 * A line plot; it keeps its attributes and draws nothing.
 */
public class SimpleLinePlot extends ChartPlot {
	private ChartSymbol symbolAttributes;
	private int fastClipMode;

	public SimpleLinePlot(PhysicalCoordinates coordinates, ChartDataset dataset, ChartAttribute attribute) {
		super(coordinates, dataset, attribute);
		symbolAttributes = new ChartSymbol(coordinates, 0, attribute);
	}

	public void setColor(Color color) {
		attribute.setColor(color);
	}

	public void setLineColor(Color color) {
		attribute.setColor(color);
	}

	public void setLineWidth(double lineWidth) {
		attribute.setLineWidth(lineWidth);
	}

	public ChartSymbol getSymbolAttributes() {
		return symbolAttributes;
	}

	public void setFastClipMode(int fastClipMode) {
		this.fastClipMode = fastClipMode;
	}
}
