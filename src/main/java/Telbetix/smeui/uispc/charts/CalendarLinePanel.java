/*
 * Draws a time-based line chart with one line per object, built from the grid rows of an XML
 * document. loadXML reads the visual setup (title, whether to show the time, line or step
 * drawing), then the column mapping, then the grid rows sorted by object, date and time, and
 * finally calls initSpcGraph to build the chart. The rows become per-object series of timestamped
 * measures. The chart gets shared time and value axes, a legend, one coloured plot per series,
 * titles, mouse zoom and data tooltips. The three configuration and data fields are shared state:
 * readDataRecords fills missing configurations itself, and initSpcGraph refuses to run until all
 * three are set.
 */
package Telbetix.smeui.uispc.charts;

import Telbetix.smec_s.utility.TelbetixUtility;
import Telbetix.smec_s.utility.StringUtility;
import Telbetix.smeui.uidatastructure.uigridxml.UIGridColumn;
import Telbetix.smeui.uidatastructure.uigridxml.UIGridXmlObject;
import Telbetix.smeui.uispc.SPCException;
import Telbetix.smeui.uispc.SPCSetup;
import Telbetix.smeui.uispc.SPCUtility;
import Telbetix.smeui.uispc.TelbetixObjectPopupBuilder;
import Telbetix.smeui.uispc.api.GraphDataRecords;
import Telbetix.smeui.uispc.api.GraphMainConfiguration;
import Telbetix.smeui.uispc.api.GraphVisualConfiguration;
import Telbetix.smeui.uispc.api.SPCGraph;

import com.quinncurtis.chart2djava.Background;
import com.quinncurtis.chart2djava.ChartAttribute;
import com.quinncurtis.chart2djava.ChartCalendar;
import com.quinncurtis.chart2djava.ChartDimension;
import com.quinncurtis.chart2djava.ChartPrint;
import com.quinncurtis.chart2djava.ChartSymbol;
import com.quinncurtis.chart2djava.ChartTitle;
import com.quinncurtis.chart2djava.ChartView;
import com.quinncurtis.chart2djava.ChartZoom;
import com.quinncurtis.chart2djava.DataToolTip;
import com.quinncurtis.chart2djava.Grid;
import com.quinncurtis.chart2djava.LinearAxis;
import com.quinncurtis.chart2djava.NumericAxisLabels;
import com.quinncurtis.chart2djava.NumericLabel;
import com.quinncurtis.chart2djava.SimpleLinePlot;
import com.quinncurtis.chart2djava.StandardLegend;
import com.quinncurtis.chart2djava.TimeAxis;
import com.quinncurtis.chart2djava.TimeAxisLabels;
import com.quinncurtis.chart2djava.TimeCoordinates;
import com.quinncurtis.chart2djava.TimeLabel;
import com.quinncurtis.chart2djava.TimeSimpleDataset;

import java.awt.Color;
import java.awt.Font;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.logging.Logger;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Chart view that fills its own fields from the XML and then adds every chart object to itself in
 * initSpcGraph.
 */
public class CalendarLinePanel extends ChartView implements SPCGraph {
	
	private static final Logger LOGGER = Logger.getLogger(CalendarLinePanel.class.getName());

	static final long serialVersionUID = 1075702098935713616L;
	
	/**
	 * Set by loadXML, or by readDataRecords when still null; it decides step versus line drawing
	 * while reading rows, and the axis date format and title while drawing.
	 */
	CalendarLineVisualConfiguration visualConfiguration;
	CalendarLineMainConfiguration mainConfiguration;
	/**
	 * Only loadXML assigns this; initSpcGraph throws while it is null.
	 */
	CalendarLineGraphData data;

	private TelbetixObjectPopupBuilder popupBuilder;

	/**
	 * One chart point; compareTo orders points by instant, so it throws if either instant was
	 * never set.
	 */
	public class Measure implements Comparable<Measure> {
		private GregorianCalendar instant;
		private Double value;

