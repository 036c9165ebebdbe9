/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.Color;

public class Background extends GraphObj {
	private int backgroundType;
	private Color color1;
	private Color color2;
	private int gradientDirection;

	public Background(PhysicalCoordinates coordinates, int backgroundType, Color color1, Color color2, int gradientDirection) {
		this.chartObjScale = coordinates;
		this.backgroundType = backgroundType;
		this.color1 = color1;
		this.color2 = color2;
		this.gradientDirection = gradientDirection;
	}

	public void copy(Background source) {
		chartObjScale = source.chartObjScale;
		backgroundType = source.backgroundType;
		color1 = source.color1;
		color2 = source.color2;
		gradientDirection = source.gradientDirection;
	}

	public int getGradientDirection() {
		return gradientDirection;
	}
}
