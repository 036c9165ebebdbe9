/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

/**
 * The point of a plot nearest to a pixel: its index in the dataset and its pixel coordinates.
 */
public class NearestPointData {
	public int nearestPointIndex = -1;
	public ChartPoint2D nearestPoint = new ChartPoint2D();

	public void copy(NearestPointData source) {
		nearestPointIndex = source.nearestPointIndex;
		nearestPoint = (ChartPoint2D) source.nearestPoint.clone();
	}

	public int getNearestPointIndex() {
		return nearestPointIndex;
	}
}
