/*
 * Reads the TELBETIX_GRID element of a dom4j document into typed columns, raw Row elements and the
 * grid's decimal and thousand separators. Cell values are row attributes named by the column code.
 * For numeric columns, values are turned into Double through manageNumber with the grid's
 * separators, and fall back to the text when they do not parse. executeSQL copies a grid into a
 * table of an in-memory H2 database, typing each column as DATE, DOUBLE or VARCHAR, and then runs
 * the caller's query on that database through a connection kept per database name.
 */
package Telbetix.smeui.uidatastructure.uigridxml;

import Telbetix.smec_s.businnesObj.oggetti.Oggetto;
import Telbetix.smec_s.utility.TelbetixUtility;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * La griglia dati Telbetix, letta dallo stesso documento del setup:
 * <pre>
 * &lt;TELBETIX_GRID DecimalSeparator="," ThousandSeparator="."&gt;
 *   &lt;Column Cod="DTA" Tipo="D8" Parametro="*YYMD"/&gt;
 *   &lt;Row DTA="20261201"/&gt;
 * &lt;/TELBETIX_GRID&gt;
 * </pre>
 */
public class UIGridXmlObject {

	/**
	 * Shared by every grid: a connection is opened the first time a database name is used and
	 * stays in the map, so tables loaded by one call can still be queried by later calls on the
	 * same name.
	 */
	private static final Map<String, Connection> connections = new HashMap<String, Connection>();

	/**
	 * Defaults apply when the grid lacks the attributes or when there is no grid at all: a dot for
	 * decimals and no thousand separator, so "1234.5" parses unchanged.
	 */
	private String decimalSeparator = ".";
	private String thousandSeparator = "";
	private List<UIGridColumn> columns = new ArrayList<UIGridColumn>();
	private List<Element> rows = new ArrayList<Element>();

	public UIGridXmlObject(Document aXmlDocument) {
		// The XPath finds the first TELBETIX_GRID anywhere in the document, so the grid can sit
		// next to the setup node. When there is none, the object keeps zero columns, zero rows and
		// the default separators.
		Element vGrid = (Element) aXmlDocument.selectSingleNode("//TELBETIX_GRID");
		if (vGrid == null) {
			return;
		}
		decimalSeparator = vGrid.attributeValue("DecimalSeparator", decimalSeparator);
		thousandSeparator = vGrid.attributeValue("ThousandSeparator", thousandSeparator);
		for (Element vColumn : vGrid.elements("Column")) {
			// Tipo and Parametro are null when their attributes are absent, as for a plain text
			// column.
			columns.add(new UIGridColumn(vColumn.attributeValue("Cod"), vColumn.attributeValue("Tipo"), vColumn.attributeValue("Parametro")));
		}
		// Rows stay as elements, so each cell is read from its attribute only when asked for.
		rows.addAll(vGrid.elements("Row"));
	}

	public String getDecimalSeparator() {
		return decimalSeparator;
	}

	public String getThousandSeparator() {
		return thousandSeparator;
	}

	public int getColumnsCount() {
		return columns.size();
	}

	public UIGridColumn getColumnByIndex(int aIndex) {
		return columns.get(aIndex);
	}

	public UIGridColumn getColumnByCode(String aCode) {
		for (UIGridColumn vColumn : columns) {
			// Columns are checked in document order, so the first column with a duplicated code
			// wins. Null is returned when no column has the code.
			if (vColumn.getCod().equals(aCode)) {
				return vColumn;
			}
		}
		return null;
	}

	public boolean existColumnByCode(String aCode) {
		return getColumnByCode(aCode) != null;
	}

	public List<UIGridColumn> getColumns() {
		return columns;
	}

	public int getRowsCount() {
		return rows.size();
	}

	public String getValueForCell(int aRow, String aCode) {
		// A missing attribute gives "" rather than null. For a numeric column, "" then fails to
		// parse and comes back as "".
		return rows.get(aRow).attributeValue(aCode, "");
	}

	/**
	 * Restituisce un Double per una colonna numerica il cui valore e' un numero, altrimenti il testo.
	 */
	public Object getFormattedValueForCell(int aRow, String aCode) {
		String vValue = getValueForCell(aRow, aCode);
		UIGridColumn vColumn = getColumnByCode(aCode);
		if (vColumn != null && vColumn.isNumericColumn()) {
			try {
				// With "," as decimal and "." as thousand separator, "1.000,5" becomes the Double
				// 1000.5, while "n.d." throws and is returned as text.
				return manageNumber(vValue, thousandSeparator, decimalSeparator);
			} catch (NumberFormatException e) {
				return vValue;
			}
		}
		return vValue;
	}

	public Oggetto getTelbetixObjectForCell(int aRow, String aCode) {
		UIGridColumn vColumn = getColumnByCode(aCode);
		// The Oggetto takes the column's Tipo and Parametro together with the raw cell text, not
		// the formatted value.
		return new Oggetto(vColumn.getTipoTelbetix(), vColumn.getParametroTelbetix(), getValueForCell(aRow, aCode));
	}

