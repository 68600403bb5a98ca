/*
 * Contract for a resource that is opened before use and closed afterward.
 */
package com.brironex.javaex.db;

public interface IDAO {

	void open() throws DAOException;

	void close();
}
