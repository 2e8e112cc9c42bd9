/*
 * Tests how decision variables are gathered from BmgContext and from business arguments, and that
 * metadata read for a tenant is reused until VALID_DURATION makes it expire.
 */
package com.ai.bmg.engine.executer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.ai.bmg.engine.bean.BmgContext;
import com.ai.bmg.example.IQuoteSV;

class ExtensionMetadataHelperTest {

	@Test
	void decisionVariablesLeaveOutUnsetValuesAndNameArgumentsByParameter() throws Exception {
		BmgContext.setTenantId("1");
		BmgContext.setBizAbilityId("2");
		// An empty channel id is left out, so the expected map below has no channel key.
		BmgContext.setChannelId("");
		Map<String, Object> variables = new HashMap<String, Object>();
		ExtensionMetadataHelper.variablesFromBmgContext(variables);
		// The argument 5 is stored under the parameter name amount of IQuoteSV.quote.
		ExtensionMetadataHelper.variablesFromBizParas(variables, IQuoteSV.class.getMethod("quote", Integer.class), 5);
		assertEquals(Map.of("tenantId", "1", "bizAbilityId", "2", "amount", 5), variables);
	}

	@Test
	void readMetadataIsReusedUntilItExpires() throws Exception {
		BmgContext.setTenantId("9");
		BmgContext.setBizAbilityId("2");
		// Saved so the finally block can put back the shared static value for other tests.
		long validDuration = ExtensionMetadataHelper.VALID_DURATION;
		try (Connection conn = ExtensionMetadataHelper.getConnection()) {
			conn.createStatement().execute("insert into BP_TENANT_ABILITY_EXTENSION"
					+ " values (9, 2, 'welcomeText', null, null, null, 'cached text', '1')");
			try {
				// This first call reads the inserted row and keeps it.
				assertEquals("cached text", AIExtensioinExecuter.execute("welcomeText"));
			} finally {
				conn.createStatement().execute("delete from BP_TENANT_ABILITY_EXTENSION where TENANT_ID = 9");
			}
			// The row is gone, yet the kept metadata still gives the text.
			assertEquals("cached text", AIExtensioinExecuter.execute("welcomeText"));
			// With a zero duration the kept metadata counts as expired, so the next call reads
			// again, finds no row and returns null.
			ExtensionMetadataHelper.VALID_DURATION = 0;
			assertNull(AIExtensioinExecuter.execute("welcomeText"));
		} finally {
			ExtensionMetadataHelper.VALID_DURATION = validDuration;
		}
	}
}
