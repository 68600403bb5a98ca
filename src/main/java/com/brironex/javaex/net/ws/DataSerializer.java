/*
 * Converts objects to and from strings by MIME type: JSON via Gson, XML via XStream, and
 * output-only text via String.valueOf. A type must match a MimeType constant ignoring case,
 * charset included, so a bare application/json fails. Typed XML reads use a fresh XStream rather
 * than the shared one.
 */
package com.brironex.javaex.net.ws;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brironex.javaex.net.MimeType;
import com.thoughtworks.xstream.XStream;

import java.util.Arrays;

public class DataSerializer {

	private static Gson gson = new GsonBuilder().create();
	private static XStream xstream = createXStream();
	
	/**
	 * Every XStream here gets XStream's default security setup before any permissions are added.
	 */
	private static XStream createXStream() {
		XStream xStream = new XStream();
		XStream.setupDefaultSecurity(xStream);
		return xStream;
	}
	
	public static String toString(String mimeType, Object data) throws DataSerializerException {
		if (MimeType.APPLICATION_JSON.equalsIgnoreCase(mimeType)) {
			return toJson(data);
		} else if (MimeType.APPLICATION_XML.equalsIgnoreCase(mimeType)) {
			return toXml(data);
		} else if (MimeType.TEXT_PLAIN.equalsIgnoreCase(mimeType)) {
			return toText(data);
		} else {
			throw new DataSerializerException("MimeType '" + mimeType + "' serialization not supported");
		}
	}
	
	private static String toJson(Object data) {
		return gson.toJson(data);
	}
	
	private static String toXml(Object data) {
		return xstream.toXML(data);
	}
	
	private static String toText(Object data) {
		// The array is wrapped so that primitive arrays such as int[] print as well, and the
		// wrapper's brackets are cut off.
		if (data != null && data.getClass().isArray()) {
			String sText = Arrays.deepToString(new Object[] { data });
			// For an int[] {1, 2}, deepToString gives [[1, 2]] and the cut leaves [1, 2].
			return sText.substring(1, sText.length() - 1);
		} else {
			return String.valueOf(data);
		}
	}

	/**
	 * Only JSON and XML can be read back; text/plain falls to the exception.
	 */
	public static Object fromString(String mimeType, String sData, Class<?> mClass) throws DataSerializerException {
		if (MimeType.APPLICATION_JSON.equalsIgnoreCase(mimeType)) {
			return fromJson(sData, mClass);
		} else if (MimeType.APPLICATION_XML.equalsIgnoreCase(mimeType)) {
			return fromXml(sData, mClass);
		} else {
			throw new DataSerializerException("MimeType '" + mimeType + "' deserialization not supported");
		}
	}
	
	private static Object fromJson(String sData, Class<?> mClass) throws DataSerializerException {
		try {
			if (sData.startsWith("[") && sData.endsWith("]")) {
				// A JSON array is read into an array of the given class
				mClass = Class.forName("[L" + mClass.getName() + ";");
				return gson.fromJson(sData, mClass);
			}
			return gson.fromJson(sData, mClass);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new DataSerializerException("Data serialization error. See above");
		}
	}

	private static Object fromXml(String sData) {
		return xstream.fromXML(sData);
	}

	private static Object fromXml(String sData, Class<?> mClass) {
		// A fresh instance keeps the permissions added below off the shared xstream.
		XStream reader = createXStream();
		reader.allowTypeHierarchy(mClass);
		String name = mClass.getName();
		int index = name.lastIndexOf('.');
		// com.x.Item adds com.x.*; with no package the index is -1, so only the hierarchy is
		// allowed.
		if (index > 0) {
			reader.allowTypesByWildcard(new String[] { name.substring(0, index) + ".*" });
		}
		return reader.fromXML(sData);
	}
	
}
