/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.spcchartjava;

import com.quinncurtis.chart2djava.Background;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;

/**
 * One chart (primary or secondary) of a control chart: its control limits and plots.
 */
public class SPCChartObjects {
	private static Font annotationFont, axisLabelFont, axisTitleFont, controlLimitLabelFont, footerFont, mainTitleFont, subHeadFont, toolTipFont;

	private SPCControlChartData chartData;
	private ArrayList<SPCControlPlotObjectData> controlLimitData = new ArrayList<SPCControlPlotObjectData>();
	private SPCControlPlotObjectData processVariableData = new SPCControlPlotObjectData(null);
	private FrequencyHistogramChart frequencyHistogramChart = new FrequencyHistogramChart();
	private Background graphBackground = new Background(null, 0, Color.WHITE, Color.WHITE, 0);
	private Background plotBackground = new Background(null, 0, Color.WHITE, Color.WHITE, 0);
	private SPCDataToolTip datatooltip = new SPCDataToolTip();
	private boolean displayFrequencyHistogram, plotMeasurementValues;

	/** The chart of the three limits of chartData that start at firstLimit. */
	SPCChartObjects(SPCControlChartData chartData, int firstLimit) {
		this.chartData = chartData;
		for (int i = firstLimit; i < firstLimit + 3; i++) {
			controlLimitData.add(new SPCControlPlotObjectData(chartData.controlLimits.get(i)));
		}
	}

	public static void setAnnotationFont(Font font) {
		annotationFont = font;
	}

	public static void setAxisLabelFont(Font font) {
		axisLabelFont = font;
	}

	public static void setAxisTitleFont(Font font) {
		axisTitleFont = font;
	}

	public static void setControlLimitLabelFont(Font font) {
		controlLimitLabelFont = font;
	}

	public static void setFooterFont(Font font) {
		footerFont = font;
	}

	public static void setMainTitleFont(Font font) {
		mainTitleFont = font;
	}

	public static void setSubHeadFont(Font font) {
		subHeadFont = font;
	}

	public static void setToolTipFont(Font font) {
		toolTipFont = font;
	}

	/** Adds the limit to this chart and to the chart data, after the limits already there. */
	public void addAdditionalControlLimit(SPCControlLimitRecord limit, int limitKey, double sigma) {
		chartData.controlLimits.add(limit);
		controlLimitData.add(new SPCControlPlotObjectData(limit));
	}

	public ArrayList<SPCControlPlotObjectData> getControlLimitData() {
		return controlLimitData;
	}

	public SPCControlPlotObjectData getProcessVariableData() {
		return processVariableData;
	}

	public FrequencyHistogramChart getFrequencyHistogramChart() {
		return frequencyHistogramChart;
	}

	public Background getGraphBackground() {
		return graphBackground;
	}

	public Background getPlotBackground() {
		return plotBackground;
	}

	public SPCDataToolTip getDatatooltip() {
		return datatooltip;
	}

	public void setDisplayFrequencyHistogram(boolean display) {
		displayFrequencyHistogram = display;
	}

	public void setPlotMeasurementValues(boolean plot) {
		plotMeasurementValues = plot;
	}
}
