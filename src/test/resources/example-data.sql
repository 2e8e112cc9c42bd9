-- Rows of com.ai.bmg.example.ExtensionExample and of the tests, all for business ability 2:
-- tenant 1 has its own choices, tenant 2 has none.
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
	(1, 2, 'welcomeText', null, null, null, 'Welcome, tenant 1!', '1');
