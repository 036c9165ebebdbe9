/*
 * Enumerates the keys used to read SPC chart configuration. The four _XPATH constants hold XPath
 * expressions that select a Setup element under //Setup/Program/SPC by its Type attribute (BVC,
 * TVC, FRE or PAR). The remaining constants hold other names.
 */
package Telbetix.smeui.uispc;

public enum SPCSetup 
{
	BVC_XPATH("//Setup/Program/SPC/Setup[@Type='BVC']"),
	TVC_XPATH("//Setup/Program/SPC/Setup[@Type='TVC']"),
	FRE_XPATH("//Setup/Program/SPC/Setup[@Type='FRE']"),
	PAR_XPATH("//Setup/Program/SPC/Setup[@Type='PAR']"),
	CHART_TYPES("SPCChType"),//specifica il tipo di attributo a livello di setup
	SAMPLES("SPCSamples"), // numero di campioni visualizzati in ogni grafico
	DATA_POINTS("SPCDtaPnts"),
	CTRL_LIMITS("SPCCtLim"),
	CTRL_LIMITS_ADD("SPCCtLim2"),
	TIT_GRA("SPCTitGra"),
	TABLE_TYPE("SPCTbType"),
	TIMESTEP("SPCTimeStep"),
	INPUT_STR("SPCInpStr"),
	CAT_FLAG("SPCCatFlg"),
	CALC_FLAG("SPCCalcFlg"),
	TOT_FLAG("SPCTotFlg"),
	TIME_FLAG("SPCTimeFlg"),
	ALARMS_FLAG("SPCAlrmFlg"),
	TABLE_COLOR1("SPCTbCol1"),
	TABLE_COLOR2("SPCTbCol2"),
	CAPAB_LIMITS("SPCCapLm"),
	CAPAB_NAMES("SPCCapNm"),
	HEADERSTRINGS("SPCHdStr"),
	KEYS("SPCKeys"),
	NOTEKEYS("SPCNtKey"),
	OBJECTKEYS("SPCObjKey"),
	BARNUMBER("SPCBarN"),
	FRELIMITS("SPCFRLimits"),
	SPCFRMaxT("SPCFRMaxT"),
	SPCFRMinT("SPCFRMinT"),
	SPCFRMaxR("SPCFRMaxR"),
	SPCFRMinR("SPCFRMinR"),
	SPCFRSigmas("SPCFRSigmas"),
	SPCFRNomDimT("SPCFRNomDimT"),
	SPC("SPC"),
	SHOW_TIME("ShowTime"),
	LINE_CHART("LineChart");
	
		
	/**
	 * Assigned once, in the constructor, and never changed afterwards.
	 */
	private String strvalue;

	SPCSetup(String strvalue)
	{
		this.strvalue = strvalue;
	}
	
	/**
	 * Use this rather than name() or toString() to get the configured text. For example,
	 * CHART_TYPES.strvalue() is SPCChType while its name() is CHART_TYPES. Only a few constants,
	 * such as SPC and SPCFRMaxT, have matching values.
	 */
	public String strvalue()
	{
		return strvalue;
	}
}
