/*
 * Builds Swing popup menus for an object given either as a type/parameter/code triple or as one
 * string. Each menu has an "open" item plus a submenu titled with the object that repeats it, adds
 * a favorites item, a separator and a data-source item. No action listeners are attached, so
 * choosing an item does nothing.
 */
package Telbetix.smeui.uispc.test;

import Telbetix.smeui.uispc.TelbetixObjectPopupBuilder;

import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class TestPopupBuilder implements TelbetixObjectPopupBuilder {

    @Override
    public JPopupMenu getPopupMenu(String tipo, String parametro, String codice) {
        // Labels join the three values with slashes, e.g. "A", "B", "C" gives "A/B/C"; a null
        // argument appears as "null" through string concatenation.
        JPopupMenu pm = new JPopupMenu();
        pm.add(new JMenuItem("Apri scheda di '" + tipo + "/" + parametro + "/" + codice + "'"));
        JMenu pmOggetto = new JMenu(tipo + "/" + parametro + "/" + codice);
        pm.add(pmOggetto);
        pmOggetto.add(new JMenuItem("Apri scheda di '" + tipo + "/" + parametro + "/" + codice + "'"));
        pmOggetto.add(new JMenuItem("Aggiungi '" + tipo + "/" + parametro + "/" + codice + "' ai preferiti"));
        // The separator sets the object-independent data-source item apart from the
        // object-specific ones.
        pmOggetto.addSeparator();
        pmOggetto.add(new JMenuItem("Visualizza sorgente dati"));
        
        return pm;
    }

    @Override
    public JPopupMenu getPopupMenu(String oggetto) {
        // Same layout as the triple overload, with labels taken from oggetto as given.
        JPopupMenu pm = new JPopupMenu();
        pm.add(new JMenuItem("Apri scheda di '" + oggetto + "'"));
        JMenu pmOggetto = new JMenu(oggetto);
        pm.add(pmOggetto);
        pmOggetto.add(new JMenuItem("Apri scheda di '" + oggetto + "'"));
        pmOggetto.add(new JMenuItem("Aggiungi '" + oggetto + "' ai preferiti"));
        pmOggetto.addSeparator();
        pmOggetto.add(new JMenuItem("Visualizza sorgente dati"));
        
        return pm;
    }

    @Override
    public JPopupMenu getPopupMenu(Object oggetto) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public JPopupMenu getPopupMenu(Map<String, String> funzioni) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
