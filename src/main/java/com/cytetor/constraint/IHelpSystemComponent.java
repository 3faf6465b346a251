/*
 * Base contract for system components, each identified by a name.
 */
package com.cytetor.constraint;

public interface IHelpSystemComponent {
	String getName();
}
