-- Rows of com.ai.bmg.example.ExtensionExample and of the tests, all for business ability 2:
-- tenant 1 has its own choices, tenant 2 has none, tenant 3's decision table picks its class.
delete from BP_ACTIVITY_EXTENSION where EXTENSION_CODE in ('quote', 'currency', 'welcomeText');
delete from BP_EXTENSION_ENUM where EXTENSION_CODE in ('quote', 'currency', 'welcomeText');
delete from BP_TENANT_ABILITY_EXTENSION where EXTENSION_CODE in ('quote', 'currency', 'welcomeText');

insert into BP_ACTIVITY_EXTENSION values
	('quote', 'com.ai.bmg.example.IQuoteSV', 1, 'quote', 'amount java.lang.Integer', '1'),
	('currency', null, 2, null, null, '1'),
	('welcomeText', null, 3, null, null, '1');

insert into BP_EXTENSION_ENUM values
	('quote', 'com.ai.bmg.example.StandardQuoteSVImpl', '1', '1'),
	('currency', 'CNY', '1', '1'),
	('currency', 'USD', '0', '1');

insert into BP_TENANT_ABILITY_EXTENSION values
	(1, 2, 'quote', 'com.ai.bmg.example.DiscountQuoteSVImpl', null, null, null, '1'),
	(1, 2, 'currency', null, null, 'USD', null, '1'),
	(1, 2, 'welcomeText', null, null, null, 'Welcome, tenant 1!', '1'),
	(3, 2, 'quote', null, $$<definitions xmlns="https://www.omg.org/spec/DMN/20191111/MODEL/"
			id="quoteDefinitions" name="quote" namespace="http://bmg/example">
		<decision id="quote" name="quote">
			<decisionTable id="quoteTable" hitPolicy="FIRST">
				<input id="channelInput"><inputExpression id="channelExpression" typeRef="string">
					<text>channelId</text></inputExpression></input>
				<input id="amountInput"><inputExpression id="amountExpression" typeRef="integer">
					<text>amount</text></inputExpression></input>
				<output id="implClass" name="implClass" typeRef="string"/>
				<rule id="largeShopOrder">
					<inputEntry id="shop"><text>"shop"</text></inputEntry>
					<inputEntry id="large"><text>&gt;= 1000</text></inputEntry>
					<outputEntry id="wholesale"><text>"com.ai.bmg.example.WholesaleQuoteSVImpl"</text></outputEntry>
				</rule>
				<rule id="otherOrder">
					<inputEntry id="anyChannel"><text></text></inputEntry>
					<inputEntry id="anyAmount"><text></text></inputEntry>
					<outputEntry id="discount"><text>"com.ai.bmg.example.DiscountQuoteSVImpl"</text></outputEntry>
				</rule>
			</decisionTable>
		</decision>
	</definitions>$$, null, null, '1');
