#!/usr/bin/env bash
# Developer check: compiles every source file (src/main/java, stubs, src/test/java), pom excludes
# ignored, and writes javac's errors to target/check/errors.log with a per-file count in
# target/check/summary.txt. Safe to run by several people at once.
# Usage: build/check.sh [grep-pattern-of-files-to-show]
set -uo pipefail
cd "$(dirname "$0")/.."
[ -d target/aarx ] || { mvn -B -q initialize >/dev/null 2>&1; build/prepare.sh . >/dev/null; }
[ -s target/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null
out=$(mktemp -d /tmp/check.XXXXXX)
mkdir -p target/check "$out/r" "$out/classes"
pkgs=$(for m in target/aarx/com.android.support*/AndroidManifest.xml; do d=$(dirname "$m"); [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2; done | paste -sd:)
resargs=(); for d in target/aarx/com.android.support*/res; do [ -n "$(ls -A "$d")" ] && resargs+=(-S "$d"); done
if ! aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -J "$out/r" > "$out/aapt.log" 2>&1; then
  echo "aapt FAILED (using last good R):"; head -20 "$out/aapt.log"
  [ -d target/check/r ] && cp -r target/check/r/. "$out/r/"
else
  rm -rf target/check/r.tmp && cp -r "$out/r" target/check/r.tmp && rm -rf target/check/r && mv target/check/r.tmp target/check/r
fi
find src/main/java stubs src/test/java -name '*.java' ! -name '*.*.java' 2>/dev/null > "$out/srcs.txt"
find "$out/r" -name '*.java' >> "$out/srcs.txt"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -implicit:none -d "$out/classes" \
  -cp "target/classes:$(cat target/cp.txt)" @"$out/srcs.txt" > "$out/errors.log" 2>&1
cp "$out/errors.log" target/check/errors.log.$$ && mv target/check/errors.log.$$ target/check/errors.log
grep -oE '^[^ :]+\.java:[0-9]+: error' target/check/errors.log | cut -d: -f1 | sort | uniq -c | sort -rn > target/check/summary.txt
echo "errors: $(grep -c ': error:' target/check/errors.log) in $(wc -l < target/check/summary.txt) files"
if [ $# -gt 0 ]; then grep -A3 -E "$1" target/check/errors.log | head -300; fi
rm -rf "$out"
