/*
 * Draws a frequency histogram of one numeric column from an XML grid document, overlaid with mean,
 * sigma and tolerance marker lines and a legend. loadXML drives the sequence: the visual settings
 * give the bar count, the main settings give the sample column, sigma multipliers, bin edges and
 * tolerance bounds, readDataRecords pulls the column's values, and initSpcGraph builds the chart.
 * initSpcGraph refuses to run until the visual settings, main settings and data fields are all
 * set. Bin edges come from the document or, if absent, are spread evenly over the padded data
 * range. Every value that gets drawn is collected in iManagedValueList, and when more than three
 * are collected arrangeLimits adds one outer bin on each side so that all of them fall inside the
 * plotted range.
 */
package Telbetix.smeui.uispc.charts;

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
import com.quinncurtis.chart2djava.ChartColors;
import com.quinncurtis.chart2djava.ChartPrint;
import com.quinncurtis.chart2djava.ChartView;
import com.quinncurtis.chart2djava.StandardLegend;
import com.quinncurtis.chart2djava.StringLabel;
import com.quinncurtis.spcchartjava.FrequencyHistogramChart;
import com.quinncurtis.spcchartjava.SPCArrayStatistics;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import org.dom4j.Document;
import org.dom4j.Element;

public class FrequencyPanel extends FrequencyHistogramChart implements SPCGraph {

	static{ SPCUtility.setStaticVisualDefault(); SPCUtility.setDefaultTableStrings(); }
	private static final Logger LOGGER = Logger.getLogger( FrequencyHistogramChart.class.getName() );
	
	static final long serialVersionUID = 1075702098935713616L;
	
	/**
	 * Filled by loadXML, or on demand by readDataRecords; initSpcGraph throws until all three are
	 * set.
	 */
	FrequencyGraphVisualConfiguration visualConfiguration;
	FrequencyGraphMainConfiguration mainConfiguration;
	FrequencyGraphData data;
	
	/**
	 * Tolerance (T) and recorded (R) bounds and the nominal dimension from the setup node; null
	 * means the attribute was absent, and each non-null one becomes a labelled line in
	 * initSpcGraph.
	 */
	Double iSPCFRMaxT = null, iSPCFRMinT = null; 
	Double iSPCFRMaxR = null, iSPCFRMinR = null;
	Double iSPCFRNomDimT = null;
	
	/**
	 * Every value the chart must show along the value axis: tolerances, sigma and control lines,
	 * bin edges and samples; arrangeLimits reads its two smallest and two largest entries.
	 */
	ArrayList<Double> iManagedValueList = new ArrayList<Double>();
	
	private TelbetixObjectPopupBuilder popupBuilder;
	
	@Override
	public void setPopupBuilder(TelbetixObjectPopupBuilder builder) {
		this.popupBuilder = builder;
	}

	@Override
	public GraphVisualConfiguration readVisualConfiguration(Document aXmlDocument ) throws SPCException {
		FrequencyGraphVisualConfiguration conf = new FrequencyGraphVisualConfiguration();
		Element vFRESetupNode = (Element)aXmlDocument.selectSingleNode(SPCSetup.FRE_XPATH.strvalue());
		String vLimitsNumber = vFRESetupNode.attributeValue(SPCSetup.BARNUMBER.strvalue());
		// Without a BARNUMBER attribute the configuration keeps its own default bar count; a
		// non-integer value makes parseInt throw NumberFormatException.
		if (!StringUtility.isEmptyString(vLimitsNumber))
			conf.setNumLimits(Integer.parseInt(vLimitsNumber));
		setAutoscrolls(true);
		return conf;
	}

	/**
	 * Collects notices for the caller instead of throwing; readDataRecords adds one when the grid
	 * has no rows.
	 */
	private List<String> messages = new LinkedList<String>();
	
	@Override
	public List<String> getMessages() {
		return messages;
	}
	
	private void addMessage(String message) {
		getMessages().add(message);
	}
	
