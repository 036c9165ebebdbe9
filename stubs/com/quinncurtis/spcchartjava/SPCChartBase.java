/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.spcchartjava;

import com.quinncurtis.chart2djava.ChartAttribute;
import com.quinncurtis.chart2djava.ChartDataset;
import com.quinncurtis.chart2djava.ChartView;
import com.quinncurtis.chart2djava.PhysicalCoordinates;
import com.quinncurtis.chart2djava.SimpleLinePlot;

import java.awt.Color;

/**
 * A control chart: a primary chart of the subgroup means, a secondary chart of the subgroup ranges,
 * the chart data and a table. The stand-in draws nothing: it keeps the settings, computes the limits
 * and plots the subgroup means.
 */
public class SPCChartBase extends ChartView {
	private SPCControlChartData chartData = new SPCControlChartData();
	private SPCChartObjects primaryChart = new SPCChartObjects(chartData, 0);
	private SPCChartObjects secondaryChart = new SPCChartObjects(chartData, 3);
	private SPCGeneralizedTableDisplay chartTable = new SPCGeneralizedTableDisplay();
	private SimpleLinePlot meansPlot;
	protected int chartType, numSamplesPerSubgroup, numDatapointsInView;
	private int tableAlarmEmphasisMode, chartAlarmEmphasisMode, headerStringsLevel;
	private double graphStartPosX;
	private boolean enableInputStringsDisplay, enableCategoryValues, enableCalculatedValues, enableTotalSamplesValues,
			enableNotes, enableTimeValues, enableAlarmStatusValues, enableScrollBar;

	public SPCControlChartData getChartData() {
		return chartData;
	}

	public SPCChartObjects getPrimaryChart() {
		return primaryChart;
	}

	public SPCChartObjects getSecondaryChart() {
		return secondaryChart;
	}

	public SPCGeneralizedTableDisplay getChartTable() {
		return chartTable;
	}

	public void setTableAlarmEmphasisMode(int mode) {
		tableAlarmEmphasisMode = mode;
	}

	public void setChartAlarmEmphasisMode(int mode) {
		chartAlarmEmphasisMode = mode;
	}

	public void setHeaderStringsLevel(int level) {
		headerStringsLevel = level;
	}

	public void setGraphStartPosX(double x) {
		graphStartPosX = x;
	}

	public void setEnableInputStringsDisplay(boolean enable) {
		enableInputStringsDisplay = enable;
	}

	public void setEnableCategoryValues(boolean enable) {
		enableCategoryValues = enable;
	}

	public void setEnableCalculatedValues(boolean enable) {
		enableCalculatedValues = enable;
	}

	public void setEnableTotalSamplesValues(boolean enable) {
		enableTotalSamplesValues = enable;
	}

	public void setEnableNotes(boolean enable) {
		enableNotes = enable;
	}

	public void setEnableTimeValues(boolean enable) {
		enableTimeValues = enable;
	}

	public void setEnableAlarmStatusValues(boolean enable) {
		enableAlarmStatusValues = enable;
	}

	public void setEnableScrollBar(boolean enable) {
		enableScrollBar = enable;
	}

	/**
	 * Computes the six limits from the records: the primary chart's on the subgroup means, the secondary's
	 * on the subgroup ranges; the target is the mean of the statistic, LCL and UCL are 3 standard deviations off it.
	 */
	public void autoCalculateControlLimits() {
		setLimitsFrom(0, chartData.getSubgroupMeans());
		setLimitsFrom(3, chartData.getSubgroupRanges());
	}

	private void setLimitsFrom(int firstLimit, double[] statistic) {
		double mean = SPCArrayStatistics.getMean(statistic);
		double sigma = SPCArrayStatistics.getStandardDeviation(statistic);
		chartData.controlLimits.get(firstLimit).controlLimitValue = mean;
		chartData.controlLimits.get(firstLimit + 1).controlLimitValue = mean - 3 * sigma;
		chartData.controlLimits.get(firstLimit + 2).controlLimitValue = mean + 3 * sigma;
	}

	/** The plot's range is taken from the data when the chart is rebuilt. */
	public void autoScalePrimaryChartYRange() {
	}

	/** The plot's range is taken from the data when the chart is rebuilt. */
	public void autoScaleSecondaryChartYRange() {
	}

	/** Replaces the plot of the subgroup means (x is the record's index) with one of the current records. */
	public void rebuildChartUsingCurrentData() {
		double[] means = chartData.getSubgroupMeans();
		double[] indexes = new double[means.length];
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = i;
		}
		ChartDataset dataset = new ChartDataset("Means", indexes, means);
		PhysicalCoordinates coordinates = new PhysicalCoordinates();
		coordinates.autoScale(new ChartDataset[] {dataset}, 1, 1);
		getChartObjectsVector().remove(meansPlot);
		meansPlot = new SimpleLinePlot(coordinates, dataset, new ChartAttribute(Color.BLUE));
		addChartObject(meansPlot);
	}
}
