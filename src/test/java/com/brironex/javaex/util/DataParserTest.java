/*
 * Round-trips books through JSON and XML with util DataParser, taking MIME strings from MediaType.
 * It also checks that unknown types and broken JSON throw DataParserException.
 */
package com.brironex.javaex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.brironex.javaex.Example.Book;
import com.brironex.javaex.net.http.MediaType;

import org.junit.Test;

public class DataParserTest {

	private static final String JSON = MediaType.APPLICATION_JSON.getMIMEType();
	private static final String XML = MediaType.APPLICATION_XML.getMIMEType();

	@Test
	public void convertsToAndFromJsonXmlAndText() throws DataParserException {
		Book[] books = { new Book("Proofs", "Ada"), new Book("Algorithms", "Alan") };

		for (String mimeType : new String[] { JSON, XML }) {
			assertEquals("Ada", ((Book) DataParser.fromString(mimeType, DataParser.toString(mimeType, books[0]), Book.class)).author);
			assertEquals("Alan", ((Book[]) DataParser.fromString(mimeType, DataParser.toString(mimeType, books), Book.class))[1].author);
		}
		// Plain text is accepted for writing, printing an Integer array in its list form.
		assertEquals("[1, 2]", DataParser.toString(MediaType.TEXT_PLAIN.getMIMEType(), new Integer[] { 1, 2 }));
	}

	@Test
	public void rejectsUnsupportedTypesAndMalformedJson() {
		// Unlike net.parser DataParser, an unknown type throws here rather than falling back to
		// text.
		assertThrows(DataParserException.class, () -> DataParser.toString("text/csv", "Proofs"));
		assertThrows(DataParserException.class, () -> DataParser.fromString(MediaType.TEXT_PLAIN.getMIMEType(), "Proofs", Book.class));
		// The JSON is cut off after a key, so parsing must fail.
		assertThrows(DataParserException.class, () -> DataParser.fromString(JSON, "{\"title\": ", Book.class));
	}
}