		public GregorianCalendar getInstant() {
			return instant;
		}

		public void setInstant(GregorianCalendar instant) {
			this.instant = instant;
		}

		public Double getValue() {
			return value;
		}

		public void setValue(Double value) {
			this.value = value;
		}

		@Override
		public int compareTo(Measure t) {
			return instant.compareTo(t.getInstant());
		}

	}

	@Override
	public void setPopupBuilder(TelbetixObjectPopupBuilder builder) {
		popupBuilder = builder;

	}

	@Override
	public GraphVisualConfiguration readVisualConfiguration(Document aXmlDocument) throws SPCException {
		CalendarLineVisualConfiguration conf = new CalendarLineVisualConfiguration();

		Element vSetupNode = (Element) aXmlDocument.selectSingleNode("//Setup/Program/SPC/Setup[@Type='CLN']");
		if (vSetupNode == null)
			throw new SPCException("No setup node in XML");

		if (StringUtility.isNotEmptyString(vSetupNode.attributeValue(SPCSetup.TIT_GRA.strvalue()))) {
			conf.setTitle(vSetupNode.attributeValue(SPCSetup.TIT_GRA.strvalue()));
		}

		if (StringUtility.isNotEmptyString(vSetupNode.attributeValue(SPCSetup.SHOW_TIME.strvalue()))) {
			conf.setShowTime("Si".equalsIgnoreCase(vSetupNode.attributeValue(SPCSetup.SHOW_TIME.strvalue())));
		}

		if (StringUtility.isNotEmptyString(vSetupNode.attributeValue(SPCSetup.LINE_CHART.strvalue()))) {
			conf.setLineChart("Si".equalsIgnoreCase(vSetupNode.attributeValue(SPCSetup.LINE_CHART.strvalue())));
		}

		return conf;
	}

	/**
	 * Messages accumulate across calls; nothing in this class clears the list.
	 */
	private List<String> messages = new LinkedList<>();

	@Override
	public List<String> getMessages() {
		return messages;
	}

	private void addMessage(String message) {
		getMessages().add(message);
	}

	@Override
	public GraphMainConfiguration readMainConfigurarion(Document aXmlDocument) throws SPCException {
		CalendarLineMainConfiguration conf = new CalendarLineMainConfiguration();

		Element vSetupNode = (Element) aXmlDocument.selectSingleNode("//Setup/Program/SPC/Setup[@Type='CLN']");

		String vKeysAsString = vSetupNode.attributeValue(SPCSetup.KEYS.strvalue());

		// if the keys are populated, they are copied from setup
		UIGridXmlObject vSPCGridObject = new UIGridXmlObject(aXmlDocument);
		if (vKeysAsString != null && !vKeysAsString.isEmpty()) {
			String[] vKeys = StringUtility.words(vKeysAsString, "|");

			if (vKeys == null || vKeys.length != 4) {
				throw new SPCException(
						"Cannot extract all column codes from parameter " + SPCSetup.KEYS.strvalue()
								+ "=\"" + vKeysAsString + "\"");
			}

			if (vSPCGridObject.getColumnByCode(vKeys[0]) == null)
				throw new SPCException("Column " + vKeys[0] + " does not exists");
			conf.setObjectColumn(vKeys[0]);

			if (vSPCGridObject.getColumnByCode(vKeys[1]) == null)
				throw new SPCException("Column " + vKeys[1] + " does not exists");
			conf.setDateColumn(vKeys[1]);

			if (vSPCGridObject.getColumnByCode(vKeys[2]) == null)
				throw new SPCException("Column " + vKeys[2] + " does not exists");
			conf.setTimeColumn(vKeys[2]);

			if (vSPCGridObject.getColumnByCode(vKeys[3]) == null)
				throw new SPCException("Column " + vKeys[3] + " does not exists");
			conf.setValuesColumn(vKeys[3]);

		} else {
			// se sono vuoti devo determinare i parametri
			if (vSPCGridObject != null && vSPCGridObject.getColumnsCount() > 0) {
				for (UIGridColumn col : vSPCGridObject.getColumns()) {
					// ammetto solo una colonna data
					if (TelbetixUtility.isDateObject(col.getTipoTelbetix()) && conf.getDateColumn() == null) {
						conf.setDateColumn(col.getCod());
						continue;
					}
					// ammetto solo una colonna con l'ora
					if (TelbetixUtility.isTimeObject(col.getTipoTelbetix()) && conf.getTimeColumn() == null) {
						conf.setTimeColumn(col.getCod());
						continue;
					}

					if (TelbetixUtility.isNumericObject(col.getTipoTelbetix()) && conf.getValuesColumn() == null) {
						conf.setValuesColumn(col.getCod());
						continue;
					}

					if (conf.getObjectColumn() == null) {
						conf.setObjectColumn(col.getCod());
						continue;
					}

				}

				// The checks run only after the loop, so every column gets a chance to fill a role
				// before a missing one is reported.
				if (conf.getDateColumn() == null) {
					throw new SPCException("No date column found");
				}

				if (conf.getTimeColumn() == null) {
					throw new SPCException("No time column found");
				}

				if (conf.getValuesColumn() == null) {
					throw new SPCException("No number column found");
				}

				if (conf.getObjectColumn() == null) {
					throw new SPCException("No object column found");
				}

				return conf;

			}

		}

		return conf;
	}

