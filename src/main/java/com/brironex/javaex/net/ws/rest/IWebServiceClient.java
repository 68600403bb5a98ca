/*
 * REST client contract for one entity type: fetch, create, replace and delete by long id.
 */
package com.brironex.javaex.net.ws.rest;

import java.util.List;

public interface IWebServiceClient<T> {

	T get(long id);

	List<T> getAll();

	long post(T t);

	void put(T t);

	void putAll(List<T> ts);

	void delete(long id);

	void deleteAll();
}
