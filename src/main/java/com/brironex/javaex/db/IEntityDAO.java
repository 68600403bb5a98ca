/*
 * Generic insert, update, delete and select operations on one entity type, keyed by a long id.
 */
package com.brironex.javaex.db;

import java.util.List;
import java.util.Map;

public interface IEntityDAO<T> {

	static final String COLUMN_DELETED = "deleted";

	long insert(T t);

	void update(T t);

	void delete(long id);

	T select(long id);

	List<T> select(Map<String, String[]> parameters);

	List<T> selectAll();
}
