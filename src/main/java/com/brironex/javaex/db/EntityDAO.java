/*
 * Declares per-type persistence operations: insert returning a long id, update, delete and select
 * by id, and select all.
 */
package com.brironex.javaex.db;

import java.util.List;

public interface EntityDAO<T> {

	String DELETED = "deleted";

	public long insert(T o);

	public void update(T o);

	public void delete(long id);

	public T select(long id);

	public List<T> selectAll();

}
