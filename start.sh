#!/usr/bin/env bash
# Starts the program: the bank stand-in (stubs/bank) as a process on port 8480, then the launcher
# activity under Robolectric, which prints what its screen shows.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile
java -cp target/test-classes bank.BankServer 8480 &
bank=$!
trap 'kill $bank' EXIT
mvn -B -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
