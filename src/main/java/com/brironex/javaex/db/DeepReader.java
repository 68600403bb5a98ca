/*
 * Wraps an entity DAO so that each object it selects is passed to the subclass's retrieveData
 * before being returned, letting subclasses fill in further data.
 */
package com.brironex.javaex.db;

import java.util.List;
import java.util.Map;

public abstract class DeepReader<T> {

	private IEntityDAO<T> entityDAO;

	protected DeepReader(IEntityDAO<T> entityDAO) {
		this.entityDAO = entityDAO;
	}

	public T select(long id) {
		T t = entityDAO.select(id);

		// A missing id yields null, which is returned without calling retrieveData.
		if (t != null) {
			retrieveData(t);
		}
		return t;
	}

	public List<T> select(Map<String, String[]> parameters) {
		List<T> ts = entityDAO.select(parameters);

		for (T t : ts) {
			retrieveData(t);
		}
		return ts;
	}

	public List<T> selectAll() {
		List<T> ts = entityDAO.selectAll();

		for (T t : ts) {
			retrieveData(t);
		}
		return ts;
	}

	protected abstract void retrieveData(T t);
}
