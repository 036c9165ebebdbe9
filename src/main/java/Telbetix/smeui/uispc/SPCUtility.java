/*
 * Static helpers for Quinn-Curtis SPC charts. They export a chart view to a temporary JPEG, fill
 * or clear the twelve header fields of an SPCControlChartData by slot number, and set the
 * library-wide default fonts and table labels. They also validate and parse pipe-separated
 * control-limit strings such as "T_P=10|L_P=8|...". extractControlLimits turns such a string into
 * an array indexed by ControlLimits and adds any extra limits to the primary or secondary chart.
 * The font and label setters change static library defaults rather than any single chart.
 */
package Telbetix.smeui.uispc;

import Telbetix.smeui.uidatastructure.uigridxml.UIGridXmlObject;

import com.quinncurtis.chart2djava.ChartBufferedImage;
import com.quinncurtis.chart2djava.ChartView;
import com.quinncurtis.spcchartjava.FrequencyHistogramChart;
import com.quinncurtis.spcchartjava.ParetoChart;
import com.quinncurtis.spcchartjava.SPCChartBase;
import com.quinncurtis.spcchartjava.SPCChartObjects;
import com.quinncurtis.spcchartjava.SPCControlChartData;
import com.quinncurtis.spcchartjava.SPCControlLimitRecord;
import com.quinncurtis.spcchartjava.SPCDataToolTip;
import com.quinncurtis.spcchartjava.SPCGeneralizedTableDisplay;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.util.Properties;

public class SPCUtility {

	/**
	 * Keys accepted after the first six pairs. extractControlLimits reads each letter by position:
	 * a key containing "L" is a lower limit, otherwise upper; "2" means a 2-sigma level, otherwise
	 * 3; "P" targets the primary chart, otherwise the secondary.
	 */
	enum AddedControlLimits {
		L2_P,
		H2_P,
		L2_S,
		H2_S,
		L3_P,
		H3_P,
		L3_S,
		H3_S
	}
	
	/**
	 * The six keys every limit string must carry; index is the slot each value takes in the array
	 * returned by extractControlLimits.
	 */
	enum ControlLimits {
		T_P(0), 	// Target Primario
		L_P(1), 	// LCL Primario (=3)
		H_P(2), 	// UCL Primario (=3)
		T_S(3),	 	// Target Secondario
		L_S(4), 	// LCL Secondario (=3)
		H_S(5); 	// UCL Secondario (=3)

		int index;

		private ControlLimits(int index) {
			this.index = index;
		}

		int getindex() {
			return index;
		}
	}


	/**
	 * Crea una immagine a partire da un chart QuinnCurtis.
	 * @param chart
	 * @param width
	 * @param height
	 * @param baseDirectory La cartella nella quale verrà creato il file.
	 * @return 
	 */
	public static String exportAsImage(ChartView chart, int width, int height, String baseDirectory){
		// Returns the absolute path of the written JPEG, or null if the temporary file cannot be
		// created or saving throws; a null baseDirectory leaves base null, so createTempFile uses
		// the system temporary directory.
		String filename = null;
		File base = null;
		if (baseDirectory != null) {
			base = new File(baseDirectory);
		}
		// The view is resized before the buffered image is built from it, so the image uses these
		// dimensions.
		chart.setSize(width, height);
		ChartBufferedImage bufferChartImage = new ChartBufferedImage(chart, 1);
		try {
			// createTempFile creates an empty file with a unique name (prefix "spcbvc", suffix
			// ".jpg"); saveImageAsJPEG then writes into that path.
			File f = File.createTempFile("spcbvc", ".jpg", base);
			filename = f.getAbsolutePath();
		} catch (IOException ex) {
			return null;
		}

		try {
			bufferChartImage.saveImageAsJPEG(filename);
		} catch (Throwable t) {
			t.printStackTrace();
			return null;
		}

		try {
			bufferChartImage.saveImageAsJPEG(filename);
		} catch (Throwable t) {
			t.printStackTrace();
			return null;
		}
		return filename;
	}

	/**
	 * Covers exactly slots 0 to 11, the ones setInputStrings handles; empty names stay empty
	 * because the ": " suffix is only added to non-empty names.
	 */
	public static void clearInputString(SPCControlChartData chartData) {
		for (int i = 0; i < 12; i++) {
			setInputStrings(chartData, i, "", "");
		}
	}

