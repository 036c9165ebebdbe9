/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.spcchartjava;

public class SPCArrayStatistics {

	public static double getMean(double[] values) {
		double sum = 0;
		for (double value : values) {
			sum += value;
		}
		return values.length == 0 ? 0 : sum / values.length;
	}

	/** The sample standard deviation (n - 1); 0 for fewer than two values. */
	public static double getStandardDeviation(double[] values) {
		if (values.length < 2) {
			return 0;
		}
		double mean = getMean(values), sum = 0;
		for (double value : values) {
			sum += (value - mean) * (value - mean);
		}
		return Math.sqrt(sum / (values.length - 1));
	}
}
