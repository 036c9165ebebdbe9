/*
 * Builds each chart kind through SPCGraphManager from documents made by SPCXml and checks the
 * resulting chart state. It covers the TVC and BVC control limits, sample records and notes,
 * frequency bars and sigma lines, Pareto ordering, and calendar line series as steps or lines. It
 * also checks the popup requests made on a right click and the size of the exported JPEG.
 */
package Telbetix.smeui.uispc.charts;

import static Telbetix.smeui.uispc.charts.SPCXml.CONTROL_GRID;
import static Telbetix.smeui.uispc.charts.SPCXml.CONTROL_SETUP;
import static Telbetix.smeui.uispc.charts.SPCXml.document;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import Telbetix.smeui.uispc.SPCGraphManager;
import Telbetix.smeui.uispc.TelbetixObjectPopupBuilder;

import com.quinncurtis.chart2djava.ChartPlot;
import com.quinncurtis.chart2djava.ChartPoint2D;
import com.quinncurtis.chart2djava.ChartView;
import com.quinncurtis.chart2djava.GraphObj;
import com.quinncurtis.spcchartjava.ParetoChart.CategoryItem;
import com.quinncurtis.spcchartjava.SPCChartObjects;
import com.quinncurtis.spcchartjava.SPCControlChartData.SampleRecord;
import com.quinncurtis.spcchartjava.SPCControlPlotObjectData;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JPopupMenu;

import org.junit.Test;

/**
 * One test a job of ../shared/JOBS.md, through SPCGraphManager.
 */
public class SPCJobsTest {

	/**
	 * JUnit makes a new test instance for each test method, so no manager is shared between tests.
	 */
	private final SPCGraphManager manager = new SPCGraphManager();

	/** Asserts the types and values of a chart's control limits, in order. */
	private static void assertLimits(SPCChartObjects chart, int[] types, double... values) {
		List<SPCControlPlotObjectData> limits = chart.getControlLimitData();
		// Limits are paired with types and values by position, and the chart must hold exactly as
		// many limits as types given.
		assertEquals(types.length, limits.size());
		for (int i = 0; i < types.length; i++) {
			assertEquals(types[i], limits.get(i).getSPCControlLimitType());
			assertEquals(values[i], limits.get(i).getControlLimitRecord().getControlLimitValue(), 1e-9);
		}
	}

	@Test
	public void tvcChartHoldsManualAndAddedLimitsAndTheRecordsInOrder() throws Exception {
		// SPCCtLim sets target, low and high for the primary (_P) and secondary (_S) charts, and
		// SPCCtLim2 adds L2_P and H2_P. "12,5" follows the grid's comma decimal, so it reads 12.5.
		TVCPanel panel = (TVCPanel) manager.buildTVCPanel(document("TVC", CONTROL_SETUP + " SPCNtKey='NOTE'"
				+ " SPCCtLim='T_P=10|L_P=7|H_P=13|T_S=2|L_S=0|H_S=5' SPCCtLim2='L2_P=8|H2_P=12,5'", CONTROL_GRID));
		// The three base limits come first as types 0, 1, 2; the added low and high follow as
		// types 1 and 2.
		assertLimits(panel.getPrimaryChart(), new int[] {0, 1, 2, 1, 2}, 10, 7, 13, 8, 12.5);
		assertLimits(panel.getSecondaryChart(), new int[] {0, 1, 2}, 2, 0, 5);
		List<SampleRecord> records = panel.getChartData().getSampleRecords();
		assertEquals(3, records.size());
		// Record 1 is the second row: DTA 20261201 with ORA 090000 gives 1 December 2026 at 09:00.
		assertEquals(new GregorianCalendar(2026, 11, 1, 9, 0).getTimeInMillis(), records.get(1).timeStamp.getTimeInMillis());
		// Element 1 of the second record is that row's V2, which is 4.
		assertEquals(4, records.get(1).values.getElement(1), 0);
		// Notes come from the column named by SPCNtKey, and row 2 holds "terzo".
		assertEquals("terzo", panel.getChartData().getNotesString(2));
	}

	@Test
	public void bvcChartComputesItsLimitsFromTheData() throws Exception {
		BVCPanel panel = (BVCPanel) manager.buildBVCPanel(document("BVC", CONTROL_SETUP + " SPCNtKey='NOTE'", CONTROL_GRID));
		// No SPCCtLim is given, so these limits come from the data: subgroup means 2, 3, 4 centre
		// on 3. The secondary limits all sit at 2, the value of every range.
		assertLimits(panel.getPrimaryChart(), new int[] {0, 1, 2}, 3, 0, 6);
		assertLimits(panel.getSecondaryChart(), new int[] {0, 1, 2}, 2, 2, 2);
		// Batch numbers count from 0, so the third record is batch 2.
		assertEquals(2, panel.getChartData().getSampleRecords().get(2).batchNumber);
		assertEquals("secondo", panel.getChartData().getNotesString(1));
	}

