/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.Color;

public class LinearAxis extends GraphObj {
	private int axisType;
	private Color lineColor = Color.BLACK;
	private double lineWidth = 1;
	private NumericAxisLabels axisLabels;

	public LinearAxis(PhysicalCoordinates coordinates, int axisType) {
		this.chartObjScale = coordinates;
		this.axisType = axisType;
	}

	public void setLineColor(Color color) {
		lineColor = color;
	}

	public void setLineWidth(double lineWidth) {
		this.lineWidth = lineWidth;
	}

	public NumericAxisLabels getAxisLabels() {
		if (axisLabels == null) {
			axisLabels = new NumericAxisLabels(this);
		}
		return axisLabels;
	}
}
