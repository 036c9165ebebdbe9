/*
 * Holds a Telbetix object's type, parameter and code, set once by the constructor and only read
 * afterwards, since the class has no setters.
 */
package Telbetix.smec_s.businnesObj.oggetti;

/**
 * Oggetto Telbetix: tipo, parametro e codice.
 */
public class Oggetto {

	private String tipo;
	private String parametro;
	private String codice;

	public Oggetto(String tipo, String parametro, String codice) {
		this.tipo = tipo;
		this.parametro = parametro;
		this.codice = codice;
	}

	public String getTipo() {
		return tipo;
	}

	public String getParametro() {
		return parametro;
	}

	public String getCodice() {
		return codice;
	}
}
