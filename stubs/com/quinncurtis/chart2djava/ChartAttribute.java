/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.Color;

/**
 * Line and fill attributes.
 */
public class ChartAttribute {
	private Color color;
	private double lineWidth = 1;
	private int lineStyle;
	private Color fillColor;
	private boolean lineFlag = true;
	private boolean fillFlag;

	public ChartAttribute(Color color) {
		this.color = color;
	}

	public ChartAttribute(Color color, double lineWidth, int lineStyle) {
		this(color, lineWidth, lineStyle, color);
	}

	public ChartAttribute(Color color, double lineWidth, int lineStyle, Color fillColor) {
		this.color = color;
		this.lineWidth = lineWidth;
		this.lineStyle = lineStyle;
		this.fillColor = fillColor;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setLineWidth(double lineWidth) {
		this.lineWidth = lineWidth;
	}

	public void setLineFlag(boolean lineFlag) {
		this.lineFlag = lineFlag;
	}

	public void setFillFlag(boolean fillFlag) {
		this.fillFlag = fillFlag;
	}
}
