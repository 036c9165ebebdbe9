/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.spcchartjava;

import com.quinncurtis.chart2djava.AxisTitle;
import com.quinncurtis.chart2djava.Background;
import com.quinncurtis.chart2djava.ChartAttribute;
import com.quinncurtis.chart2djava.ChartTitle;
import com.quinncurtis.chart2djava.ChartView;
import com.quinncurtis.chart2djava.LinearAxis;
import com.quinncurtis.chart2djava.PhysicalCoordinates;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

/**
 * A frequency histogram: bars between consecutive limits, and vertical control lines.
 * The stand-in draws nothing: it keeps the settings and counts the bars.
 */
public class FrequencyHistogramChart extends ChartView {
	private static Font defaultAxisLabelsFont, defaultDataValueFont, defaultFooterFont, defaultMainTitleFont, defaultSubHeadFont, defaultToolTipFont;

	private PhysicalCoordinates coordinateSystem = new PhysicalCoordinates();
	private ChartTitle mainTitle = new ChartTitle(coordinateSystem, defaultMainTitleFont, "");
	private ChartAttribute normalCurveAttribute = new ChartAttribute(Color.BLACK);
	private Background graphBackground = new Background(coordinateSystem, 0, Color.WHITE, Color.WHITE, 0);
	private Background plotBackground = new Background(coordinateSystem, 0, Color.WHITE, Color.WHITE, 0);
	private LinearAxis xAxis = new LinearAxis(coordinateSystem, 0);
	private LinearAxis yAxis = new LinearAxis(coordinateSystem, 1);
	private AxisTitle xAxisTitle = new AxisTitle();
	private AxisTitle yAxisTitle = new AxisTitle();
	private int chartOrientation;
	private Color barFillColor;
	private boolean autoNormalCurve, resetOnDraw;
	private List<Double> controlLineValues = new ArrayList<Double>();
	private double[] frequencyLimits = new double[0];
	private double[] frequencyCounts = new double[0];

	public static void setDefaultAxisLabelsFont(Font font) {
		defaultAxisLabelsFont = font;
	}

	public static void setDefaultDataValueFont(Font font) {
		defaultDataValueFont = font;
	}

	public static Font getDefaultDataValueFont() {
		return defaultDataValueFont;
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

	public PhysicalCoordinates getCoordinateSystem() {
		return coordinateSystem;
	}

	public ChartAttribute getNormalCurveAttribute() {
		return normalCurveAttribute;
	}

	public Background getGraphBackground() {
		return graphBackground;
	}

	public Background getPlotBackground() {
		return plotBackground;
	}

	public LinearAxis getXAxis() {
		return xAxis;
	}

	public LinearAxis getYAxis() {
		return yAxis;
	}

	public AxisTitle getXAxisTitle() {
		return xAxisTitle;
	}

	public AxisTitle getYAxisTitle() {
		return yAxisTitle;
	}

	public void setChartOrientation(int orientation) {
		chartOrientation = orientation;
	}

	public void setBarFillColor(Color color) {
		barFillColor = color;
	}

	public void setAutoNormalCurve(boolean auto) {
		autoNormalCurve = auto;
	}

	public void setResetOnDraw(boolean reset) {
		resetOnDraw = reset;
	}

	/**
	 * This stub keeps only the value and ignores the attribute, whereas the library draws each
	 * control line with the attribute passed here.
	 */
	public void addFrequencyHistogramControlLine(double value, ChartAttribute attribute) {
		controlLineValues.add(value);
	}

	/** Counts the values that fall in each bar, from a limit (included) to the next (excluded). */
	public void initFrequencyHistogram(double[] limits, double[] values) {
		frequencyLimits = limits.clone();
		frequencyCounts = new double[Math.max(0, limits.length - 1)];
		for (double value : values) {
			for (int i = 0; i < frequencyCounts.length; i++) {
				if (value >= limits[i] && value < limits[i + 1]) {
					frequencyCounts[i]++;
				}
			}
		}
	}

	/** The stand-in draws nothing. */
	public void buildChart() {
	}

	public List<Double> getControlLineValues() {
		return controlLineValues;
	}

	public double[] getFrequencyLimits() {
		return frequencyLimits;
	}

	public double[] getFrequencyCounts() {
		return frequencyCounts;
	}
}
