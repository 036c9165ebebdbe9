/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

/**
 * Zoom settings of a ChartView; the stand-in keeps them and does not zoom.
 */
public class ChartZoom extends ChartMouseListener {
	private PhysicalCoordinates coordinates;
	private boolean zoomXEnable, zoomYEnable, internalZoomStackProcesssing;
	private int zoomXRoundMode;
	private ChartDimension zoomRangeLimits;

	public ChartZoom(ChartView component, PhysicalCoordinates coordinates, boolean doZoom) {
		this.chartObjComponent = component;
		this.coordinates = coordinates;
	}

	public void setZoomXEnable(boolean enable) {
		zoomXEnable = enable;
	}

	public void setZoomYEnable(boolean enable) {
		zoomYEnable = enable;
	}

	public void setZoomXRoundMode(int mode) {
		zoomXRoundMode = mode;
	}

	public void setInternalZoomStackProcesssing(boolean enable) {
		internalZoomStackProcesssing = enable;
	}

	public void setZoomRangeLimits(ChartDimension limits) {
		zoomRangeLimits = limits;
	}

	public void addZoomListener() {
	}
}
