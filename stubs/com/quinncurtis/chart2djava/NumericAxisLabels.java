/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.Color;
import java.awt.Font;

public class NumericAxisLabels extends GraphObj {
	private LinearAxis axis;
	private Font font;
	private Color color = Color.BLACK;
	private Color lineColor = Color.BLACK;

	public NumericAxisLabels(LinearAxis axis) {
		this.axis = axis;
		this.chartObjScale = axis.getChartObjScale();
	}

	public void setAxisLabels(Font font, Color color) {
		this.font = font;
		this.color = color;
	}

	public Color getColor() {
		return color;
	}

	public void setLineColor(Color color) {
		lineColor = color;
	}
}