	@Override
	public GraphMainConfiguration readMainConfigurarion(Document aXmlDocument) throws SPCException {
		FrequencyGraphMainConfiguration conf = new FrequencyGraphMainConfiguration();
		Element vFRESetupNode = (Element)aXmlDocument.selectSingleNode(SPCSetup.FRE_XPATH.strvalue());
		String vKeysAsString = vFRESetupNode.attributeValue(SPCSetup.KEYS.strvalue());
		if (StringUtility.isEmptyString(vKeysAsString)) {
			//Search for first numeric column
			UIGridXmlObject grid = new UIGridXmlObject(aXmlDocument);
			UIGridColumn col = null;
			boolean found = false;
			for (int i=0; i<grid.getColumnsCount(); i++) {
				col = grid.getColumnByIndex(i);
				if (col.isNumericColumn()) {
					conf.setSamplesColumn(col.getCod());
					found = true;
					break;
				}
			}
			if (!found) {
				throw new SPCException(SPCException.SETUP_EXCEPTION, "No numeric column found in data");
			}
		} else {
			// KEYS may list several pipe-separated columns, but only the first one becomes the
			// samples column.
			String[] vKeys = StringUtility.words(vKeysAsString, "|");
			conf.setSamplesColumn(vKeys[0]);
		}
		UIGridXmlObject vSPCGridObject = new UIGridXmlObject(aXmlDocument);
		
		// The raw attribute text is also kept in iSigmasAsString. Each pipe-separated entry is a
		// multiplier of the standard deviation, parsed with the grid's own thousand and decimal
		// separators; one bad entry fails the whole setup with an SPCException.
		iSigmasAsString = vFRESetupNode.attributeValue(SPCSetup.SPCFRSigmas.strvalue());
		if (!StringUtility.isEmptyString( iSigmasAsString )) {
			String[] vSigmas = StringUtility.words(iSigmasAsString, "|");
			if ( vSigmas == null || vSigmas.length == 0 ) throw new SPCException(SPCException.SETUP_EXCEPTION, "Malformed Sigmas Attribute");
			double vSigmasValues[] = new double[vSigmas.length];
			for (int vI = 0; vI < vSigmas.length; vI++) {
				try {
					vSigmasValues[vI] = UIGridXmlObject.manageNumber( vSigmas[vI], vSPCGridObject.getThousandSeparator(), vSPCGridObject.getDecimalSeparator() );
				} catch (NumberFormatException exc) {
					throw new SPCException(SPCException.SETUP_EXCEPTION, "Malformed Sigmas Attribute");
				}
			}
			conf.setSigmasDefinition( vSigmasValues );
		}
		// Explicit bin edges are parsed the same way; when present, readDataRecords skips
		// calculateLimits and these edges are used as given.
		String vLimitsAsString = vFRESetupNode.attributeValue(SPCSetup.FRELIMITS.strvalue());
		if (!StringUtility.isEmptyString(vLimitsAsString)) {
			String[] vLimits = StringUtility.words(vLimitsAsString, "|");
			if ( vLimits == null || vLimits.length == 0 ) throw new SPCException(SPCException.SETUP_EXCEPTION, "Malformed Limits Attribute");
			conf.setFreqLimits( new double[vLimits.length] );
			for (int vI = 0; vI < vLimits.length; vI++) {
				try {
					conf.getFreqLimits()[vI] = UIGridXmlObject.manageNumber( vLimits[vI], vSPCGridObject.getThousandSeparator(), vSPCGridObject.getDecimalSeparator() );
				} catch (NumberFormatException exc) {
					throw new SPCException(SPCException.SETUP_EXCEPTION, "Malformed Limits Attribute");
				}
			}
		}
		// Each optional bound is stored and added to iManagedValueList as soon as it is read, and
		// initSpcGraph adds it again when drawing it. A parse failure here is not wrapped in an
		// SPCException.
		if ( vFRESetupNode.attributeValue( SPCSetup.SPCFRMaxT.strvalue() ) != null) {
			iSPCFRMaxT = UIGridXmlObject.manageNumber( vFRESetupNode.attributeValue(SPCSetup.SPCFRMaxT.strvalue()), vSPCGridObject.getThousandSeparator(), vSPCGridObject.getDecimalSeparator() );
			recordManagedValue( iSPCFRMaxT );
		}
		if ( vFRESetupNode.attributeValue( SPCSetup.SPCFRMinT.strvalue() ) != null) {
			iSPCFRMinT = UIGridXmlObject.manageNumber( vFRESetupNode.attributeValue(SPCSetup.SPCFRMinT.strvalue()), vSPCGridObject.getThousandSeparator(), vSPCGridObject.getDecimalSeparator() );
			recordManagedValue( iSPCFRMinT );
		}
		if ( vFRESetupNode.attributeValue( SPCSetup.SPCFRMaxR.strvalue() ) != null) {
			iSPCFRMaxR = UIGridXmlObject.manageNumber( vFRESetupNode.attributeValue(SPCSetup.SPCFRMaxR.strvalue()), vSPCGridObject.getThousandSeparator(), vSPCGridObject.getDecimalSeparator() );
			recordManagedValue( iSPCFRMaxR );
		}
		if ( vFRESetupNode.attributeValue( SPCSetup.SPCFRMinR.strvalue() ) != null) {
			iSPCFRMinR = UIGridXmlObject.manageNumber( vFRESetupNode.attributeValue(SPCSetup.SPCFRMinR.strvalue()), vSPCGridObject.getThousandSeparator(), vSPCGridObject.getDecimalSeparator() );
			recordManagedValue( iSPCFRMinR );
		}
		if ( vFRESetupNode.attributeValue( SPCSetup.SPCFRNomDimT.strvalue() ) != null) {
			iSPCFRNomDimT = UIGridXmlObject.manageNumber( vFRESetupNode.attributeValue(SPCSetup.SPCFRNomDimT.strvalue()), vSPCGridObject.getThousandSeparator(), vSPCGridObject.getDecimalSeparator() );
			recordManagedValue( iSPCFRNomDimT );
		}
		
		return conf;
	}

