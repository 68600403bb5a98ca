/*
 * Checks the pattern.filter MultiOrCriteria: unchanged input without criteria, and a first-seen
 * union without duplicates.
 */
package com.brironex.javaex.pattern.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class MultiOrCriteriaTest {

	@Test
	public void unitesResultsInFirstSeenOrderWithoutDuplicates() {
		List<Integer> numbers = List.of(1, 2, 3, 4, 5, 6);
		MultiOrCriteria<Integer> or = new MultiOrCriteria<>();
		assertSame(numbers, or.meetCriteria(numbers));

		or.addCriteria(ts -> ts.stream().filter(n -> n > 4).collect(Collectors.toList()));
		or.addCriteria(ts -> ts.stream().filter(n -> n % 2 == 0).collect(Collectors.toList()));
		// This gives 5, 6 from the first criteria, then 2 and 4 from 2, 4, 6, since 6 is already
		// kept.
		assertEquals(List.of(5, 6, 2, 4), or.meetCriteria(numbers));
	}
}
