/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.spcchartjava;

import com.quinncurtis.chart2djava.ChartAttribute;
import com.quinncurtis.chart2djava.SimpleLinePlot;

import java.awt.Color;

/**
 * The plots of a line of a control chart: a control limit, or the process variable (no limit).
 */
public class SPCControlPlotObjectData {
	private SPCControlLimitRecord controlLimitRecord;
	private SimpleLinePlot lineMarkerPlot = new SimpleLinePlot(null, null, new ChartAttribute(Color.BLACK));
	private SimpleLinePlot linePlot = new SimpleLinePlot(null, null, new ChartAttribute(Color.BLACK));

	SPCControlPlotObjectData(SPCControlLimitRecord controlLimitRecord) {
		this.controlLimitRecord = controlLimitRecord;
	}

	public int getSPCControlLimitType() {
		return controlLimitRecord.controlLimitType;
	}

	public SPCControlLimitRecord getControlLimitRecord() {
		return controlLimitRecord;
	}

	public SimpleLinePlot getLineMarkerPlot() {
		return lineMarkerPlot;
	}

	public SimpleLinePlot getLinePlot() {
		return linePlot;
	}
}