	@Override
	public GraphDataRecords readDataRecords(Document aXmlDocument) throws SPCException {

		CalendarLineGraphData clndata = new CalendarLineGraphData();
		// Filling missing configurations lets this method be called on its own; when called from
		// loadXML both are already set.
		if (mainConfiguration == null) {
			mainConfiguration = (CalendarLineMainConfiguration) readMainConfigurarion(aXmlDocument);
		}

		if (visualConfiguration == null) {
			visualConfiguration = (CalendarLineVisualConfiguration) readVisualConfiguration(aXmlDocument);
		}

		if (aXmlDocument != null) {

			UIGridXmlObject vSPCGridObject = new UIGridXmlObject(aXmlDocument);

			manageSetup(aXmlDocument);

			// Only the time zone and locale of this template matter, because each clone below is
			// overwritten by setTime.
			Calendar startTime = Calendar.getInstance(TimeZone.getTimeZone("CET"), Locale.ITALIAN);
			startTime.set(0, 0, 1, 0, 0, 0);

			if (vSPCGridObject != null && vSPCGridObject.getColumnsCount() > 0) {

				// The types are checked again here because a configuration taken from KEYS was
				// only checked for the columns' existence, not their types.
				String vTipoDate = vSPCGridObject.getColumnByCode(mainConfiguration.getDateColumn()).getTipoTelbetix();
				if (!TelbetixUtility.isDateObject(vTipoDate))
					throw new SPCException("No date in column " + mainConfiguration.getDateColumn());
				String vParametroDate = vSPCGridObject.getColumnByCode(mainConfiguration.getDateColumn()).getParametroTelbetix();

				String vTipoTime = vSPCGridObject.getColumnByCode(mainConfiguration.getTimeColumn()).getTipoTelbetix();
				if (!TelbetixUtility.isTimeObject(vTipoTime))
					throw new SPCException("No time in column " + mainConfiguration.getTimeColumn());
				String vParametroTime = vSPCGridObject.getColumnByCode(mainConfiguration.getTimeColumn()).getParametroTelbetix();

				// verifica sulla grandezza dei dati importati
				if (vSPCGridObject.getRowsCount() == 0) {
					addMessage("No data in input file!");
				}

				// faccio una query sulla tabella SPC_TABLE passata, ordinata
				// per oggetto, data e ora
				String query = "select {0} as OGGETTO, {1} as DATA ,{2} as ORA,{3} as VALORE from SPC_TABLE order by {0} asc, {1} asc, {2} asc ";
				// The column codes are placed into the SQL text by MessageFormat, with {0} reused
				// in the ORDER BY. The sort matters because the loop below starts a new series
				// whenever the object changes. If rows of one object were not contiguous, a later
				// run would replace its earlier series in the map.
				ResultSet rs = UIGridXmlObject.executeSQL(vSPCGridObject,
						MessageFormat.format(query, mainConfiguration.getObjectColumn(), mainConfiguration.getDateColumn(), mainConfiguration.getTimeColumn(), mainConfiguration.getValuesColumn()),
						"INTERNAL",
						"SPC_TABLE");

				// PREPARO LE SERIE
				clndata.setSeries(new HashMap<>());

				String oggettoCorrente = null;
				Measure lastMeasure = null;
				// The try-with-resources closes the result set whether reading ends normally or
				// with an SQLException.
				try (rs) {
					while (rs.next()) {

						String oggetto = rs.getString("OGGETTO");

						// When the object changes, lastMeasure is reset as well, so a step copy
						// never carries a value from one object into the next.
						if (!oggetto.equals(oggettoCorrente)) {
							oggettoCorrente = oggetto;

							// se oggetto è nuovo creo una nuova serie
							Serie s = new Serie();
							s.setObject(oggetto);
							clndata.getSeries().put(oggetto, s);
							lastMeasure = null;

						}

						Serie currentSerie = clndata.getSeries().get(oggetto);
						// preparo l'oggetto misura

						Measure m = new Measure();
						m.setValue(rs.getDouble("VALORE"));
						// costruisco oggetto calendario

						String vTime = rs.getString("ORA");

						
						// The date column gives midnight of the day in milliseconds, and the
						// time-of-day offset is computed from the time column's type and
						// parameter. If that offset for the row is 30,600,000 ms, the instant is
						// the date's millis plus 30,600,000.
						GregorianCalendar timestamp = (GregorianCalendar)startTime.clone();
						timestamp.setTime(rs.getDate("DATA"));
						long vDateInMillis = timestamp.getTimeInMillis();
						
						long vHourInMillis = TelbetixUtility.getHourInMillis(vTipoTime, vParametroTime, vTime);
						timestamp.setTime(new Date(vDateInMillis+vHourInMillis));
						
						
						m.setInstant(timestamp);

						Measure m2 = new Measure();

						// grafico a gradini: ripeto il valore precedente
						// all'istante della nuova misura
						if (lastMeasure != null && !visualConfiguration.isLineChart()) {
							m2.setInstant((GregorianCalendar) m.getInstant().clone());
							m2.setValue(lastMeasure.getValue());
							currentSerie.addMeasure(m2);
						}

						lastMeasure = m;
						currentSerie.addMeasure(m);

					}

					return clndata;
				} catch (SQLException e) {
					e.printStackTrace();
					throw new SPCException("Cannot read the data rows: " + e.getMessage(), e);
				}
			}
		}

		return clndata;

	}

