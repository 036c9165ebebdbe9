/*
 * Checks number parsing with both separator conventions, the loading of a grid into the in-memory
 * table with typed columns, and the two date forms and two time forms that TelbetixUtility
 * accepts.
 */
package Telbetix.smeui.uidatastructure.uigridxml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import Telbetix.smec_s.utility.TelbetixUtility;

import java.sql.ResultSet;
import java.util.GregorianCalendar;

import org.dom4j.DocumentHelper;
import org.junit.Test;

/**
 * The grid's numbers and in-memory table, and the parsing of the Telbetix dates and times.
 */
public class UIGridXmlObjectTest {

	@Test(expected = NumberFormatException.class)
	public void manageNumberReadsTheSeparatorsAndRefusesText() {
		assertEquals(1234567.5, UIGridXmlObject.manageNumber(" 1.234.567,5 ", ".", ","), 0);
		assertEquals(1234.5, UIGridXmlObject.manageNumber("1,234.5", ",", "."), 0);
		// The expected exception must come from this last call on "12a". If either earlier call
		// threw instead, the test would still pass, so those asserts must succeed first.
		UIGridXmlObject.manageNumber("12a", ".", ",");
	}

	@Test
	public void executeSQLLoadsDatesAndNumbersIntoTypedColumns() throws Exception {
		UIGridXmlObject grid = new UIGridXmlObject(DocumentHelper.parseText("<X><TELBETIX_GRID DecimalSeparator=',' ThousandSeparator='.'>"
				+ "<Column Cod='DTA' Tipo='D8' Parametro='*DMYY'/><Column Cod='NUM' Tipo='NR'/><Column Cod='TXT'/>"
				+ "<Row DTA='02122026' NUM='1.000,5' TXT='b'/><Row DTA='01122026' NUM='n.d.' TXT='a'/><Row DTA='03122026' NUM='7' TXT='c'/>"
				+ "</TELBETIX_GRID></X>"));
		// "n.d." does not parse, so the numeric column returns the text, and executeSQL will store
		// it as NULL.
		assertEquals("n.d.", grid.getFormattedValueForCell(1, "NUM"));
		// Ordering NUM descending with nulls last gives 1000.5, then 7 (TXT "c"), then the "n.d."
		// row.
		ResultSet rs = UIGridXmlObject.executeSQL(grid, "select DTA, NUM, TXT from GRID_TEST order by NUM desc nulls last", "TESTDB", "GRID_TEST");
		rs.next();
		// "*DMYY" reads "02122026" as 2 December 2026. GregorianCalendar months start at 0, so 11
		// is December; both sides are local midnight.
		assertEquals(new GregorianCalendar(2026, 11, 2).getTimeInMillis(), rs.getDate("DTA").getTime());
		assertEquals(1000.5, rs.getDouble("NUM"), 0);
		rs.next();
		assertEquals("c", rs.getString("TXT"));
		rs.next();
		assertNull(rs.getObject("NUM"));
		assertFalse(rs.next());
	}

	@Test
	public void telbetixDatesAndTimesAreParsedInBothForms() {
		long day = new GregorianCalendar(2026, 11, 1).getTimeInMillis();
		assertEquals(day, TelbetixUtility.getDayInMillis("D8", "*YYMD", "20261201"));
		assertEquals(day, TelbetixUtility.getDayInMillis("D8", "*DMYY", "01122026"));
		// 08:30:15 is (8*60+30)*60+15 = 30615 s, so 30615000 ms. The colon form gives the same
		// value once the colons are removed.
		assertEquals(((8 * 60 + 30) * 60 + 15) * 1000L, TelbetixUtility.getHourInMillis("T6", "", "083015"));
		assertEquals(((8 * 60 + 30) * 60 + 15) * 1000L, TelbetixUtility.getHourInMillis("T6", "", "08:30:15"));
	}
}
