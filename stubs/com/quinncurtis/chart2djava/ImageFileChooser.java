/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

/**
 * Asks for the name of the image file to write.
 */
public class ImageFileChooser {
	private Component parent;
	private String selectedFilename;

	public ImageFileChooser(Component parent) {
		this.parent = parent;
	}

	/** Shows a save dialog proposing the file name; true when the user approves a file. */
	public boolean process(String filename) {
		JFileChooser chooser = new JFileChooser();
		chooser.setSelectedFile(new File(filename));
		if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
			return false;
		}
		selectedFilename = chooser.getSelectedFile().getAbsolutePath();
		return true;
	}

	public String getSelectedFilename() {
		return selectedFilename;
	}
}
