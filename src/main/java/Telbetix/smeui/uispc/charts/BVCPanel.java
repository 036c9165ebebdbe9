/*
 * Builds a batch variable SPC chart from one dom4j document that holds both a setup node, found
 * through the BVC XPath, and a Telbetix grid of rows. loadXML drives the flow: it reads the visual
 * settings, then the main settings (column keys, limits, headers, capability, note and object
 * columns), then the grid rows as timestamped sample arrays, and finally calls initSpcGraph, which
 * needs all three results stored in the fields. readDataRecords also fills in either configuration
 * on its own if it is still null. Reading the main settings has side effects: it can append a
 * warning to the messages list and create the popup listener. initSpcGraph later hands that
 * listener the chart data and the builder given through setPopupBuilder.
 */
package Telbetix.smeui.uispc.charts;

import Telbetix.smec_s.utility.TelbetixFormatUtility;
import Telbetix.smec_s.utility.TelbetixUtility;
import Telbetix.smec_s.utility.StringUtility;
import Telbetix.smeui.uidatastructure.uigridxml.UIGridXmlObject;
import Telbetix.smeui.uispc.SPCException;
import Telbetix.smeui.uispc.SPCSetup;
import Telbetix.smeui.uispc.SPCUtility;
import Telbetix.smeui.uispc.TelbetixObjectListener;
import Telbetix.smeui.uispc.TelbetixObjectManager;
import Telbetix.smeui.uispc.TelbetixObjectPopupBuilder;
import Telbetix.smeui.uispc.api.GraphDataRecords;
import Telbetix.smeui.uispc.api.GraphMainConfiguration;
import Telbetix.smeui.uispc.api.GraphVisualConfiguration;
import Telbetix.smeui.uispc.api.SPCGraph;

import com.quinncurtis.chart2djava.Background;
import com.quinncurtis.chart2djava.ChartBufferedImage;
import com.quinncurtis.chart2djava.ChartColors;
import com.quinncurtis.chart2djava.ChartPrint;
import com.quinncurtis.chart2djava.DoubleArray;
import com.quinncurtis.chart2djava.ImageFileChooser;
import com.quinncurtis.spcchartjava.SPCBatchVariableControlChart;
import com.quinncurtis.spcchartjava.SPCChartObjects;
import com.quinncurtis.spcchartjava.SPCControlPlotObjectData;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * Extends the batch variable chart, so every chart call in initSpcGraph (init, table, limits,
 * scaling, rebuild) acts on this component, while the SPCGraph interface supplies the read, init,
 * export and popup entry points.
 */
public class BVCPanel extends SPCBatchVariableControlChart implements SPCGraph {
	
	static {
		// Runs once when the class loads, so the shared visual defaults and table strings are set
		// before any instance builds its chart.
		SPCUtility.setStaticVisualDefault();
		SPCUtility.setDefaultTableStrings();
	}
	
	// datore di tempo assoluto
	GregorianCalendar startTime = new GregorianCalendar();
	
	/**
	 * These three fields hold the results of the read methods, and initSpcGraph refuses to run
	 * while any of them is null.
	 */
	private BVCMainConf mainConfiguration;
	private BVCVisualConf visualConfiguration;
	private BVCData data;
	/**
	 * Stays null until setPopupBuilder is called, and it is passed to the popup listener only at
	 * the end of initSpcGraph, so it has to be set before initialisation to take effect.
	 */
	private TelbetixObjectPopupBuilder popupBuilder;
	
	/**
	 * Collects non-fatal setup warnings, such as a missing note column, and getMessages hands out
	 * this same list rather than a copy.
	 */
	private List<String> messages = new LinkedList<String>();
	/**
	 * Created only when the setup names an existing object column; otherwise it stays null and
	 * initSpcGraph skips the popup wiring.
	 */
	private TelbetixObjectListener popupListener;

	@Override
	public List<String> getMessages() {
		return messages;
	}

	private void addMessage(String message) {
		getMessages().add(message);
	}

