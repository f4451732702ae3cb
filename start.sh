#!/usr/bin/env bash
# Starts the app in the Robolectric host: bash start.sh [DATABASE.json] [LAT,LNG]
set -euo pipefail
cd "$(dirname "$0")"
database=$(realpath "${1:-stubs/sample-database.json}")
location=${2:-46.9620,17.8854}
rm -f target/main-screen.png
mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.useFile=false \
  -Dstart.database="$database" -Dstart.location="$location" 2>&1 | grep -v "^\[\(INFO\|WARNING\)\]\|WARN: Android SDK" || true
test -f target/main-screen.png
