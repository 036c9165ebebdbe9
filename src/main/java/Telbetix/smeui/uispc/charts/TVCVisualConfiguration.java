/*
 * Mutable holder for graph display options: how many points are in view, which value groups,
 * alarms and scatter plot are shown, a table type, capability names and two table background
 * colors. Accessors store and return values unchanged, with no range checks.
 */
package Telbetix.smeui.uispc.charts;

import Telbetix.smeui.uispc.api.GraphVisualConfiguration;

import com.quinncurtis.chart2djava.ChartColors;

import java.awt.Color;

class TVCVisualConfiguration  implements GraphVisualConfiguration {

	/**
	 * Defaults to 20; zero or negative counts are stored unchecked.
	 */
	private int numDataPointsInView = 20;
	/**
	 * Every display switch defaults to on except the scatter plot below, which defaults to off.
	 */
	private boolean enableInputStringsDisplay = true;
	private boolean enableCategoryValues = true;
	private boolean enableCalculateValues = true;
	private boolean enableTotalValues = true;
	private boolean enableTimeValues = true;
	private boolean enableAlarms = true; 
	private boolean enableScatterPlot = false;
	/**
	 * Defaults to 3; any int is accepted.
	 */
	private int tableType = 3;
	/**
	 * Null until set; the array reference is shared with the caller, not copied.
	 */
	private String[] processCapabilityNames = null; 
	/**
	 * Backgrounds default to white and black from the chart library's color constants; any Color,
	 * null included, is stored as given.
	 */
	private Color tableBack1 = ChartColors.WHITE;
	private Color tableBack2 = ChartColors.BLACK;

	public boolean isEnableAlarms() {
		return enableAlarms;
	}
	public void setEnableAlarms(boolean enableAlarms) {
		this.enableAlarms = enableAlarms;
	}
	public boolean isEnableScatterPlot() {
		return enableScatterPlot;
	}
	public void setEnableScatterPlot(boolean enableScatterPlot) {
		this.enableScatterPlot = enableScatterPlot;
	}
	public String[] getProcessCapabilityNames() {
		return processCapabilityNames;
	}
	public void setProcessCapabilityNames(String[] processCapabilityNames) {
		this.processCapabilityNames = processCapabilityNames;
	}
	public boolean isEnableCalculateValues() {
		return enableCalculateValues;
	}
	public void setEnableCalculateValues(boolean enableCalculateValues) {
		this.enableCalculateValues = enableCalculateValues;
	}
	public boolean isEnableCategoryValues() {
		return enableCategoryValues;
	}
	public void setEnableCategoryValues(boolean enableCategoryValues) {
		this.enableCategoryValues = enableCategoryValues;
	}
	public boolean isEnableInputStringsDisplay() {
		return enableInputStringsDisplay;
	}
	public void setEnableInputStringsDisplay(boolean enableInputStringsDisplay) {
		this.enableInputStringsDisplay = enableInputStringsDisplay;
	}
	public boolean isEnableTimeValues() {
		return enableTimeValues;
	}
	public void setEnableTimeValues(boolean enableTimeValues) {
		this.enableTimeValues = enableTimeValues;
	}
	public boolean isEnableTotalValues() {
		return enableTotalValues;
	}
	public void setEnableTotalValues(boolean enableTotalValues) {
		this.enableTotalValues = enableTotalValues;
	}
	public int getNumDataPointsInView() {
		return numDataPointsInView;
	}
	public void setNumDataPointsInView(int numDataPointsInView) {
		this.numDataPointsInView = numDataPointsInView;
	}
	public Color getTableBack1() {
		return tableBack1;
	}
	public void setTableBack1(Color tableBack1) {
		this.tableBack1 = tableBack1;
	}
	public Color getTableBack2() {
		return tableBack2;
	}
	public void setTableBack2(Color tableBack2) {
		this.tableBack2 = tableBack2;
	}
	public int getTableType() {
		return tableType;
	}
	public void setTableType(int tableType) {
		this.tableType = tableType;
	}
	

}
