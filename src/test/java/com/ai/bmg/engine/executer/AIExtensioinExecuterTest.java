/*
 * Runs execute with rows from the example data, checking that a tenant's own class, the default
 * class, a decision table, an enum code and a text are returned, and that missing ids give coded
 * errors.
 */
package com.ai.bmg.engine.executer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ai.bmg.engine.bean.BmgContext;
import com.ai.bmg.engine.exception.AIExtensionException;

/**
 * Runs execute on the rows of src/test/resources/example-data.sql.
 */
class AIExtensioinExecuterTest {

	/**
	 * Each test begins as tenant 1 in business ability 2; tests change the context further as they
	 * need.
	 */
	@BeforeEach
	void setContext() {
		BmgContext.setTenantId("1");
		BmgContext.setBizAbilityId("2");
	}

	@Test
	void tenantsOwnClassRuns() throws Exception {
		// DiscountQuoteSVImpl gives 200 * 9 / 10 = 180.
		assertEquals("discount price 180", AIExtensioinExecuter.execute("quote", 200));
	}

	@Test
	void tenantWithoutRowRunsDefaultClass() throws Exception {
		// Tenant 2 and a non-numeric tenant id both fall back to StandardQuoteSVImpl.
		BmgContext.setTenantId("2");
		assertEquals("standard price 200", AIExtensioinExecuter.execute("quote", 200));
		BmgContext.setTenantId("not a number");
		assertEquals("standard price 300", AIExtensioinExecuter.execute("quote", 300));
	}

	@Test
	void decisionTablePicksClassFromContextAndBusinessArgument() throws Exception {
		// For tenant 3 the class depends on the channel and the amount: shop with 2000 gives
		// wholesale 2000 * 8 / 10 = 1600, shop with 200 and app with 2000 give the discount class.
		BmgContext.setTenantId("3");
		BmgContext.setChannelId("shop");
		assertEquals("wholesale price 1600", AIExtensioinExecuter.execute("quote", 2000));
		assertEquals("discount price 180", AIExtensioinExecuter.execute("quote", 200));
		BmgContext.setChannelId("app");
		assertEquals("discount price 1800", AIExtensioinExecuter.execute("quote", 2000));
	}

	@Test
	void enumPointReturnsTenantsEnumCode() throws Exception {
		assertEquals("USD", AIExtensioinExecuter.execute("currency"));
	}

	@Test
	void textPointReturnsTenantsText() throws Exception {
		assertEquals("Welcome, tenant 1!", AIExtensioinExecuter.execute("welcomeText"));
	}

	@Test
	void unknownCodeAndMissingIdsGiveCodedErrors() {
		assertEquals("tenantAbilityExtensionNotFound not found", assertThrows(AIExtensionException.class,
				() -> AIExtensioinExecuter.execute("noSuchPoint")).getCode());
		BmgContext.setBizAbilityId("");
		assertEquals("bizAbilityId not found", assertThrows(AIExtensionException.class,
				() -> AIExtensioinExecuter.execute("quote", 200)).getCode());
		// The business ability id is still empty here, so getting the tenant error shows the
		// tenant id is checked first.
		BmgContext.setTenantId(null);
		assertEquals("TenantId not found", assertThrows(AIExtensionException.class,
				() -> AIExtensioinExecuter.execute("quote", 200)).getCode());
	}
}
