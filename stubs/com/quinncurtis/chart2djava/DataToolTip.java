/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

/**
 * Tool tip settings of a ChartView; the stand-in keeps them and shows nothing.
 */
public class DataToolTip {
	private ChartView component;
	private StringLabel textTemplate = new StringLabel(null, null, "", 0, 0, 0, 0, 0, 0);
	private NumericLabel xValueTemplate, yValueTemplate;
	private int dataToolTipFormat;
	private ChartSymbol toolTipSymbol;

	public DataToolTip(ChartView component) {
		this.component = component;
	}

	public StringLabel getTextTemplate() {
		return textTemplate;
	}

	public void setXValueTemplate(NumericLabel template) {
		xValueTemplate = template;
	}

	public void setYValueTemplate(NumericLabel template) {
		yValueTemplate = template;
	}

	public void setDataToolTipFormat(int format) {
		dataToolTipFormat = format;
	}

	public void setToolTipSymbol(ChartSymbol symbol) {
		toolTipSymbol = symbol;
	}

	public void addDataToolTipListener() {
	}
}