	@Override
	public void initSpcGraph() throws SPCException {

		if (visualConfiguration == null ||
				mainConfiguration == null ||
				data == null) {
			throw new SPCException("Cannot init graph: read configuration first");
		}

		setResizeMode(0);

		List<GregorianCalendar> allDates = new LinkedList<>();
		List<Double> allValues = new LinkedList<>();

		int j = 0;
		// One dataset per series, filled in the sorted order of seriesSet so that index j matches
		// the plotting loop below.
		TimeSimpleDataset[] datasetArray = new TimeSimpleDataset[data.getSeries().size()];

		Color[] colors = { Color.BLUE, Color.red, Color.GREEN.darker().darker(), Color.BLACK, Color.CYAN, Color.ORANGE, Color.MAGENTA, Color.PINK };


		// The sorted copy of the keys fixes the order of datasets, colours and legend items
		// regardless of HashMap iteration order.
		Set<String> seriesSet = new TreeSet<>(data.getSeries().keySet());
		for (String object : seriesSet) {
			Serie s = data.getSeries().get(object);
			// creo i dataset
			GregorianCalendar[] date = s.getDates().toArray(new GregorianCalendar[s.getDates().size()]);

			allDates.addAll(s.getDates());

			double val[] = new double[s.getValues().size()];
			allValues.addAll(s.getValues());
			for (int i = 0; i < s.getValues().size(); i++) {
				val[i] = s.getValues().get(i);
			}

			// date[0] always exists because readDataRecords creates each series together with its
			// first measure.
			GregorianCalendar startDate = date[0];
			ChartCalendar.setTOD(startDate, startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));
			datasetArray[j] = new TimeSimpleDataset("Serie " + j, date, val);
			
			j++;

		}