	@Override
	public GraphDataRecords readDataRecords(Document aXmlDocument) throws SPCException {
		FrequencyGraphData fredata = new FrequencyGraphData();
		// Loads the configurations on demand so this method also works when called alone; loadXML
		// sets both fields first, so on that path these lines do nothing.
		if ( mainConfiguration == null ) mainConfiguration = (FrequencyGraphMainConfiguration) readMainConfigurarion( aXmlDocument );
		if ( visualConfiguration == null ) visualConfiguration = (FrequencyGraphVisualConfiguration) readVisualConfiguration( aXmlDocument );
		if ( aXmlDocument != null ) {
			UIGridXmlObject vSPCGridObject = new UIGridXmlObject(aXmlDocument);
			manageSetup(aXmlDocument);
			// A grid without columns returns the data object without this method setting its
			// values; otherwise the array gets one slot per row.
			if (vSPCGridObject != null && vSPCGridObject.getColumnsCount() > 0) {
				fredata.setFreqValues ( new double[vSPCGridObject.getRowsCount()] );
				// An empty grid records a message instead of failing.
				if ( vSPCGridObject.getRowsCount() == 0 ){ addMessage("No data in input file!"); }
				for (int vI = 0; vI < vSPCGridObject.getRowsCount(); vI++) {
					Object vValue = vSPCGridObject.getFormattedValueForCell(vI, mainConfiguration.getSamplesColumn());
					// Any cell whose formatted value is not a Double is stored as 0, so it still
					// counts in the histogram and in the mean and deviation.
					if (vValue instanceof Double) {
						fredata.getFreqValues()[vI] = ((Double)vValue).doubleValue();
					} else {
						fredata.getFreqValues()[vI] = 0;
					}
				}						
				// Computed edges are written back into mainConfiguration, so initSpcGraph and
				// later calls reuse them instead of recalculating.
				if (mainConfiguration.getFreqLimits() == null)
					mainConfiguration.setFreqLimits( calculateLimits( fredata.getFreqValues() , visualConfiguration.getNumLimits() ) );
				return fredata;
			}
		}
		return fredata;
	}

