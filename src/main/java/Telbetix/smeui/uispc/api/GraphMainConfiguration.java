/*
 * Declares an empty interface with no methods; SPCGraph.readMainConfigurarion returns this type.
 */
package Telbetix.smeui.uispc.api;

public interface GraphMainConfiguration{
}
