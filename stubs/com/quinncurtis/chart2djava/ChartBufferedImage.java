/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * Renders a ChartView into an image of its size and writes it as a JPEG.
 */
public class ChartBufferedImage {
	private ChartView chartViewComponent;
	private BufferedImage image;

	public ChartBufferedImage() {
	}

	public ChartBufferedImage(ChartView component, int imageType) {
		chartViewComponent = component;
		render();
	}

	public void setChartViewComponent(ChartView component) {
		chartViewComponent = component;
	}

	public void render() {
		image = new BufferedImage(chartViewComponent.getWidth(), chartViewComponent.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		chartViewComponent.paint(graphics);
		graphics.dispose();
	}

	public void saveImageAsJPEG(String filename) {
		try {
			ImageIO.write(image, "jpg", new File(filename));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