		TimeCoordinates pTransformAll = new TimeCoordinates();
		pTransformAll.setWeekType(0);
		double allValArray[] = new double[allValues.size()];
		for (int i = 0; i < allValues.size(); i++) {
			allValArray[i] = allValues.get(i);
		}

		// Autoscaling over all datasets at once puts every series on one pair of axes.
		pTransformAll.autoScale(datasetArray, 1, 1);
		pTransformAll.setGraphBorderDiagonal(0.15, 0.15, 0.95, 0.8);

		TimeAxis xAxis1 = new TimeAxis(pTransformAll);
		addChartObject(xAxis1);

		LinearAxis yAxis1 = new LinearAxis(pTransformAll, 1);
		addChartObject(yAxis1);

		TimeAxisLabels xAxisLab1 = new TimeAxisLabels(xAxis1);
		// The date-only format is used when the setup turns the time display off.
		if (visualConfiguration.isShowTime())
			xAxisLab1.setCustomTimeFormatString("dd/MM/yyyy \n H:mm:ss");
		else
			xAxisLab1.setCustomTimeFormatString("dd/MM/yyyy");
		xAxisLab1.setCustomTimeCrossoverFormatString("");

		addChartObject(xAxisLab1);

		NumericAxisLabels yAxisLab1 = new NumericAxisLabels(yAxis1);
		addChartObject(yAxisLab1);

		// add XY grids
		Grid xgrid1 = new Grid(xAxis1, yAxis1, 0, 0);
		addChartObject(xgrid1);

		Grid ygrid1 = new Grid(xAxis1, yAxis1, 1, 0);
		addChartObject(ygrid1);

		int x = 0;

		Font legendFont = new Font("SansSerif", Font.BOLD, 10);
		ChartAttribute legendAttributes = new ChartAttribute(Color.gray, 1, 0);
		legendAttributes.setLineFlag(false);
		legendAttributes.setFillFlag(false);

		StandardLegend legend = new StandardLegend(0.01, 0.05, 0.8, 0.15, legendAttributes, 1);
		addChartObject(legend);

		for (String object : seriesSet) {

			Serie s = data.getSeries().get(object);

			// Only eight colours exist: from the ninth series onward every series reuses index 2
			// (dark green), so with ten series the last three share that colour.
			int colorIndex = x > colors.length - 1 ? 2 : x;
			ChartAttribute attrib = new ChartAttribute(colors[colorIndex], 2, 0);
			attrib.setColor(colors[colorIndex]);
			attrib.setLineWidth(2);
			// datasetArray[x] belongs to this object because both loops walk the same seriesSet.
			SimpleLinePlot thePlot1 = new SimpleLinePlot(pTransformAll, datasetArray[x], attrib);
			thePlot1.setFastClipMode(0);
			addChartObject(thePlot1);

			legend.addLegendItem(s.getObject(), 8, attrib, legendFont);
			x++;
		}

		Background background1 = new Background(pTransformAll, 1, Color.lightGray, Color.white, 1);
		addChartObject(background1);

