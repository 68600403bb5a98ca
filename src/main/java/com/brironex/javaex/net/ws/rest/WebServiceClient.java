/*
 * Declares typed REST resource calls: get, post returning a long id, put and delete, singly or in
 * bulk.
 */
package com.brironex.javaex.net.ws.rest;

public interface WebServiceClient<T> {

	public T get(long resourceId);

	public T[] getAll();

	public long post(T resource);

	public void put(T resource);

	public void putAll(T[] resources);

	public void delete(long resourceId);

	public void deleteAll();

}
