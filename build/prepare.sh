#!/usr/bin/env bash
# Fetches the AAR libraries (build/libs.xml) and unpacks them for the Maven build:
# target/libs/android-libs.jar   every AAR's classes.jar (and its libs/*.jar) merged into one jar
# target/libs/res/<name>/        each AAR's res/ (compiled with the app's by build/aapt.sh)
# target/libs/assets/            the AARs' assets
# target/libs/packages.txt       the packages of the AARs whose code loads its own R
set -euo pipefail
cd "$(dirname "$0")/.."
LIBS=target/libs
[ -f "$LIBS/android-libs.jar" ] && [ "$LIBS/android-libs.jar" -nt build/libs.xml ] && exit 0
rm -rf "$LIBS"
mvn -q -f build/libs.xml dependency:copy
mkdir -p "$LIBS/classes" "$LIBS/res" "$LIBS/assets" "$LIBS/x"
: > "$LIBS/packages.txt"
for aar in "$LIBS"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$LIBS/x/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$LIBS/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$LIBS/res/$name"
  fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$LIBS/assets/"
  if [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$LIBS/packages.txt"
  fi
done
rm -f "$LIBS"/classes/META-INF/MANIFEST.MF "$LIBS"/classes/META-INF/*.SF "$LIBS"/classes/META-INF/*.RSA
(cd "$LIBS/classes" && jar cf ../android-libs.jar .)
rm -rf "$LIBS/classes"
