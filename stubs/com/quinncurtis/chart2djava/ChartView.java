/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.util.Vector;

import javax.swing.JPanel;

/**
 * A panel holding chart objects. The stand-in draws nothing of its own.
 */
public class ChartView extends JPanel {
	private Vector<GraphObj> chartObjectsVector = new Vector<GraphObj>();
	private int resizeMode;

	public void addChartObject(GraphObj obj) {
		if (obj.chartObjScale != null && obj.chartObjScale.view == null) {
			obj.chartObjScale.view = this;
		}
		chartObjectsVector.add(obj);
	}

	public Vector<GraphObj> getChartObjectsVector() {
		return chartObjectsVector;
	}

	public void setResizeMode(int resizeMode) {
		this.resizeMode = resizeMode;
	}
}
