/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.spcchartjava;

import java.awt.Color;
import java.awt.Font;

public class SPCGeneralizedTableDisplay {
	private static Font defaultTableFont;
	private int tableBackgroundMode;
	private Color backgroundColor1, backgroundColor2;

	public static void setDefaultTableFont(Font font) {
		defaultTableFont = font;
	}

	public void setTableBackgroundMode(int mode) {
		tableBackgroundMode = mode;
	}

	public void setBackgroundColor1(Color color) {
		backgroundColor1 = color;
	}

	public void setBackgroundColor2(Color color) {
		backgroundColor2 = color;
	}
}
