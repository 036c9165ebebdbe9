/*
 * Turns a dom4j XML document into a Pareto chart built on the ParetoChart base class. Three
 * readers pull from the PAR setup node and the data grid: a visual configuration with the title, a
 * main configuration naming the category and sample columns, and data records pairing category
 * names with Double samples. loadXML stores the three in fields in that order and then calls
 * initSpcGraph, which runs only once all three are set; it styles the axes, adds one category item
 * per record and builds the chart.
 */
package Telbetix.smeui.uispc.charts;

import Telbetix.smec_s.utility.StringUtility;
import Telbetix.smeui.uidatastructure.uigridxml.UIGridXmlObject;
import Telbetix.smeui.uispc.SPCException;
import Telbetix.smeui.uispc.SPCSetup;
import Telbetix.smeui.uispc.SPCUtility;
import Telbetix.smeui.uispc.TelbetixObjectPopupBuilder;
import Telbetix.smeui.uispc.api.GraphDataRecords;
import Telbetix.smeui.uispc.api.GraphMainConfiguration;
import Telbetix.smeui.uispc.api.GraphVisualConfiguration;
import Telbetix.smeui.uispc.api.SPCGraph;

import com.jrefinery.chart.ChartColor;
import com.quinncurtis.chart2djava.ChartBufferedImage;
import com.quinncurtis.chart2djava.ChartColors;
import com.quinncurtis.chart2djava.ChartPrint;
import com.quinncurtis.chart2djava.ImageFileChooser;
import com.quinncurtis.spcchartjava.ParetoChart;

import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.dom4j.Document;
import org.dom4j.Element;

public class ParetoPanel extends ParetoChart implements SPCGraph {

	/**
	 * Generated serial
	 */
	static final long serialVersionUID = 6904559206757305190L;
	/**
	 * These three fields are filled by loadXML and must all be non-null before initSpcGraph;
	 * readDataRecords also fills mainConfiguration itself when it is still null.
	 */
	ParetoVisualConfiguration visualConfiguration;
	ParetoMainConfiguration mainConfiguration;
	ParetoDataRecords dataRecords;

	/**
	 * getMessages returns this same list, so callers see and can change what addMessage appends.
	 */
	private List<String> messages = new LinkedList<String>();
	private TelbetixObjectPopupBuilder popupBuilder;


	@Override
	public void setPopupBuilder(TelbetixObjectPopupBuilder builder) {
		popupBuilder = builder;
	}

	/**
	 * Return list of messages identified during graph configuration (from XML)
	 */
	public List<String> getMessages() {
		return messages;
	}


	/**
	 * @param string Message to add to messages
	 */
	private void addMessage(String string) {
		getMessages().add(string);
	}

	@SuppressWarnings("unchecked")
	public GraphVisualConfiguration readVisualConfiguration(Document aXmlDocument) throws SPCException {

		ParetoVisualConfiguration conf = new ParetoVisualConfiguration();

		// dom4j returns null when no node matches the PAR XPath, and the attribute read below
		// would then throw a NullPointerException.
		Element vPARSetupNode = (Element)aXmlDocument.selectSingleNode(SPCSetup.PAR_XPATH.strvalue());

		if (StringUtility.isNotEmptyString(vPARSetupNode.attributeValue(SPCSetup.TIT_GRA.strvalue())))
			conf.setChartTitle(vPARSetupNode.attributeValue(SPCSetup.TIT_GRA.strvalue()));
		return conf;
	}

	@SuppressWarnings("unchecked")
	public GraphMainConfiguration readMainConfigurarion(Document aXmlDocument) throws SPCException {

		ParetoMainConfiguration conf = new ParetoMainConfiguration();

		Element vPARSetupNode = (Element)aXmlDocument.selectSingleNode(SPCSetup.PAR_XPATH.strvalue());
		String vKeysAsString = vPARSetupNode.attributeValue(SPCSetup.KEYS.strvalue());
		if (StringUtility.isEmptyString(vKeysAsString))
			throw new SPCException(SPCException.SETUP_EXCEPTION, "Undefined or malformed Keys attibute in PAR setup field");
		// Only the first two entries are used: entry 0 names the category column and entry 1 the
		// sample column, so "A|B|C" keeps A and B while "A" alone is rejected.
		String[] vKeys = StringUtility.words(vKeysAsString, "|");
		if (vKeys.length < 2)
			throw new SPCException(SPCException.SETUP_EXCEPTION, "Undefined or malformed Keys attibute in PAR setup field");
		conf.setCategoryColumn(vKeys[0]);
		conf.setSampleColumn(vKeys[1]);
		return conf;
	}