	/**
	 * Each pos selects one header/value pair of the chart data; any pos outside 0 to 11 falls to
	 * default and changes nothing.
	 */
	public static void setInputStrings(SPCControlChartData chartData, int pos, String name, String value) {
		// A non-empty name gets ": " appended, so "Operatore" becomes "Operatore: "; null and ""
		// pass through unchanged.
		name = ((name != null) && !name.isEmpty()) ? name + ": " : name;
		switch (pos) {
		case 0:
			chartData.setTitleHeader(name);
			chartData.setTitle(value);
			break;
		case 1:
			chartData.setPartNumberHeader(name);
			chartData.setPartNumber(value);
			break;
		case 2:
			chartData.setChartNumberHeader(name);
			chartData.setChartNumber(value);
			break;
		case 3:
			chartData.setPartNameHeader(name);
			chartData.setPartName(value);
			break;
		case 4:
			chartData.setOperationHeader(name);
			chartData.setOperation(value);
			break;
		case 5:
			chartData.setSpecificationLimitsHeader(name);
			chartData.setSpecificationLimits(value);
			break;
		case 6:
			chartData.setUnitOfMeasureHeader(name);
			chartData.setUnitOfMeasure(value);
			break;
		case 7:
			chartData.setOperatorHeader(name);
			chartData.setTheOperator(value);
			break;
		case 8:
			chartData.setMachineHeader(name);
			chartData.setMachine(value);
			break;
		case 9:
			chartData.setGageHeader(name);
			chartData.setGage(value);
			break;
		case 10:
			chartData.setZeroEqualsHeader(name);
			chartData.setZeroEquals(value);
			break;
		case 11:
			chartData.setDateHeader(name);
			chartData.setDateString(value);
			break;

		default:
			break;
		}

	}
	
	public static Color getPositiveNumberColor(){
		return new Color(150,255,150);
	}
	
	public static Color getNegativeNumberColor(){
		return new Color(153,204,255);
	}
	
	public static Color getObjectColor(){
		return new Color(255,255,155);
	}
	
	public static Color getPlotColor(){
		return new Color(253,253,225);
	}

	public static Font getDefaultFont(){
		return new Font("Tahoma", Font.PLAIN, 12);
	}
	
	public static Font getDefaultBoldFont(){
		return new Font("Tahoma", Font.BOLD, 12);
	}
	
	/**
	 * Imposta i font di default per i vari oggetti
	 */
	public static void setStaticVisualDefault() {
		// Bold is used for axis labels, axis titles, control-limit labels and the histogram and
		// Pareto main titles; every other text uses the plain font.
		Font defFont = getDefaultFont();
		Font defBdFont = getDefaultBoldFont();
	
		// Default Font, Colors, etc
		SPCGeneralizedTableDisplay.setDefaultTableFont(defFont);
		SPCChartObjects.setAnnotationFont(defFont);
		SPCChartObjects.setAxisLabelFont(defBdFont);
		SPCChartObjects.setAxisTitleFont(defBdFont);
		SPCChartObjects.setControlLimitLabelFont(defBdFont);

		SPCChartObjects.setFooterFont(defFont);
		SPCDataToolTip.setDefaultChartFont(defFont);
		SPCChartObjects.setMainTitleFont(defFont);
		SPCChartObjects.setSubHeadFont(defFont);
		SPCChartObjects.setToolTipFont(defFont);
		FrequencyHistogramChart.setDefaultAxisLabelsFont(defBdFont);
		FrequencyHistogramChart.setDefaultDataValueFont(defFont);
		FrequencyHistogramChart.setDefaultFooterFont(defFont);
		FrequencyHistogramChart.setDefaultMainTitleFont(defBdFont);
		FrequencyHistogramChart.setDefaultSubHeadFont(defFont);
		FrequencyHistogramChart.setDefaultToolTipFont(defFont);
		ParetoChart.setDefaultAxisLabelsFont(defBdFont);
		ParetoChart.setDefaultFooterFont(defFont);
		ParetoChart.setDefaultMainTitleFont(defBdFont);
		ParetoChart.setDefaultSubHeadFont(defFont);
		ParetoChart.setDefaultToolTipFont(defFont);
	}

