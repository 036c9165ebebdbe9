/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

/**
 * Coordinates whose x values are instants (milliseconds).
 */
public class TimeCoordinates extends PhysicalCoordinates {
	private int weekType;

	public void setWeekType(int weekType) {
		this.weekType = weekType;
	}
}
