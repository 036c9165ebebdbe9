/*
 * Declares an empty interface with no methods; SPCGraph.readVisualConfiguration returns this type.
 */
package Telbetix.smeui.uispc.api;

public interface GraphVisualConfiguration{
}
