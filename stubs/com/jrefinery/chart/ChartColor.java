/*
 * Stand-in for JFreeChart's com.jrefinery.chart.ChartColor (no served version holds this package),
 * written from this project's calls alone: a Color, whose inherited constants such as GREEN the project uses.
 */
package com.jrefinery.chart;

import java.awt.Color;

public class ChartColor extends Color {

	public ChartColor(int r, int g, int b) {
		super(r, g, b);
	}
}
