/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.spcchartjava;

import com.quinncurtis.chart2djava.DoubleArray;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * The data of a control chart: the sample records in order, the control limits
 * (target, LCL, UCL of the primary chart, then of the secondary, then the added ones),
 * the capability limits and values, and the strings of the table.
 */
public class SPCControlChartData {

	/** A sample record: batch number, time stamp, values and note. */
	public static class SampleRecord {
		public final int batchNumber;
		public final GregorianCalendar timeStamp;
		public final DoubleArray values;
		public final String notes;

		SampleRecord(int batchNumber, GregorianCalendar timeStamp, DoubleArray values, String notes) {
			this.batchNumber = batchNumber;
			this.timeStamp = timeStamp;
			this.values = values;
			this.notes = notes;
		}
	}

	private static String defaultMeanString;
	private static String defaultMedianString;
	private static String defaultRangeString;
	private static String defaultVarianceString;
	private static String defaultSigmaString;
	private static String defaultSumString;
	private static String defaultXBarString;
	private static String defaultSampleValueString;
	private static String defaultAbsRangeString;
	private static String defaultXString;
	private static String defaultTargetString;
	private static String defaultLowControlLimitString;
	private static String defaultLowAlarmMessageString;
	private static String defaultUpperControlLimitString;
	private static String defaultHighAlarmMessageString;
	private static String defaultSampleRowHeaderPrefix;
	private static String defaultDefectRowHeaderPrefix;
	private static String batchColumnHeadString;
	private static String timeStampColumnString;
	private static String sampleValueColumnString;
	private static String notesColumString;

	private String titleHeader;
	private String title;
	private String partNumberHeader;
	private String partNumber;
	private String chartNumberHeader;
	private String chartNumber;
	private String partNameHeader;
	private String partName;
	private String operationHeader;
	private String operation;
	private String specificationLimitsHeader;
	private String specificationLimits;
	private String unitOfMeasureHeader;
	private String unitOfMeasure;
	private String operatorHeader;
	private String theOperator;
	private String machineHeader;
	private String machine;
	private String gageHeader;
	private String gage;
	private String zeroEqualsHeader;
	private String zeroEquals;
	private String dateHeader;
	private String dateString;
	private String alarmStatusValueRowHeader;
	private String timeValueRowHeader;
	private String numberSamplesValueRowHeader;
	private String notesHeader;
	private double processCapabilityLSLValue, processCapabilityUSLValue;
	private List<Integer> processCapabilityValues = new ArrayList<Integer>();
	private List<SampleRecord> sampleRecords = new ArrayList<SampleRecord>();
	ArrayList<SPCControlLimitRecord> controlLimits = new ArrayList<SPCControlLimitRecord>();

	public SPCControlChartData() {
		for (int i = 0; i < 2; i++) {
			controlLimits.add(new SPCControlLimitRecord(this, 0, 0, "Target", ""));
			controlLimits.add(new SPCControlLimitRecord(this, 1, 0, "LCL", "Low Alarm"));
			controlLimits.add(new SPCControlLimitRecord(this, 2, 0, "UCL", "High Alarm"));
		}
	}

	public static void setDefaultMeanString(String value) {
		defaultMeanString = value;
	}

	public static void setDefaultMedianString(String value) {
		defaultMedianString = value;
	}

	public static void setDefaultRangeString(String value) {
		defaultRangeString = value;
	}

	public static void setDefaultVarianceString(String value) {
		defaultVarianceString = value;
	}

	public static void setDefaultSigmaString(String value) {
		defaultSigmaString = value;
	}

	public static void setDefaultSumString(String value) {
		defaultSumString = value;
	}

	public static void setDefaultXBarString(String value) {
		defaultXBarString = value;
	}

	public static void setDefaultSampleValueString(String value) {
		defaultSampleValueString = value;
	}

	public static void setDefaultAbsRangeString(String value) {
		defaultAbsRangeString = value;
	}

	public static void setDefaultXString(String value) {
		defaultXString = value;
	}

	public static void setDefaultTargetString(String value) {
		defaultTargetString = value;
	}

	public static void setDefaultLowControlLimitString(String value) {
		defaultLowControlLimitString = value;
	}

	public static void setDefaultLowAlarmMessageString(String value) {
		defaultLowAlarmMessageString = value;
	}

	public static void setDefaultUpperControlLimitString(String value) {
		defaultUpperControlLimitString = value;
	}

	public static void setDefaultHighAlarmMessageString(String value) {
		defaultHighAlarmMessageString = value;
	}

	public static void setDefaultSampleRowHeaderPrefix(String value) {
		defaultSampleRowHeaderPrefix = value;
	}

