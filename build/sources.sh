#!/bin/bash
# Called by exec-maven-plugin in initialize.
# Links every file of src/main/java into target/app-src, except those under the paths given in
# $3 (build.left.out in the pom: out of the build for good). Each path is relative to src/main/java; a path that
# ends in / stands for a whole folder (Maven reads a $$ in the pom as $, so names are compared so). Kotlin and javac both compile target/app-src.
set -euo pipefail
BASEDIR=$1; TARGET=$2
SRC=$BASEDIR/src/main/java
OUT=$TARGET/app-src
rm -rf "$OUT"; mkdir -p "$OUT"
read -r -a SKIP <<< "$(echo $3)"
cd "$SRC"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort | while read -r f; do
  g=${f//\$\$/\$}  # Maven reads $$ in the pom as $
  for s in "${SKIP[@]}"; do
    case "$g" in "$s"|"$s"*) [ "${s%/}" != "$s" ] || [ "$g" = "$s" ] && continue 2;; esac
  done
  mkdir -p "$OUT/$(dirname "$f")"
  ln -s "$SRC/$f" "$OUT/$f"
done
