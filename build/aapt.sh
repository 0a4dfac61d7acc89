#!/usr/bin/env bash
# Makes R.java for the app and every AAR package (androidx.cardview's R is a source file) and the
# resource table (.ap_) that Robolectric reads. Args: build directory, framework-res.apk.
set -e
out=$1; base=$(cd "$(dirname "$0")/.." && pwd)
res=(-S "$base/src/main/res"); pkgs=()
for a in "$out"/aars/*.aar; do
  d="$out/aar/$(basename "$a" .aar)"
  [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && jar xf "$a"); }
done
for d in "$out"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != androidx.cardview ] && pkgs+=("$p")
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -A "$base/src/main/assets" -I "$2" -J "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/resources.ap_"
