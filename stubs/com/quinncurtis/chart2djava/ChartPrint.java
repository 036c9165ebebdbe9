/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Prints a ChartView through the print dialog.
 */
public class ChartPrint {
	private ChartView printChartView;

	public void setPrintChartView(ChartView view) {
		printChartView = view;
	}

	public void startPrint() {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable((graphics, pageFormat, pageIndex) -> {
			if (pageIndex > 0) {
				return Printable.NO_SUCH_PAGE;
			}
			Graphics2D g2 = (Graphics2D) graphics;
			g2.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
			double scale = Math.min(1, Math.min(pageFormat.getImageableWidth() / printChartView.getWidth(),
					pageFormat.getImageableHeight() / printChartView.getHeight()));
			g2.scale(scale, scale);
			printChartView.printAll(g2);
			return Printable.PAGE_EXISTS;
		});
		if (job.printDialog()) {
			try {
				job.print();
			} catch (PrinterException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
