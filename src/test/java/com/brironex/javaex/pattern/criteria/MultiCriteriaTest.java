/*
 * Checks that AND criteria chain each result into the next, that OR criteria merge results, and
 * that both filter classes apply the criteria their subclasses add.
 */
package com.brironex.javaex.pattern.criteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.Test;

public class MultiCriteriaTest {

	private static final List<Integer> NUMBERS = List.of(1, 2, 3, 4, 5, 6);

	static Criteria<Integer> keep(Predicate<Integer> rule) {
		return ts -> ts.stream().filter(rule).collect(Collectors.toList());
	}

	@Test
	public void andAppliesEachCriteriaToThePreviousResult() {
		MultiAndCriteria<Integer> and = new MultiAndCriteria<>();
		// With no criteria, the input list itself comes back.
		assertSame(NUMBERS, and.meetCriteria(NUMBERS));

		and.addCriteria(keep(n -> n % 2 == 0));
		// Order matters: evens 2, 4, 6, then the first two, gives 2, 4; the reverse order would
		// give only 2.
		and.addCriteria(ts -> ts.subList(0, 2));
		assertEquals(List.of(2, 4), and.meetCriteria(NUMBERS));
	}

	@Test
	public void orUnitesResultsInFirstSeenOrderWithoutDuplicates() {
		MultiOrCriteria<Integer> or = new MultiOrCriteria<>();
		assertSame(NUMBERS, or.meetCriteria(NUMBERS));

		or.addCriteria(keep(n -> n > 4));
		or.addCriteria(keep(n -> n % 2 == 0));
		// Above four gives 5, 6, and evens give 2, 4, 6; the union keeps first-seen order and
		// drops the second 6.
		assertEquals(List.of(5, 6, 2, 4), or.meetCriteria(NUMBERS));
	}

	@Test
	public void filtersApplyTheirCriteria() {
		Map<String, String[]> parameters = Map.of("min", new String[] { "4" });

		OrFilter<Integer> or = new OrFilter<>(parameters) {
			{
				multiOrCriteria.addCriteria(keep(n -> n >= Integer.parseInt(this.parameters.get("min")[0])));
				multiOrCriteria.addCriteria(keep(n -> n == 1));
			}
		};
		AndFilter<Integer> and = new AndFilter<>(parameters) {
			{
				multiAndCriteria.addCriteria(keep(n -> n >= Integer.parseInt(this.parameters.get("min")[0])));
				multiAndCriteria.addCriteria(keep(n -> n % 2 == 0));
			}
		};
		// At least min, which is 4, gives 4, 5, 6, then 1 is added; AND keeps only the even ones
		// of 4, 5, 6.
		assertEquals(List.of(4, 5, 6, 1), or.filter(NUMBERS));
		assertEquals(List.of(4, 6), and.filter(NUMBERS));
	}
}
