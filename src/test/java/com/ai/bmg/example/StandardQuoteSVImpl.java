package com.ai.bmg.example;

/**
 * Default implementation of the point "quote".
 */
public class StandardQuoteSVImpl implements IQuoteSV {
	public String quote(Integer amount) {
		// Runs for any tenant without its own row and returns the amount unchanged.
		return "standard price " + amount;
	}
}
