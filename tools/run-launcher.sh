#!/usr/bin/env bash
# The start: builds, then runs the app from its launcher activity in Robolectric (com.zalmerio.tools.RunLauncher),
# against the backend stand-in (stubs/backend) on 127.0.0.1. Writes a PNG of each screen it reaches and prints its texts.
# usage: tools/run-launcher.sh [screenshot folder]     (from anywhere)
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target/screens}
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath
# Robolectric reads android-all from Maven's local repository: the one this build resolved it into
repo=$(tr : "\n" < target/test.classpath | sed -n 's#/org/robolectric/android-all/.*##p' | head -n 1)
java -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$repo" \
  -Xmx3g -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=9 -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=9 --add-opens java.base/java.lang.ref=ALL-UNNAMED --add-opens java.base/java.io=ALL-UNNAMED \
  -Dlauncher.out="$out" \
  -cp "target/test-classes:target/classes:$(tr : "\n" < target/test.classpath | grep -v "\.aar$" | paste -sd: -)" \
  com.zalmerio.tools.RunLauncher
