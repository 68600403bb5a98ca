package com.brironex.javaex.net.parser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.thoughtworks.xstream.XStream;

import java.util.Arrays;

public class DataParser {

	private static Gson gson;
	private static XStream xstream;

	static {
		gson = new GsonBuilder().create();
		xstream = new XStream();
		// Limits deserialization to types under com.brironex and its subpackages; fromXml rejects
		// others.
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypesByWildcard(new String[] { "com.brironex.**" });
	}

	public static String toString(String mimeType, Object object) {
		String sData = null;

		// Matching is exact apart from case, so plain "application/json" falls through to text.
		if ("application/json;charset=UTF-8".equalsIgnoreCase(mimeType)) {
			sData = toJson(object);
		} else if ("application/xml;charset=UTF-8".equalsIgnoreCase(mimeType)) {
			sData = toXml(object);
		} else {
			sData = toText(object);
		}
		return sData;
	}

	private static String toJson(Object object) {
		return gson.toJson(object);
	}

	private static String toXml(Object object) {
		return xstream.toXML(object);
	}

	private static String toText(Object object) {
		// Arrays print their elements, nested ones too; null prints as "null". The array is wrapped
		// so that primitive arrays print as well, and the wrapper's brackets are cut off.
		if (object != null && object.getClass().isArray()) {
			String sText = Arrays.deepToString(new Object[] { object });
			return sText.substring(1, sText.length() - 1);
		}
		return String.valueOf(object);
	}

	/**
	 * Any other mime type returns null; mClass is used only for JSON.
	 */
	public static Object fromString(String mimeType, String sData, Class mClass) {
		Object object = null;

		if ("application/json;charset=UTF-8".equalsIgnoreCase(mimeType)) {
			object = fromJson(sData, mClass);
		} else if ("application/xml;charset=UTF-8".equalsIgnoreCase(mimeType)) {
			object = fromXml(sData);
		}
		return object;
	}

	private static Object fromJson(String sData, Class mClass) {
		Object object = null;

		try {
			// Null input, or text not wrapped in {} or [], yields null.
			if (sData.startsWith("{") && sData.endsWith("}")) {
				object = gson.fromJson(sData, mClass);
			} else if (sData.startsWith("[") && sData.endsWith("]")) {
				// JSON arrays are read into an array of the requested class
				object = gson.fromJson(sData, Class.forName("[L" + mClass.getName() + ";"));
			}
		} catch (NullPointerException | ClassNotFoundException e) {
			e.printStackTrace();
		}
		return object;
	}

	private static Object fromXml(String sData) {
		return xstream.fromXML(sData);
	}
}
