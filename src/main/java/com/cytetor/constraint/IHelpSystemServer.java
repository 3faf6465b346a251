/*
 * Lifecycle contract: start, stop, restart, plus running and auto-start queries.
 */
package com.cytetor.constraint;

public interface IHelpSystemServer extends IHelpSystemComponent {
	void start();
	void stop();
	void restart();
	boolean isRunning();
	boolean isAutoStart();
}
