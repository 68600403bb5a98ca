/*
 * Runs each persistence operation as one open, lookup, call and close cycle on a shared
 * ILayeredDAO, choosing the entity DAO or deep reader by class. A DAOException from open or lookup
 * is printed and swallowed, so callers get a default instead: 0 from create, null from single
 * reads, and an empty list from list reads. The close in finally runs on success, on a swallowed
 * DAOException and on any unchecked exception, which still propagates.
 */
package com.brironex.javaex.db;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LayeredPersistor {

	private ILayeredDAO layeredDAO;

	public LayeredPersistor(ILayeredDAO layeredDAO) {
		this.layeredDAO = layeredDAO;
	}

	public <T> long create(T t) {
		long id = 0;

		try {
			layeredDAO.open();
			// The runtime class of t picks the DAO, so a subclass instance is looked up under its
			// own class; a null t throws NullPointerException, and close still runs.
			id = layeredDAO.getEntityDAO((Class<T>) t.getClass()).insert(t);
		} catch (DAOException e) {
			e.printStackTrace();
		} finally {
			layeredDAO.close();
		}
		return id;
	}

	public <T> T read(long id, Class<T> mClass) {
		T t = null;

		try {
			layeredDAO.open();
			t = layeredDAO.getEntityDAO(mClass).select(id);
		} catch (DAOException e) {
			e.printStackTrace();
		} finally {
			layeredDAO.close();
		}
		return t;
	}

	public <T> T deepRead(long id, Class<T> mClass) {
		T t = null;

		try {
			layeredDAO.open();
			t = layeredDAO.getDeepReader(mClass).select(id);
		} catch (DAOException e) {
			e.printStackTrace();
		} finally {
			layeredDAO.close();
		}
		return t;
	}

	public <T> List<T> read(Map<String, String[]> parameters, Class<T> mClass) {
		// Stays empty if open or lookup fails; otherwise the DAO's list is returned as is.
		List<T> ts = new ArrayList<>();

		try {
			layeredDAO.open();
			ts = layeredDAO.getEntityDAO(mClass).select(parameters);
		} catch (DAOException e) {
			e.printStackTrace();
		} finally {
			layeredDAO.close();
		}
		return ts;
	}

	public <T> List<T> deepRead(Map<String, String[]> parameters, Class<T> mClass) {
		List<T> ts = new ArrayList<>();

		try {
			layeredDAO.open();
			ts = layeredDAO.getDeepReader(mClass).select(parameters);
		} catch (DAOException e) {
			e.printStackTrace();
		} finally {
			layeredDAO.close();
		}
		return ts;
	}

	public <T> List<T> readAll(Class<T> mClass) {
		List<T> ts = new ArrayList<>();

		try {
			layeredDAO.open();
			ts = layeredDAO.getEntityDAO(mClass).selectAll();
		} catch (DAOException e) {
			e.printStackTrace();
		} finally {
			layeredDAO.close();
		}
		return ts;
	}

	public <T> List<T> deepReadAll(Class<T> mClass) {
		List<T> ts = new ArrayList<>();

		try {
			layeredDAO.open();
			ts = layeredDAO.getDeepReader(mClass).selectAll();
		} catch (DAOException e) {
			e.printStackTrace();
		} finally {
			layeredDAO.close();
		}
		return ts;
	}

	public <T> void update(T t) {
		try {
			layeredDAO.open();
			layeredDAO.getEntityDAO((Class<T>) t.getClass()).update(t);
		} catch (DAOException e) {
			e.printStackTrace();
		} finally {
			layeredDAO.close();
		}
	}

	public <T> void updateAll(List<T> ts) {
		try {
			layeredDAO.open();

			// One open covers every update. The first failed lookup ends the loop, leaving earlier
			// elements updated and later ones untouched. An empty list only opens and closes.
			for (T t : ts) {
				layeredDAO.getEntityDAO((Class<T>) t.getClass()).update(t);
			}
		} catch (DAOException e) {
			e.printStackTrace();
		} finally {
			layeredDAO.close();
		}
	}

	public <T> void delete(long id, Class<T> mClass) {
		try {
			layeredDAO.open();
			layeredDAO.getEntityDAO(mClass).delete(id);
		} catch (DAOException e) {
			e.printStackTrace();
		} finally {
			layeredDAO.close();
		}
	}
}