	@Override
	public void initSpcGraph() throws SPCException {
		if( visualConfiguration == null || mainConfiguration == null || data == null ) 
			throw new SPCException("Cannot init graph: read configuration first");
		getMainTitle().setTextString( visualConfiguration.getTitle() ); 
		setResizeMode( 0 );
		setChartOrientation(visualConfiguration.getChartOrientation());
		setBarFillColor(visualConfiguration.getBarFillColor());
		getNormalCurveAttribute().setLineWidth(0);
		// Builds a gradient from white to the shared plot color, keeping the current background's
		// scale and gradient direction, and copies it onto the plot background.
		Background b = new Background(getGraphBackground().getChartObjScale(), 1,
				ChartColors.WHITE, SPCUtility.getPlotColor(),
				getGraphBackground().getGradientDirection());
		getPlotBackground().copy(b);
		// Add 3sigma values to the histogram
		double[] vControlValues = calculateControlLines( data.getFreqValues() );
		// Recording the control lines lets arrangeLimits widen the bins so lines outside the data
		// still appear. Example: mean 10 and standard deviation 2 give lines at 4, 10 and 16.
		recordManagedValues( vControlValues );
		addFrequencyHistogramControlLine(vControlValues[0], new ChartAttribute(ChartColors.RED, 3.0, 8));
		// Each label is anchored at its line's x value and at the coordinate system's current
		// minimum y.
		StringLabel smeno = new StringLabel(getCoordinateSystem(), getDefaultDataValueFont(), "-3s", vControlValues[0], getCoordinateSystem().getScaleMinY(), 1, 1, 2, 0.0);
		addChartObject( smeno );
		
		addFrequencyHistogramControlLine(vControlValues[1], new ChartAttribute(ChartColors.BLUE, 3.0, 9));
		StringLabel mean = new StringLabel(getCoordinateSystem(), getDefaultDataValueFont(), "mean", vControlValues[1], getCoordinateSystem().getScaleMinY(), 1, 1, 2, 0.0);
		addChartObject( mean );
		
		addFrequencyHistogramControlLine(vControlValues[2], new ChartAttribute(ChartColors.RED, 3.0, 8));
		StringLabel spiu = new StringLabel(getCoordinateSystem(), getDefaultDataValueFont(), "+3s", vControlValues[2], getCoordinateSystem().getScaleMinY(), 1, 1, 2, 0.0);
		addChartObject( spiu );
		
		double[] vSigmaConfArr = mainConfiguration.getSigmasDefinition();
		if (vSigmaConfArr != null && vSigmaConfArr.length > 0) {
			// calculateSigmas returns all lower lines first, then all upper lines, so the pair for
			// entry vI sits at vI and n + vI. Example: sigmas 1|2 with mean 10 and deviation 2
			// give [8, 6, 12, 14].
			double[] vAddedSigmasValues = calculateSigmas(data.getFreqValues(), vSigmaConfArr);
			for (int vI = 0; vI < vSigmaConfArr.length; vI++) {
				double vSigma = mainConfiguration.getSigmasDefinition()[vI];
				double vMinValue = vAddedSigmasValues[vI];
				double vMaxValue = vAddedSigmasValues[mainConfiguration.getSigmasDefinition().length + vI];
				addFrequencyHistogramControlLine(vMinValue, new ChartAttribute(ChartColors.RED, 3.0, 8));
				// The multiplier is cast to int for the label, so a sigma of 1.5 is labelled -1s
				// and +1s.
				StringLabel vMinT = new StringLabel(getCoordinateSystem(), getDefaultDataValueFont(), "-" + (int)vSigma + "s", vMinValue, getCoordinateSystem().getScaleMinY(), 1, 1, 2, 0.0);
				addChartObject( vMinT );
				recordManagedValue( vMinValue );
				addFrequencyHistogramControlLine(vMaxValue, new ChartAttribute(ChartColors.RED, 3.0, 8));
				StringLabel vMaxT = new StringLabel(getCoordinateSystem(), getDefaultDataValueFont(), "+" + (int)vSigma + "s", vMaxValue, getCoordinateSystem().getScaleMinY(), 1, 1, 2, 0.0);
				addChartObject( vMaxT );
				recordManagedValue( vMaxValue );
			}
		}
		
		// Tolerance bounds are drawn green and recorded bounds orange, matching the legend
		// attributes built below.
		if ( iSPCFRMinT != null ) {
			addFrequencyHistogramControlLine( iSPCFRMinT, new ChartAttribute(ChartColors.GREEN, 3.0, 1));
			StringLabel vMinT = new StringLabel(getCoordinateSystem(), getDefaultDataValueFont(), "Min. T.", iSPCFRMinT, getCoordinateSystem().getScaleMinY(), 1, 1, 2, 0.0);
			addChartObject( vMinT );
			recordManagedValue( iSPCFRMinT );
		}
		
		if ( iSPCFRMaxT != null ) {
			addFrequencyHistogramControlLine( iSPCFRMaxT, new ChartAttribute(ChartColors.GREEN, 3.0, 1));
			StringLabel vMaxT = new StringLabel(getCoordinateSystem(), getDefaultDataValueFont(), "Max. T.", iSPCFRMaxT, getCoordinateSystem().getScaleMinY(), 1, 1, 2, 0.0);
			addChartObject( vMaxT );
			recordManagedValue( iSPCFRMaxT );
		}

		if ( iSPCFRMinR != null ) {
			addFrequencyHistogramControlLine( iSPCFRMinR, new ChartAttribute(ChartColors.ORANGE, 3.0, 1));
			StringLabel vMinR = new StringLabel(getCoordinateSystem(), getDefaultDataValueFont(), "Min. R.", iSPCFRMinR, getCoordinateSystem().getScaleMinY(), 1, 1, 2, 0.0);
			addChartObject( vMinR );
			recordManagedValue( iSPCFRMinR );
		}
		
		if ( iSPCFRMaxR != null ) {
			addFrequencyHistogramControlLine( iSPCFRMaxR, new ChartAttribute(ChartColors.ORANGE, 3.0, 1));
			StringLabel vMaxR = new StringLabel(getCoordinateSystem(), getDefaultDataValueFont(), "Max. R.", iSPCFRMaxR, getCoordinateSystem().getScaleMinY(), 1, 1, 2, 0.0);
			addChartObject( vMaxR );
			recordManagedValue( iSPCFRMaxR );
		}

		if ( iSPCFRNomDimT != null ) {
			addFrequencyHistogramControlLine( iSPCFRNomDimT, new ChartAttribute(ChartColors.FUCHSIA, 3.0, 9, ChartColors.BLACK));
			StringLabel vDimNomR = new StringLabel(getCoordinateSystem(), getDefaultDataValueFont(), "Nom. Dim. T.", iSPCFRNomDimT, getCoordinateSystem().getScaleMinY(), 1, 1, 2, 0.0);
			addChartObject( vDimNomR );
			recordManagedValue( iSPCFRNomDimT );
		}

		setAutoNormalCurve(visualConfiguration.isAutoNormalCurve());
		double[] vLimits = mainConfiguration.getFreqLimits();
		// The bin edges and all samples are recorded last, so before arrangeLimits runs the list
		// spans everything drawn, including the edges themselves.
		recordManagedValues( vLimits );
		double[] vValues = data.getFreqValues();
		recordManagedValues( vValues );
		// arrangeLimits changes the edges only when more than three values are recorded; otherwise
		// the same array passes through.
		if (iManagedValueList.size() > 1) {
			vLimits = arrangeLimits( vLimits );
		}
		initFrequencyHistogram( vLimits, vValues );

		//build the legend
		ChartAttribute vSigmasLegendAttrib = new ChartAttribute(ChartColors.RED, 3.0,
				8, ChartColors.RED);
		ChartAttribute vMeanLegendAttrib = new ChartAttribute(ChartColors.BLUE, 3.0,
				9, ChartColors.BLUE);
		ChartAttribute vTheoricValuesLegendAttrib = new ChartAttribute(ChartColors.GREEN, 3.0,
				1, ChartColors.GREEN);
		ChartAttribute vRecordedValuesLegendAttrib = new ChartAttribute(ChartColors.ORANGE, 3.0,
				1, ChartColors.ORANGE);
		ChartAttribute vNominalDimensionTLegendAttrib = new ChartAttribute(ChartColors.FUCHSIA, 3.0,
				9, ChartColors.BLACK);
		
		ChartAttribute legendAttributes = new ChartAttribute(Color.black, 1, 0, Color.white);

		legendAttributes.setLineFlag(true);
		legendAttributes.setFillFlag(true);
		StandardLegend legend1 = new StandardLegend(0, 0, 500, 300,
				legendAttributes,
				1);
		// Sigma and mean entries are always listed because the three control lines are always
		// drawn; the other entries appear only when a matching bound was configured.
		legend1.addLegendItem("Sigma Values", 9,
				vSigmasLegendAttrib,
				FrequencyHistogramChart.getDefaultDataValueFont());
		legend1.addLegendItem("Mean", 9,
				vMeanLegendAttrib,
				FrequencyHistogramChart.getDefaultDataValueFont());
		if (iSPCFRMinT != null || iSPCFRMaxT != null)
			legend1.addLegendItem("Theoric Values", 10,
					vTheoricValuesLegendAttrib,
					FrequencyHistogramChart.getDefaultDataValueFont());
		if (iSPCFRMinR != null || iSPCFRMaxR != null)
			legend1.addLegendItem("Recorded Values", 10,
					vRecordedValuesLegendAttrib,
					FrequencyHistogramChart.getDefaultDataValueFont());
		if (iSPCFRNomDimT != null)
			legend1.addLegendItem("Nominal Dimension", 9,
					vNominalDimensionTLegendAttrib,
					FrequencyHistogramChart.getDefaultDataValueFont());

		addChartObject(legend1);
		setResetOnDraw(false);
		buildChart();
		// manually translate some labels
		getXAxisTitle().setAxisTitle(getXAxis(), getXAxisTitle().getTextFont(), getText().getProperty("LAB_000002") );
		getYAxisTitle().setAxisTitle(getYAxis(), getYAxisTitle().getTextFont(), getText().getProperty("LAB_000001") );
	}

