/*
 * Checked exception carrying only a message, declared by IDAO.open and by the ILayeredDAO lookups.
 */
package com.brironex.javaex.db;

public class DAOException extends Exception {

	public DAOException(String message) {
		super(message);
	}
}
