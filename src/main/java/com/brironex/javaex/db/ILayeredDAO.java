/*
 * Openable DAO that hands out an entity DAO or a deep reader for a given class.
 */
package com.brironex.javaex.db;

public interface ILayeredDAO extends IDAO {

	<T> IEntityDAO<T> getEntityDAO(Class<T> mClass) throws DAOException;

	<T> DeepReader<T> getDeepReader(Class<T> mClass) throws DAOException;
}
