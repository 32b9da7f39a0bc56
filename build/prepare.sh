#!/usr/bin/env bash
# Build step (generate-sources): unpacks every AAR that Maven copied to target/aar, puts their classes
# on the class paths (target/classes), dedupes the attributes that support 28 and AndroidX both define,
# and runs Debian's aapt to make R (app and library packages) and the resource package Robolectric loads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/tmp" "$target/generated-sources/r"
rm -rf "$target/aar-x"
mkdir -p "$target/aar-x"
resdirs=()
androidx=()
packages=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar-x/$name"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$target/classes"
    fi
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
        case "$name" in
            androidx.*) androidx+=("$dir/res") ;;
            *) resdirs+=("$dir/res") ;;
        esac
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
rm -rf "$target/classes/META-INF"
resdirs+=("${androidx[@]}")

java "$base/build/DedupeAttrs.java" "${resdirs[@]}"

args=()
for dir in "${resdirs[@]}"; do
    args+=(-S "$dir")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${args[@]}" \
    -A "$base/src/main/assets" \
    -I "$framework" \
    --extra-packages "$extra" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_"