		Font theTitleFont = new Font("SansSerif", Font.BOLD, 10);
		// The subheading tells the user how to zoom in and out with the mouse and keyboard.
		ChartTitle subhead = new ChartTitle(pTransformAll, theTitleFont,
				"SHIFT+Tasto Sx del Mouse e trascinare per ingrandire. Tasto Dx per rimpicciolire");
		subhead.setTitleType(1);
		subhead.setTitlePosition(0);
		subhead.setTitleOffset(8.0);
		addChartObject(subhead);

		Font theTitleFont2 = new Font("SansSerif", Font.BOLD, 14);
		ChartTitle mainTitle = new ChartTitle(pTransformAll, theTitleFont2, visualConfiguration.getTitle());
		mainTitle.setTitleType(0);
		mainTitle.setTitlePosition(0);
		addChartObject(mainTitle);

		Font theFooterFont = new Font("SansSerif", Font.BOLD, 12);
		ChartTitle footer = new ChartTitle(pTransformAll, theFooterFont, "Andamento");
		footer.setTitleType(2);
		footer.setTitlePosition(0);
		footer.setTitleOffset(8.0);
		addChartObject(footer);

		// zoom con il mouse su entrambi gli assi
		ChartZoom zoomObj = new ChartZoom(this, pTransformAll, true);
		zoomObj.setZoomYEnable(true);
		zoomObj.setZoomXEnable(true);
		zoomObj.setZoomXRoundMode(2);
		zoomObj.setButtonMask(1);
		zoomObj.addZoomListener();
		zoomObj.setInternalZoomStackProcesssing(true);
		zoomObj.setZoomRangeLimits(new ChartDimension(1.0, 0.0001));

		// tool tip sui dati
		Font toolTipFont = new Font("SansSerif", Font.PLAIN, 14);
		// The tooltip shows the time and value of the data point under the mouse, marked by a
		// small black symbol.
		DataToolTip datatooltip = new DataToolTip(this);