	@Override
	public GraphVisualConfiguration readVisualConfiguration(Document aXmlDocument) throws SPCException {
		BVCVisualConf conf = new BVCVisualConf();
		
		// selectSingleNode returns null when nothing matches the XPath, so a document without the
		// setup node fails with a NullPointerException at the first attribute read rather than
		// with an SPCException.
		Element vBVCSetupNode = ((Element) aXmlDocument.selectSingleNode(SPCSetup.BVC_XPATH.strvalue()));
		
		// Each optional attribute is applied only when it is present and non-empty; if it is
		// absent, the default already set in BVCVisualConf stays.
		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.DATA_POINTS.strvalue()))) {
			try {
				conf.setNumDataPointsInView(Integer.parseInt(vBVCSetupNode.attributeValue(SPCSetup.DATA_POINTS.strvalue())));
			} catch (NumberFormatException exc) {
				throw new SPCException(SPCException.SETUP_EXCEPTION,
						"Malformed DataPtsInView attibute in BVC setup field");
			}
			
		}
		
		// A flag counts as true only for the exact string "1"; any other non-empty value, for
		// example "true" or "yes", switches the feature off.
		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.INPUT_STR.strvalue()))) {
			conf.setEnableInputStringsDisplay(vBVCSetupNode.attributeValue(SPCSetup.INPUT_STR.strvalue()).equals("1"));
		}
		
		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.CAT_FLAG.strvalue()))) {
			conf.setEnableCategoryValues(vBVCSetupNode.attributeValue(SPCSetup.CAT_FLAG.strvalue()).equals("1"));
		}
		
		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.CALC_FLAG.strvalue()))) {
			conf.setEnableCalculateValues(vBVCSetupNode.attributeValue(SPCSetup.CALC_FLAG.strvalue()).equals("1"));
		}

		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.TOT_FLAG.strvalue()))) {
			conf.setEnableTotalValues(vBVCSetupNode.attributeValue(SPCSetup.TOT_FLAG.strvalue()).equals("1"));
		}

		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.TIME_FLAG.strvalue()))) {
			conf.setEnableTimeValues(vBVCSetupNode.attributeValue(SPCSetup.TIME_FLAG.strvalue()).equals("1"));
		}

		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.ALARMS_FLAG.strvalue()))) {
			conf.setEnableAlarms(vBVCSetupNode.attributeValue(SPCSetup.ALARMS_FLAG.strvalue()).equals("1"));
		}
		
		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.TABLE_TYPE.strvalue()))) {
			String vTableType = vBVCSetupNode.attributeValue(SPCSetup.TABLE_TYPE.strvalue());

			// Only the strings "0" through "4" are accepted, and any other value is ignored
			// silently, so the default table type stays.
			if (vTableType.equals("0")) {
				conf.setTableType(0);
			} else if (vTableType.equals("1")) {
				conf.setTableType(1);
			} else if (vTableType.equals("2")) {
				conf.setTableType(2);
			} else if (vTableType.equals("3")) {
				conf.setTableType(3);
			} else if (vTableType.equals("4")) {
				conf.setTableType(4);
			}
		}
		
		// The colour code is turned into a colour object by the format utility, so an attribute
		// that utility cannot read fails there, not here.
		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.TABLE_COLOR1.strvalue()))) {
			conf.setTableBack1(TelbetixFormatUtility.colorCodeToColorObj(vBVCSetupNode.attributeValue(SPCSetup.TABLE_COLOR1.strvalue())));
		}

		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.TABLE_COLOR2.strvalue()))) {
			conf.setTableBack2(TelbetixFormatUtility.colorCodeToColorObj(vBVCSetupNode.attributeValue(SPCSetup.TABLE_COLOR2.strvalue())));
		}
		
		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.CAPAB_NAMES.strvalue()))) {
			String vCapabAsString = vBVCSetupNode.attributeValue(SPCSetup.CAPAB_NAMES.strvalue());
			// The pipe-separated list must hold between one and as many entries as
			// ProcessCapability has constants; with three constants, for example, "A|B|C|D" is
			// rejected on its count before any name is checked.
			String[] capabNames = StringUtility.words(vCapabAsString, "|");
			if (capabNames.length > ProcessCapability.values().length || capabNames.length == 0) {
				throw new SPCException(SPCException.SETUP_EXCEPTION,"Attribute Capability Names is not valid");
			}
			for (int i = 0; i < capabNames.length; i++) {
				try {
					// valueOf is used only to validate here; it matches the exact constant name,
					// case included, and the same lookup is repeated in initSpcGraph to fetch each
					// pcvalue.
					ProcessCapability.valueOf(capabNames[i]);
				} catch (IllegalArgumentException ex) {
					throw new SPCException(SPCException.SETUP_EXCEPTION,"Value \"" + capabNames[i] + "\" in Capability Names is not valid");
				}
			}
			conf.setProcessCapabilityNames(capabNames);
		}

		return conf;
	}

	@Override
	public GraphMainConfiguration readMainConfigurarion(Document aXmlDocument) throws SPCException {
		// Unlike the visual settings, most of these attributes are mandatory; the method stops at
		// the first problem with an SPCException and returns a BVCMainConf only when everything is
		// valid.
		BVCMainConf conf = new BVCMainConf();

		Element vBVCSetupNode = ((Element) aXmlDocument.selectSingleNode(SPCSetup.BVC_XPATH.strvalue()));
		
		try {
			// An absent attribute gives Integer.parseInt a null, which also throws
			// NumberFormatException, so "missing" and "not a number" both end in the same setup
			// error.
			conf.setChartType(Integer.parseInt(vBVCSetupNode.attributeValue(SPCSetup.CHART_TYPES.strvalue())));	
		} catch (NumberFormatException exc) {
			throw new SPCException(SPCException.SETUP_EXCEPTION,"Undefined or malformed ChartType attibute in BVC setup field");
		}
		
		// Chart types 1 through 6 are accepted; this number is later passed unchanged to
		// initSPCBatchVariableControlChart.
		if(conf.getChartType()!=1 && conf.getChartType()!=2
				&& conf.getChartType()!=3 && conf.getChartType()!=4 
				&& conf.getChartType()!=5 && conf.getChartType()!=6) {
			throw new SPCException(SPCException.SETUP_EXCEPTION,"Invalid ChartType attibute value in BVC setup field (must be 1-5): " + conf.getChartType());
		}
		
		// Samples
		String vSamplesNum = vBVCSetupNode.attributeValue(SPCSetup.SAMPLES.strvalue()); 
		// An empty or absent sample count is caught here, before parsing, and gets the same
		// message as a non-numeric one.
		if (StringUtility.isEmptyString(vSamplesNum))
			throw new SPCException(SPCException.SETUP_EXCEPTION,"Undefined or malformed Samples attibute in BVC setup field");
		try {
			conf.setNumOfSamples(Integer.parseInt(vSamplesNum));
		} catch (NumberFormatException exc) {
			throw new SPCException(SPCException.SETUP_EXCEPTION,"Undefined or malformed Samples attibute in BVC setup field");
		}
		
		// il grafico di tipo 5 (Individual Range Chart) ammette un solo campione
		if (conf.getChartType() == 5 && conf.getNumOfSamples() != 1) {
			throw new SPCException(SPCException.SETUP_EXCEPTION,"Sample size must be '1' when chart type is \"Individual Range Chart\"!");
		}
		
		// The sample column array is sized from the sample count, and the key check below relies
		// on that same count.
		conf.setSamplesColumns(new String[conf.getNumOfSamples()]);
		
		// KEYS tag fill
		String vKeysAsString = vBVCSetupNode.attributeValue(SPCSetup.KEYS.strvalue()); 
		if (StringUtility.isEmptyString(vKeysAsString)) {
			throw new SPCException(SPCException.SETUP_EXCEPTION,"Undefined or malformed Keys attibute in BVC setup field");
		}
		
		String[] vKeys = StringUtility.words(vKeysAsString, "|");
		// The key list must hold the date column, the time column and then one column per sample;
		// with Samples=3, "D|T|S1|S2|S3" (five words) passes, while four or six words are
		// rejected.
		if (vKeys.length != (2 + conf.getNumOfSamples())) {
			throw new SPCException(SPCException.SETUP_EXCEPTION,"Undefined or malformed Keys attibute in BVC setup field");
		}
		
		conf.setDateColumn(vKeys[0]);
		conf.setTimeColumn(vKeys[1]);
		
		// Sample column i comes from key i+2, because the first two keys are always date and time.
		for (int vI = 0; vI < conf.getNumOfSamples(); vI ++) {
			conf.getSamplesColumns()[vI] = vKeys[vI + 2];
		}
		
		// Setup dei separatori decimali e delle migliaia presi dal TELBETIX_GRID
		UIGridXmlObject vSPCGridObject = new UIGridXmlObject(aXmlDocument);

		// The separators come from the grid, so the limit and capability numbers below, as well as
		// the limits parsed in initSpcGraph, use the grid's own number format.
		conf.setDecimalSeparator(vSPCGridObject.getDecimalSeparator());
		conf.setThousandSeparator(vSPCGridObject.getThousandSeparator());
		
		// Parsing dei valori dei limiti di controllo per il singolo grafico
		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.CTRL_LIMITS.strvalue()))) {
			String coppie[] = StringUtility.words(vBVCSetupNode.attributeValue(SPCSetup.CTRL_LIMITS.strvalue()), "|");
			// Manual control limits must split into exactly six pipe-separated words before they
			// are validated.
			if( coppie == null || coppie.length != 6)
				throw new SPCException(SPCException.SETUP_EXCEPTION,"Malformed attribute Control Limits");
			
			// Validazione di Limiti di controllo
			try{
				// The catch only rethrows the same exception, so a validation error reaches the
				// caller unchanged.
				SPCUtility.areValidControlLimits(coppie);
			}catch (SPCException e ){
				throw e;
			}
			
			// The raw attribute string is stored, not the split words; initSpcGraph parses it
			// again, and may join it with the added limits.
			conf.setLimitVals(vBVCSetupNode.attributeValue(SPCSetup.CTRL_LIMITS.strvalue()));
			
			
		}
		
		// Parsing dei valori dei limiti di controllo aggiunti per il singolo grafico
		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.CTRL_LIMITS_ADD.strvalue()))) {
			// Added limits have no fixed count here; their content is left to
			// areValidAddedControlLimits.
			String coppie[] = StringUtility.words(vBVCSetupNode.attributeValue(SPCSetup.CTRL_LIMITS_ADD.strvalue()), "|");
			if( coppie == null )
				throw new SPCException(SPCException.SETUP_EXCEPTION,"Malformed attribute Added Control Limits");
			
			// Validazione di Limiti di controllo
			try{
				SPCUtility.areValidAddedControlLimits(coppie);
			}catch (SPCException e ){
				throw e;
			}
			
			// Added limits are stored even without base limits, but initSpcGraph uses them only
			// when base limits are present too.
			conf.setAddedLimitVals(vBVCSetupNode.attributeValue(SPCSetup.CTRL_LIMITS_ADD.strvalue()));
		}
		
		// Header Strings
		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.HEADERSTRINGS.strvalue()))) {
			
			String headersAsString = vBVCSetupNode.attributeValue(SPCSetup.HEADERSTRINGS.strvalue());
			String[] headers = StringUtility.words(headersAsString, "|");
			// When the attribute splits into no words, no headers are stored, which initSpcGraph
			// reads as header level 0.
			if (headers == null || headers.length == 0) {
				conf.setHeaderStrings(null);	
			} else {
				// Up to twelve headers are allowed, matching the slot numbers 0 to 11 that
				// initSpcGraph fills.
				if(headers.length > 12){
					throw new SPCException(SPCException.SETUP_EXCEPTION,"Headers Strings must be at least 12");
				}
				
				conf.setHeaderStrings(new String[headers.length]);
				for (int vI = 0; vI < headers.length; vI ++) {
					// Every header must contain "=", because initSpcGraph splits it into a name
					// and a value at that sign.
					if(headers[vI].indexOf("=") == -1)
						throw new SPCException(SPCException.SETUP_EXCEPTION,"Undefined or malformed Headers String attibute in BVC setup field");
					
					conf.getHeaderStrings()[vI] = headers[vI];
				}
			}
		}
		
		// CAP_LIMITS tag fill
		if (StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.CAPAB_LIMITS.strvalue()))) {
			String vCapLimitValsAsString = vBVCSetupNode.attributeValue(SPCSetup.CAPAB_LIMITS.strvalue());
			String[] vCapLimitsVals = StringUtility.words(vCapLimitValsAsString, "|");
			
			if (vCapLimitsVals.length != 2) {
				throw new SPCException(SPCException.SETUP_EXCEPTION,"Capability limits must be '2'");
			}
			
			// Exactly two numbers are parsed with the grid separators; index 0 later becomes the
			// lower specification limit and index 1 the upper one.
			conf.setProcessCapabilityLimits(new double[2]);

			for (int vI = 0; vI < vCapLimitsVals.length; vI++) {
				try {
					conf.getProcessCapabilityLimits()[vI] = UIGridXmlObject.manageNumber(vCapLimitsVals[vI], vSPCGridObject.getThousandSeparator(), vSPCGridObject.getDecimalSeparator());
				} catch (NumberFormatException vExc) {
					throw new SPCException(SPCException.SETUP_EXCEPTION,"Malformed Capability Limits attribute");
				}
			}
		}
		
        // assegno la colonna delle note se presente
        if(StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.NOTEKEYS.strvalue())))
        {
        	String key = vBVCSetupNode.attributeValue(SPCSetup.NOTEKEYS.strvalue());
        	// A missing note column is not fatal: only a warning is queued, the note column stays
        	// null, and notes are then both empty and hidden.
        	if( !vSPCGridObject.existColumnByCode(key) ){
        		addMessage("Attenzione! La colonna " + key + " non esiste nella tabella. Impossibile leggere le note");
        	}
        	else{
        		conf.setNoteColumn(vBVCSetupNode.attributeValue(SPCSetup.NOTEKEYS.strvalue()));
        	}
        }
        
        // assegno la colonna degli oggetti se presente
        if(StringUtility.isNotEmptyString(vBVCSetupNode.attributeValue(SPCSetup.OBJECTKEYS.strvalue())))
        {
        	String key = vBVCSetupNode.attributeValue(SPCSetup.OBJECTKEYS.strvalue());
        	// A missing object column, by contrast, aborts the whole setup.
        	if( !vSPCGridObject.existColumnByCode(key) ){
        		throw new SPCException("Attenzione! La colonna " + key + " non esiste nella tabella. Impossibile leggere l'oggetto");
        	}
        	else{
        		conf.setObjectColumn(vBVCSetupNode.attributeValue(SPCSetup.OBJECTKEYS.strvalue()));
        		
        		// The listener is bound to this chart now, but it gets the chart data and popup
        		// builder only at the end of initSpcGraph.
        		popupListener = new TelbetixObjectListener(this);
        		
        		// A column with an empty Telbetix type gets a popup showing the plain cell value;
        		// a typed column gets an object popup backed by a TelbetixObjectManager for that
        		// grid and key.
        		if(vSPCGridObject.getColumnByCode(key).getTipoTelbetix().isEmpty()){
        			popupListener.setPopupType(TelbetixObjectListener.POPUP_VALORE_COLONNA);
    	        }
        		else{
        			popupListener.setPopupType(TelbetixObjectListener.POPUP_OGGETTO_TELBETIX);
        			popupListener.setObjectManager(new TelbetixObjectManager(vSPCGridObject, key));
        		}
        	}
        }
		
		
		return conf;
	}

	@Override
	public GraphDataRecords readDataRecords(Document aXmlDocument) throws SPCException {
		
        BVCData bvcdata = new BVCData();
       
        // Configurations already loaded, for example by loadXML, are reused; only missing ones are
        // read from this document.
        if (mainConfiguration == null)
        	mainConfiguration = (BVCMainConf) readMainConfigurarion(aXmlDocument);
        
        if (visualConfiguration == null)
        	visualConfiguration = (BVCVisualConf) readVisualConfiguration(aXmlDocument);
		
		// With a null document, or a grid with no columns, the returned BVCData keeps its arrays
		// unset.
		if (aXmlDocument != null) {
			UIGridXmlObject vSPCGridObject = new UIGridXmlObject(aXmlDocument);
    		
    		if (vSPCGridObject != null && vSPCGridObject.getColumnsCount() > 0) {
            	// Ottenimento del tipo telbetix e parametro telbetix delle colonne di TIME e DATE	
            	String vTipoDate = vSPCGridObject.getColumnByCode(mainConfiguration.getDateColumn()).getTipoTelbetix();
            	// The type and parameter of the date and time columns are read once and reused to
            	// turn each row's cell text into milliseconds.
            	String vParametroDate = vSPCGridObject.getColumnByCode(mainConfiguration.getDateColumn()).getParametroTelbetix();

            	String vTipoTime = vSPCGridObject.getColumnByCode(mainConfiguration.getTimeColumn()).getTipoTelbetix();
            	String vParametroTime = vSPCGridObject.getColumnByCode(mainConfiguration.getTimeColumn()).getParametroTelbetix();

                // Creazione del set di dati da riferire al chart
                // -----------------------------------------------------------------------------
                bvcdata.setTimestamps(new long[vSPCGridObject.getRowsCount()]);
                // The timestamp, value and note arrays all share the grid's row count, so index vI
                // refers to the same row in each.
                bvcdata.setValues(new DoubleArray[vSPCGridObject.getRowsCount()]);
                bvcdata.setNotes(new String[vSPCGridObject.getRowsCount()]);
                
                for (int vI = 0; vI < vSPCGridObject.getRowsCount(); vI++) {
                	
                	// Parsing della data letta dalla griglia
                	// ---------------------------------------------------------------------
                	String vDate = vSPCGridObject.getValueForCell(vI, mainConfiguration.getDateColumn());
                	String vTime = vSPCGridObject.getValueForCell(vI, mainConfiguration.getTimeColumn()); 
                	// Without a note column each row gets an empty note, which keeps the notes
                	// array free of nulls.
                	String note = mainConfiguration.getNoteColumn() == null? "" : vSPCGridObject.getValueForCell(vI, mainConfiguration.getNoteColumn());
                	
                    // Each timestamp starts as a clone of startTime, so the calendar settings are
                    // copied while the shared field itself never changes.
                    GregorianCalendar timestamp = (GregorianCalendar) startTime.clone();
                    long vDateInMillis = TelbetixUtility.getDayInMillis(vTipoDate, vParametroDate, vDate);
                    long vHourInMillis = TelbetixUtility.getHourInMillis(vTipoTime, vParametroTime, vTime);
                    // The row time is the day's milliseconds plus the time-of-day milliseconds;
                    // for example, a day value of 1,000,000,000 plus 3,600,000 for one hour gives
                    // 1,003,600,000.
                    timestamp.setTime(new Date(vDateInMillis + vHourInMillis));

                    // Lettura dei campioni dalla griglia
                	// ---------------------------------------------------------------------
                	DoubleArray vSamples = new DoubleArray(mainConfiguration.getNumOfSamples());
                	Object vTmpSample = null;
                	for (int vI2 = 0; vI2 < mainConfiguration.getNumOfSamples(); vI2++) {
                		// The formatted cell value has to be a Double; any other result, such as
                		// text in a sample column, aborts the whole read.
                		vTmpSample = vSPCGridObject.getFormattedValueForCell(vI, mainConfiguration.getSamplesColumns()[vI2]);
                		if ((vTmpSample instanceof Double)) {
                			vSamples.setElement(vI2, (Double) vTmpSample);
                		} else {
                			// The reported line is the zero-based grid row index.
                			throw new SPCException("No numeric data in column " + mainConfiguration.getSamplesColumns()[vI2] + ","
                					+ "line " + vI);
                		}
                	}

                	// Only the millisecond value of each timestamp is stored; initSpcGraph
                	// rebuilds a calendar from it.
                	bvcdata.getValues()[vI] = vSamples;
                    bvcdata.getTimestamps()[vI] = timestamp.getTimeInMillis();
                    bvcdata.getNotes()[vI] = note;
                }
    		}
		}	
		
		return bvcdata;
	}

	@Override
	public void initSpcGraph() throws SPCException {
		// The three null checks enforce the order: the main, visual and data reads, or loadXML,
		// must come before initialisation.
		if (visualConfiguration == null )
			throw new SPCException("Cannot init graph: read configuration first");
		
		if (mainConfiguration == null )
			throw new SPCException("Cannot init graph: read configuration first");
		
		if (data == null )
			throw new SPCException("Cannot init graph: read configuration first");
		
    	// Inizializzazione del chart
        // -----------------------------------------------------------------------------
        initSPCBatchVariableControlChart(mainConfiguration.getChartType(), 
        		mainConfiguration.getNumOfSamples(), visualConfiguration.getNumDataPointsInView());
        
        // The table row headers below use labels looked up by key in the Properties that getText
        // returns.
        setResizeMode(0);

        // Intestazioni delle righe della tabella
        getChartData().setAlarmStatusValueRowHeader(getText().getProperty("LAB_000028"));
        getChartData().setTimeValueRowHeader(getText().getProperty("LAB_000027"));
        getChartData().setNumberSamplesValueRowHeader(getText().getProperty("LAB_000029"));
        getChartData().setNotesHeader(getText().getProperty("LAB_000026"));
        
        // Impostazione dei limiti di controllo

        double [] calLims = null;
        
        // Impostazione manuale dei limiti di controllo da parametro
        if (mainConfiguration.getLimitVals() != null) {
        	// Base limits are extracted first; if added limits also exist, the second extraction
        	// below replaces this result with one built from both strings joined by "|".
        	calLims = SPCUtility.extractControlLimits(this, mainConfiguration.getLimitVals(), mainConfiguration.getDecimalSeparator(), mainConfiguration.getThousandSeparator(), getText());
        }
        
        if (mainConfiguration.getLimitVals() != null && mainConfiguration.getAddedLimitVals() != null) {
        	calLims = SPCUtility.extractControlLimits(this, mainConfiguration.getLimitVals() + "|" + mainConfiguration.getAddedLimitVals(), 
        			mainConfiguration.getDecimalSeparator(), mainConfiguration.getThousandSeparator(), getText());
        }

        // Limits are applied to the chart data only when extraction gave a result.
        if (calLims != null) {
            getChartData().setControlLimitValues(calLims);
        }
        
        // Alarms setup methods
        setTableAlarmEmphasisMode(2);
        setChartAlarmEmphasisMode(1);

        // Custom setup
		// -----------------------------
	    // primary chart setup methods
		SPCChartObjects primaryChart = getPrimaryChart();
		primaryChart.setDisplayFrequencyHistogram(true);
		primaryChart.getProcessVariableData().getLineMarkerPlot().getSymbolAttributes().setSymbolSize(2);
		primaryChart.getFrequencyHistogramChart().getNormalCurveAttribute().setLineWidth(0.f);
		primaryChart.getFrequencyHistogramChart().setBarFillColor(SPCUtility.getNegativeNumberColor());
		primaryChart.setPlotMeasurementValues(visualConfiguration.isEnableScatterPlot());
		
		// Control-limit lines of type 2 get the positive colour and small markers, and type 1
		// lines get the negative colour; every type has its line width set to zero.
		for (SPCControlPlotObjectData c : primaryChart.getControlLimitData()) {
			if (c.getSPCControlLimitType() == 2) {
				c.getLineMarkerPlot().setColor(SPCUtility.getPositiveNumberColor());
				c.getLinePlot().setLineWidth(0f);
				c.getLineMarkerPlot().getSymbolAttributes().setSymbolSize(2);
			} else if (c.getSPCControlLimitType() == 1) {
				c.getLineMarkerPlot().setColor(SPCUtility.getNegativeNumberColor());
				c.getLinePlot().setLineWidth(0f);
			} else {
				c.getLinePlot().setLineWidth(0f);
			}
		}

		// One background is built from the graph background's scale and gradient direction, then
		// copied into both the plot and the histogram plot.
		Background b = new Background(primaryChart.getGraphBackground().getChartObjScale(), 1, ChartColors.WHITE,
                SPCUtility.getPlotColor(),
				primaryChart.getGraphBackground().getGradientDirection());
		primaryChart.getPlotBackground().copy(b);
		primaryChart.getFrequencyHistogramChart().getPlotBackground().copy(b);
		
		primaryChart.getDatatooltip().setEnableCalculatedValues(true);
		primaryChart.getDatatooltip().setEnableCategoryValues(false);
		primaryChart.getDatatooltip().setEnableProcessCapabilityValues(true);
		primaryChart.getFrequencyHistogramChart().getYAxis().setLineColor(ChartColors.RED);
		
        // secondary chart setup methods

		SPCChartObjects secondaryChart =  getSecondaryChart();
		secondaryChart.getProcessVariableData().getLineMarkerPlot().getSymbolAttributes().setSymbolSize(2);
		secondaryChart.getFrequencyHistogramChart().getNormalCurveAttribute().setLineWidth(0.f);
		secondaryChart.getFrequencyHistogramChart().setBarFillColor(SPCUtility.getNegativeNumberColor());
		secondaryChart.setPlotMeasurementValues(visualConfiguration.isEnableScatterPlot());
		
		// The secondary chart gets the same styling as the primary one, except that its type 2
		// markers are sized 20.
		for (SPCControlPlotObjectData c : secondaryChart.getControlLimitData()) {
			if (c.getSPCControlLimitType() == 2) {
				c.getLineMarkerPlot().setColor(SPCUtility.getPositiveNumberColor());
				c.getLinePlot().setLineWidth(0f);
				c.getLineMarkerPlot().getSymbolAttributes().setSymbolSize(20);
			} else if (c.getSPCControlLimitType() == 1) {
				c.getLineMarkerPlot().setColor(SPCUtility.getNegativeNumberColor());
				c.getLinePlot().setLineWidth(0f);
			} else {
				c.getLinePlot().setLineWidth(0f);
			}
		}
		
		Background b2 = new Background(secondaryChart.getGraphBackground().getChartObjScale(), 1, ChartColors.WHITE,
		                SPCUtility.getPlotColor(),
		                secondaryChart.getGraphBackground().getGradientDirection());
		secondaryChart.getPlotBackground().copy(b2);
		secondaryChart.getFrequencyHistogramChart().getPlotBackground().copy(b2);
		secondaryChart.setDisplayFrequencyHistogram(true);
		
		secondaryChart.getDatatooltip().setEnableCalculatedValues(true);
		secondaryChart.getDatatooltip().setEnableCategoryValues(false);
		secondaryChart.getDatatooltip().setEnableProcessCapabilityValues(true);
		
        setEnableScrollBar(true);
		// A null header array counts as zero headers, which clears the header level to 0.
		int numHeaders = mainConfiguration.getHeaderStrings() == null? 0 : mainConfiguration.getHeaderStrings().length;
        if (numHeaders != 0) {
        	
        	SPCUtility.clearInputString(getChartData());
        	
            // All headers except the last fill slots 0 onward in order; with four headers they go
            // to slots 0, 1 and 2, and the last goes to slot 11.
            for (int i=0; i < numHeaders-1; i++){
            	String hd = mainConfiguration.getHeaderStrings()[i];
            	// The name is the text before the first "="; splitting with limit -1 keeps empty
            	// parts, so "Lot=" still yields an empty value at index 1 instead of failing on a
            	// missing element.
            	SPCUtility.setInputStrings(getChartData(), i, hd.split("=")[0], hd.split("=", -1)[1]);
            }
            // l'ultima intestazione va sempre nella posizione 11
            String last = mainConfiguration.getHeaderStrings()[numHeaders-1];
            SPCUtility.setInputStrings(getChartData(), 11, last.split("=")[0], last.split("=", -1)[1]);

            // The level grows with the header count: 1 to 3 headers give level 1, 4 to 9 give
            // level 2, and 10 to 12 give level 3.
            if (numHeaders <= 3) {
                setHeaderStringsLevel(1);
            } else if (numHeaders <= 9) {
                setHeaderStringsLevel(2);
            } else {
                setHeaderStringsLevel(3);
            }
        } else {
            setHeaderStringsLevel(0);
        }
        
        setGraphStartPosX(0.200);
        
        if (mainConfiguration.getProcessCapabilityLimits() != null) {
            // Index 0 is the lower limit, and the last index, which is 1 for the two-value array,
            // is the upper limit.
            getChartData().setProcessCapabilityLSLValue(mainConfiguration.getProcessCapabilityLimits()[0]);

            getChartData().setProcessCapabilityUSLValue(mainConfiguration.getProcessCapabilityLimits()[mainConfiguration.getProcessCapabilityLimits().length - 1]);
        }
        
        if (visualConfiguration.getProcessCapabilityNames() != null) {
            for (int i = 0; i < visualConfiguration.getProcessCapabilityNames().length; i++) {
                // Each name, already checked by readVisualConfiguration, is turned back into its
                // enum constant, and its pcvalue is added to the chart data.
                getChartData().addProcessCapabilityValue(ProcessCapability.valueOf(visualConfiguration.getProcessCapabilityNames()[i]).pcvalue);
            }
        }
        
        setEnableInputStringsDisplay(visualConfiguration.isEnableInputStringsDisplay());

        setEnableCategoryValues(visualConfiguration.isEnableCategoryValues());

        setEnableCalculatedValues(visualConfiguration.isEnableCalculateValues());

        setEnableTotalSamplesValues(visualConfiguration.isEnableTotalValues());

        // Notes are shown only when readMainConfigurarion set a note column, that is, when it
        // existed in the grid.
        setEnableNotes(mainConfiguration.getNoteColumn() != null);

        setEnableTimeValues(visualConfiguration.isEnableTimeValues());

        setEnableAlarmStatusValues(visualConfiguration.isEnableAlarms());

        // Specifiche delle colonne della tabella con impostazione del tipo di background
        // e del colore del background
        getChartTable().setTableBackgroundMode(visualConfiguration.getTableType());
        getChartTable().setBackgroundColor1(visualConfiguration.getTableBack1());
        getChartTable().setBackgroundColor2(visualConfiguration.getTableBack2());
        
		// Sample records are added in grid row order with their zero-based row index, after all
		// the styling and before limits and scaling are computed from them.
		for (int vI = 0; vI < data.getValues().length; vI ++) {
			GregorianCalendar timestamp = (GregorianCalendar) startTime.clone();
			timestamp.setTimeInMillis(data.getTimestamps()[vI]);
			// Each stored millisecond value is set on a fresh clone of startTime, so every record
			// gets its own calendar object.
			String note = data.getNotes() == null? new String() : data.getNotes()[vI];
			getChartData().addNewSampleRecord(vI, timestamp, data.getValues()[vI], note);
		}
			
		//se non vi e impostazione manuale dei limiti di controllo avviene il calcolo dinamico degli stessi
		if(mainConfiguration.getLimitVals() == null || calLims == null){
			// This also covers the case where limits are configured but extraction returned null.
			autoCalculateControlLimits();
		}
		
		// Both Y ranges are scaled only after the records and limits are in place, and the chart
		// is rebuilt last so that all the settings above take effect together.
		autoScalePrimaryChartYRange();
		autoScaleSecondaryChartYRange();
		
		rebuildChartUsingCurrentData();
		
		// The popup listener is wired only now, once the chart data holds every record; the
		// builder it gets is whatever setPopupBuilder stored beforehand, possibly null.
		if(popupListener != null){
			popupListener.setChartData(getChartData());
			popupListener.addTelbetixObjectListener();
			popupListener.setPopupBuilder(popupBuilder);
		}

	}

	public void loadXML(Document aXmlDocument) throws SPCException {
		
        // The visual settings are read before the main ones; readDataRecords then finds both
        // fields set and reuses them instead of parsing the setup again.
        visualConfiguration = (BVCVisualConf) readVisualConfiguration(aXmlDocument);
        mainConfiguration = (BVCMainConf) readMainConfigurarion(aXmlDocument);
        data = (BVCData) readDataRecords(aXmlDocument);
		
		initSpcGraph();
	}

	public void print(ChartPrint printobj) {
		
		// The print object is bound to this chart before printing starts.
		printobj.setPrintChartView(this);
		printobj.startPrint();
	}

	public void saveJPEG() {
		// This name is only the suggestion shown in the chooser; the file written is the one the
		// user picks.
		String filename = "FrequencyApplication1.jpg";
		ChartBufferedImage savegraphJPEG = new ChartBufferedImage();
		ImageFileChooser imagefilechooser = new ImageFileChooser(this);
		// Nothing is rendered or saved if the chooser's process call returns false.
		if (imagefilechooser.process(filename)) {
			filename = imagefilechooser.getSelectedFilename();
			savegraphJPEG.setChartViewComponent(this);
			savegraphJPEG.render();
			savegraphJPEG.saveImageAsJPEG(filename);
		}
	}

	@Override
	public Properties getText() {
		// The label lookups in initSpcGraph call this once per key, and each call delegates to
		// SPCUtility.
		return SPCUtility.createChartDataProperties();
	}

	@Override
	public String exportAsImage(int width, int height,String base) {
		// The width, height and base string are passed through unchanged, and the shared utility
		// produces the result.
		return SPCUtility.exportAsImage(this,width,height,base);
	}

	@Override
	public void setPopupBuilder(TelbetixObjectPopupBuilder builder) {
		// Only stores the builder; it reaches the popup listener at the next run of initSpcGraph.
		this.popupBuilder = builder;
	}
}
