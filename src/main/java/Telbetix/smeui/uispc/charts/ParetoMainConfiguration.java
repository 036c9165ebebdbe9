/*
 * Holds a category column name and a sample column name behind plain getters and setters, for use
 * as a GraphMainConfiguration; both fields stay null until set.
 */
package Telbetix.smeui.uispc.charts;

import Telbetix.smeui.uispc.api.GraphMainConfiguration;

class ParetoMainConfiguration implements GraphMainConfiguration {

	/**
	 * Names of the columns for frequency and categories
	 */
	private String categoryColumn;
	private String sampleColumn;

	public String getCategoryColumn() {
		return categoryColumn;
	}

	public void setCategoryColumn(String categoryColumn) {
		this.categoryColumn = categoryColumn;
	}

	public String getSampleColumn() {
		return sampleColumn;
	}

	public void setSampleColumn(String sampleColumn) {
		this.sampleColumn = sampleColumn;
	}

}
