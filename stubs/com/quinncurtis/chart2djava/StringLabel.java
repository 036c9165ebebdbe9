/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.Font;

/**
 * A text placed at a point of a coordinate system.
 */
public class StringLabel extends GraphObj {
	private Font textFont;
	private String textString;
	private double x, y, rotation;
	private int xJust, yJust;

	public StringLabel(PhysicalCoordinates coordinates, Font font, String text, double x, double y, int positionType, int xJust, int yJust, double rotation) {
		this.chartObjScale = coordinates;
		this.textFont = font;
		this.textString = text;
		this.x = x;
		this.y = y;
		this.positionType = positionType;
		this.xJust = xJust;
		this.yJust = yJust;
		this.rotation = rotation;
	}

	public void setTextFont(Font font) {
		textFont = font;
	}
}
