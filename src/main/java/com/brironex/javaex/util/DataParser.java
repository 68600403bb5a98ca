/*
 * Converts objects to and from text by MIME type: JSON goes through a shared Gson and XML through
 * XStream, and plain text is supported for output only. Unsupported types and library errors
 * surface as DataParserException. Writing XML uses one shared XStream, while each XML read builds
 * its own reader that allows the target class hierarchy and the types in that class's package.
 */
package com.brironex.javaex.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.brironex.javaex.net.http.MediaType;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.XStreamException;

import java.util.Arrays;

public class DataParser {

	private static Gson gson = new GsonBuilder().create();
	private static XStream xstream = new XStream();

	public static String toString(String mimeType, Object object) throws DataParserException {
		if (MediaType.APPLICATION_JSON.getMIMEType().equals(mimeType)) {
			return toJson(object);
		} else if (MediaType.APPLICATION_XML.getMIMEType().equals(mimeType)) {
			return toXml(object);
		} else if (MediaType.TEXT_PLAIN.getMIMEType().equals(mimeType)) {
			return toText(object);
		}
		// Reached for any other MIME type, including null.
		throw new DataParserException("MIME type '" + mimeType + "' parsing not supported");
	}

	private static String toJson(Object object) {
		return gson.toJson(object);
	}

	private static String toXml(Object object) throws DataParserException {
		try {
			return xstream.toXML(object);
		} catch (XStreamException e) {
			throw new DataParserException("XML serialization error\n" + e.getMessage());
		}
	}

	private static String toText(Object object) {
		// Arrays are printed element by element; the array is wrapped so that primitive arrays
		// print as well, and the wrapper's brackets are cut off.
		if (object != null && object.getClass().isArray()) {
			// e.g. int[]{1, 2} wraps to "[[1, 2]]" and is cut to "[1, 2]"; nested arrays print
			// their inner elements too.
			String sText = Arrays.deepToString(new Object[] { object });
			return sText.substring(1, sText.length() - 1);
		}
		return String.valueOf(object);
	}

	public static Object fromString(String mimeType, String data, Class<?> mClass) throws DataParserException {
		if (MediaType.APPLICATION_JSON.getMIMEType().equals(mimeType)) {
			return fromJson(data, mClass);
		} else if (MediaType.APPLICATION_XML.getMIMEType().equals(mimeType)) {
			return fromXml(data, mClass);
		}
		throw new DataParserException("MIME type '" + mimeType + "' parsing not supported");
	}

	private static Object fromJson(String data, Class<?> mClass) throws DataParserException {
		try {
			// Only text that both starts with [ and ends with ] is read as an array of mClass;
			// anything else, including null, goes to a single-object parse.
			if (data == null || !data.startsWith("[") || !data.endsWith("]")) {
				return gson.fromJson(data, mClass);
			}
			try {
				// Builds the array class name, e.g. com.x.Item becomes [Lcom.x.Item; for Item[].
				return gson.fromJson(data, Class.forName("[L" + mClass.getName() + ";"));
			} catch (ClassNotFoundException e) {
				throw new DataParserException("Class '" + mClass.getName() + "' not found");
			}
		} catch (JsonSyntaxException e) {
			throw new DataParserException("JSON deserialization error\n" + e.getMessage());
		}
	}

	private static Object fromXml(String data, Class<?> mClass) throws DataParserException {
		try {
			return createXmlReader(mClass).fromXML(data);
		} catch (XStreamException e) {
			throw new DataParserException("XML deserialization error\n" + e.getMessage());
		}
	}

	private static XStream createXmlReader(Class<?> mClass) {
		XStream reader = new XStream();
		// Starts from XStream's default allowed types, then adds mClass with its subtypes and,
		// when it has a package, every type in that package.
		XStream.setupDefaultSecurity(reader);
		reader.allowTypeHierarchy(mClass);

		Package mPackage = mClass.getPackage();
		if (mPackage != null) {
			reader.allowTypesByWildcard(new String[] { mPackage.getName() + ".*" });
		}
		return reader;
	}
}
