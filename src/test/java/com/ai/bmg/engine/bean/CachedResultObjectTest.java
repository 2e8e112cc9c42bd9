/*
 * Checks returnActualObject: a plain CachedResultObject gives null, while a
 * BusinessIdentityListBean gives itself back, even with no elements.
 */
package com.ai.bmg.engine.bean;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class CachedResultObjectTest {

	@Test
	void nullResultGivesNullAndFoundListGivesItselfEvenWhenEmpty() {
		assertNull(new CachedResultObject().returnActualObject());
		BusinessIdentityListBean found = new BusinessIdentityListBean();
		assertSame(found, found.returnActualObject());
	}
}
