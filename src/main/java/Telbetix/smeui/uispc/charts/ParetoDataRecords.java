/*
 * Holds the category labels and sample values of a Pareto chart as two arrays, both null until set
 * and stored by reference.
 */
package Telbetix.smeui.uispc.charts;

import Telbetix.smeui.uispc.api.GraphDataRecords;

class ParetoDataRecords implements GraphDataRecords {
	private String[] categories = null;
	private Double[] samples = null;

	public String[] getCategories() {
		return categories;
	}

	public void setCategories(String[] categories) {
		this.categories = categories;
	}

	public Double[] getSamples() {
		return samples;
	}

	public void setSamples(Double[] samples) {
		this.samples = samples;
	}

}
