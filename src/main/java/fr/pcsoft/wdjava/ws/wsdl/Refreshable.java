/*
 * Contract for objects that can refresh their state on demand.
 */
package fr.pcsoft.wdjava.ws.wsdl;

public interface Refreshable 
{
	void refresh();
}