	/**
	 * Order matters: readDataRecords needs the bar count from the visual settings and the column
	 * and edges from the main settings, and initSpcGraph needs all three fields set.
	 */
	public void loadXML(Document aXmlDocument) throws SPCException {
		visualConfiguration = (FrequencyGraphVisualConfiguration)readVisualConfiguration( aXmlDocument );
		mainConfiguration = (FrequencyGraphMainConfiguration)readMainConfigurarion( aXmlDocument );
		data = (FrequencyGraphData)readDataRecords(aXmlDocument);
		initSpcGraph();
	}

	private void manageSetup(Document aXmlDocument) throws SPCException {
	}

	/**
	 * Hands this chart to the print object as the view to print, then starts printing.
	 */
	public void print(ChartPrint printobj) {
		printobj.setPrintChartView(this);
		printobj.startPrint();
	}

	/**
	 * Produces numLimits+1 evenly spaced edges over the data range padded by 10% on each side,
	 * with -1 taken as 10 bars. Example: data 2..12 with 4 bars pads to 1..13, step 3, edges 1, 4,
	 * 7, 10, 13. When every value is equal the range is 0, so all edges coincide.
	 */
	double[] calculateLimits(double[] iFreqValues, int numLimits) {
		if (numLimits == -1) numLimits = 10;
		double[] limits = new double[numLimits+1];
		double min = min(iFreqValues);
		double max = max(iFreqValues);
		double range = max - min;
		min -= range * 0.1;
		max += range * 0.1;
		double passo = (max - min) / numLimits;
		limits[0] = min;
		// Edges are built by repeated addition, so the last one can differ slightly from the
		// padded max through rounding.
		for (int i=1; i<limits.length; i++) {
			limits[i] = limits[i-1] + passo;
		}
		return limits;
	}