	@Test
	public void frequencyChartComputesBarsAndSigmaLines() throws Exception {
		String grid = "<Column Cod='X'/><Column Cod='D' Tipo='NR'/>";
		// "2,5" uses the comma decimal, so the samples are 1, 2, 2.5, 4 and 5.
		for (String value : new String[] {"1", "2", "2,5", "4", "5"}) {
			grid += "<Row X='p' D='" + value + "'/>";
		}
		FrequencyPanel panel = (FrequencyPanel) manager.buildFrequencyPanel(document("FRE", "SPCBarN='4' SPCFRSigmas='2' SPCFRNomDimT='3'", grid));
		// The mean is 14.5 / 5 = 2.9. The squared deviations 3.61 + 0.81 + 0.16 + 1.21 + 4.41 =
		// 10.2 are divided by n - 1 = 4, giving a variance of 2.55.
		double mean = 2.9, sigma = Math.sqrt(2.55);
		// The expected order is the three-sigma pair around the mean, then the pair from
		// SPCFRSigmas='2', then the nominal 3.0 from SPCFRNomDimT.
		List<Double> expectedLines = List.of(mean - 3 * sigma, mean, mean + 3 * sigma, mean - 2 * sigma, mean + 2 * sigma, 3.0);
		for (int i = 0; i < expectedLines.size(); i++) {
			assertEquals(expectedLines.get(i), panel.getControlLineValues().get(i), 1e-9);
		}
		// bars from 10% below the smallest value to 10% above the largest, widened to the outer sigma lines
		assertArrayEquals(new double[] {mean - 4 * sigma, 0.6, 1.8, 3.0, 4.2, 5.4, mean + 4 * sigma}, panel.getFrequencyLimits(), 1e-9);
		// With SPCBarN='4' the span 0.6 to 5.4 splits into bars 1.2 wide. The value 1 falls in the
		// first, 2 and 2.5 in the second, 4 in the third and 5 in the fourth, leaving both outer
		// bins empty.
		assertArrayEquals(new double[] {0, 1, 2, 1, 1, 0}, panel.getFrequencyCounts(), 0);
	}

	@Test
	public void paretoChartOrdersTheCategoriesByFrequency() throws Exception {
		ParetoPanel panel = (ParetoPanel) manager.buildParetoPanel(document("PAR", "SPCKeys='DIF|NUM'",
				"<Column Cod='DIF'/><Column Cod='NUM' Tipo='NR'/><Row DIF='Graffio' NUM='1.000'/>"
						+ "<Row DIF='Bava' NUM='2.500'/><Row DIF='Ruggine' NUM='1.500'/>"));
		List<CategoryItem> items = panel.getCategoryItems();
		assertEquals("Bava", items.get(0).category);
		assertEquals("Ruggine", items.get(1).category);
		// '1.000' uses the dot thousand separator, so Graffio counts 1000; Bava (2500) and Ruggine
		// (1500) come before it.
		assertEquals(1000, items.get(2).frequency, 0);
		// The cumulative share after two categories is (2500 + 1500) / 5000 = 80 %.
		assertEquals(80, items.get(1).cumulativePercent, 1e-9);
	}

	@Test
	public void calendarLineChartHasOneSeriesPerObjectAsStepsOrLines() throws Exception {
		// F1 has three rows given out of time order (1 Dec 08:00, 2 Dec 08:00, 1 Dec 12:00), while
		// F2 has a single row, so two series are expected.
		String grid = "<Column Cod='FORNO'/><Column Cod='DTA' Tipo='D8' Parametro='*YYMD'/><Column Cod='ORA' Tipo='T6'/><Column Cod='T' Tipo='NR'/>"
				+ "<Row FORNO='F1' DTA='20261201' ORA='080000' T='1'/><Row FORNO='F2' DTA='20261201' ORA='090000' T='5'/>"
				+ "<Row FORNO='F1' DTA='20261202' ORA='080000' T='2'/><Row FORNO='F1' DTA='20261201' ORA='120000' T='3'/>";
		CalendarLinePanel steps = (CalendarLinePanel) manager.buildCalendarLinePanel(document("CLN", "", grid));
		assertEquals(2, steps.data.getSeries().size());
		// As steps, F1 is sorted by time and each change adds a point at the new time holding the
		// previous value: 1 at 08:00, 1 and 3 at noon, 3 and 2 the next day at 08:00.
		assertEquals(List.of(1.0, 1.0, 3.0, 3.0, 2.0), steps.data.getSeries().get("F1").getValues());
		GregorianCalendar noon = new GregorianCalendar(2026, 11, 1, 12, 0);
		assertEquals(noon.getTimeInMillis(), steps.data.getSeries().get("F1").getDates().get(1).getTimeInMillis());
		assertEquals(List.of(5.0), steps.data.getSeries().get("F2").getValues());

		CalendarLinePanel lines = (CalendarLinePanel) manager.buildCalendarLinePanel(document("CLN", "LineChart='Si'", grid));
		// With LineChart='Si' the same rows give one point each, in time order: 1, 3, 2.
		assertEquals(List.of(1.0, 3.0, 2.0), lines.data.getSeries().get("F1").getValues());
	}

