/*
 * Builds a time-variable SPC control chart from an XML DOM document. The setup node's attributes
 * are validated into a visual configuration and a main configuration. The grid rows are then read
 * into parallel arrays of timestamps, sample vectors and notes, and finally the inherited chart is
 * initialised and filled from those three objects. loadXML runs the read methods and then
 * initSpcGraph in that fixed order, and initSpcGraph refuses to run until all three fields are
 * set. Non-fatal setup problems are collected in a message list. An optional popup listener is
 * created while reading the main configuration and attached to the chart only at the end of
 * initialisation.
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
import com.quinncurtis.spcchartjava.SPCChartObjects;
import com.quinncurtis.spcchartjava.SPCControlPlotObjectData;
import com.quinncurtis.spcchartjava.SPCTimeVariableControlChart;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * This class extends the SPCTimeVariableControlChart abstract class.
 * Configuration can be loaded from an XML DOM object using the {@link #loadXML(Document)} method.
 *
 */
public class TVCPanel extends SPCTimeVariableControlChart implements SPCGraph {
	
	static final long serialVersionUID = -6414345603074687207L;


	/**
	 * Default starting time for chart
	 */
	private GregorianCalendar startTime = new GregorianCalendar();
	
	/**
	 * The main configuration
	 */
	private TVCMainConfiguration mainConfiguration; 
	
	/**
	 * The visual configuration for the chart
	 */
	private TVCVisualConfiguration visualConfiguration;
	
	
	/**
	 * Where the data are stored
	 */
	private TVCData data;
	
	/**
	 * A builder to build the Telbetix Object Popup
	 */
	private TelbetixObjectPopupBuilder popupBuilder;
	
	/**
	 * The builder is only stored here; initSpcGraph hands it to the popup listener at its very
	 * end, so it must be set before initSpcGraph (or loadXML) runs to have any effect.
	 */
	@Override
	public void setPopupBuilder(TelbetixObjectPopupBuilder builder) {
		this.popupBuilder = builder;
	}


	/**
	 * Warnings collected while reading the main configuration, used where a problem should not
	 * abort loading; nothing shown here clears the list, so messages from successive loads
	 * accumulate.
	 */
	private List<String> messages = new LinkedList<String>();
	
	
	/**
	 * Created by readMainConfigurarion only when the object-key attribute names an existing
	 * column; stays null otherwise, and initSpcGraph skips the popup wiring in that case.
	 */
	private TelbetixObjectListener popupListener;
	
	/**
	 * This static block sets common stuff to every chart
	 */
	static{
		// Runs once when the class is loaded, before any instance is built, so every chart of this
		// type shares these library-wide defaults.
		SPCUtility.setStaticVisualDefault();

		SPCUtility.setDefaultTableStrings();
		
	}

	
	@Override
	public List<String> getMessages() {
		// Returns the live list that addMessage appends to, so callers see later additions and any
		// change they make affects this chart's messages.
		return this.messages;
	}
	
