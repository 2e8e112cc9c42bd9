package com.ai.bmg.example;

/**
 * Tenant 1's own implementation of the point "quote": ten percent off.
 */
public class DiscountQuoteSVImpl implements IQuoteSV {
	public String quote(Integer amount) {
		// Integer arithmetic drops the fraction: 205 gives 1845 / 10 = 184.
		return "discount price " + amount * 9 / 10;
	}
}
