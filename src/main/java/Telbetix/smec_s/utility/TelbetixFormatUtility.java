package Telbetix.smec_s.utility;

import java.awt.Color;

public class TelbetixFormatUtility {

	/**
	 * Restituisce il colore di un codice nella forma "#RRGGBB".
	 */
	public static Color colorCodeToColorObj(String aColorCode) {
		return Color.decode(aColorCode.trim());
	}
}
