/*
 * Checks that BmgContext holds values per thread: a tenant id set on the test thread reads as null
 * on a new thread, while the setting thread still reads it.
 */
package com.ai.bmg.engine.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class BmgContextTest {

	@Test
	void valueSetOnOneThreadIsNullOnAnother() throws Exception {
		BmgContext.setTenantId("1");
		// Starts as "unread" so that a null afterwards shows the other thread ran and got null.
		AtomicReference<String> seen = new AtomicReference<String>("unread");
		Thread other = new Thread(() -> seen.set(BmgContext.getTenantId()));
		other.start();
		other.join();
		assertNull(seen.get());
		assertEquals("1", BmgContext.getTenantId());
	}
}