		TimeLabel xValueTemplate = new TimeLabel(33);
		NumericLabel yValueTemplate = new NumericLabel();
		ChartSymbol toolTipSymbol = new ChartSymbol(pTransformAll, 1, new ChartAttribute(Color.black));
		toolTipSymbol.setSymbolSize(5.0);
		datatooltip.getTextTemplate().setTextFont(toolTipFont);
		datatooltip.setXValueTemplate(xValueTemplate);
		datatooltip.setYValueTemplate(yValueTemplate);
		datatooltip.setDataToolTipFormat(4);
		datatooltip.setToolTipSymbol(toolTipSymbol);
		datatooltip.addDataToolTipListener();
	}

	/**
	 * Reads the visual setup, then the column mapping, then the data, and only then draws.
	 * initSpcGraph throws unless all three reads have succeeded.
	 */
	public void loadXML(Document aXmlDocument) throws SPCException {

		visualConfiguration =
		(CalendarLineVisualConfiguration) readVisualConfiguration(aXmlDocument);

		mainConfiguration = (CalendarLineMainConfiguration) readMainConfigurarion(aXmlDocument);

		data = (CalendarLineGraphData) readDataRecords(aXmlDocument);

		initSpcGraph();

	}

	private void manageSetup(Document aXmlDocument) throws SPCException {

	}

	/**
	 * The view must be attached to the print object before printing starts.
	 */
	public void print(ChartPrint printobj) {
		// let printobj know what object to print
		printobj.setPrintChartView(this);
		// start and end printing
		printobj.startPrint();
		return;
	}

	/**
	 * For an empty array it returns -Double.MAX_VALUE.
	 */
	double max(double[] iFreqValues) {
		double max = -Double.MAX_VALUE;

		for (double d : iFreqValues) {
			if (d > max) {
				max = d;
			}
		}

		return max;
	}

	/**
	 * For an empty array it returns Double.MAX_VALUE.
	 */
	double min(double[] iFreqValues) {
		double min = Double.MAX_VALUE;

		for (double d : iFreqValues) {
			if (d < min) {
				min = d;
			}
		}

		return min;
	}

	/**
	 * Built on the first getText call with two labels, then the same object is returned on later
	 * calls.
	 */
	Properties text = null;

	static {
		// default per i colori di sistema
		SPCUtility.setStaticVisualDefault();
		// default per le stringhe
		SPCUtility.setDefaultTableStrings();
	}

	@Override
	public Properties getText() {
		if (text == null) {
			text = new Properties();
			text.setProperty("LAB_000001", "Frequenza");
			text.setProperty("LAB_000002", "Categorie");
		}

		return text;
	}

	@Override
	public String exportAsImage(int width, int height, String base) {
		// Delegates image export of this whole view to SPCUtility with the given size and base.
		return SPCUtility.exportAsImage(this, width, height, base);
	}

	/**
	 * The defaults apply when the setup leaves an attribute empty: title "Andamento", time shown
	 * on the axis, and step drawing, since lineChart is false.
	 */
	public class CalendarLineVisualConfiguration implements GraphVisualConfiguration {
		private String title = "Andamento";
		boolean showTime = true;
		boolean lineChart = false;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public boolean isShowTime() {
			return showTime;
		}

		public void setShowTime(boolean showTime) {
			this.showTime = showTime;
		}

		public boolean isLineChart() {
			return lineChart;
		}

		public void setLineChart(boolean lineChart) {
			this.lineChart = lineChart;
		}

	}

	/**
	 * Grid column codes for the four roles; they stay null until readMainConfigurarion fills them.
	 */
	public class CalendarLineMainConfiguration implements GraphMainConfiguration {

		private String objectColumn;
		private String valuesColumn;
		private String dateColumn;
		private String timeColumn;

		public String getDateColumn() {
			return dateColumn;
		}

		public void setDateColumn(String dateColumn) {
			this.dateColumn = dateColumn;
		}

		public String getObjectColumn() {
			return objectColumn;
		}

		public void setObjectColumn(String objectColumn) {
			this.objectColumn = objectColumn;
		}

		public String getTimeColumn() {
			return timeColumn;
		}

		public void setTimeColumn(String timeColumn) {
			this.timeColumn = timeColumn;
		}

		public String getValuesColumn() {
			return valuesColumn;
		}

		public void setValuesColumn(String valuesColumn) {
			this.valuesColumn = valuesColumn;
		}

	}

	/**
	 * Keyed by the object value of each row; null until readDataRecords assigns a HashMap.
	 */
	public class CalendarLineGraphData implements GraphDataRecords {
		private Map<String, Serie> series;

		public Map<String, Serie> getSeries() {
			return series;
		}

		public void setSeries(Map<String, Serie> series) {
			this.series = series;
		}

	}

	/**
	 * The measures stay in the order they were added, which is the query's date and time order.
	 * getDates and getValues build new parallel lists on each call and expect at least one measure
	 * to have been added.
	 */
	public class Serie {
		private List<Measure> measures;
		private String object;

		public String getObject() {
			return object;
		}

		public void setObject(String object) {
			this.object = object;
		}

		public List<Measure> getMeasures() {
			return measures;
		}

		public void setMeasures(List<Measure> measures) {
			this.measures = measures;
		}

		/**
		 * The list is created on the first add, so a series built with no measures keeps a null
		 * list.
		 */
		public void addMeasure(Measure m) {
			if (measures == null)
				measures = new LinkedList<>();
			measures.add(m);
		}

		public List<GregorianCalendar> getDates() {

			List<GregorianCalendar> date = new LinkedList<>();
			for (Measure m : measures) {
				date.add(m.getInstant());
			}
			return date;
		}

		public List<Double> getValues() {
			List<Double> vals = new LinkedList<>();
			for (Measure m : measures) {
				vals.add(m.getValue());
			}
			return vals;
		}
	}
}
