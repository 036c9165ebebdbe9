/*
 * Checks that bad control chart setups are refused with an SPCException whose message contains a
 * given piece, for both TVC and BVC. It checks that a notes column missing from the grid is only
 * reported, and it covers the error paths of the calendar line setup and how its keys pick
 * columns. It also checks how SPCUtility.extractControlLimits parses a limit string and places
 * each limit on the primary or secondary chart.
 */
package Telbetix.smeui.uispc.charts;

import static Telbetix.smeui.uispc.charts.SPCXml.CONTROL_GRID;
import static Telbetix.smeui.uispc.charts.SPCXml.CONTROL_SETUP;
import static Telbetix.smeui.uispc.charts.SPCXml.document;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import Telbetix.smeui.uispc.SPCException;
import Telbetix.smeui.uispc.SPCGraphManager;
import Telbetix.smeui.uispc.SPCUtility;
import Telbetix.smeui.uispc.api.SPCGraph;

import com.quinncurtis.spcchartjava.SPCControlPlotObjectData;
import com.quinncurtis.spcchartjava.SPCTimeVariableControlChart;

import java.util.List;

import org.dom4j.Document;
import org.junit.Test;

/**
 * The setup rules that the charts rest on, and their error paths.
 */
public class SPCSetupRulesTest {

	private final SPCGraphManager manager = new SPCGraphManager();

	/** Setups of a control chart (TVC or BVC) that are refused, and a piece of the message. */
	private static final String[][] CONTROL_SETUP_ERRORS = {
		{"SPCChType='1' SPCSamples='2' SPCTimeStep='60'", "Keys"},
		{CONTROL_SETUP.replace("|V2", ""), "Keys"},
		{CONTROL_SETUP.replace("SPCChType='1'", "SPCChType='7'"), "Invalid ChartType"},
		{CONTROL_SETUP.replace("SPCChType='1'", "SPCChType='uno'"), "malformed ChartType"},
		{CONTROL_SETUP.replace("SPCChType='1'", "SPCChType='5'"), "Sample size must be '1'"},
		{CONTROL_SETUP + " SPCCtLim='T_P=1|L_P=0|H_P=2|T_S=1|L_S=0|X_S=2'", "X_S is not a valid limit name"},
		{CONTROL_SETUP + " SPCCtLim='T_P=1|L_P=0|H_P=2'", "Malformed attribute Control Limits"},
		{CONTROL_SETUP + " SPCCtLim2='L2_P=1|L4_P=1'", "L4_P is not a valid limit name"},
		{CONTROL_SETUP + " SPCCapLm='1|2|3'", "Capability limits must be '2'"},
		{CONTROL_SETUP + " SPCCapNm='CP|CPX'", "\"CPX\" in Capability Names"},
		{CONTROL_SETUP + " SPCHdStr='A=1|B=2|C=3|D=4|E=5|F=6|G=7|H=8|I=9|J=10|K=11|L=12|M=13'", "Headers Strings"},
		{CONTROL_SETUP + " SPCObjKey='CLIENTE'", "CLIENTE"},
	};

	private SPCGraph build(String type, Document document) throws SPCException {
		// Any type other than "TVC" builds a BVC panel.
		return (SPCGraph) ("TVC".equals(type) ? manager.buildTVCPanel(document) : manager.buildBVCPanel(document));
	}

	private void assertRefused(String type, String setup, String message) throws Exception {
		try {
			build(type, document(type, setup, CONTROL_GRID));
			// fail throws AssertionError, which is not an SPCException, so an accepted setup
			// escapes the catch and fails the test.
			fail(type + " accepted " + setup);
		} catch (SPCException e) {
			// A refusal passes only if its message contains the expected piece; the type and
			// message are shown when it does not.
			assertTrue(type + ": " + e.getMessage(), e.getMessage().contains(message));
		}
	}

	@Test
	public void malformedControlChartSetupsAreRefused() throws Exception {
		for (String type : new String[] {"TVC", "BVC"}) {
			for (String[] error : CONTROL_SETUP_ERRORS) {
				// Every refused setup is tried on both chart types.
				assertRefused(type, error[0], error[1]);
			}
		}
		// The time step is checked for TVC only here: "1h" is not a number of minutes.
		assertRefused("TVC", CONTROL_SETUP.replace("'60'", "'1h'"), "Malformed TimeStep");
	}

