-- Tables read by ExtensionMetadataHelper; statuses and flags are '1' valid, '0' invalid.
create table if not exists BP_ACTIVITY_EXTENSION (
	EXTENSION_CODE varchar(100) not null,
	EXTENSION_CLASS varchar(255),
	EXTENSION_TYPE integer not null, -- 1 implementation, 2 enum value, 3 text
	METHOD_NAME varchar(100),
	METHOD_PARAMS varchar(1000), -- "name fully.qualified.Type,name fully.qualified.Type"
	DATA_STATUS char(1) not null
);

create table if not exists BP_EXTENSION_ENUM (
	EXTENSION_CODE varchar(100) not null,
	EXTENSION_ENUM_CODE varchar(255) not null, -- for an implementation point: a class name
	EXTENSION_DEFAULT_FLAG char(1) not null,
	DATA_STATUS char(1) not null
);

create table if not exists BP_TENANT_ABILITY_EXTENSION (
	TENANT_ID bigint not null,
	BIZ_ABILITY_ID bigint not null,
	EXTENSION_CODE varchar(100) not null,
	IMPL_CLASS varchar(255),
	DECISION_XML text, -- a DMN decision table whose id is the extension code
	EXTENSION_ENUM_CODE varchar(255),
	EXTENSION_DOCUMENT_CONTENT text,
	DATA_STATUS char(1) not null
);
