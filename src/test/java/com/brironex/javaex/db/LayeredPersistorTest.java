/*
 * Drives LayeredPersistor over a counting in-memory book source. It checks that each persistor
 * call opens and closes the source once, and that when opening fails the calls return zero, null
 * or empty lists instead of throwing, while still closing.
 */
package com.brironex.javaex.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brironex.javaex.Example.Book;
import com.brironex.javaex.Example.BookDAO;
import com.brironex.javaex.Example.BookSource;
import com.brironex.javaex.Example.CitationReader;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LayeredPersistorTest {

	/**
	 * Author filter used by the parameter reads; BookDAO keeps books whose author is one of these
	 * values.
	 */
	private static final Map<String, String[]> BY_ALAN = Map.of("author", new String[] { "Alan" });

	/**
	 * Counts opens and closes; open throws while failing is set.
	 */
	private static class CountingSource extends BookSource {

		int opens;
		int closes;
		/**
		 * Makes every open throw, so the second test can drive the failure path.
		 */
		boolean failing;

		@Override
		public void open() throws DAOException {
			opens++;
			if (failing) {
				throw new DAOException("unavailable");
			}
			super.open();
		}

		@Override
		public void close() {
			closes++;
			super.close();
		}
	}

	@Test
	public void operationsRunBetweenOpenAndClose() {
		CountingSource source = new CountingSource();
		LayeredPersistor persistor = new LayeredPersistor(source);

		long first = persistor.create(new Book("Proofs", "Ada"));
		long second = persistor.create(new Book("Algorithms", "Alan"));
		assertEquals("Algorithms", persistor.read(second, Book.class).title);
		assertEquals(second, persistor.read(BY_ALAN, Book.class).get(0).id);

		Book book = persistor.read(first, Book.class);
		// read returns a copy from BookDAO, so the new title is stored only by the update call.
		book.title = "Proofs 2";
		persistor.update(book);
		List<Book> books = persistor.readAll(Book.class);
		books.forEach(each -> each.author = "Alan");
		persistor.updateAll(books);
		assertEquals(2, persistor.read(BY_ALAN, Book.class).size());
		// Both books are now by Alan, and index 1 is the second one inserted, Algorithms, because
		// BookDAO keeps insertion order.
		assertEquals("Alan, Algorithms", persistor.deepRead(BY_ALAN, Book.class).get(1).citation);

		persistor.delete(second, Book.class);
		assertEquals("Alan, Proofs 2", persistor.deepRead(first, Book.class).citation);
		List<Book> rest = persistor.deepReadAll(Book.class);
		assertEquals(1, rest.size());
		assertEquals("Alan, Proofs 2", rest.get(0).citation);

		// There are thirteen persistor calls above, and each is expected to open and close the
		// source exactly once.
		assertEquals(13, source.opens);
		assertEquals(13, source.closes);
	}

	@Test
	public void failedOpenGivesEmptyResultsAndStillCloses() {
		CountingSource source = new CountingSource();
		source.failing = true;
		LayeredPersistor persistor = new LayeredPersistor(source);

		assertEquals(0, persistor.create(new Book("Proofs", "Ada")));
		assertNull(persistor.read(1, Book.class));
		assertNull(persistor.deepRead(1, Book.class));
		assertTrue(persistor.read(BY_ALAN, Book.class).isEmpty());
		assertTrue(persistor.deepRead(BY_ALAN, Book.class).isEmpty());
		assertTrue(persistor.readAll(Book.class).isEmpty());
		assertTrue(persistor.deepReadAll(Book.class).isEmpty());
		// There are seven calls, and each closes the source even though its open threw.
		assertEquals(7, source.closes);
	}

	@Test
	public void deepReaderReturnsNullForMissingId() {
		// CitationReader.retrieveData would throw on null.
		assertNull(new CitationReader(new BookDAO()).select(99));
	}
}
