package Telbetix.smeui.uispc;

import Telbetix.smec_s.businnesObj.oggetti.Oggetto;
import Telbetix.smeui.uidatastructure.uigridxml.UIGridXmlObject;

/**
 * Restituisce l'oggetto Telbetix associato a una riga della griglia, letto dalla colonna indicata.
 */
public class TelbetixObjectManager {
	
	UIGridXmlObject grid;
	String columnName;

	public TelbetixObjectManager(UIGridXmlObject grid, String columnName) {
		this.grid = grid;
		this.columnName = columnName;
	}
	
	/**
	 * Restituisce un array contenente le chiavi (tipo, parametro, codice) dell'oggetto associato
	 * al {@code rowIndex} rigo della griglia.
	 * @param rowIndex
	 * @return
	 */
	public String[] getObjectKeys(int rowIndex){
		String[] tpc = new String[3];
				Oggetto oggetto = getObject(rowIndex);
				tpc[0]=oggetto.getTipo();
				tpc[1]=oggetto.getParametro();
				tpc[2]=oggetto.getCodice();
		return tpc;
	}
	
	public Oggetto getObject(int rowIndex) {
		return grid.getTelbetixObjectForCell(rowIndex, columnName);
	}




}