	/**
	 * Returns [mean - 3σ, mean, mean + 3σ] from SPCArrayStatistics; initSpcGraph reads the entries
	 * by these positions.
	 */
	double[] calculateControlLines( double[] iFreqValues ) {
		double[] limits = new double[3];
		double mean = SPCArrayStatistics.getMean( iFreqValues );
		double stddev = SPCArrayStatistics.getStandardDeviation( iFreqValues );
		limits[0] = (mean - (3 * stddev));
		limits[1] = mean;
		limits[2] = (mean + (3 * stddev));
		return limits;
	}

	/**
	 * Returns an empty array when either input is null; otherwise 2n entries, the n lower lines
	 * followed by the n upper lines, both in the order of aSigmasDef.
	 */
	double[] calculateSigmas ( double[] aFreqValues, double[] aSigmasDef ) {
		double sigmasCalc[] = new double[0];
		if (aFreqValues != null && aSigmasDef != null) {
			sigmasCalc = new double[2 * aSigmasDef.length];
			double mean = SPCArrayStatistics.getMean( aFreqValues );
			double stddev = SPCArrayStatistics.getStandardDeviation( aFreqValues );
			for (int vI = 0; vI < aSigmasDef.length; vI++) {
				double vSigmaDef = aSigmasDef[vI];
				sigmasCalc[vI] = (mean - (vSigmaDef * stddev)); 
				sigmasCalc[aSigmasDef.length + vI] = (mean + (vSigmaDef * stddev));
			}
			return sigmasCalc;
		}
		return sigmasCalc;
	}
	
