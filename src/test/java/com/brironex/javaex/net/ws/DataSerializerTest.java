/*
 * Round-trips books through JSON and XML with DataSerializer and checks that it throws
 * DataSerializerException for unsupported pairs instead of falling back.
 */
package com.brironex.javaex.net.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.brironex.javaex.Example.Book;
import com.brironex.javaex.net.MimeType;

import org.junit.Test;

public class DataSerializerTest {

	@Test
	public void convertsToAndFromJsonXmlAndText() throws DataSerializerException {
		Book[] books = { new Book("Proofs", "Ada"), new Book("Algorithms", "Alan") };

		for (String mimeType : new String[] { MimeType.APPLICATION_JSON, MimeType.APPLICATION_XML }) {
			assertEquals("Ada", ((Book) DataSerializer.fromString(mimeType, DataSerializer.toString(mimeType, books[0]), Book.class)).author);
			assertEquals("Alan", ((Book[]) DataSerializer.fromString(mimeType, DataSerializer.toString(mimeType, books), Book.class))[1].author);
		}
		// Plain text is allowed when writing: an Integer array prints as its list form.
		assertEquals("[1, 2]", DataSerializer.toString(MimeType.TEXT_PLAIN, new Integer[] { 1, 2 }));
	}

	@Test
	public void rejectsUnsupportedTypes() {
		// A bare String under JSON and reading a Book from plain text are both expected to be
		// rejected.
		assertThrows(DataSerializerException.class, () -> DataSerializer.toString("application/json", "Proofs"));
		assertThrows(DataSerializerException.class, () -> DataSerializer.fromString(MimeType.TEXT_PLAIN, "Proofs", Book.class));
	}
}
