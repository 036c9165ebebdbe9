/*
 * Builds the five kinds of SPC chart Swing component from a dom4j XML document. Each two-argument
 * method creates the matching panel, gives it the caller's TelbetixObjectPopupBuilder, loads the
 * document into it and returns it as a JComponent. An SPCException thrown while loading propagates
 * to the caller, and no panel is returned. Each one-argument overload delegates to its
 * two-argument form, passing a new TestPopupBuilder created on every call.
 */
package Telbetix.smeui.uispc;

import Telbetix.smeui.uispc.charts.BVCPanel;
import Telbetix.smeui.uispc.charts.CalendarLinePanel;
import Telbetix.smeui.uispc.charts.FrequencyPanel;
import Telbetix.smeui.uispc.charts.ParetoPanel;
import Telbetix.smeui.uispc.charts.TVCPanel;
import Telbetix.smeui.uispc.test.TestPopupBuilder;

import javax.swing.JComponent;

/**
 * Has no fields, so one instance can serve any number of builds without calls affecting each
 * other.
 */
public class SPCGraphManager
{
	
	public JComponent buildTVCPanel(org.dom4j.Document  xmlDocument, TelbetixObjectPopupBuilder builder) throws SPCException
	{
	    TVCPanel vTVCPanel = new TVCPanel();
	    vTVCPanel.setPopupBuilder(builder);
	    // The popup builder is attached before the document is loaded. If loadXML throws, the new
	    // panel is dropped and only the exception reaches the caller.
	    vTVCPanel.loadXML(xmlDocument);
		return vTVCPanel;
	}
	
	public JComponent buildBVCPanel(org.dom4j.Document  xmlDocument, TelbetixObjectPopupBuilder builder) throws SPCException
	{
	    BVCPanel vBVCPanel = new BVCPanel();
	    vBVCPanel.setPopupBuilder(builder);
	    vBVCPanel.loadXML(xmlDocument);
		return vBVCPanel;
	}	
	
	public JComponent buildParetoPanel(org.dom4j.Document  xmlDocument, TelbetixObjectPopupBuilder builder)throws SPCException
	{
	    ParetoPanel vParetoPanel = new ParetoPanel();
	    vParetoPanel.setPopupBuilder(builder);
	    vParetoPanel.loadXML(xmlDocument);
		return vParetoPanel;
	}	
	
	public JComponent buildFrequencyPanel(org.dom4j.Document  xmlDocument, TelbetixObjectPopupBuilder builder)throws SPCException
	{
	    FrequencyPanel vFrequencyPanel = new FrequencyPanel();
	    vFrequencyPanel.setPopupBuilder(builder);
	    vFrequencyPanel.loadXML(xmlDocument);
		return vFrequencyPanel;
	}
	
	public JComponent buildCalendarLinePanel(org.dom4j.Document  xmlDocument, TelbetixObjectPopupBuilder builder)throws SPCException
	{
	    CalendarLinePanel vCalendarLinePanel = new CalendarLinePanel();
	    vCalendarLinePanel.setPopupBuilder(builder);
	    vCalendarLinePanel.loadXML(xmlDocument);
		return vCalendarLinePanel;
	}

	/**
	 * Each call creates its own TestPopupBuilder, so panels built through these overloads never
	 * share a builder instance.
	 */
	public JComponent buildTVCPanel(org.dom4j.Document  xmlDocument) throws SPCException
	{
	    return buildTVCPanel(xmlDocument, new TestPopupBuilder());
	}
	
	public JComponent buildBVCPanel(org.dom4j.Document  xmlDocument) throws SPCException
	{
        return buildBVCPanel(xmlDocument, new TestPopupBuilder()); 
	}	
	
	public JComponent buildParetoPanel(org.dom4j.Document  xmlDocument)throws SPCException
	{
	    return buildParetoPanel(xmlDocument, new TestPopupBuilder());
	}	
	
	public JComponent buildFrequencyPanel(org.dom4j.Document  xmlDocument)throws SPCException
	{
	    return buildFrequencyPanel(xmlDocument, new TestPopupBuilder());
	}
	
	public JComponent buildCalendarLinePanel(org.dom4j.Document  xmlDocument)throws SPCException
	{
	    return buildCalendarLinePanel(xmlDocument, new TestPopupBuilder());
	}
	
	
}