	public static Properties createChartDataProperties(){
		// Maps LAB_ keys to Italian labels. setDefaultTableStrings reads most of them; LAB_000027,
		// LAB_000028 and LAB_000029 are not read there. extractControlLimits looks up LAB_000018
		// and LAB_000020 in its messages argument for alarm text.
		Properties text = new Properties();
		text.setProperty("LAB_000005","MEDIA");
		text.setProperty("LAB_000006","MEDIANA");
		text.setProperty("LAB_000007","RANGE");
		text.setProperty("LAB_000008","VARIANZA");
	    text.setProperty("LAB_000009","SIGMA");
	    text.setProperty("LAB_000010","SOMMA");
	    text.setProperty("LAB_000011","XBAR");
	    text.setProperty("LAB_000013","Valore Campioni");
	    text.setProperty("LAB_000014","ABS(RANGE)");
	    text.setProperty("LAB_000015","X");
	    text.setProperty("LAB_000016","Target");
	    text.setProperty("LAB_000017","LCL");
	    text.setProperty("LAB_000018","Sotto Limite");
	    text.setProperty("LAB_000019","UCL");
	    text.setProperty("LAB_000020","Sopra Limite");
	    text.setProperty("LAB_000021","   Campione #");
	    text.setProperty("LAB_000022","   Difetto #");
	    text.setProperty("LAB_000023","   Batch #");
	    text.setProperty("LAB_000024","Istante");
	    text.setProperty("LAB_000025","Campione #");
	    text.setProperty("LAB_000026","Note");
	    text.setProperty("LAB_000027","Ora");
	    text.setProperty("LAB_000029","Nr. Campioni");
	    text.setProperty("LAB_000028","Allarmi");
	    return text;
	}
	
	// Default Table Strings
	public static void setDefaultTableStrings() {
		Properties text = createChartDataProperties();

		SPCControlChartData.setDefaultMeanString(text.getProperty("LAB_000005"));
		SPCControlChartData.setDefaultMedianString(text.getProperty("LAB_000006"));
		SPCControlChartData.setDefaultRangeString(text.getProperty("LAB_000007"));
		SPCControlChartData.setDefaultVarianceString(text.getProperty("LAB_000008"));
		SPCControlChartData.setDefaultSigmaString(text.getProperty("LAB_000009"));
		SPCControlChartData.setDefaultSumString(text.getProperty("LAB_000010"));
		SPCControlChartData.setDefaultXBarString(text.getProperty("LAB_000011"));
		SPCControlChartData.setDefaultSampleValueString(text.getProperty("LAB_000013"));
		SPCControlChartData.setDefaultAbsRangeString(text.getProperty("LAB_000014"));
		SPCControlChartData.setDefaultXString(text.getProperty("LAB_000015"));
		SPCControlChartData.setDefaultTargetString(text.getProperty("LAB_000016"));
		SPCControlChartData.setDefaultLowControlLimitString(text.getProperty("LAB_000017"));
		SPCControlChartData.setDefaultLowAlarmMessageString(text.getProperty("LAB_000018"));
		SPCControlChartData.setDefaultUpperControlLimitString(text.getProperty("LAB_000019"));
		SPCControlChartData.setDefaultHighAlarmMessageString(text.getProperty("LAB_000020"));
		SPCControlChartData.setDefaultSampleRowHeaderPrefix(text.getProperty("LAB_000021"));
		SPCControlChartData.setDefaultDefectRowHeaderPrefix(text.getProperty("LAB_000022"));
		SPCControlChartData.setBatchColumnHeadString(text.getProperty("LAB_000023"));	//Columns Header
		SPCControlChartData.setTimeStampColumnString(text.getProperty("LAB_000024"));
		SPCControlChartData.setSampleValueColumnString(text.getProperty("LAB_000025"));
		SPCControlChartData.setNotesColumString(text.getProperty("LAB_000026"));
	}

