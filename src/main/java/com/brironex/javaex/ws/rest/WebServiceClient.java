/*
 * Declares CRUD calls on entities of type T keyed by long ids, where post returns a long.
 */
package com.brironex.javaex.ws.rest;

public interface WebServiceClient<T> {

	long TIMEOUT_MILLISECONDS = 60000;

	T get(long id);

	T[] getAll();

	long post(T t);

	void put(T t);

	void putAll(T[] entities);

	void delete(long id);

	void deleteAll();
}
