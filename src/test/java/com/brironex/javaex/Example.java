package com.brironex.javaex;

import com.brironex.javaex.db.DAOException;
import com.brironex.javaex.db.DeepReader;
import com.brironex.javaex.db.IEntityDAO;
import com.brironex.javaex.db.ILayeredDAO;
import com.brironex.javaex.db.LayeredPersistor;
import com.brironex.javaex.net.http.HttpFilter;
import com.brironex.javaex.net.http.MediaType;
import com.brironex.javaex.util.DataParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * A caller's use of the library: books kept in memory through LayeredPersistor, deep read, kept by
 * a URL-encoded request parameter and printed as JSON.
 */
public class Example {

	/**
	 * The entity; citation is filled by the deep reader.
	 */
	public static class Book {

		public long id;
		public String title;
		public String author;
		public String citation;

		public Book(String title, String author) {
			this.title = title;
			this.author = author;
		}

		/**
		 * Copies id, title and author but not citation, so a stored or returned row never carries
		 * a citation.
		 */
		private Book(Book book) {
			this(book.title, book.author);
			id = book.id;
		}
	}

	/**
	 * Books by id; every call gets or stores copies, as a database would.
	 */
	public static class BookDAO implements IEntityDAO<Book> {

		private Map<Long, Book> rows = new LinkedHashMap<>();
		private long lastId;

		public long insert(Book book) {
			// Ids start at 1 and only rise. The caller's book gets its id, and the map keeps a
			// copy.
			book.id = ++lastId;
			rows.put(book.id, new Book(book));
			return book.id;
		}

		public void update(Book book) {
			// replace does nothing for an unknown id, so update never adds a row.
			rows.replace(book.id, new Book(book));
		}

		public void delete(long id) {
			rows.remove(id);
		}

		public Book select(long id) {
			Book book = rows.get(id);
			return book == null ? null : new Book(book);
		}

		/**
		 * Books whose author is one of the "author" parameter's values.
		 */
		public List<Book> select(Map<String, String[]> parameters) {
			// List.of throws NullPointerException when "author" is missing or one of its values is
			// null.
			List<String> authors = List.of(parameters.get("author"));
			return selectAll().stream().filter(book -> authors.contains(book.author)).collect(Collectors.toList());
		}

		public List<Book> selectAll() {
			// LinkedHashMap keeps insertion order, and replace keeps a row's place, so results
			// come in id order.
			return rows.values().stream().map(Book::new).collect(Collectors.toList());
		}
	}

	/**
	 * Completes a book with its citation.
	 */
	public static class CitationReader extends DeepReader<Book> {

		public CitationReader(IEntityDAO<Book> entityDAO) {
			super(entityDAO);
		}

		@Override
		protected void retrieveData(Book book) {
			// For example, author "Ada" and title "Proofs" give "Ada, Proofs".
			book.citation = book.author + ", " + book.title;
		}
	}

	/**
	 * In-memory data source; it hands out its DAOs only while it is open.
	 */
	public static class BookSource implements ILayeredDAO {

		private BookDAO bookDAO = new BookDAO();
		private boolean opened;

		public void open() throws DAOException {
			// Opening only sets the flag that getEntityDAO checks.
			opened = true;
		}

		public void close() {
			opened = false;
		}

		@SuppressWarnings("unchecked")
		public <T> IEntityDAO<T> getEntityDAO(Class<T> mClass) throws DAOException {
			// A closed source, or any class but Book, throws DAOException here instead of failing
			// on a cast later.
			if (!opened || mClass != Book.class) {
				throw new DAOException("No open DAO for " + mClass.getName());
			}
			// Every call hands out the one BookDAO, so rows outlive close and reopen.
			return (IEntityDAO<T>) bookDAO;
		}

		@SuppressWarnings("unchecked")
		public <T> DeepReader<T> getDeepReader(Class<T> mClass) throws DAOException {
			// Goes through getEntityDAO, so a closed source or another class throws before a
			// reader is made.
			return (DeepReader<T>) new CitationReader((IEntityDAO<Book>) getEntityDAO(mClass));
		}
	}

	/**
	 * Keeps the books whose title is the decoded "title" parameter.
	 */
	public static class TitleFilter extends HttpFilter<Book> {

		public TitleFilter(Map<String, String[]> parameters) {
			super(parameters);
			// The parameter is read when the filter runs, so it sees the value as HttpFilter
			// leaves it. A missing "title" throws NullPointerException.
			multiAndCriteria.addCriteria(books -> books.stream()
					.filter(book -> book.title.equals(this.parameters.get("title")[0])).collect(Collectors.toList()));
		}
	}

	public static void main(String[] args) throws Exception {
		LayeredPersistor persistor = new LayeredPersistor(new BookSource());
		// Two books share a title, so the filter keeps Ada's book and Alan's first one.
		persistor.create(new Book("Proofs and algorithms", "Ada"));
		persistor.create(new Book("Proofs and algorithms", "Alan"));
		persistor.create(new Book("Algorithms", "Alan"));

		Map<String, String[]> parameters = new HashMap<>();
		// Given encoded, as in a request URL, where %20 is a space.
		parameters.put("title", new String[] { "Proofs%20and%20algorithms" });
		List<Book> books = new TitleFilter(parameters).filter(persistor.deepReadAll(Book.class));

		// Prints the two matching books as JSON.
		System.out.println(DataParser.toString(MediaType.APPLICATION_JSON.getMIMEType(), books));
	}
}
