/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.Color;

public class ChartColors {
	public static final Color WHITE = Color.WHITE;
	public static final Color BLACK = Color.BLACK;
	public static final Color RED = Color.RED;
	public static final Color BLUE = Color.BLUE;
	public static final Color GREEN = new Color(0, 128, 0);
	public static final Color ORANGE = new Color(255, 165, 0);
	public static final Color FUCHSIA = new Color(255, 0, 255);
	public static final Color DARKMAGENTA = new Color(139, 0, 139);
}
