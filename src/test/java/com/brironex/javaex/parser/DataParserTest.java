/*
 * Checks that parser DataParser round-trips books through JSON, taking data first and type second,
 * and gives null rather than throwing for XML in either direction.
 */
package com.brironex.javaex.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brironex.javaex.Example.Book;
import com.brironex.javaex.ws.rest.MimeType;

import org.junit.Test;

public class DataParserTest {

	@Test
	public void convertsJsonAndGivesNullForXml() {
		Book[] books = { new Book("Proofs", "Ada"), new Book("Algorithms", "Alan") };

		assertEquals("Ada", ((Book) DataParser.decode(DataParser.encode(books[0], MimeType.JSON), MimeType.JSON, Book.class)).author);
		// A Book array in gives a Book array out when the target class is Book.
		assertEquals("Alan", ((Book[]) DataParser.decode(DataParser.encode(books, MimeType.JSON), MimeType.JSON, Book.class))[1].author);
		assertNull(DataParser.encode(books[0], MimeType.XML));
		assertNull(DataParser.decode("<book/>", MimeType.XML, Book.class));
	}
}
