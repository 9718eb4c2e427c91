#!/usr/bin/env bash
# Maven runs this in generate-sources: copies src/main/java into target/staged-java, less the pom's
# staging.excludes (paths under src/main/java, files or folders, one a line): what javac and kotlinc compile.
set -euo pipefail
T=$1; B=$2; EXCLUDES=${3:-}
rm -rf "$T/staged-java"; mkdir -p "$T/staged-java"
printf '%s\n' "$EXCLUDES" | sed -E 's/^[[:space:]]+//; s/[[:space:]]+$//' | grep -v '^$' > "$T/staging-excludes.txt" || true
sed -i -E 's#^#./#' "$T/staging-excludes.txt"
tar -C "$B/src/main/java" --anchored --exclude-from="$T/staging-excludes.txt" -cf - . | tar -C "$T/staged-java" -xf -
