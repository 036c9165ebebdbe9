/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

/**
 * Base of everything that a ChartView holds.
 */
public class GraphObj {
	protected PhysicalCoordinates chartObjScale;
	protected int positionType = 1;

	public PhysicalCoordinates getChartObjScale() {
		return chartObjScale;
	}

	public int getPositionType() {
		return positionType;
	}

	/** Returns the given error code, or 1 when the object has no coordinate system. */
	public int errorCheck(int errorCode) {
		return chartObjScale == null ? 1 : errorCode;
	}
}
