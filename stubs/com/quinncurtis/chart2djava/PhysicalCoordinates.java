/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

/**
 * Maps the data's coordinates (type 1) onto the pixels (type 0) of the view's current size.
 */
public class PhysicalCoordinates {
	ChartView view;
	double scaleMinX = 0, scaleMaxX = 1, scaleMinY = 0, scaleMaxY = 1;
	double borderX1 = 0.1, borderY1 = 0.1, borderX2 = 0.9, borderY2 = 0.9;

	public double getScaleMinY() {
		return scaleMinY;
	}

	public void setGraphBorderDiagonal(double x1, double y1, double x2, double y2) {
		borderX1 = x1;
		borderY1 = y1;
		borderX2 = x2;
		borderY2 = y2;
	}

	/** Takes the x and y ranges from the datasets; a range of one value is widened by 1 on each side. */
	public void autoScale(ChartDataset[] datasets, int xRoundMode, int yRoundMode) {
		double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (ChartDataset dataset : datasets) {
			for (int i = 0; i < dataset.xData.length; i++) {
				minX = Math.min(minX, dataset.xData[i]);
				maxX = Math.max(maxX, dataset.xData[i]);
				minY = Math.min(minY, dataset.yData[i]);
				maxY = Math.max(maxY, dataset.yData[i]);
			}
		}
		if (minX > maxX) {
			return;
		}
		scaleMinX = minX < maxX ? minX : minX - 1;
		scaleMaxX = minX < maxX ? maxX : maxX + 1;
		scaleMinY = minY < maxY ? minY : minY - 1;
		scaleMaxY = minY < maxY ? maxY : maxY + 1;
	}

	public ChartPoint2D convertCoord(int toType, ChartPoint2D point, int fromType) {
		double left = view.getWidth() * borderX1, right = view.getWidth() * borderX2;
		double top = view.getHeight() * borderY1, bottom = view.getHeight() * borderY2;
		ChartPoint2D result = new ChartPoint2D();
		if (toType == fromType) {
			result.setLocation(point);
		} else if (fromType == 0) {
			result.setLocation(scaleMinX + (point.x - left) / (right - left) * (scaleMaxX - scaleMinX),
					scaleMinY + (bottom - point.y) / (bottom - top) * (scaleMaxY - scaleMinY));
		} else {
			result.setLocation(left + (point.x - scaleMinX) / (scaleMaxX - scaleMinX) * (right - left),
					bottom - (point.y - scaleMinY) / (scaleMaxY - scaleMinY) * (bottom - top));
		}
		return result;
	}
}