	@SuppressWarnings("unchecked")
	public GraphDataRecords readDataRecords(Document aXmlDocument) throws SPCException {

		// An already set main configuration is reused, so the read here happens only when this
		// method is called before one exists.
		if (mainConfiguration == null)
			mainConfiguration = (ParetoMainConfiguration)readMainConfigurarion(aXmlDocument);

		ParetoDataRecords data = new ParetoDataRecords();

		// A null document gets here only if mainConfiguration was already set, since reading it
		// uses the document; the records then come back with no arrays assigned.
		if (aXmlDocument != null) {

			UIGridXmlObject vSPCGridObject = new UIGridXmlObject(aXmlDocument);
			if (vSPCGridObject!=null && vSPCGridObject.getColumnsCount() > 0) {

				String vCategory = null;
				Object vSample = null;

				// Both arrays are sized to the row count and filled at the same index, so category
				// i always pairs with sample i.
				data.setCategories(new String[vSPCGridObject.getRowsCount()]);
				data.setSamples(new Double[vSPCGridObject.getRowsCount()]);

				for (int vI=0; vI < vSPCGridObject.getRowsCount(); vI++) {
					vCategory = vSPCGridObject.getValueForCell(vI, mainConfiguration.getCategoryColumn());
					// A cell whose formatted value is not a Double, null included, aborts the
					// whole read with SPCException and no partial records are returned.
					vSample = vSPCGridObject.getFormattedValueForCell(vI, mainConfiguration.getSampleColumn());
					if (!(vSample instanceof Double))
						throw new SPCException(SPCException.SETUP_EXCEPTION, "No numeric type column or no numeric values in PAR data");
					data.getCategories()[vI] = vCategory;
					data.getSamples()[vI] = (Double)vSample;
				}

			}
		}

		return data;
	}


	

	Properties text = null;

	static {
		SPCUtility.setStaticVisualDefault();
		SPCUtility.setDefaultTableStrings();
	}

	public Properties getText() {
		if (text == null) {
			text = new Properties();
			text.setProperty("LAB_000001", "Frequenza");
			text.setProperty("LAB_000003", "Categorie");
			text.setProperty("LAB_000004", "% Cumulativa");
		}
		return text;
	}


	@Override
	/**
	 * 
	 * Init the graph element from the XML message, according to main and visual configurations
	 */
	public void initSpcGraph() throws SPCException {

		// Styling and data loading happen only when all three configurations are present;
		// otherwise the chart is left untouched and SPCException is thrown.
		if (visualConfiguration !=null && mainConfiguration!=null && dataRecords != null) {

			getMainTitle().setTextString(visualConfiguration.getChartTitle());
			super.setResizeMode(0);

			getLineMarkerPlot().setLineColor(ChartColor.GREEN);
			getLineMarkerPlot().getSymbolAttributes().setSymbolSize(0);
			getXAxis().setLineColor(ChartColors.GREEN);
			getXAxis().getAxisLabels().setAxisLabels(SPCUtility.getDefaultFont(), getXAxis().getAxisLabels().getColor());
			getXAxis().setLineWidth(0d);
			getXAxisLab().setLineColor(ChartColors.GREEN);
			getYAxis1().setLineColor(ChartColors.GREEN);
			getYAxis1().getAxisLabels().setAxisLabels(SPCUtility.getDefaultFont(), getYAxis1().getAxisLabels().getColor());
			getYAxis1().setLineWidth(0d);
			getYAxisLab1().setLineColor(ChartColors.GREEN);
			getYAxis2().setLineColor(ChartColors.DARKMAGENTA);
			getYAxis2().getAxisLabels().setAxisLabels(SPCUtility.getDefaultFont(), getYAxis2().getAxisLabels().getColor());
			getYAxis2().setLineWidth(0d);
			getYAxisLab2().setLineColor(ChartColors.DARKMAGENTA);
			// The X axis title shows the categories, the left Y axis the frequency and the right Y
			// axis the cumulative percentage, all taken from getText.
			getXAxisTitle().setAxisTitle(getXAxis(), getXAxisTitle().getTextFont(), getText().getProperty("LAB_000003"));
			getYAxisTitle1().setAxisTitle(getYAxis1(), getYAxisTitle1().getTextFont(), getText().getProperty("LAB_000001"));
			getYAxisTitle2().setAxisTitle(getYAxis2(), getYAxisTitle2().getTextFont(), getText().getProperty("LAB_000004"));

			// Items are added in row order; the bound comes from the categories array, which
			// readDataRecords sizes equal to samples.
			for (int vI=0; vI<dataRecords.getCategories().length; vI++)
				addCategoryItem(dataRecords.getSamples()[vI], dataRecords.getCategories()[vI]);

			this.buildChart();

		} else throw new SPCException("Cannot init graph: read configuration first");
		
	}


	/**
	 * Parses the XML message and set 
	 * internal data structure for the charts
	 * Then inits the chart
	 */
	public void loadXML(Document aXmlDocument) throws SPCException {

		// Fields are replaced one at a time, so if a later read throws, the earlier fields already
		// hold the new values while the rest keep the old ones.
		visualConfiguration = (ParetoVisualConfiguration)readVisualConfiguration(aXmlDocument);
		mainConfiguration = (ParetoMainConfiguration)readMainConfigurarion(aXmlDocument);
		dataRecords = (ParetoDataRecords)readDataRecords(aXmlDocument);
		initSpcGraph();
	}

	/**
	 * Prints the chart to the printer
	 */
	public void print(ChartPrint printobj) {
		printobj.setPrintChartView(this);
		printobj.startPrint();
	}



	public void saveJPEG()
	{
		String filename = "FrequencyApplication1.jpg";
		ChartBufferedImage savegraphJPEG = new ChartBufferedImage();
		ImageFileChooser imagefilechooser = new ImageFileChooser(this);
		// Nothing is rendered or written unless process returns true.
		if(imagefilechooser.process(filename) == true)
		{
			filename = imagefilechooser.getSelectedFilename();
			savegraphJPEG.setChartViewComponent(this);
			savegraphJPEG.render();
			savegraphJPEG.saveImageAsJPEG(filename);
		}
	}

	@Override
	public String exportAsImage(int width, int height, String basePath) {
		return SPCUtility.exportAsImage(this, width, height, basePath);
	}

}
