/*
 * Declares, as interface constants, pairs of a label code and its display text. Each code has the
 * form LAB_ followed by a six-digit number, running from 000001 to 000029 in declaration order.
 * Each code is followed by an Italian text and, from MEAN onward, by exactly one second text.
 * Interface fields are implicitly public, static and final, so callers read them as
 * Dizionario.NAME or by implementing the interface, and they can never be reassigned.
 */
package Telbetix.smeui.uispc;

/**
 * INTERFACE IN COMMON: Gestisce il dizionario di tutte le
 * terminologie utilizzate nella loro traduzione automatica
 */
public interface Dizionario {
    // TERMINOLOGIE PLANT (CODICI)

	public static final String FREQUENZA = "LAB_000001";

	/**
	 * The Italian text of a code reuses the code constant's name plus the _VAL_IT suffix. The
	 * first four codes (FREQUENZA, VALORI, CATEGORIA, PERC_CUMULATIVA) have only this Italian text
	 * and no second one.
	 */
	public static final String FREQUENZA_VAL_IT = "Frequenza";

	public static final String VALORI = "LAB_000002";

	public static final String VALORI_VAL_IT = "Valori";

	public static final String CATEGORIA = "LAB_000003";

	public static final String CATEGORIA_VAL_IT = "Categorie";

	public static final String PERC_CUMULATIVA = "LAB_000004";

	public static final String PERC_CUMULATIVA_VAL_IT = "% Cumulativa";

	public static final String MEAN = "LAB_000005";

	/**
	 * From MEAN onward every code carries two texts. For several entries, such as RANGE, SIGMA,
	 * XBAR and UCL, both texts are the identical string.
	 */
	public static final String MEAN_VAL_IT = "MEDIA";
	/**
	 * The suffix of the second text varies between entries: _VAL_EN here, _VAL_IN for MEDIAN,
	 * _VAL_ES for LCL and HIGHALARM, and _VA_EN for NUMOFSAMPLES. Any lookup must therefore use
	 * each exact name rather than build it from one suffix.
	 */
	public static final String MEAN_VAL_EN = "MEAN";

	public static final String MEDIAN = "LAB_000006";

	public static final String MEDIAN_VAL_IT = "MEDIANA";
	public static final String MEDIAN_VAL_IN = "MEDIAN";

	public static final String RANGE = "LAB_000007";
	public static final String RANGE_VAL_IT = "RANGE";
	public static final String RANGE_VAL_EN = "RANGE";

	public static final String VARIANCE = "LAB_000008";
	public static final String VARIANCE_VAL_IT = "VARIANZA";
	public static final String VARIANCE_VAL_EN = "VARIANCE";

	public static final String SIGMA = "LAB_000009";
	public static final String SIGMA_VAL_IT = "SIGMA";
	public static final String SIGMA_VAL_EN = "SIGMA";

	public static final String SUM = "LAB_000010";
	public static final String SUM_VAL_IT = "SOMMA";
	public static final String SUM_VAL_EN = "SUM";

	public static final String XBAR = "LAB_000011";

	public static final String XBAR_VAL_IT = "XBAR";
	public static final String XBAR_VAL_EN = "XBAR";

	public static final String RBAR = "LAB_000012";
	public static final String RBAR_VAL_IT = "RBAR";
	public static final String RBAR_VAL_EN = "RBAR";

	public static final String SAMPLEVALUE = "LAB_000013";
	public static final String SAMPLEVALUE_VAL_IT = "Valore Campioni";
	public static final String SAMPLEVALUE_VAL_EN = "SAMPLE VALUE";

	public static final String ABS = "LAB_000014";
	public static final String ABS_VAL_IT = "ABS(RANGE)";
	public static final String ABS_VAL_EN = "ABS(RANGE)";

	public static final String X = "LAB_000015";
	public static final String X_VAL_IT = "X";
	public static final String X_VAL_EN = "X";

	public static final String TARGET = "LAB_000016";
	public static final String TARGET_VAL_IT = "Target";
	public static final String TARGET_VAL_EN = "Target";

	public static final String LCL = "LAB_000017";
	public static final String LCL_VAL_IT = "LCL";
	public static final String LCL_VAL_ES = "LCL";

	public static final String LOWALARM = "LAB_000018";
	public static final String LOWALARM_VAL_IT = "Sotto Limite";
	public static final String LOWALARM_VAL_EN = "Low Alarm";

	public static final String UCL = "LAB_000019";
	public static final String UCL_VAL_IT = "UCL";
	public static final String UCL_VAL_EN = "UCL";

	public static final String HIGHALARM = "LAB_000020";
	public static final String HIGHALARM_VAL_IT = "Sopra Limite";
	public static final String HIGHALARM_VAL_ES = "High Alarm";

	public static final String SAMPLEHEAD = "LAB_000021";
	/**
	 * The three leading spaces are part of the value, here and in DEFECT and BATCH. Trimming them,
	 * or comparing against an unpadded string, gives a different text.
	 */
	public static final String SAMPLEHEAD_VAL_IT = "   Campione #";
	public static final String SAMPLEHEAD_VAL_EN = "   Sample #";

	public static final String DEFECT = "LAB_000022";
	public static final String DEFECT_VAL_IT = "   Difetto #";
	public static final String DEFECT_VAL_EN = "   Defect #";

	public static final String BATCH = "LAB_000023";
	public static final String BATCH_VAL_IT = "   Batch #";
	public static final String BATCH_VAL_EN = "   Batch #";

	public static final String TIMESTAMP = "LAB_000024";
	public static final String TIMESTAMP_VAL_IT = "Istante";
	public static final String TIMESTAMP_VAL_EN = "Time Stamp";

	public static final String SAMPLEVAL = "LAB_000025";
	/**
	 * Without padding, this text matches SAMPLEHEAD's Italian text except for SAMPLEHEAD's leading
	 * spaces. The two constants are therefore not interchangeable where the exact string matters.
	 */
	public static final String SAMPLEVAL_VAL_IT = "Campione #";
	public static final String SAMPLEVAL_VAL_EN = "Sample #";

	public static final String NOTES = "LAB_000026";
	public static final String NOTES_VAL_IT = "Note";
	public static final String NOTES_VAL_EN = "Notes";

	public static final String TIME = "LAB_000027";
	public static final String TIME_VAL_IT = "Ora";
	public static final String TIME_VAL_EN = "Time";

	public static final String ALARM = "LAB_000028";
	public static final String ALARM_VAL_IT = "Allarmi";
	public static final String ALARM_VAL_EN = "ALARM";

	public static final String NUMOFSAMPLES = "LAB_000029";
	public static final String NUMOFSAMPLES_VAL_IT = "Nr. Campioni";
	/**
	 * LAB_000029 is the highest code declared, so a new entry added after it would take the next
	 * number in the sequence.
	 */
	public static final String NUMOFSAMPLES_VA_EN = "NO. INSP.";
}
