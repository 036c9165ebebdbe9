/*
 * Declares the contract for a graph object: three readers turn a dom4j Document into visual
 * settings, main settings and data records, and each can fail with the checked SPCException.
 */
package Telbetix.smeui.uispc.api;

import Telbetix.smeui.uispc.SPCException;
import Telbetix.smeui.uispc.TelbetixObjectPopupBuilder;

import java.util.List;
import java.util.Properties;

import org.dom4j.Document;

public interface SPCGraph {
  public GraphVisualConfiguration readVisualConfiguration(Document doc) throws SPCException;

  public GraphMainConfiguration readMainConfigurarion(Document doc) throws SPCException;

  public GraphDataRecords readDataRecords(Document doc) throws SPCException;
  
  public Properties getText();
  
  public List<String> getMessages();
  
  /**
   * Initialization is also declared to throw SPCException, so callers must handle setup failures.
   */
  public void initSpcGraph() throws SPCException;
  public String exportAsImage(int width, int height, String format); 
  
  public void setPopupBuilder(TelbetixObjectPopupBuilder popupBuilder);
}
