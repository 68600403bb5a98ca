/*
 * Declares a generic client contract for getting, posting, putting and deleting objects of type T.
 */
package com.brironex.javaex.wsclient;

public interface RestWebServiceClient<T> {

	/**
	 * 1000 * 60 milliseconds gives a one-minute timeout.
	 */
	long TIMEOUT_MILLISECONDS = 1000 * 60;
	
	T get(long code);
	
	T[] getAll();
	
	long post(T obj);
	
	void put(T obj);
	
	void putAll(T[] obj);
	
	void delete(long code);
	
	void deleteAll();
}
