package com.ai.bmg.example;

/**
 * The example's extension interface: the point "quote" calls quote(amount).
 */
public interface IQuoteSV {
	/**
	 * Decision tables refer to this argument by its parameter name, amount.
	 */
	String quote(Integer amount);
}
