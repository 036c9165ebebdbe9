package Telbetix.smec_s.utility;

import java.util.regex.Pattern;

public class StringUtility {

	public static boolean isEmptyString(String aString) {
		return aString == null || aString.trim().isEmpty();
	}

	public static boolean isNotEmptyString(String aString) {
		return !isEmptyString(aString);
	}

	/**
	 * Restituisce i pezzi di testo compresi tra i separatori.
	 */
	public static String[] words(String aText, String aSeparator) {
		return aText.split(Pattern.quote(aSeparator), -1);
	}
}
