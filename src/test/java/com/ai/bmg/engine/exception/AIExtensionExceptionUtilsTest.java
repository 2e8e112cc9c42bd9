/*
 * Tests each throwException overload: the exception takes its code from element 0 and its message
 * from element 1, the cause is passed on, {name} placeholders are filled from a map, and a missing
 * code or message gives code 99999.
 */
package com.ai.bmg.engine.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import org.junit.jupiter.api.Test;

class AIExtensionExceptionUtilsTest {

	/**
	 * Element 0 is the code, element 1 the message template; {missing} has no value in the map
	 * used below.
	 */
	private static final String[] CODE = {"E01", "order {id} costs {amt}, {missing} stays"};

	@Test
	void codeAndMessageAreKept() {
		AIExtensionException e = assertThrows(AIExtensionException.class,
				() -> AIExtensionExceptionUtils.throwException(ExecuterException.tenantIdNotFound));
		// The code here is the text held in element 0 of the tenantIdNotFound array.
		assertEquals("TenantId not found", e.getCode());
		assertEquals(ExecuterException.tenantIdNotFound[1], e.getMessage());
	}

	@Test
	void causeIsKept() {
		Throwable cause = new IllegalStateException();
		AIExtensionException e = assertThrows(AIExtensionException.class,
				() -> AIExtensionExceptionUtils.throwException(CODE, cause));
		assertEquals("E01", e.getCode());
		assertSame(cause, e.getCause());
	}

	@Test
	void placeholdersAreFilledLiterallyAndUnknownOnesStay() {
		// The amount is the text $5 followed by a backslash, characters that regex replacement
		// would treat as special; the expected message shows they are copied literally.
		Map<String, String> values = Map.of("id", "7", "amt", "$5\\");
		String expected = "order 7 costs $5\\, {missing} stays";
		AIExtensionException e = assertThrows(AIExtensionException.class,
				() -> AIExtensionExceptionUtils.throwException(CODE, values));
		assertEquals(expected, e.getMessage());
		// The overload without a cause leaves getCause null.
		assertNull(e.getCause());

		Throwable cause = new IllegalStateException();
		e = assertThrows(AIExtensionException.class,
				() -> AIExtensionExceptionUtils.throwException(CODE, values, cause));
		assertEquals(expected, e.getMessage());
		assertSame(cause, e.getCause());
	}

	@Test
	void emptyCodeOrMessageGives99999() {
		// An empty code and a null message are each enough to give 99999, in all four overloads.
		String[] noCode = {"", "message"};
		String[] noMessage = {"E01", null};
		Map<String, String> values = Map.of();
		Throwable cause = new IllegalStateException();
		assertEquals("99999", assertThrows(AIExtensionException.class,
				() -> AIExtensionExceptionUtils.throwException(noCode)).getCode());
		assertEquals("99999", assertThrows(AIExtensionException.class,
				() -> AIExtensionExceptionUtils.throwException(noMessage, cause)).getCode());
		assertEquals("99999", assertThrows(AIExtensionException.class,
				() -> AIExtensionExceptionUtils.throwException(noCode, values)).getCode());
		assertEquals("99999", assertThrows(AIExtensionException.class,
				() -> AIExtensionExceptionUtils.throwException(noMessage, values, cause)).getCode());
	}
}
