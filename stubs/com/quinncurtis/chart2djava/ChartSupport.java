/*
 * Stand-in for the QuinnCurtis SPC and 2D chart library for Java (no registry serves it),
 * written from the calls of Telbetix.smeui.uispc alone: only the members that the project calls.
 */
package com.quinncurtis.chart2djava;

public class ChartSupport {

	/** True when the object's class, or one of its superclasses, has that simple name. */
	public static boolean isKindOf(Object object, String className) {
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			if (c.getSimpleName().equals(className)) {
				return true;
			}
		}
		return false;
	}
}