	/**
	 * Controlla se le coppie chiave=valore hanno nomi di limite corretti
	 * @param coppie
	 * @throws SPCException
	 */
	public static void areValidControlLimits(String[] coppie) throws SPCException {
		// Each entry must contain "=", and the text before the first "=" must match a
		// ControlLimits name exactly, with no trimming and case-sensitive. "T_P=10" passes; "X=1"
		// throws "X is not a valid limit name". An empty array passes, and a null entry fails at
		// indexOf, outside the try.
		int i = 0;
		while (i < coppie.length) {
			String string = coppie[i];
			if (string.indexOf("=") == -1 ){
				throw new SPCException(SPCException.SETUP_EXCEPTION,"Malformed attribute Control Limits");
			}
			try {
				String key = string.split("=")[0];
				ControlLimits.valueOf(key);
				i++;
			} catch (Exception e) {
				throw new SPCException(string.split("=")[0]+" is not a valid limit name", e);
			}
		}
	}
	/**
	 * Controlla se le coppie chiave=valore hanno nomi di limite aggiuntivo corretti
	 * @param coppie
	 * @throws SPCException
	 */
	public static void areValidAddedControlLimits(String[] coppie) throws SPCException {
		// Same check as areValidControlLimits, but against AddedControlLimits names; "H2_S=4"
		// passes, while "T_P=1" is rejected here.
		int i = 0;
		while (i < coppie.length) {
			String string = coppie[i];
			if (string.indexOf("=") == -1 ){
				throw new SPCException(SPCException.SETUP_EXCEPTION,"Malformed attribute Control Limits");
			}
			try {
				String key = string.split("=")[0];
				AddedControlLimits.valueOf(key);
				i++;
			} catch (Exception e) {
				throw new SPCException(string.split("=")[0]+" is not a valid limit name", e);
			}
		}
	}

	/**
	 * Crea un vettore di limiti: i primi 6 sono {Target primario, LCL primario, UCL primario, Target secondario, LCL secondario, UCL secondario},
	 * gli eventuali successivi sono limiti aggiuntivi, che vengono anche aggiunti al chart.
	 * Restituisce null se un valore non è valido.
	 * @param chartBase
	 * @param ctrlLimitString
	 * @param dec
	 * @param ths
	 * @param messages
	 * @return 
	 */
	public static double[] extractControlLimits(SPCChartBase chartBase, String ctrlLimitString, String dec, String ths, Properties messages){
		// split takes a regex, so the pipe is escaped. The loop at 376 needs at least six pairs:
		// with fewer, coppie[i] throws ArrayIndexOutOfBoundsException outside its try. The array
		// has one slot per pair.
		String coppie[] =  ctrlLimitString.split("\\|");
		double limits[] = new double[coppie.length];
		
		// Extra limit records are added to the charts before any value is parsed. They stay
		// registered even if parsing later returns null, and each record is built with value 0;
		// the parsed numbers only go into the returned array.
		if (coppie.length>6){
		
		for (int i = 6; i <coppie.length ; i++) {
			String coppia = coppie[i];
			String key= coppia.split("=")[0].trim();

			int limittype = -1;
			int limitkey = -1;
			String name = "";
			
			SPCChartObjects chart = null;
				
			// 1 = limite inferiore, 2 = limite superiore
			if (key.indexOf("L")!=-1){
				limittype = 1;
				name = "LCL";
			} else {
				limittype = 2;
				name = "UCL";
			}
			
			// 4 = limite a 2 sigma, 2 = limite a 3 sigma
			if (key.indexOf("2")!=-1){
					limitkey = 4;
					name += "2";
			} else {
					limitkey = 2;
					name += "3";
			} 
			
			if (key.indexOf("P")!=-1){
				chart = chartBase.getPrimaryChart();
			} else {
				chart = chartBase.getSecondaryChart(); 
			}
						
			double sigma = 1.0d;
			
			// The alarm text is the limit name plus the message for LAB_000018 (lower) or
			// LAB_000020 (upper), e.g. "UCL2 " followed by the high-alarm label.
			SPCControlLimitRecord lim = new SPCControlLimitRecord(chartBase.getChartData(), 
					limittype, 0d, name, 
					name+" "+messages.getProperty(limittype == 1 ? "LAB_000018" : "LAB_000020"));
			// Every added limit uses a fixed sigma multiplier of 1.0.
			chart.addAdditionalControlLimit(lim, limitkey, sigma);
		}

		}

		// CTRL LIMIT DA k1=s1|k2=s2....
		for (int i = 0; i < 6; i++) {
			String coppia = coppie[i];
			try {
				String key = coppia.split("=")[0].trim();
				double val = UIGridXmlObject.manageNumber(coppia.split("=")[1], ths, dec);
				
				ControlLimits c = ControlLimits.valueOf(key);
				limits[c.getindex()] = val;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		
		// Extra values keep the same position they had in the string, after the six ControlLimits
		// slots; a missing or unparseable value makes the whole result null.
		for (int j = 6; j <coppie.length ; j++) {
			String coppia = coppie[j];
			try {
				double val = UIGridXmlObject.manageNumber(coppia.split("=")[1], ths, dec);
				limits[j] = val;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		return limits;
	}
	
	
}
