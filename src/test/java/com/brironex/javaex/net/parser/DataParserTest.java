/*
 * Round-trips books through JSON and XML with net.parser DataParser and checks its fallback to
 * plain text for other types.
 */
package com.brironex.javaex.net.parser;

import static org.junit.Assert.assertEquals;

import com.brironex.javaex.Example.Book;
import com.brironex.javaex.net.MimeType;

import org.junit.Test;

public class DataParserTest {

	@Test
	public void convertsToAndFromJsonAndXml() {
		Book[] books = { new Book("Proofs", "Ada"), new Book("Algorithms", "Alan") };

		for (String mimeType : new String[] { MimeType.APPLICATION_JSON, MimeType.APPLICATION_XML }) {
			assertEquals("Ada", ((Book) DataParser.fromString(mimeType, DataParser.toString(mimeType, books[0]), Book.class)).author);
			// Given array text and Book.class, fromString is expected to return a Book array.
			assertEquals("Alan", ((Book[]) DataParser.fromString(mimeType, DataParser.toString(mimeType, books), Book.class))[1].author);
		}
	}

	@Test
	public void unsupportedTypeFallsBackToText() {
		assertEquals("[1, 2]", DataParser.toString("text/csv", new Integer[] { 1, 2 }));
		// Boxed and primitive int arrays print alike under an unknown type.
		assertEquals("[1, 2]", DataParser.toString("text/csv", new int[] { 1, 2 }));
	}
}
