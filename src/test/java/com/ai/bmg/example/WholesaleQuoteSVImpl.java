package com.ai.bmg.example;

/**
 * Implementation of the point "quote" that tenant 3's decision table picks for large shop orders.
 */
public class WholesaleQuoteSVImpl implements IQuoteSV {
	public String quote(Integer amount) {
		// Integer arithmetic: 2000 * 8 / 10 gives 1600, and any fraction is dropped.
		return "wholesale price " + amount * 8 / 10;
	}
}
