/*
 * Describes one grid column by its code and Telbetix type and parameter, and tells whether the
 * type marks a numeric column.
 */
package Telbetix.smeui.uidatastructure.uigridxml;

import Telbetix.smec_s.utility.TelbetixUtility;

/**
 * Colonna della griglia: codice, tipo e parametro Telbetix.
 */
public class UIGridColumn {

	private String cod;
	private String tipoTelbetix;
	private String parametroTelbetix;

	public UIGridColumn(String cod, String tipoTelbetix, String parametroTelbetix) {
		this.cod = cod;
		// Null type and parameter become empty strings so their getters never return null; an
		// empty type is not "NR", so isNumericColumn then returns false.
		this.tipoTelbetix = tipoTelbetix == null ? "" : tipoTelbetix;
		this.parametroTelbetix = parametroTelbetix == null ? "" : parametroTelbetix;
	}

	public String getCod() {
		return cod;
	}

	public String getTipoTelbetix() {
		return tipoTelbetix;
	}

	public String getParametroTelbetix() {
		return parametroTelbetix;
	}

	/**
	 * True only for the exact, case-sensitive type "NR".
	 */
	public boolean isNumericColumn() {
		return TelbetixUtility.isNumericObject(tipoTelbetix);
	}
}
