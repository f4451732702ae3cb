#!/usr/bin/env bash
# Starts the app in the Robolectric host: bash start.sh [DATABASE.json] [LAT,LNG]
set -euo pipefail
cd "$(dirname "$0")"
database=$(realpath "${1:-stubs/sample-database.json}")
location=${2:-46.9620,17.8854}
mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.database="$database" -Dstart.location="$location" -Dsurefire.useFile=false \
  -DtrimStackTrace=false -Drobolectric.logging=stdout 2>&1 | grep -v "^\[\(INFO\|WARNING\)\]\|^WARNING:" || true
test -f target/main-screen.png
