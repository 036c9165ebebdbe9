/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.spcchartjava;

import java.awt.Font;

public class SPCDataToolTip {
	private static Font defaultChartFont;
	private boolean enableCalculatedValues, enableCategoryValues, enableProcessCapabilityValues;

	public static void setDefaultChartFont(Font font) {
		defaultChartFont = font;
	}

	public void setEnableCalculatedValues(boolean enable) {
		enableCalculatedValues = enable;
	}

	public void setEnableCategoryValues(boolean enable) {
		enableCategoryValues = enable;
	}

	public void setEnableProcessCapabilityValues(boolean enable) {
		enableProcessCapabilityValues = enable;
	}
}
