#!/usr/bin/env bash
# Compile check while the build is incomplete: links src/main/res into a private folder and compiles the given
# files or folders (and what they use, through -sourcepath) against the libraries, writing nothing under target/ but the classpath list target/cp.txt.
# Usage: tools/jcheck.sh [--res-only] PATH...   (after one `mvn test-compile`, which unpacks the libraries)
set -uo pipefail
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/cp.txt
W=$(mktemp -d /tmp/jcheck.XXXX)
if GEN=$W/gen OUT=$W APK=$W/res.ap_ bash tools/android-res.sh > "$W/aapt.log" 2>&1; then R=$W/gen
else echo "== aapt failed (using the last good R):"; grep -v "nothing matches overlay" "$W/aapt.log"; R=target/generated-sources/aapt; fi
[ "${1:-}" = --res-only ] && { echo "res linked into $W"; exit 0; }
find "$@" -name '*.java' ! -name '*.[0-9].java' ! -name '*.[0-9][0-9].java' > "$W/files"
javac -proc:none -nowarn -Xmaxerrs 5000 -encoding UTF-8 -Xprefer:source -implicit:none -d "$W/classes" \
    -cp "target/classes:target/test-classes:$(cat target/cp.txt)" \
    -sourcepath "src/main/java:stubs/android:stubs/api-server/src:src/test/java:$R" @"$W/files" 2>&1 | grep -v "^Note:"
echo "== compiled $(wc -l < "$W/files") files; output in $W"
