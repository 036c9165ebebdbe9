package Telbetix.smeui.uispc;

import java.util.Map;

import javax.swing.JPopupMenu;

/**
 *
 * L'implementazione deve costruire una popup a partire da:
 * <ul>
 * <li>tipo, parametro e codice di un oggetto telbetix</li>
 * <li>un {@code String objectString} nel caso di una popup relativa ad un valore di colonna</li>
 * <li>un {@code Object}</li>
 * <li>una {@code Map<String, String>} di valori</li>
 * </ul>
 * 
 */
public interface TelbetixObjectPopupBuilder {

	public JPopupMenu getPopupMenu (String tipo, String parametro, String codice);
	public JPopupMenu getPopupMenu (String objectString);
	public JPopupMenu getPopupMenu (Object object);
	public JPopupMenu getPopupMenu (Map<String, String> values);


	

}