	/** Records what the listener asks the builder for. */
	static class RecordingBuilder implements TelbetixObjectPopupBuilder {
		/**
		 * Requests are kept in call order, so a shared builder collects requests across several
		 * panels.
		 */
		final List<String> requests = new ArrayList<String>();

		public JPopupMenu getPopupMenu(String tipo, String parametro, String codice) {
			requests.add(tipo + "/" + parametro + "/" + codice);
			return null;
		}

		public JPopupMenu getPopupMenu(String objectString) {
			requests.add(objectString);
			return null;
		}

		public JPopupMenu getPopupMenu(Object object) {
			return null;
		}

		public JPopupMenu getPopupMenu(Map<String, String> values) {
			return null;
		}
	}

	/** Presses a mouse button on the pixel of the subgroup mean of a row. */
	private static void press(ChartView panel, int button, int row, double mean) {
		panel.setSize(400, 300);
		ChartPlot plot = null;
		// If the view holds more than one ChartPlot, the last one listed is used for the scale.
		for (GraphObj object : panel.getChartObjectsVector()) {
			if (object instanceof ChartPlot) {
				plot = (ChartPlot) object;
			}
		}
		ChartPoint2D point = new ChartPoint2D();
		// X is the row index and Y the subgroup mean, which are converted to device pixels for the
		// press.
		point.setLocation(row, mean);
		ChartPoint2D pixel = plot.getChartObjScale().convertCoord(0, point, 1);
		// The event is flagged as a popup trigger only for the right button.
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, (int) Math.round(pixel.x), (int) Math.round(pixel.y), 1,
				button == MouseEvent.BUTTON3, button));
	}

	@Test
	public void rightClickOnAPointAsksThePopupOfItsNoteOrObject() throws Exception {
		RecordingBuilder builder = new RecordingBuilder();
		ChartView tvc = (ChartView) manager.buildTVCPanel(document("TVC", CONTROL_SETUP + " SPCNtKey='NOTE' SPCObjKey='NOTE'", CONTROL_GRID), builder);
		// A left click on row 0 (mean 2) must ask for nothing.
		press(tvc, MouseEvent.BUTTON1, 0, 2);
		assertEquals(List.of(), builder.requests);
		// SPCObjKey names the untyped NOTE column, so a right click on row 1 (mean 3) asks the
		// single-string form with that row's note.
		press(tvc, MouseEvent.BUTTON3, 1, 3);
		assertEquals(List.of("secondo"), builder.requests);

		ChartView bvc = (ChartView) manager.buildBVCPanel(document("BVC", CONTROL_SETUP + " SPCObjKey='CLI'", CONTROL_GRID), builder);
		press(bvc, MouseEvent.BUTTON3, 2, 4);
		// CLI is typed (Tipo CN, Parametro CLI), so the three-argument form is asked with
		// "CN/CLI/C03" for row 2 (mean 4). The list still holds the earlier request because the
		// builder is shared.
		assertEquals(List.of("secondo", "CN/CLI/C03"), builder.requests);
	}

	@Test
	public void exportWritesAJpegOfTheAskedSize() throws Exception {
		TVCPanel panel = (TVCPanel) manager.buildTVCPanel(document("TVC", CONTROL_SETUP, CONTROL_GRID));
		File directory = Files.createTempDirectory("spc").toFile();
		// exportAsImage returns the path of the file it wrote, which must sit in the given folder
		// with the requested width and height.
		File image = new File(panel.exportAsImage(320, 200, directory.getPath()));
		assertEquals(directory, image.getParentFile());
		BufferedImage read = ImageIO.read(image);
		assertEquals(320, read.getWidth());
		assertEquals(200, read.getHeight());
	}
}