	@Test
	public void aMissingNotesColumnIsReportedAndTheChartStillBuilt() throws Exception {
		for (String type : new String[] {"TVC", "BVC"}) {
			// NOTE2 is not a grid column, yet the chart is still built, and exactly one message
			// names it.
			List<String> messages = build(type, document(type, CONTROL_SETUP + " SPCNtKey='NOTE2'", CONTROL_GRID)).getMessages();
			assertEquals(1, messages.size());
			assertTrue(messages.get(0).contains("NOTE2"));
		}
	}

	@Test
	public void calendarLineSetupIsCheckedAndItsKeysName4Columns() throws Exception {
		String grid = "<Column Cod='OGG'/><Column Cod='D' Tipo='D8'/><Column Cod='H' Tipo='T6'/><Column Cod='V' Tipo='NR'/><Column Cod='W' Tipo='NR'/>"
				+ "<Row OGG='A' D='20261201' H='080000' V='1' W='7'/><Row OGG='A' D='20261202' H='080000' V='2' W='8'/>";
		try {
			// A document whose setup Type is TVC gives the calendar line builder no setup node.
			manager.buildCalendarLinePanel(document("TVC", CONTROL_SETUP, grid));
			fail();
		} catch (SPCException e) {
			assertEquals("No setup node in XML", e.getMessage());
		}
		try {
			// Only three keys are given, where four column codes are needed.
			manager.buildCalendarLinePanel(document("CLN", "SPCKeys='OGG|D|H'", grid));
			fail();
		} catch (SPCException e) {
			assertTrue(e.getMessage().startsWith("Cannot extract all column codes"));
		}
		try {
			// Every column here is typed, so with no SPCKeys the builder finds no column for the
			// objects.
			manager.buildCalendarLinePanel(document("CLN", "", "<Column Cod='D' Tipo='D8'/><Column Cod='H' Tipo='T6'/><Column Cod='V' Tipo='NR'/>"
					+ "<Row D='20261201' H='080000' V='1'/>"));
			fail();
		} catch (SPCException e) {
			assertEquals("No object column found", e.getMessage());
		}
		try {
			// The fourth key names the text column OGG as the value column, so the rows cannot be
			// read.
			manager.buildCalendarLinePanel(document("CLN", "SPCKeys='OGG|D|H|OGG'", grid));
			fail();
		} catch (SPCException e) {
			assertTrue(e.getMessage().startsWith("Cannot read the data rows"));
		}
		// SPCKeys picks W instead of V as the value column, so series A holds 7 and 8.
		CalendarLinePanel panel = (CalendarLinePanel) manager.buildCalendarLinePanel(document("CLN", "SPCKeys='OGG|D|H|W' LineChart='Si'", grid));
		assertEquals(List.of(7.0, 8.0), panel.data.getSeries().get("A").getValues());
	}

	@Test
	public void extractControlLimitsPutsEachAddedLimitOnItsChart() {
		SPCTimeVariableControlChart chart = new SPCTimeVariableControlChart();
		// Limits use "," for decimals and "." for thousands, so "1.001,9" reads 1001.9. The
		// returned array follows the order of the string.
		double[] limits = SPCUtility.extractControlLimits(chart, "T_P=1,5|L_P=1|H_P=2|T_S=0,5|L_S=0|H_S=1|L3_S=0,1|H2_P=1.001,9",
				",", ".", SPCUtility.createChartDataProperties());
		assertArrayEquals(new double[] {1.5, 1, 2, 0.5, 0, 1, 0.1, 1001.9}, limits, 0);
		List<SPCControlPlotObjectData> primary = chart.getPrimaryChart().getControlLimitData();
		List<SPCControlPlotObjectData> secondary = chart.getSecondaryChart().getControlLimitData();
		// The added H2_P (type 2) and L3_S (type 1) each come fourth on their chart, after target,
		// low and high.
		assertEquals(2, primary.get(3).getSPCControlLimitType());
		assertEquals(1, secondary.get(3).getSPCControlLimitType());
		// Each alarm message names the level of the added limit it belongs to.
		assertEquals("UCL2 Sopra Limite", primary.get(3).getControlLimitRecord().getAlarmMessage());
		assertEquals("LCL3 Sotto Limite", secondary.get(3).getControlLimitRecord().getAlarmMessage());
		assertEquals(4, primary.size());
		assertEquals(4, secondary.size());

		// A value that is not a number, such as "uno", makes extractControlLimits return null
		// instead of throwing.
		assertNull(SPCUtility.extractControlLimits(new SPCTimeVariableControlChart(), "T_P=uno|L_P=1|H_P=2|T_S=0|L_S=0|H_S=1",
				",", ".", SPCUtility.createChartDataProperties()));
	}
}
