/*
 * Prints what execute returns for the example data: quote(200) for tenants 1 and 2, quote(2000)
 * for tenant 3 on two channels, tenant 1's currency and welcome text, and the error code for an
 * unknown point.
 */
package com.ai.bmg.example;

import com.ai.bmg.engine.bean.BmgContext;
import com.ai.bmg.engine.exception.AIExtensionException;
import com.ai.bmg.engine.executer.AIExtensioinExecuter;

/**
 * The library's example: runs the extension points of src/test/resources/example-data.sql.
 */
public class ExtensionExample {

	public static void main(String[] args) throws Exception {
		// Set once, it stays in the context for every call below.
		BmgContext.setBizAbilityId("2");
		for (String tenant : new String[] {"1", "2"}) {
			BmgContext.setTenantId(tenant);
			String price = AIExtensioinExecuter.execute("quote", 200);
			System.out.println("tenant " + tenant + ", quote(200): " + price);
		}
		// Tenant 3's decision table uses the channel and the amount: shop gives wholesale 1600,
		// app gives discount 1800.
		BmgContext.setTenantId("3");
		for (String channel : new String[] {"shop", "app"}) {
			BmgContext.setChannelId(channel);
			String price = AIExtensioinExecuter.execute("quote", 2000);
			System.out.println("tenant 3, channel " + channel + ", quote(2000): " + price);
		}
		BmgContext.setTenantId("1");
		System.out.println("tenant 1, currency: " + AIExtensioinExecuter.execute("currency"));
		System.out.println("tenant 1, welcomeText: " + AIExtensioinExecuter.execute("welcomeText"));
		// An unknown point throws AIExtensionException; its code is printed.
		try {
			AIExtensioinExecuter.execute("noSuchPoint");
		} catch (AIExtensionException e) {
			System.out.println("tenant 1, noSuchPoint: " + e.getCode());
		}
	}
}
