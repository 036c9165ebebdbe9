/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

public class DoubleArray {
	private double[] dataBuffer;

	public DoubleArray(int size) {
		dataBuffer = new double[size];
	}

	public void setElement(int index, double value) {
		dataBuffer[index] = value;
	}

	public double getElement(int index) {
		return dataBuffer[index];
	}

	public int length() {
		return dataBuffer.length;
	}
}
