/*
 * Converts objects to and from text for a MimeType, sharing one Gson instance for JSON. When
 * encoding, any type other than JSON or XML, including null, falls back to String.valueOf. When
 * decoding, such types return null.
 */
package com.brironex.javaex.parser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brironex.javaex.ws.rest.MimeType;

public class DataParser {

	private static Gson gson = new GsonBuilder().create();

	public static String encode(Object object, MimeType mimeType) {
		String sData = null;

		if (mimeType == MimeType.JSON) {
			sData = encodeJson(object);
		} else if (mimeType == MimeType.XML) {
			sData = encodeXml(object);
		} else {
			sData = encodePlainText(object);
		}
		return sData;
	}

	private static String encodeJson(Object object) {
		return gson.toJson(object);
	}

	private static String encodeXml(Object object) {
		return null;
	}

	private static String encodePlainText(Object object) {
		return String.valueOf(object);
	}

	/**
	 * mClass names the element class when the JSON text is an array, so "[{...}]" with a class Foo
	 * yields a Foo[] rather than a Foo.
	 */
	public static Object decode(String sData, MimeType mimeType, Class mClass) {
		Object object = null;

		try {
			if (mimeType == MimeType.JSON) {
				object = decodeJson(sData, mClass, object);
			} else if (mimeType == MimeType.XML) {
				object = decodeXml();
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return object;
	}

	/**
	 * Only text whose first and last characters are matching braces or brackets is parsed; other
	 * text, such as a bare "5", returns object unchanged, which is null from decode. A null sData
	 * throws NullPointerException, which decode catches and prints.
	 */
	private static Object decodeJson(String sData, Class mClass, Object object) {
		if (sData.startsWith("{") && sData.endsWith("}")) {
			object = gson.fromJson(sData, mClass);
		} else if (sData.startsWith("[") && sData.endsWith("]")) {
			try {
				// Binary name of the array type whose elements are mClass
				Class mTabClass = Class.forName("[L" + mClass.getName() + ";");

				object = gson.fromJson(sData, mTabClass);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		return object;
	}

	private static Object decodeXml() {
		return null;
	}
}
