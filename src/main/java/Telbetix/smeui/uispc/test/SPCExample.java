package Telbetix.smeui.uispc.test;

import Telbetix.smeui.uispc.SPCException;
import Telbetix.smeui.uispc.SPCGraphManager;
import Telbetix.smeui.uispc.api.SPCGraph;

import java.awt.GraphicsEnvironment;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Example: builds the chart of the XML file given as first argument, writes it as a JPEG
 * into the folder given as second argument (the temp folder when there is none) and,
 * when a display is present, shows it in a window.
 */
public class SPCExample {

	public static void main(String[] args) throws Exception {
		Document vDocument = new SAXReader().read(new File(args[0]));
		Element vSetupNode = (Element) vDocument.selectSingleNode("//Setup/Program/SPC/Setup");
		String vType = vSetupNode == null ? "" : vSetupNode.attributeValue("Type");
		SPCGraphManager vManager = new SPCGraphManager();
		JComponent vPanel;
		try {
			if ("TVC".equals(vType)) {
				vPanel = vManager.buildTVCPanel(vDocument);
			} else if ("BVC".equals(vType)) {
				vPanel = vManager.buildBVCPanel(vDocument);
			} else if ("FRE".equals(vType)) {
				vPanel = vManager.buildFrequencyPanel(vDocument);
			} else if ("PAR".equals(vType)) {
				vPanel = vManager.buildParetoPanel(vDocument);
			} else {
				vPanel = vManager.buildCalendarLinePanel(vDocument);
			}
		} catch (SPCException e) {
			System.out.println("SPC setup error: " + e.getMessage());
			return;
		}
		SPCGraph vGraph = (SPCGraph) vPanel;
		for (String vMessage : vGraph.getMessages()) {
			System.out.println(vMessage);
		}
		String vDirectory = args.length > 1 ? args[1] : System.getProperty("java.io.tmpdir");
		System.out.println(vGraph.exportAsImage(800, 600, vDirectory));

		if (!GraphicsEnvironment.isHeadless()) {
			JFrame vFrame = new JFrame("SPC " + vType + " - " + args[0]);
			vFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			vFrame.add(vPanel);
			vFrame.setSize(800, 600);
			vFrame.setVisible(true);
		}
	}
}
