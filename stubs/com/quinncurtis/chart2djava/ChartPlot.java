/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

/**
 * A plot of a dataset in a coordinate system.
 */
public class ChartPlot extends GraphObj {
	protected ChartDataset dataset;
	protected ChartAttribute attribute;
	protected double intersectionTestDistance = 10;

	protected ChartPlot(PhysicalCoordinates coordinates, ChartDataset dataset, ChartAttribute attribute) {
		this.chartObjScale = coordinates;
		this.dataset = dataset;
		this.attribute = attribute;
	}

	public ChartDataset getDataset() {
		return dataset;
	}

	public void setIntersectionTestDistance(double distance) {
		intersectionTestDistance = distance;
	}

	/**
	 * Finds the data point nearest to the pixel; when it lies within the intersection test distance,
	 * fills nearest with its index and its pixel coordinates and returns true.
	 */
	public boolean checkIntersection(ChartPoint2D pixelPoint, NearestPointData nearest) {
		int bestIndex = -1;
		ChartPoint2D bestPoint = null;
		double bestDistance = Double.MAX_VALUE;
		for (int i = 0; i < dataset.xData.length; i++) {
			ChartPoint2D dataPoint = new ChartPoint2D();
			dataPoint.setLocation(dataset.xData[i], dataset.yData[i]);
			ChartPoint2D pixel = chartObjScale.convertCoord(0, dataPoint, 1);
			double distance = pixel.distance(pixelPoint);
			if (distance < bestDistance) {
				bestDistance = distance;
				bestIndex = i;
				bestPoint = pixel;
			}
		}
		if (bestDistance > intersectionTestDistance) {
			return false;
		}
		nearest.nearestPointIndex = bestIndex;
		nearest.nearestPoint = bestPoint;
		return true;
	}
}