	public static void setDefaultDefectRowHeaderPrefix(String value) {
		defaultDefectRowHeaderPrefix = value;
	}

	public static void setBatchColumnHeadString(String value) {
		batchColumnHeadString = value;
	}

	public static void setTimeStampColumnString(String value) {
		timeStampColumnString = value;
	}

	public static void setSampleValueColumnString(String value) {
		sampleValueColumnString = value;
	}

	public static void setNotesColumString(String value) {
		notesColumString = value;
	}

	public void setTitleHeader(String value) {
		titleHeader = value;
	}

	public void setTitle(String value) {
		title = value;
	}

	public void setPartNumberHeader(String value) {
		partNumberHeader = value;
	}

	public void setPartNumber(String value) {
		partNumber = value;
	}

	public void setChartNumberHeader(String value) {
		chartNumberHeader = value;
	}

	public void setChartNumber(String value) {
		chartNumber = value;
	}

	public void setPartNameHeader(String value) {
		partNameHeader = value;
	}

	public void setPartName(String value) {
		partName = value;
	}

	public void setOperationHeader(String value) {
		operationHeader = value;
	}

	public void setOperation(String value) {
		operation = value;
	}

	public void setSpecificationLimitsHeader(String value) {
		specificationLimitsHeader = value;
	}

	public void setSpecificationLimits(String value) {
		specificationLimits = value;
	}

	public void setUnitOfMeasureHeader(String value) {
		unitOfMeasureHeader = value;
	}

	public void setUnitOfMeasure(String value) {
		unitOfMeasure = value;
	}

	public void setOperatorHeader(String value) {
		operatorHeader = value;
	}

	public void setTheOperator(String value) {
		theOperator = value;
	}

	public void setMachineHeader(String value) {
		machineHeader = value;
	}

	public void setMachine(String value) {
		machine = value;
	}

	public void setGageHeader(String value) {
		gageHeader = value;
	}

	public void setGage(String value) {
		gage = value;
	}

	public void setZeroEqualsHeader(String value) {
		zeroEqualsHeader = value;
	}

	public void setZeroEquals(String value) {
		zeroEquals = value;
	}

	public void setDateHeader(String value) {
		dateHeader = value;
	}

	public void setDateString(String value) {
		dateString = value;
	}

	public void setAlarmStatusValueRowHeader(String value) {
		alarmStatusValueRowHeader = value;
	}

	public void setTimeValueRowHeader(String value) {
		timeValueRowHeader = value;
	}

	public void setNumberSamplesValueRowHeader(String value) {
		numberSamplesValueRowHeader = value;
	}

	public void setNotesHeader(String value) {
		notesHeader = value;
	}

	public void setProcessCapabilityLSLValue(double value) {
		processCapabilityLSLValue = value;
	}

	public void setProcessCapabilityUSLValue(double value) {
		processCapabilityUSLValue = value;
	}

	public void addProcessCapabilityValue(int capability) {
		processCapabilityValues.add(capability);
	}

	/** Sets the values of the control limits in their order. */
	public void setControlLimitValues(double[] values) {
		for (int i = 0; i < values.length && i < controlLimits.size(); i++) {
			controlLimits.get(i).controlLimitValue = values[i];
		}
	}

	/** Adds a record whose batch number is its position. */
	public void addNewSampleRecord(GregorianCalendar timeStamp, DoubleArray values, String notes) {
		addNewSampleRecord(sampleRecords.size(), timeStamp, values, notes);
	}

	public void addNewSampleRecord(int batchNumber, GregorianCalendar timeStamp, DoubleArray values, String notes) {
		sampleRecords.add(new SampleRecord(batchNumber, timeStamp, values, notes));
	}

	public String getNotesString(int index) {
		return sampleRecords.get(index).notes;
	}

	public List<SampleRecord> getSampleRecords() {
		return sampleRecords;
	}

	/** The mean of each record's values. */
	double[] getSubgroupMeans() {
		double[] means = new double[sampleRecords.size()];
		for (int i = 0; i < means.length; i++) {
			DoubleArray values = sampleRecords.get(i).values;
			for (int j = 0; j < values.length(); j++) {
				means[i] += values.getElement(j) / values.length();
			}
		}
		return means;
	}

	/** The range (largest less smallest value) of each record. */
	double[] getSubgroupRanges() {
		double[] ranges = new double[sampleRecords.size()];
		for (int i = 0; i < ranges.length; i++) {
			DoubleArray values = sampleRecords.get(i).values;
			double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
			for (int j = 0; j < values.length(); j++) {
				min = Math.min(min, values.getElement(j));
				max = Math.max(max, values.getElement(j));
			}
			ranges[i] = max - min;
		}
		return ranges;
	}
}
