#!/bin/bash
# Run by app/pom.xml. Lays the sources that are in the build as links under <active-dir>: every file of
# src/main/java and stubs/java but those that pending.txt names (a path a line, # starts a comment).
# With all=true the pending files are linked too, to read every error.
# usage: active-sources.sh <root> <active-dir> <all>
set -euo pipefail
ROOT=$1; OUT=$2; ALL=${3:-false}
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$ROOT"
skip=$(mktemp)
if [ "$ALL" != true ] && [ -f pending.txt ]; then sed -e 's/#.*//' -e 's/[[:space:]]*$//' pending.txt | grep -v '^$' | sort -u > "$skip"; fi
n=0
while IFS= read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/java/}
  mkdir -p "$OUT/$(dirname "$rel")"
  ln -sf "$ROOT/$f" "$OUT/$rel"
  n=$((n+1))
done < <(find src/main/java stubs/java -type f \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | sort | comm -23 - "$skip")
echo "sources in the build: $n ($(grep -c . "$skip") pending)"
rm -f "$skip"
