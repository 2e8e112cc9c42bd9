#!/usr/bin/env bash
# Starts the local PostgreSQL when it is down, creates role and database bmg when missing,
# then loads the schema and the example's rows. Running it again does no harm. Run as root.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! pg_isready -q -h localhost; then
	# a socket lock left by a server that no longer runs (its pid gone, taken again or a zombie) stops the start
	lock=/var/run/postgresql/.s.PGSQL.5432.lock
	[ ! -f $lock ] || grep -qsa bin/postgres "/proc/$(head -1 $lock)/cmdline" || rm -f $lock
	pg_ctlcluster --skip-systemctl-redirect "$(ls /etc/postgresql)" main start
fi
as_postgres() { runuser -u postgres -- psql -qtA -v ON_ERROR_STOP=1 -c "$1"; }
[ "$(as_postgres "select 1 from pg_roles where rolname = 'bmg'")" = 1 ] ||
	as_postgres "create role bmg login password 'bmg'"
[ "$(as_postgres "select 1 from pg_database where datname = 'bmg'")" = 1 ] ||
	as_postgres "create database bmg owner bmg"
for sql in src/main/resources/schema.sql src/test/resources/example-data.sql; do
	PGPASSWORD=bmg PGOPTIONS=--client-min-messages=warning psql -q -v ON_ERROR_STOP=1 -h localhost -U bmg -d bmg -f "$sql"
done
