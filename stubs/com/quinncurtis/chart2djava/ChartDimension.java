/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

public class ChartDimension {
	private double width, height;

	public ChartDimension(double width, double height) {
		this.width = width;
		this.height = height;
	}
}
