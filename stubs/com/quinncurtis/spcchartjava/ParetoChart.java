/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.spcchartjava;

import com.quinncurtis.chart2djava.AxisTitle;
import com.quinncurtis.chart2djava.ChartAttribute;
import com.quinncurtis.chart2djava.ChartTitle;
import com.quinncurtis.chart2djava.ChartView;
import com.quinncurtis.chart2djava.LinearAxis;
import com.quinncurtis.chart2djava.NumericAxisLabels;
import com.quinncurtis.chart2djava.PhysicalCoordinates;
import com.quinncurtis.chart2djava.SimpleLinePlot;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A Pareto chart: categories ordered by frequency, largest first, with their cumulative percentage.
 * The stand-in draws nothing: it keeps the settings and orders the items.
 */
public class ParetoChart extends ChartView {
	private static Font defaultAxisLabelsFont, defaultFooterFont, defaultMainTitleFont, defaultSubHeadFont, defaultToolTipFont;

	/** A category with its frequency and, once built, its cumulative percentage. */
	public static class CategoryItem {
		public final String category;
		public final double frequency;
		public double cumulativePercent;

		CategoryItem(String category, double frequency) {
			this.category = category;
			this.frequency = frequency;
		}
	}

	private PhysicalCoordinates coordinateSystem = new PhysicalCoordinates();
	private ChartTitle mainTitle = new ChartTitle(coordinateSystem, defaultMainTitleFont, "");
	private SimpleLinePlot lineMarkerPlot = new SimpleLinePlot(coordinateSystem, null, new ChartAttribute(Color.BLACK));
	private LinearAxis xAxis = new LinearAxis(coordinateSystem, 0);
	private LinearAxis yAxis1 = new LinearAxis(coordinateSystem, 1);
	private LinearAxis yAxis2 = new LinearAxis(coordinateSystem, 1);
	private AxisTitle xAxisTitle = new AxisTitle();
	private AxisTitle yAxisTitle1 = new AxisTitle();
	private AxisTitle yAxisTitle2 = new AxisTitle();
	private List<CategoryItem> categoryItems = new ArrayList<CategoryItem>();

	public static void setDefaultAxisLabelsFont(Font font) {
		defaultAxisLabelsFont = font;
	}

	public static void setDefaultFooterFont(Font font) {
		defaultFooterFont = font;
	}

	public static void setDefaultMainTitleFont(Font font) {
		defaultMainTitleFont = font;
	}

	public static void setDefaultSubHeadFont(Font font) {
		defaultSubHeadFont = font;
	}

	public static void setDefaultToolTipFont(Font font) {
		defaultToolTipFont = font;
	}

	public ChartTitle getMainTitle() {
		return mainTitle;
	}

	public SimpleLinePlot getLineMarkerPlot() {
		return lineMarkerPlot;
	}

	public LinearAxis getXAxis() {
		return xAxis;
	}

	public LinearAxis getYAxis1() {
		return yAxis1;
	}

	public LinearAxis getYAxis2() {
		return yAxis2;
	}

	public NumericAxisLabels getXAxisLab() {
		return xAxis.getAxisLabels();
	}

	public NumericAxisLabels getYAxisLab1() {
		return yAxis1.getAxisLabels();
	}

	public NumericAxisLabels getYAxisLab2() {
		return yAxis2.getAxisLabels();
	}

	public AxisTitle getXAxisTitle() {
		return xAxisTitle;
	}

	public AxisTitle getYAxisTitle1() {
		return yAxisTitle1;
	}

	public AxisTitle getYAxisTitle2() {
		return yAxisTitle2;
	}

	public void addCategoryItem(double frequency, String category) {
		categoryItems.add(new CategoryItem(category, frequency));
	}

	/** Orders the items by frequency, largest first, and computes their cumulative percentage. */
	public void buildChart() {
		Collections.sort(categoryItems, (a, b) -> Double.compare(b.frequency, a.frequency));
		double total = 0, cumulative = 0;
		for (CategoryItem item : categoryItems) {
			total += item.frequency;
		}
		for (CategoryItem item : categoryItems) {
			cumulative += item.frequency;
			item.cumulativePercent = 100 * cumulative / total;
		}
	}

	public List<CategoryItem> getCategoryItems() {
		return categoryItems;
	}
}
