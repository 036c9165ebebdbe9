/*
 * Mutable holder for main graph settings: column names, number separators, limit strings, sample
 * counts, capability limits and a chart type. Every setter stores its argument as given and every
 * getter returns the stored value, with no validation, copying or links between fields.
 */
package Telbetix.smeui.uispc.charts;

import Telbetix.smeui.uispc.api.GraphMainConfiguration;

class TVCMainConfiguration implements GraphMainConfiguration {

	/**
	 * Defaults to 15; zero or negative values are stored unchecked.
	 */
	private int timeIncrementMinutes = 15;
	/**
	 * Fields without an initializer, or initialized to null, stay null until set, so readers must
	 * handle null.
	 */
	private String limitVals = null;
	private String addedLimitVals = null;
	private String decimalSeparator = null;
	private String thousandSeparator = null;
	private String dateColumn = null;
	private String timeColumn = null;
	/**
	 * The same array reference is stored and returned, so changes a caller makes through it are
	 * seen by every later reader.
	 */
	private String[] samplesColumns = null;
	private String noteColumn;
	/**
	 * Defaults to 5 and is not checked against the length of samplesColumns.
	 */
	private int numOfSamples = 5;
	private String[] headerStrings = null;
	/**
	 * Like samplesColumns, held by reference, so its elements can change after it is set.
	 */
	private double[] processCapabilityLimits;
	private String objectColumn;
	/**
	 * Defaults to 1; any int is accepted.
	 */
	private int chartType = 1;
	
	public int getChartType () {
		return chartType;
	}
	public void setChartType (int chartType) {
		this.chartType = chartType;
	}
	public String getNoteColumn() {
		return noteColumn;
	}
	public void setNoteColumn(String noteColumn) {
		this.noteColumn = noteColumn;
	}
	public String getDecimalSeparator() {
		return decimalSeparator;
	}
	public void setDecimalSeparator(String decimalSeparator) {
		this.decimalSeparator = decimalSeparator;
	}
	public String getThousandSeparator() {
		return thousandSeparator;
	}
	public void setThousandSeparator(String thousandSeparator) {
		this.thousandSeparator = thousandSeparator;
	}
	public double[] getProcessCapabilityLimits() {
		return processCapabilityLimits;
	}
	public void setProcessCapabilityLimits(double[] processCapabilityLimits) {
		this.processCapabilityLimits = processCapabilityLimits;
	}
	public String getAddedLimitVals() {
		return addedLimitVals;
	}
	public void setAddedLimitVals(String addedLimitVals) {
		this.addedLimitVals = addedLimitVals;
	}
	public String getDateColumn() {
		return dateColumn;
	}
	public void setDateColumn(String dateColumn) {
		this.dateColumn = dateColumn;
	}
	public String getLimitVals() {
		return limitVals;
	}
	public void setLimitVals(String limitVals) {
		this.limitVals = limitVals;
	}
	public int getNumOfSamples() {
		return numOfSamples;
	}
	public void setNumOfSamples(int numOfSamples) {
		this.numOfSamples = numOfSamples;
	}
	public String[] getSamplesColumns() {
		return samplesColumns;
	}
	public void setSamplesColumns(String[] samplesColumns) {
		this.samplesColumns = samplesColumns;
	}
	public String getTimeColumn() {
		return timeColumn;
	}
	public void setTimeColumn(String timeColumn) {
		this.timeColumn = timeColumn;
	}
	public int getTimeIncrementMinutes() {
		return timeIncrementMinutes;
	}
	public void setTimeIncrementMinutes(int timeIncrementMinutes) {
		this.timeIncrementMinutes = timeIncrementMinutes;
	}
	public String[] getHeaderStrings() {
		return headerStrings;
	}
	public void setHeaderStrings(String[] headerStrings) {
		this.headerStrings = headerStrings;
	}
	public String getObjectColumn() {
		return objectColumn;
	}
	public void setObjectColumn(String objectColumn) {
		this.objectColumn = objectColumn;
	}
	
}
