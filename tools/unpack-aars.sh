#!/bin/bash
# Run by libs/pom.xml. Turns the AARs that Maven resolved into a plain class folder and resource folders:
#   target/aar-files/*.aar  ->  target/aars/<name>/ (classes.jar, res/, AndroidManifest.xml, R.txt, ...)
#   every classes.jar and libs/*.jar  ->  target/classes  (so the libs module's jar holds all AAR classes)
#   res/ rewritten where only aapt2 would accept it (tools/aar-res-fix.py)
# usage: unpack-aars.sh <libs-build-dir>
set -euo pipefail
OUT=$1
extract() {  # extract <zip> <dest-dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
jar_into() {  # jar_into <jar> <classes-dir>   (META-INF left out, but for Kotlin's module files)
  local tmp; tmp=$(mktemp -d)
  extract "$1" "$tmp"
  # kotlinc finds a library's top-level functions (core-ktx, lifecycle-runtime-ktx, ...) through them
  if compgen -G "$tmp/META-INF/*.kotlin_module" >/dev/null; then
    mkdir -p "$2/META-INF"; cp "$tmp"/META-INF/*.kotlin_module "$2/META-INF/"
  fi
  rm -rf "$tmp/META-INF"
  cp -r "$tmp/." "$2/"; rm -rf "$tmp"
}
rm -rf "$OUT/aars"; mkdir -p "$OUT/aars" "$OUT/classes"
shopt -s nullglob
for f in "$OUT"/aar-files/*.aar; do
  d="$OUT/aars/$(basename "$f" .aar)"
  extract "$f" "$d"
  [ -f "$d/classes.jar" ] && jar_into "$d/classes.jar" "$OUT/classes"
  for j in "$d"/libs/*.jar; do jar_into "$j" "$OUT/classes"; done
done
python3 "$(dirname "$0")/aar-res-fix.py" "$OUT/aars"
echo "unpacked $(ls "$OUT/aars" | wc -l) AARs"