	/**
	 * Adds a messages
	 * @param message the message to add
	 */
	private void addMessage(String message) {
		this.getMessages().add(message);
	}
	
	
	/**
	 * Every attribute read here is optional; an absent or empty attribute leaves the default of
	 * the new TVCVisualConfiguration untouched. The only failures are a non-integer points-in-view
	 * value and invalid capability names.
	 */
	@Override
	public GraphVisualConfiguration readVisualConfiguration(Document aXmlDocument) throws SPCException {
		
		TVCVisualConfiguration conf = new TVCVisualConfiguration();
	
		// Takes the first node matching the TVC setup XPath; all attributes below are read from
		// this single element.
		Element vTVCSetupNode = (Element) aXmlDocument.selectSingleNode(SPCSetup.TVC_XPATH.strvalue());
		
		//get the number of points in view attribute and validate	
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.DATA_POINTS.strvalue()))) {
				
			try {
				// Integer.parseInt rejects values such as "20.5" or " 20", which become a setup
				// SPCException instead of a NumberFormatException.
				conf.setNumDataPointsInView(Integer.parseInt(vTVCSetupNode.attributeValue(SPCSetup.DATA_POINTS.strvalue())));
			} catch (NumberFormatException exc) {
				throw new SPCException(SPCException.SETUP_EXCEPTION,"Malformed DataPtsInView attibute in TVC setup field");
			}
		}
			
		//read input strings boolean attribute
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.INPUT_STR.strvalue()))){
			
			// Boolean flags are true only for the exact string "1"; any other non-empty value, for
			// example "true" or "yes", sets the flag to false.
			conf.setEnableInputStringsDisplay(vTVCSetupNode.attributeValue(SPCSetup.INPUT_STR.strvalue()).equals("1"));
			
		}
		
		//read Category attribute
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.CAT_FLAG.strvalue()))) {
			
			conf.setEnableCategoryValues(vTVCSetupNode.attributeValue(SPCSetup.CAT_FLAG.strvalue()).equals("1"));
			
		}
		
		//read Calculated attribute	
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.CALC_FLAG.strvalue()))) {
			
			conf.setEnableCalculateValues(vTVCSetupNode.attributeValue(SPCSetup.CALC_FLAG.strvalue()).equals("1"));
			
		}
		
		//read Total boolean attribute
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.TOT_FLAG.strvalue()))) {
			
			conf.setEnableTotalValues(vTVCSetupNode.attributeValue(SPCSetup.TOT_FLAG.strvalue()).equals("1"));
			
		}
		
		//read Time boolean attribute
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.TIME_FLAG.strvalue()))) {
			
			conf.setEnableTimeValues(vTVCSetupNode.attributeValue(SPCSetup.TIME_FLAG.strvalue()).equals("1"));
			
		}
		
		//read alarms boolean attribute
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.ALARMS_FLAG.strvalue()))) {
			
			conf.setEnableAlarms(vTVCSetupNode.attributeValue(SPCSetup.ALARMS_FLAG.strvalue()).equals("1"));
			
		}
		
		//read table type attribute and validate it
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.TABLE_TYPE.strvalue()))) {
			
			// Only the strings "0" to "4" are accepted; any other non-empty value is silently
			// ignored and the default table type is kept.
			String vTableType = vTVCSetupNode.attributeValue(SPCSetup.TABLE_TYPE.strvalue());
			if (vTableType.equals("0")) {
				conf.setTableType(0);
			}
			else if (vTableType.equals("1")) {
				conf.setTableType(1);
			}
			else if (vTableType.equals("2")) {
				conf.setTableType(2);
			}
			else if (vTableType.equals("3")) {
				conf.setTableType(3);
			}
			else if (vTableType.equals("4")) {
				conf.setTableType(4);
			}
			
		}
		
		//table background color 1
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.TABLE_COLOR1.strvalue()))) {

			// The colour code string is converted by the format utility; empty attributes keep the
			// default table background.
			conf.setTableBack1(TelbetixFormatUtility.colorCodeToColorObj(vTVCSetupNode.attributeValue(SPCSetup.TABLE_COLOR1.strvalue())));
		}
		
		//table background color 2
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.TABLE_COLOR2.strvalue()))) {
			
			conf.setTableBack2(TelbetixFormatUtility.colorCodeToColorObj(vTVCSetupNode.attributeValue(SPCSetup.TABLE_COLOR2.strvalue())));
		}
		
		//process capability names
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.CAPAB_NAMES.strvalue()))) {
			
			String vCapabAsString = vTVCSetupNode.attributeValue(SPCSetup.CAPAB_NAMES.strvalue());
			// Names are separated by "|". There must be at least one name and no more than the
			// number of ProcessCapability constants. Each name must match a constant name exactly,
			// because valueOf is case-sensitive. Duplicates are not rejected.
			String[] capabNames = StringUtility.words(vCapabAsString, "|");
			if (capabNames.length > ProcessCapability.values().length || capabNames.length == 0) {
				throw new SPCException(SPCException.SETUP_EXCEPTION,"Attribute Capability Names is not valid");
			}
			for (int i = 0; i < capabNames.length; i++) {
				try{
					// The returned constant is discarded; the call only validates the name, and
					// the names are resolved again in initSpcGraph.
					ProcessCapability.valueOf(capabNames[i]);
				}catch (IllegalArgumentException ex) {
					throw new SPCException(SPCException.SETUP_EXCEPTION,"Value \""+capabNames[i]+"\" in Capability Names is not valid");
				}
			}
			conf.setProcessCapabilityNames(capabNames);
			
		}
		
		return conf;
		
	}

	/**
	 * ChartType, Samples, Keys and TimeStep are required; the remaining attributes are optional.
	 * Besides the configuration, this method can fill the message list and create popupListener as
	 * a side effect on this instance.
	 */
	@Override
	public GraphMainConfiguration readMainConfigurarion(Document aXmlDocument) throws SPCException {

		TVCMainConfiguration conf = new TVCMainConfiguration();
		
		Element vTVCSetupNode = (Element) aXmlDocument.selectSingleNode(SPCSetup.TVC_XPATH.strvalue());
		
		//chart type attribute read and validation
		try {
			// Integer.parseInt(null) also throws NumberFormatException, so a missing attribute
			// ends up in the same SPCException as a malformed one.
			conf.setChartType(Integer.parseInt(vTVCSetupNode.attributeValue(SPCSetup.CHART_TYPES.strvalue())));
		} catch (NumberFormatException exc) {
			throw new SPCException(SPCException.SETUP_EXCEPTION,"Undefined or malformed ChartType attibute in TVC setup field");
		}
		
		// The accepted chart types are the integers 1 through 6 inclusive.
		if (conf.getChartType() != 1 &&
		    conf.getChartType() != 2 &&
		    conf.getChartType() != 3 &&
		    conf.getChartType() != 4 &&
		    conf.getChartType() != 5 &&
		    conf.getChartType() != 6) {

			throw new SPCException(SPCException.SETUP_EXCEPTION,"Invalid ChartType attibute value in TVC setup field (must be 1-5): "+conf.getChartType());
		}
				
		
		//numof samples attribute reading and validation
		String vSamplesNum = vTVCSetupNode.attributeValue(SPCSetup.SAMPLES.strvalue());
		// The emptiness check runs first so a missing sample count gets a clear error before
		// parsing.
		if (StringUtility.isEmptyString(vSamplesNum)) {

			throw new SPCException(SPCException.SETUP_EXCEPTION,"Undefined or malformed Samples attibute in TVC setup field");
		}
		try {
			conf.setNumOfSamples(Integer.parseInt(vSamplesNum));
		} catch (NumberFormatException exc) {
			throw new SPCException(SPCException.SETUP_EXCEPTION,"Undefined or malformed Samples attibute in TVC setup field");
		}
		
		// chart type 5 is the individual range chart
		if (conf.getChartType() == 5
				&& conf.getNumOfSamples() != 1) {
			// Chart type 5 is tied to a sample size of exactly one, so a value such as 3 is
			// rejected here.
			throw new SPCException(SPCException.SETUP_EXCEPTION, "Sample size must be '1' when chart type is \"Individual Range Chart\"!");
		}
					
		// The array has one slot per sample; its entries are filled from the keys attribute just
		// below.
		conf.setSamplesColumns(new String[conf.getNumOfSamples()]);

		//the keys attribute
		String vKeysAsString = vTVCSetupNode.attributeValue(SPCSetup.KEYS.strvalue());
		if (StringUtility.isEmptyString(vKeysAsString)) {
			throw new SPCException(SPCException.SETUP_EXCEPTION,"Undefined or malformed Keys attibute in TVC setup field");
		}
		
		// Keys are laid out as date|time|sample1|...|sampleN, so with 3 samples exactly 5 keys are
		// required, for example "D|T|S1|S2|S3".
		String[] vKeys = StringUtility.words(vKeysAsString, "|");
		if (vKeys.length != 2+conf.getNumOfSamples()) {
			throw new SPCException(SPCException.SETUP_EXCEPTION,"Undefined or malformed Keys attibute in TVC setup field");
		}
			
		conf.setDateColumn(vKeys[0]);
		conf.setTimeColumn(vKeys[1]);
		
		//load dynamic keys
		for (int vI = 0; vI<conf.getNumOfSamples();vI++) {
			// Offset by 2 because the first two keys are the date and time columns.
			conf.getSamplesColumns()[vI] = vKeys[vI+2];
			
		}

		//read the grid xml object
		UIGridXmlObject vSPCGridObject = new UIGridXmlObject(aXmlDocument);
		//load the decimal and thousand separator
		conf.setDecimalSeparator(vSPCGridObject.getDecimalSeparator());
		conf.setThousandSeparator(vSPCGridObject.getThousandSeparator());
		
		//read the control limits and validate them (attribute ctrl limits)
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.CTRL_LIMITS.strvalue()))) {
			
			// The control limits must split on "|" into exactly six fields, which SPCUtility then
			// validates. The raw attribute string, not the split array, is what gets stored.
			String[] coppie = StringUtility.words(vTVCSetupNode.attributeValue(SPCSetup.CTRL_LIMITS.strvalue()), "|");
			
			if(coppie != null && coppie.length == 6){
				try {
					// Validation failures propagate unchanged as SPCException.
					SPCUtility.areValidControlLimits(coppie);
				} catch (SPCException e) {
					throw e;
				} 
			}
			else{
				throw new SPCException(SPCException.SETUP_EXCEPTION,"Malformed attribute Control Limits");
			}
			
			conf.setLimitVals(vTVCSetupNode.attributeValue(SPCSetup.CTRL_LIMITS.strvalue()));
		}
		
		//read the added control limits and validate them (attribute ctrl limits added)
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.CTRL_LIMITS_ADD.strvalue()))) {
			
			// Unlike the base limits, any number of added fields is passed on to their own
			// validator.
			String[] coppie = StringUtility.words(vTVCSetupNode.attributeValue(SPCSetup.CTRL_LIMITS_ADD.strvalue()), "|");
			
			if(coppie != null){
				try {
					SPCUtility.areValidAddedControlLimits(coppie);
				} catch (SPCException e) {
					throw e;
				} 
			}
			else{
				throw new SPCException(SPCException.SETUP_EXCEPTION,"Malformed attribute Added Control Limits");
			}
			
			// Stored raw; initSpcGraph appends it after the base limits with a "|" separator.
			conf.setAddedLimitVals(vTVCSetupNode.attributeValue(SPCSetup.CTRL_LIMITS_ADD.strvalue()));
		}

		//set the time increment
		try {
			// TimeStep is required: a missing attribute reaches parseInt as null and is reported
			// as malformed.
			conf.setTimeIncrementMinutes(Integer.parseInt(vTVCSetupNode.attributeValue(SPCSetup.TIMESTEP.strvalue())));
		} catch (NumberFormatException exc) {
			throw new SPCException(SPCException.SETUP_EXCEPTION,"Malformed TimeStep attibute in TVC setup field");
		}
		
		//get the input string attribute
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.HEADERSTRINGS.strvalue()))) {
			
			// Header strings are "|"-separated name=value pairs, at most 12. Each must contain
			// "=", or the whole setup is rejected. An attribute that splits into nothing sets the
			// headers to null.
			String headersAsString = vTVCSetupNode.attributeValue(SPCSetup.HEADERSTRINGS.strvalue());
			String[] headers = StringUtility.words(headersAsString, "|");
			if(headers != null && headers.length != 0){
				if(headers.length > 12){
					throw new SPCException(SPCException.SETUP_EXCEPTION,"Headers Strings must be at least 12");
				}
				conf.setHeaderStrings(new String[headers.length]);
				for (int vI = 0; vI<headers.length; vI++) {
					//test if the element contains the equal sign
					if (headers[vI].indexOf("=") == -1) {
						throw new SPCException(SPCException.SETUP_EXCEPTION,"Undefined or malformed Headers String attibute in BVC setup field");
					}
					conf.getHeaderStrings()[vI] = headers[vI];
				}
			}
			else{
				conf.setHeaderStrings(null);
			}
		}
		
		//populate the capability limits and check if they are valid
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.CAPAB_LIMITS.strvalue()))) {
			
			String vCapLimitValsAsString = vTVCSetupNode.attributeValue(SPCSetup.CAPAB_LIMITS.strvalue());
			// Exactly two values are required; index 0 later becomes the lower and index 1 the
			// upper specification limit. Both are parsed with the grid's thousand and decimal
			// separators, so "1.234,5" reads as 1234.5 when those are "." and ",".
			String[] vCapLimitsVals = StringUtility.words(vCapLimitValsAsString, "|");
			if (vCapLimitsVals.length != 2) {
				throw new SPCException(SPCException.SETUP_EXCEPTION,"Capability limits must be '2'");
			}
			
			conf.setProcessCapabilityLimits(new double[2]);
			for (int vI = 0; vI < vCapLimitsVals.length; vI++) {
				try {
					conf.getProcessCapabilityLimits()[vI] =
						UIGridXmlObject.manageNumber(
								vCapLimitsVals[vI],
								vSPCGridObject.getThousandSeparator(),
								vSPCGridObject.getDecimalSeparator()
						);
				}
				catch (NumberFormatException vExc) {
					throw new SPCException(SPCException.SETUP_EXCEPTION,"Malformed Capability Limits attribute");
				}
			}

		}
		
		//note keys attribute
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.NOTEKEYS.strvalue()))) {
			
			// A note column missing from the grid is only a warning: the note column stays unset,
			// so data reading uses empty notes instead.
			String key = vTVCSetupNode.attributeValue(SPCSetup.NOTEKEYS.strvalue());
			if(!vSPCGridObject.existColumnByCode(key)){
				addMessage("Attenzione! La colonna "+key+"non esiste nella tabella. Impossibile leggere le note");
			}
			else{
				conf.setNoteColumn((vTVCSetupNode.attributeValue(SPCSetup.NOTEKEYS.strvalue())));
			}
		}
		
		//object keys attribute
		if (StringUtility.isNotEmptyString(vTVCSetupNode.attributeValue(SPCSetup.OBJECTKEYS.strvalue()))){
			
			// A missing object column is fatal, unlike the note column. The popup type depends on
			// whether the column carries a Telbetix type: an empty type shows the plain column
			// value, otherwise an object manager bound to the grid and key is attached.
			String key = vTVCSetupNode.attributeValue(SPCSetup.OBJECTKEYS.strvalue());
			if(!vSPCGridObject.existColumnByCode(key)){
				throw new SPCException("Attenzione! La colonna "+key+"non esiste nella tabella. Impossibile leggere l'oggetto");
			}
			conf.setObjectColumn(vTVCSetupNode.attributeValue(SPCSetup.OBJECTKEYS.strvalue()));
			this.popupListener = new TelbetixObjectListener(this);
			if(vSPCGridObject.getColumnByCode(key).getTipoTelbetix().isEmpty()){
				this.popupListener.setPopupType(TelbetixObjectListener.POPUP_VALORE_COLONNA);
			}
			else{
				this.popupListener.setPopupType(TelbetixObjectListener.POPUP_OGGETTO_TELBETIX);
				this.popupListener.setObjectManager(new TelbetixObjectManager(vSPCGridObject, key));
			}
		}
		
		return conf;
		
		
	}

	/**
	 * Turns each grid row into one record: an epoch-millisecond timestamp, a DoubleArray of
	 * samples, and a note. Configurations are read lazily only when the fields are still null, so
	 * after loadXML the stored ones are reused.
	 */
	@Override
	public GraphDataRecords readDataRecords(Document aXmlDocument)
			throws SPCException {

		TVCData tvcdata = new TVCData();
		
		// This lazy read assigns the instance fields, so calling this method directly also
		// prepares initSpcGraph's preconditions except for data.
		if(this.mainConfiguration == null){
			this.mainConfiguration = (TVCMainConfiguration) this.readMainConfigurarion(aXmlDocument);
		}
		if(this.visualConfiguration == null){
			this.visualConfiguration = (TVCVisualConfiguration) this.readVisualConfiguration(aXmlDocument);
		}
		
		if(aXmlDocument!=null){
			//get the grid dom object
			UIGridXmlObject vSPCGridObject = new UIGridXmlObject(aXmlDocument);
			// A grid without columns returns a TVCData whose arrays were never set, rather than
			// empty arrays.
			if (vSPCGridObject==null || vSPCGridObject.getColumnsCount()<=0){
				return tvcdata;
			}
			
			//check the date and zero time parameters
			String vTipoDate =  vSPCGridObject.getColumnByCode(this.mainConfiguration.getDateColumn()).getTipoTelbetix();
			String vParametroDate = vSPCGridObject.getColumnByCode(this.mainConfiguration.getDateColumn()).getParametroTelbetix();
			
			String vTipoTime = vSPCGridObject.getColumnByCode(this.mainConfiguration.getTimeColumn()).getTipoTelbetix();
			String vParametroTime = vSPCGridObject.getColumnByCode(this.mainConfiguration.getTimeColumn()).getParametroTelbetix();
			
		
			// The three arrays are parallel and indexed by grid row, each sized to the row count.
			tvcdata.setTimestamps(new long[vSPCGridObject.getRowsCount()]);
			tvcdata.setValues(new DoubleArray[vSPCGridObject.getRowsCount()]);
			tvcdata.setNotes(new String[vSPCGridObject.getRowsCount()]);
			//populate the data array
			for (int vI=0;vI<vSPCGridObject.getRowsCount();vI++) {
				//get the int day
				String vDate = vSPCGridObject.getValueForCell(vI, this.mainConfiguration.getDateColumn());
				String vTime = vSPCGridObject.getValueForCell(vI, this.mainConfiguration.getTimeColumn());
				// Rows get an empty-string note when no note column is configured.
				String note = this.mainConfiguration.getNoteColumn() == null ? "" : vSPCGridObject.getValueForCell(vI, this.mainConfiguration.getNoteColumn());
				// The calendar is cloned from startTime so that the shared field is never modified
				// by the per-row setTime below.
				GregorianCalendar timestamp = (GregorianCalendar)this.startTime.clone();
				long vDateInMillis = TelbetixUtility.getDayInMillis(vTipoDate, vParametroDate, vDate);
				long vHourInMillis = TelbetixUtility.getHourInMillis(vTipoTime, vParametroTime, vTime);
				// Day and time-of-day millis are summed; for example a day value at midnight plus
				// an hour value of 02:30 adds 9,000,000 ms.
				timestamp.setTime(new Date(vDateInMillis+vHourInMillis));
		
				DoubleArray vSamples = new DoubleArray(this.mainConfiguration.getNumOfSamples());
				Object vTmpSample = null;
				
				for (int vI2 = 0; vI2<this.mainConfiguration.getNumOfSamples();vI2++) {
					// Every sample cell must come back from the grid as a Double. Anything else
					// aborts the whole read, and the message reports the zero-based row index.
					vTmpSample = vSPCGridObject.getFormattedValueForCell(vI, this.mainConfiguration.getSamplesColumns()[vI2]);
					if (vTmpSample instanceof Double) {
						vSamples.setElement(vI2, ((Double)vTmpSample).doubleValue());
					}
					else {
						throw new SPCException("No numeric data in column "+this.mainConfiguration.getSamplesColumns()[vI2]+",line "+vI);
					}		
				}
				tvcdata.getTimestamps()[vI] = timestamp.getTimeInMillis();
				tvcdata.getValues()[vI] = vSamples;
				tvcdata.getNotes()[vI] = note;
			}
		}
		
		return tvcdata;
	}

	/**
	 * Precondition: both configurations and the data must already be loaded, as loadXML does;
	 * otherwise an SPCException is thrown before the chart is touched.
	 */
	@Override
	public void initSpcGraph() throws SPCException {
		if(visualConfiguration == null || mainConfiguration == null || data == null){
			throw new SPCException("Cannot init graph: read configuration first");
		}
		
		setTableAlarmEmphasisMode(2);  
		setChartAlarmEmphasisMode(1); 
		// Initialises the inherited chart with chart type, sample size, points in view and time
		// increment in minutes. The chart data, table and primary and secondary chart objects
		// configured below are used only after this call.
		initSPCTimeVariableControlChart(
				mainConfiguration.getChartType(), 
				mainConfiguration.getNumOfSamples(), 
				visualConfiguration.getNumDataPointsInView(),
				mainConfiguration.getTimeIncrementMinutes());
		setResizeMode(0);

		// Row headers come from the localized properties; getText builds a new Properties object
		// on each call.
		getChartData().setAlarmStatusValueRowHeader(getText().getProperty("LAB_000028"));
		getChartData().setTimeValueRowHeader(getText().getProperty("LAB_000027"));
		getChartData().setNumberSamplesValueRowHeader(getText().getProperty("LAB_000029"));
		getChartData().setNotesHeader(getText().getProperty("LAB_000026"));
		
		//set all input strings
		int numHeaders = mainConfiguration.getHeaderStrings() == null ? 0 : mainConfiguration.getHeaderStrings().length; 
		if(numHeaders != 0){
			SPCUtility.clearInputString(getChartData());
			int i = 0;
			for (; i < numHeaders - 1; i++) {
				String hd = mainConfiguration.getHeaderStrings()[i];
				SPCUtility.setInputStrings(getChartData(), i, hd.split("=")[0], hd.split("=", -1)[1]);			
			}
			String last = mainConfiguration.getHeaderStrings()[numHeaders - 1];
			SPCUtility.setInputStrings(getChartData(), 11, last.split("=")[0], last.split("=", -1)[1]);	
			if(numHeaders <= 4){
				this.setHeaderStringsLevel(1);
			}
			else if(numHeaders <= 8){
				this.setHeaderStringsLevel(2);
			}
			else{
				this.setHeaderStringsLevel(3);
			}

		}
		else{
			this.setHeaderStringsLevel(0);
		}
			

		setGraphStartPosX(0.2); 
		
		// When added limits exist, the limits are recomputed from the combined base|added string,
		// replacing the first result. Added limits without base limits are ignored.
		double[] calLims = null;
		
		//calc and set control limits
		if(mainConfiguration.getLimitVals()!=null){
			calLims = SPCUtility.extractControlLimits(this, mainConfiguration.getLimitVals(), 
					mainConfiguration.getDecimalSeparator(), mainConfiguration.getThousandSeparator(), 
					getText());
		}
		if(mainConfiguration.getLimitVals()!=null && mainConfiguration.getAddedLimitVals()!=null){
			calLims = SPCUtility.extractControlLimits(this, 
					mainConfiguration.getLimitVals() + "|" + mainConfiguration.getAddedLimitVals(), 
					mainConfiguration.getDecimalSeparator(), 
					mainConfiguration.getThousandSeparator(), getText());
		}
		
		// Limits are applied and the chart rebuilt only when extraction produced values; otherwise
		// limits are auto-calculated after the samples are added.
		if ( calLims!=null) {
			getChartData().setControlLimitValues(calLims);
			rebuildChartUsingCurrentData();
		}
		
		//set process capabilities limits and check 
		if(mainConfiguration.getProcessCapabilityLimits() != null){
			// Index 0 of the capability limits is the lower specification limit and index 1 the
			// upper one, as validated in readMainConfigurarion.
			getChartData().setProcessCapabilityLSLValue(mainConfiguration.getProcessCapabilityLimits()[0]);
			getChartData().setProcessCapabilityUSLValue(mainConfiguration.getProcessCapabilityLimits()[1]);
		}
		if(visualConfiguration.getProcessCapabilityNames() != null){
			for (int i = 0; i < visualConfiguration.getProcessCapabilityNames().length; i++) {
				
				// Names are resolved again to their enum constants, and each constant's pcvalue is
				// added in the configured order.
				getChartData().addProcessCapabilityValue(
						ProcessCapability.valueOf(visualConfiguration.getProcessCapabilityNames()[i]).pcvalue);
			}
		}
		
		setEnableInputStringsDisplay(visualConfiguration.isEnableInputStringsDisplay());

		setEnableCategoryValues(visualConfiguration.isEnableCategoryValues());

		setEnableCalculatedValues(visualConfiguration.isEnableCalculateValues());
	 
		setEnableTotalSamplesValues(visualConfiguration.isEnableTotalValues());  // calcolo e visualizzazione totale sample

		// Notes are shown only when a note column exists and no object column is configured.
		boolean abilitaNote = mainConfiguration.getNoteColumn() != null && mainConfiguration.getObjectColumn() == null;
		
		setEnableNotes(abilitaNote);  // note
		
		setEnableTimeValues(visualConfiguration.isEnableTimeValues());  // visibile colonna ore

		setEnableAlarmStatusValues(visualConfiguration.isEnableAlarms());  // alarms
		
		SPCChartObjects primaryChart = getPrimaryChart();
		
		// add frequency histogram data to primary chart
		primaryChart.setDisplayFrequencyHistogram(true);
		
        // adjust size of symbol markers
        primaryChart .getProcessVariableData().getLineMarkerPlot().getSymbolAttributes().setSymbolSize(2);
		
        // remove normal curve and change histogram fill color
		primaryChart.getFrequencyHistogramChart().getNormalCurveAttribute().setLineWidth(0.0f);
		primaryChart.getFrequencyHistogramChart().setBarFillColor(SPCUtility.getNegativeNumberColor());

		
		primaryChart.setPlotMeasurementValues(visualConfiguration.isEnableScatterPlot());
		
		// Control-limit lines are hidden (width 0) so only their markers show. Limit type 2 gets
		// the positive colour with size-2 markers, type 1 the negative colour, and other types
		// size-1 markers.
		for (SPCControlPlotObjectData c : primaryChart.getControlLimitData()) {
			if(c.getSPCControlLimitType() == 2){
				c.getLineMarkerPlot().setColor(SPCUtility.getPositiveNumberColor());
				c.getLinePlot().setLineWidth(0f);
				c.getLineMarkerPlot().getSymbolAttributes().setSymbolSize(2);
			}
			else if(c.getSPCControlLimitType() == 1){
				c.getLineMarkerPlot().setColor(SPCUtility.getNegativeNumberColor());
				c.getLinePlot().setLineWidth(0f);
			}
			else{
				c.getLinePlot().setLineWidth(0f);
				c.getLineMarkerPlot().getSymbolAttributes().setSymbolSize(1);
			}
		}

		
		// One background is built from the primary chart's scale and copied into both the plot
		// area and the histogram plot area.
		Background b = new Background(primaryChart.getGraphBackground().getChartObjScale(), 1, ChartColors.WHITE, SPCUtility.getPlotColor(), 1);
		primaryChart.getPlotBackground().copy(b);
		primaryChart.getFrequencyHistogramChart().getPlotBackground().copy(b);
		
		primaryChart.getDatatooltip().setEnableCalculatedValues(true);
		primaryChart.getDatatooltip().setEnableCategoryValues(false);
		primaryChart.getDatatooltip().setEnableProcessCapabilityValues(true);
		
		SPCChartObjects secondaryChart = getSecondaryChart();
		
		// add frequency histogram data to secondary chart
		secondaryChart.setDisplayFrequencyHistogram(true);
		
        // adjust size of symbol markers
		secondaryChart .getProcessVariableData().getLineMarkerPlot().getSymbolAttributes().setSymbolSize(2);
		
        // remove normal curve and change histogram fill color
		secondaryChart.getFrequencyHistogramChart().getNormalCurveAttribute().setLineWidth(0.0f);
		secondaryChart.getFrequencyHistogramChart().setBarFillColor(SPCUtility.getNegativeNumberColor());
		
		
		secondaryChart.setPlotMeasurementValues(visualConfiguration.isEnableScatterPlot());

		// The secondary chart gets the same limit styling, except that type 1 markers are also set
		// to size 2 here.
		for (SPCControlPlotObjectData c : secondaryChart.getControlLimitData()) {
			if(c.getSPCControlLimitType() == 2){
				c.getLineMarkerPlot().setColor(SPCUtility.getPositiveNumberColor());
				c.getLinePlot().setLineWidth(0f);
				c.getLineMarkerPlot().getSymbolAttributes().setSymbolSize(2);
			}
			else if(c.getSPCControlLimitType() == 1){
				c.getLineMarkerPlot().setColor(SPCUtility.getNegativeNumberColor());
				c.getLinePlot().setLineWidth(0f);
				c.getLineMarkerPlot().getSymbolAttributes().setSymbolSize(2);
			}
			else{
				c.getLinePlot().setLineWidth(0f);
				c.getLineMarkerPlot().getSymbolAttributes().setSymbolSize(1);
			}
		}

		// The secondary chart gets its own background built from its own scale, copied into the
		// plot area and the histogram.
		Background b2 = new Background(secondaryChart.getGraphBackground().getChartObjScale(), 1, ChartColors.WHITE, SPCUtility.getPlotColor(), 1);
		secondaryChart.getPlotBackground().copy(b2);
		secondaryChart.getFrequencyHistogramChart().getPlotBackground().copy(b2);

		
		secondaryChart.getDatatooltip().setEnableCalculatedValues(true);
		secondaryChart.getDatatooltip().setEnableCategoryValues(false);
		secondaryChart.getDatatooltip().setEnableProcessCapabilityValues(true);
		
		//set the scroll bar
		setEnableScrollBar(true);
				
				
		// Table background mode and colours come from the visual configuration, or from its
		// defaults when the attributes were absent.
		getChartTable().setTableBackgroundMode(visualConfiguration.getTableType());
		getChartTable().setBackgroundColor1(visualConfiguration.getTableBack1());
		getChartTable().setBackgroundColor2(visualConfiguration.getTableBack2());

		// Records are added one per grid row in read order. Each timestamp is a clone of startTime
		// set to the stored millis, and a null notes array becomes an empty note.
		for (int vI = 0;vI<data.getValues().length;vI++){
			GregorianCalendar timestamp = (GregorianCalendar)this.startTime.clone();
			timestamp.setTimeInMillis(data.getTimestamps()[vI]);
			String note = data.getNotes() == null ? 
					new String() : data.getNotes()[vI];
			getChartData().addNewSampleRecord(timestamp, data.getValues()[vI], note);
		}
		
		// Auto-calculation from the loaded samples runs whenever no configured limits were
		// applied, so it must come after the records are added.
		if(mainConfiguration.getLimitVals() == null ||  calLims == null){
			autoCalculateControlLimits();
		}
	
		// Both Y ranges are rescaled to the added data before the final rebuild renders
		// everything.
		autoScalePrimaryChartYRange();
		autoScaleSecondaryChartYRange();
	
		rebuildChartUsingCurrentData();
		
		// The listener is wired only after the chart data holds all samples, and it receives
		// whichever popup builder is set at this moment, possibly null.
		if(this.popupListener != null){
			this.popupListener.setChartData(getChartData());
			this.popupListener.addTelbetixObjectListener();
			this.popupListener.setPopupBuilder(this.popupBuilder);
		}
		
	}

	/**
	 * Each call replaces all three stored objects from the new document before initialising, so a
	 * chart can be reloaded. The message list is not reset between loads.
	 */
	public void loadXML(Document aXmlDocument) throws SPCException {
		//create the visual configuration it's mandatory to read this first
		this.visualConfiguration = (TVCVisualConfiguration) this.readVisualConfiguration(aXmlDocument);
		
		//create the main id configuration
		this.mainConfiguration = (TVCMainConfiguration) this.readMainConfigurarion(aXmlDocument);
		
		//build the data records
		this.data = (TVCData) this.readDataRecords(aXmlDocument);
		
		//now that all the data are available initialize the spc bean
		this.initSpcGraph();
		
	}

	/**
	 * The print object is pointed at this chart view before printing starts.
	 */
	public void print(ChartPrint printobj) {
		// Print the chart screen.
		printobj.setPrintChartView(this);
		printobj.startPrint();
	}

	/**
	 * The chooser is offered a default file name, and the image is rendered and written only when
	 * process returns true; cancelling writes nothing.
	 */
	public void saveJPEG() {
		// save chart in jpeg format to disk
		String filename = "FrequencyApplication1.jpg";
		ChartBufferedImage savegraphJPEG = new ChartBufferedImage();
		ImageFileChooser imagefilechooser =new ImageFileChooser(this);
		if(imagefilechooser.process(filename)==true) {
			filename = imagefilechooser.getSelectedFilename();
			savegraphJPEG.setChartViewComponent(this);
			savegraphJPEG.render();
			savegraphJPEG.saveImageAsJPEG(filename);
		} //end if
		
	}

	@Override
	public Properties getText() {
		// Builds a fresh Properties on each call, so the label lookups in initSpcGraph each create
		// their own instance.
		return SPCUtility.createChartDataProperties();
	}

	@Override
	public String exportAsImage(int width, int height, String base) {
		// Image export is delegated entirely to SPCUtility, passing this chart and the requested
		// size and base.
		return SPCUtility.exportAsImage(this, width, height, base);
	}

}
