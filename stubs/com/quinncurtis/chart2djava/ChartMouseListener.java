/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Base of the mouse listeners of a ChartView; its handlers do nothing.
 */
public class ChartMouseListener implements MouseListener, MouseMotionListener {
	protected ChartView chartObjComponent;
	protected int buttonMask;

	public void copy(ChartMouseListener source) {
		chartObjComponent = source.chartObjComponent;
		buttonMask = source.buttonMask;
	}

	public ChartView getChartObjComponent() {
		return chartObjComponent;
	}

	public void setButtonMask(int buttonMask) {
		this.buttonMask = buttonMask;
	}

	public void mouseClicked(MouseEvent event) {
	}

	public void mousePressed(MouseEvent event) {
	}

	public void mouseReleased(MouseEvent event) {
	}

	public void mouseEntered(MouseEvent event) {
	}

	public void mouseExited(MouseEvent event) {
	}

	public void mouseDragged(MouseEvent event) {
	}

	public void mouseMoved(MouseEvent event) {
	}
}
