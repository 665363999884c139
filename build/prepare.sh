#!/usr/bin/env bash
# Puts the classes of the support library's AARs on the class path (Maven puts no AAR there)
# and runs Debian's aapt: it makes com.welvirex.bigoedu.R (final ids), the R of each support
# package that reads its own resources, and the resource package Robolectric loads.
# Usage: build/prepare.sh PROJECT_DIR
set -euo pipefail
base=${1:-.}
t="$base/target"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/aarx"
res=(-S "$base/src/main/res")
pkgs=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  d="$t/aarx/$name"
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    dest="$t/classes"
    case "$name" in androidx.test*) dest="$t/test-classes" ;; esac
    if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$dest" -x 'META-INF/*' || [ $? -eq 11 ]; fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    case "$name" in androidx.test*) continue ;; esac
    res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$fw" \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