	/**
	 * Converte un numero scritto con i separatori indicati.
	 * @throws NumberFormatException se il testo non e' un numero
	 */
	public static double manageNumber(String aValue, String aThousandSeparator, String aDecimalSeparator) {
		String vValue = aValue.trim();
		// Thousands are removed before decimals are rewritten. For " 1.234.567,5 " this gives
		// "1234567,5" and then "1234567.5". In the reverse order the decimal would become a dot
		// and then be stripped, giving 12345675.
		if (aThousandSeparator != null && !aThousandSeparator.isEmpty()) {
			vValue = vValue.replace(aThousandSeparator, "");
		}
		if (aDecimalSeparator != null && !aDecimalSeparator.isEmpty()) {
			// A null or empty separator skips its step.
			vValue = vValue.replace(aDecimalSeparator, ".");
		}
		return Double.parseDouble(vValue);
	}

	/**
	 * Carica la griglia nella tabella indicata di un database H2 in memoria
	 * (DATE per le date, DOUBLE per i numeri, VARCHAR per il resto) ed esegue la query.
	 */
	public static ResultSet executeSQL(UIGridXmlObject aGrid, String aSql, String aDatabaseName, String aTableName) {
		try {
			Connection vConnection = connections.get(aDatabaseName);
			if (vConnection == null) {
				// An unknown name opens a new in-memory database. Keeping the connection open
				// keeps that database and its tables alive for the next call.
				vConnection = DriverManager.getConnection("jdbc:h2:mem:" + aDatabaseName);
				connections.put(aDatabaseName, vConnection);
			}
			StringBuilder vCreate = new StringBuilder("create table " + aTableName + " (");
			StringBuilder vInsert = new StringBuilder("insert into " + aTableName + " values (");
			for (int vI = 0; vI < aGrid.getColumnsCount(); vI++) {
				UIGridColumn vColumn = aGrid.getColumnByIndex(vI);
				// The date check comes first, so a D8 column is typed DATE before isNumericColumn
				// is asked. Any column that is neither date nor numeric is stored as VARCHAR.
				String vType = TelbetixUtility.isDateObject(vColumn.getTipoTelbetix()) ? "DATE" : vColumn.isNumericColumn() ? "DOUBLE" : "VARCHAR";
				// For columns DTA, NUM and TXT this builds "create table T (DTA DATE, NUM DOUBLE,
				// TXT VARCHAR" and "insert into T values (?, ?, ?"; the closing brackets are
				// appended when the statements run.
				vCreate.append(vI == 0 ? "" : ", ").append(vColumn.getCod()).append(' ').append(vType);
				vInsert.append(vI == 0 ? "?" : ", ?");
			}
			try (Statement vTableStatement = vConnection.createStatement()) {
				// Dropping first lets each call replace a table of the same name with the current
				// grid. Without the drop, the create would fail on a second call.
				vTableStatement.execute("drop table if exists " + aTableName);
				vTableStatement.execute(vCreate.append(')').toString());
			}
			try (PreparedStatement vStatement = vConnection.prepareStatement(vInsert.append(')').toString())) {
				for (int vRow = 0; vRow < aGrid.getRowsCount(); vRow++) {
					for (int vI = 0; vI < aGrid.getColumnsCount(); vI++) {
						UIGridColumn vColumn = aGrid.getColumnByIndex(vI);
						String vValue = aGrid.getValueForCell(vRow, vColumn.getCod());
						Object vFormatted = aGrid.getFormattedValueForCell(vRow, vColumn.getCod());
						if (TelbetixUtility.isDateObject(vColumn.getTipoTelbetix())) {
							// Date text is parsed to local midnight; an unparsable date makes
							// getDayInMillis throw IllegalArgumentException, which leaves
							// executeSQL. JDBC parameters are 1-based, hence vI + 1.
							vStatement.setDate(vI + 1, new java.sql.Date(TelbetixUtility.getDayInMillis(vColumn.getTipoTelbetix(), vColumn.getParametroTelbetix(), vValue)));
						} else if (vFormatted instanceof Double) {
							vStatement.setDouble(vI + 1, (Double) vFormatted);
						} else if (vColumn.isNumericColumn()) {
							// A numeric cell whose text is not a number, such as "n.d.", is stored
							// as SQL NULL rather than as text.
							vStatement.setNull(vI + 1, Types.DOUBLE);
						} else {
							vStatement.setString(vI + 1, vValue);
						}
					}
					// One insert runs per grid row.
					vStatement.executeUpdate();
				}
			}
			// chiuso dal chiamante insieme al ResultSet
			PreparedStatement vQuery = vConnection.prepareStatement(aSql);
			// closeOnCompletion closes the statement once its ResultSet is closed; the connection
			// stays open in the map.
			vQuery.closeOnCompletion();
			return vQuery.executeQuery();
		} catch (SQLException e) {
			// SQLException is rethrown unchecked, carrying the query text.
			throw new IllegalStateException("Cannot run " + aSql + ": " + e.getMessage(), e);
		}
	}
}
