package Telbetix.smec_s.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Tipi Telbetix: "D8" data (parametro "*YYMD" per yyyyMMdd, "*DMYY" per ddMMyyyy),
 * "T6" ora (HHmmss o HH:mm:ss), "NR" numero.
 */
public class TelbetixUtility {

	public static boolean isDateObject(String aTipo) {
		return "D8".equals(aTipo);
	}

	public static boolean isTimeObject(String aTipo) {
		return "T6".equals(aTipo);
	}

	public static boolean isNumericObject(String aTipo) {
		return "NR".equals(aTipo);
	}

	/**
	 * Restituisce la mezzanotte locale della data.
	 */
	public static long getDayInMillis(String aTipo, String aParametro, String aValue) {
		SimpleDateFormat vFormat = new SimpleDateFormat("*DMYY".equals(aParametro) ? "ddMMyyyy" : "yyyyMMdd");
		vFormat.setLenient(false);
		try {
			return vFormat.parse(aValue.trim()).getTime();
		} catch (ParseException e) {
			throw new IllegalArgumentException("Invalid date " + aValue + " for type " + aTipo + " " + aParametro, e);
		}
	}

	/**
	 * Restituisce i millisecondi trascorsi dalla mezzanotte.
	 */
	public static long getHourInMillis(String aTipo, String aParametro, String aValue) {
		String vTime = aValue.trim().replace(":", "");
		if (vTime.length() != 6) {
			throw new IllegalArgumentException("Invalid time " + aValue + " for type " + aTipo);
		}
		int vHours = Integer.parseInt(vTime.substring(0, 2));
		int vMinutes = Integer.parseInt(vTime.substring(2, 4));
		int vSeconds = Integer.parseInt(vTime.substring(4, 6));
		return ((vHours * 60L + vMinutes) * 60L + vSeconds) * 1000L;
	}
}
