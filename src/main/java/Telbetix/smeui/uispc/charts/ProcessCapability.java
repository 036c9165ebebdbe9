/*
 * Pairs nine index names with distinct codes 1 to 9.
 */
package Telbetix.smeui.uispc.charts;

enum ProcessCapability {

		CPK(4),
		CPL(2),
		CPM(5),
		CPU(3),
		CP(1),
		PPK(9),
		PPL(7),
		PPU(8),
		PP(6);
		
		/**
		 * Not the ordinal: CPK is declared first yet holds 4.
		 */
		int pcvalue;
		
		ProcessCapability(int pcvalue) {
			this.pcvalue = pcvalue;
		}
}
