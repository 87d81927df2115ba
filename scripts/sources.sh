#!/bin/bash
# Build step run by Maven (exec-maven-plugin, generate-sources): gathers the sources that the
# build compiles into one tree, DEST: the java folders of the four parts (src/main/java and the skin
# packs greenskinlib, pinkskinlib, purpleskinlib) and the stand-ins in stubs/java and stubs/server, less the files that NOT_BUILT.txt lists.
# usage: sources.sh PROJECT_ROOT DEST
set -euo pipefail
ROOT=$1; DEST=$2
rm -rf "$DEST"; mkdir -p "$DEST"
cd "$ROOT"
LIST=$(mktemp)
# NOT_BUILT.txt: one first-commit file a line, its path first; '#' starts a comment
sed -e 's/#.*//' -e 's/[[:space:]].*//' -e '/^$/d' NOT_BUILT.txt | sort -u > "$LIST"
for top in src/main/java greenskinlib/src/main/java pinkskinlib/src/main/java \
           purpleskinlib/src/main/java stubs/java stubs/server/src/main/java; do
  [ -d "$top" ] || continue
  (cd "$top" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') \
    | sed "s#^#$top/#" | sort | comm -23 - "$LIST" \
    | while IFS= read -r f; do
        rel=${f#"$top"/}; mkdir -p "$DEST/$(dirname "$rel")"; cp -p "$f" "$DEST/$rel"
      done
done
rm -f "$LIST"
