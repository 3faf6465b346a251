/*
 * Key-based lock contract; lock and the three-argument tryLock can throw InterruptedException.
 */
package com.cytetor.common.concurrent;

public interface IHelpLocker {
	void lock(String key, long seconds) throws InterruptedException;
	boolean tryLock(String key, long seconds);
	boolean tryLock(String key, long wait, long seconds) throws InterruptedException;
	void unlock(String key);
}
