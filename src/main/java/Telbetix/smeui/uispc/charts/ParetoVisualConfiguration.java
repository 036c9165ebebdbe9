package Telbetix.smeui.uispc.charts;

import Telbetix.smeui.uispc.api.GraphVisualConfiguration;

/**
 * 
 * Contains a set of values to drive the layout and all the chart options
 */
class ParetoVisualConfiguration implements GraphVisualConfiguration {
	
	/**
	 * Chart title to be displayed <br>
	 * from TIT_GRA in PAR setup
	 */
	String chartTitle = "Pareto Diagram";
	
	
	
	public String getChartTitle() {
		return chartTitle;
	}

	public void setChartTitle(String chartTitle) {
		this.chartTitle = chartTitle;
	}

}
