/*
 * Tests that getClassMethod finds a method from its name and a text list of parameter name and
 * type pairs, given either the class or its name.
 */
package com.ai.bmg.engine.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

class ExtensionMethodUtilTest {

	@Test
	void methodIsFoundFromNameTypePairsByClassAndByClassName() throws Exception {
		// Each entry is a parameter name, a space and a fully qualified type, with entries split
		// by commas.
		String params = "target java.lang.CharSequence,replacement java.lang.CharSequence";
		Method expected = String.class.getMethod("replace", CharSequence.class, CharSequence.class);
		assertEquals(expected, ExtensionMethodUtil.getClassMethod(String.class, "replace", params));
		assertEquals(expected, ExtensionMethodUtil.getClassMethod("java.lang.String", "replace", params));
	}

	@Test
	void spacesAfterCommasAndAnEmptyListAreRead() throws Exception {
		assertEquals(String.class.getMethod("replace", CharSequence.class, CharSequence.class),
				ExtensionMethodUtil.getClassMethod(String.class, "replace", "target java.lang.CharSequence, replacement java.lang.CharSequence"));
		// An empty list means a method with no parameters.
		assertEquals(String.class.getMethod("length"), ExtensionMethodUtil.getClassMethod(String.class, "length", ""));
	}
}
