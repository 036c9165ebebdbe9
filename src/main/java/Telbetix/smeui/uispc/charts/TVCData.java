/*
 * Holds timestamps, value series and notes for a chart as three arrays, each null until its setter
 * runs; the getters return the stored arrays themselves, so a caller's changes show through.
 */
package Telbetix.smeui.uispc.charts;

import Telbetix.smeui.uispc.api.GraphDataRecords;

import com.quinncurtis.chart2djava.DoubleArray;

class TVCData implements GraphDataRecords {
	private long[] timestamps = null;
	private DoubleArray[] values = null;
	private String[] notes = null;

	public long[] getTimestamps() {
		return timestamps;
	}

	public void setTimestamps(long[] timestamps) {
		this.timestamps = timestamps;
	}

	public DoubleArray[] getValues() {
		return values;
	}

	public void setValues(DoubleArray[] values) {
		this.values = values;
	}

	public String[] getNotes() {
		return notes;
	}

	public void setNotes(String[] notes) {
		this.notes = notes;
	}

}
