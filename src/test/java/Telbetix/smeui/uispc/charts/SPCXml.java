package Telbetix.smeui.uispc.charts;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

/**
 * Builds the XML documents of the tests: a setup node of a type and a data grid.
 */
final class SPCXml {

	/** Date, time, two samples, a note and a customer column; means 2, 3, 4 and ranges 2, 2, 2. */
	static final String CONTROL_GRID = "<Column Cod='DTA' Tipo='D8' Parametro='*YYMD'/><Column Cod='ORA' Tipo='T6'/>"
			+ "<Column Cod='V1' Tipo='NR'/><Column Cod='V2' Tipo='NR'/><Column Cod='NOTE'/><Column Cod='CLI' Tipo='CN' Parametro='CLI'/>"
			+ "<Row DTA='20261201' ORA='080000' V1='1' V2='3' NOTE='primo' CLI='C01'/>"
			+ "<Row DTA='20261201' ORA='090000' V1='2' V2='4' NOTE='secondo' CLI='C02'/>"
			+ "<Row DTA='20261201' ORA='100000' V1='3' V2='5' NOTE='terzo' CLI='C03'/>";

	/**
	 * The four keys name the date, the time and then the SPCSamples sample columns.
	 */
	static final String CONTROL_SETUP = "SPCChType='1' SPCSamples='2' SPCKeys='DTA|ORA|V1|V2' SPCTimeStep='60'";

	/**
	 * The setup node sits under TELBETIX/Setup/Program/SPC with the given Type. The grid reads ','
	 * as decimal and '.' as thousands separator.
	 */
	static Document document(String type, String setupAttributes, String grid) throws DocumentException {
		return DocumentHelper.parseText("<TELBETIX><Setup><Program><SPC><Setup Type='" + type + "' " + setupAttributes
				+ "/></SPC></Program></Setup><TELBETIX_GRID DecimalSeparator=',' ThousandSeparator='.'>" + grid
				+ "</TELBETIX_GRID></TELBETIX>");
	}
}
