/*
 * Holds one array of frequency values as a graph data record, exposed through a getter and setter.
 */
package Telbetix.smeui.uispc.charts;

import Telbetix.smeui.uispc.api.GraphDataRecords;

class FrequencyGraphData implements GraphDataRecords {
	/**
	 * Stays null until the setter runs; the array is stored and returned as the same reference.
	 */
	private double[] freqValues = null;

	public double[] getFreqValues() {
		return freqValues;
	}

	public void setFreqValues(double[] freqValues) {
		this.freqValues = freqValues;
	}

}
