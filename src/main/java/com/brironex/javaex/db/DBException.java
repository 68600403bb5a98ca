/*
 * Checked exception that carries only a message string, with no cause attached.
 */
package com.brironex.javaex.db;

public class DBException extends Exception {

	public DBException(String log) {
		super(log);
	}
}
