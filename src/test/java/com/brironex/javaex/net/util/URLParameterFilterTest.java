/*
 * Runs a title filter through each parameter filter class. The three decoding ones must turn the
 * encoded name into the exact title, while ParameterFilter must pass the value through untouched.
 */
package com.brironex.javaex.net.util;

import static org.junit.Assert.assertEquals;

import com.brironex.javaex.Example.Book;
import com.brironex.javaex.net.http.HttpFilter;
import com.brironex.javaex.pattern.criteria.AndFilter;
import com.brironex.javaex.pattern.criteria.MultiAndCriteria;
import com.brironex.javaex.util.ParameterFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

/**
 * The parameter filters of net.util, net.http.util, net.http and util.
 */
public class URLParameterFilterTest {

	/**
	 * Decoding the name value gives this title: %20 and + each become a space, and %2F becomes a
	 * slash.
	 */
	private static final Book MATCH = new Book("Proofs and Algorithms/2", "Ada");
	private static final List<Book> BOOKS = List.of(MATCH, new Book("Proofs", "Alan"));

	/**
	 * Builds a fresh map for each filter, so no filter sees values that another filter has
	 * changed.
	 */
	private static Map<String, String[]> parameters() {
		Map<String, String[]> parameters = new HashMap<>();
		parameters.put("name", new String[] { "Proofs%20and+Algorithms%2F2" });
		return parameters;
	}

	/**
	 * Keeps the books whose title is the "name" parameter as the filter reads it.
	 */
	private static void byName(MultiAndCriteria<Book> criteria, Map<String, String[]> parameters) {
		// The value is looked up per book when filtering runs, so it reads whatever the filter has
		// made of the parameter by then.
		criteria.addCriteria(books -> books.stream()
				.filter(book -> book.title.equals(parameters.get("name")[0])).collect(Collectors.toList()));
	}

	@Test
	public void decodingFiltersKeepMatchingEntities() {
		// Instance initializers run after the superclass constructor, so parameters here is the
		// filter's own field, already set.
		List<AndFilter<Book>> filters = List.of(new URLParameterFilter<Book>(parameters()) {
			{
				byName(multiAndCriteria, parameters);
			}
		}, new com.brironex.javaex.net.http.util.URLParameterFilter<Book>(parameters()) {
			{
				byName(multiAndCriteria, parameters);
			}
		}, new HttpFilter<Book>(parameters()) {
			{
				byName(multiAndCriteria, parameters);
			}
		});

		for (AndFilter<Book> filter : filters) {
			assertEquals(List.of(MATCH), filter.filter(BOOKS));
		}
	}

	@Test
	public void parameterFilterLeavesValuesAsGiven() {
		AndFilter<Book> filter = new ParameterFilter<Book>(parameters()) {
			{
				byName(multiAndCriteria, parameters);
				assertEquals("Proofs%20and+Algorithms%2F2", parameters.get("name")[0]);
			}
		};
		assertEquals(List.of(), filter.filter(BOOKS));
	}
}
