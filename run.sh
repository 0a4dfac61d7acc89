#!/usr/bin/env bash
# The start: builds if needed, runs the replacement server from stubs/ on 127.0.0.1, launches the
# app's launcher activity under Robolectric (AppStart) pointed at it, then stops the server.
set -e
cd "$(dirname "$0")"
port=${PORT:-8088}
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/classpath.txt
cp="target/test-classes:target/classes:$(cat target/classpath.txt)"
java -cp "$cp" stubserver.StubServer "$port" &
server=$!
trap 'kill $server' EXIT
sleep 1
java -Dalowings.baseUrl="http://127.0.0.1:$port/" -Drobolectric.usePreinstrumentedJars=false \
  -cp "$cp" com.melsatix.alowings.AppStart
