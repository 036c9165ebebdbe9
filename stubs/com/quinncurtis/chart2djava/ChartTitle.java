/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.Font;

public class ChartTitle extends GraphObj {
	private Font textFont;
	private String textString;
	private int titleType, titlePosition;
	private double titleOffset;

	public ChartTitle(PhysicalCoordinates coordinates, Font font, String text) {
		this.chartObjScale = coordinates;
		this.textFont = font;
		this.textString = text;
	}

	public void setTextString(String text) {
		textString = text;
	}

	public void setTitleType(int titleType) {
		this.titleType = titleType;
	}

	public void setTitlePosition(int titlePosition) {
		this.titlePosition = titlePosition;
	}

	public void setTitleOffset(double titleOffset) {
		this.titleOffset = titleOffset;
	}
}
