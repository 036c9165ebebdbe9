/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

/**
 * A legend: it keeps its items and draws nothing.
 */
public class StandardLegend extends GraphObj {
	private double x, y, width, height;
	private ChartAttribute attribute;
	private int layoutMode;
	private List<String> itemNames = new ArrayList<String>();

	public StandardLegend(double x, double y, double width, double height, ChartAttribute attribute, int layoutMode) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.attribute = attribute;
		this.layoutMode = layoutMode;
	}

	/**
	 * Only the name is kept here; the symbol type, attribute and font are ignored, whereas the
	 * library's legend draws each item with them.
	 */
	public void addLegendItem(String name, int symbolType, ChartAttribute attribute, Font font) {
		itemNames.add(name);
	}
}