	int calculateLimitsNumber(double[] iFreqValues) {
		return 10;
	}

	/**
	 * An empty array returns -Double.MAX_VALUE, the starting value.
	 */
	double max(double[] iFreqValues) {
		double max = -Double.MAX_VALUE;
		for (double d : iFreqValues) {
			if (d > max) max = d;
		}
		return max;
	}
	/**
	 * An empty array returns Double.MAX_VALUE, the starting value.
	 */
	double min(double[] iFreqValues) {
		double min = Double.MAX_VALUE;
		for (double d : iFreqValues) {
			if (d < min) min = d;
		}
		return min;
	}


	/**
	 * Created on the first getText call and returned as the same instance afterwards, so changes
	 * made through the returned Properties persist.
	 */
	Properties text = null;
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
		return SPCUtility.exportAsImage(this, width, height, base);
	}
	
	/**
	 * Raw SPCFRSigmas attribute text as last read by readMainConfigurarion; the parsed values go
	 * to the main configuration.
	 */
	private String iSigmasAsString;
	
	/**
	 * Adds each element in order; duplicates are kept, and a duplicated extreme gives
	 * arrangeLimits a zero gap at that end.
	 */
	public void recordManagedValues (double[] aArr) {
		for (int vI = 0; vI < aArr.length; vI++) {
			recordManagedValue( aArr[vI] );
		}
	}
	
	/**
	 * Boxed overload; each element goes to the Double overload of recordManagedValue.
	 */
	public void recordManagedValues (Double[] aArr) {
		for (int vI = 0; vI < aArr.length; vI++) {
			recordManagedValue( aArr[vI] );
		}
	}
	
	public void recordManagedValue (double aValue) {
		iManagedValueList.add( aValue );
	}
	
	public void recordManagedValue (Double aValue) {
		iManagedValueList.add( aValue );
	}

	/**
	 * With more than three managed values, returns a new array with aArr in the middle plus one
	 * edge in front and one at the end, each lying beyond the extreme value by the gap to its
	 * neighbour. Example: values 2, 3, 5, 8 and edges [3, 4, 5] give [1, 3, 4, 5, 11]. Because
	 * initSpcGraph records the edges first, the new edges never fall inside the old range, though
	 * a duplicated extreme gives a zero-width outer bin.
	 */
	public double[] arrangeLimits ( double[] aArr ) {
		double[] vRet = aArr;
		// Sorting works on a new array, so iManagedValueList keeps its insertion order.
		Double vRecordedValueArr[] = iManagedValueList.toArray ( new Double[iManagedValueList.size()] );
		Arrays.sort(vRecordedValueArr);
		if (vRecordedValueArr.length > 3) {
			double vMin1 = vRecordedValueArr[0];
			double vMin2 = vRecordedValueArr[1];
			double vMax1 = vRecordedValueArr[vRecordedValueArr.length - 1];
			double vMax2 = vRecordedValueArr[vRecordedValueArr.length - 2];
			//Extend the lower limit by the gap between the two smallest values
			//and the upper limit by the gap between the two largest values
			vRet = new double[aArr.length + 2];
			vRet[0] = vMin1 - (vMin2 - vMin1);
			vRet[vRet.length - 1] = vMax1 + (vMax1 - vMax2);
			for (int vI = 0; vI < aArr.length; vI++) {
				vRet[vI + 1] = aArr[vI];
			}
			return vRet;
		}
		return vRet;
	}

}
