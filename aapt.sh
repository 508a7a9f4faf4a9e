#!/bin/bash
# Run by the pom in generate-sources, after maven-dependency-plugin copied the AARs to target/aar (and the
# test ones to target/aar-test). Puts each AAR's classes into target/classes (target/test-classes), and has
# Debian's aapt make R.java for the app and every library package, and the resource APK target/resources.ap_.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
rm -rf target/aar-unpacked
mkdir -p target/aar-unpacked target/classes target/test-classes target/generated-sources/r

unpack() { # AAR, classes folder; leaves the AAR unpacked in $dir
  dir=target/aar-unpacked/$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
}

for aar in target/aar-test/*.aar; do unpack "$aar" target/test-classes; done

res=(-S src/main/res)
packages=()
for aar in target/aar/*.aar; do
  unpack "$aar" target/classes
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
