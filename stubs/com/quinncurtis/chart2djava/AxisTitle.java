/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.Font;

public class AxisTitle extends GraphObj {
	private LinearAxis axis;
	private Font textFont = new Font("SansSerif", Font.BOLD, 12);
	private String textString = "";

	public void setAxisTitle(LinearAxis axis, Font font, String text) {
		this.axis = axis;
		this.textFont = font;
		this.textString = text;
	}

	public Font getTextFont() {
		return textFont;
	}
}
