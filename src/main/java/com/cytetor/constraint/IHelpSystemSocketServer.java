/*
 * Server lifecycle contract extended with an accessor for a port number.
 */
package com.cytetor.constraint;

public interface IHelpSystemSocketServer extends IHelpSystemServer {
	int getPort();
}
