#!/usr/bin/env bash
# Puts the AARs that Maven copied to target/aar-files into the build.
#   unpack TARGET: unzips each AAR into target/aars/NAME
#   package TARGET FRAMEWORK_RES_APK: puts their classes into target/classes, and has aapt package
#     the manifest, src/main/res and each AAR's res/ into R sources and the resource apk Robolectric loads.
set -euo pipefail
step=$1; target=$2
aars=$target/aars
if [ "$step" = unpack ]; then
  for aar in "$target"/aar-files/*.aar; do
    dir=$aars/$(basename "$aar" .aar)
    [ -d "$dir" ] || { mkdir -p "$dir"; unzip -o -q "$aar" -d "$dir"; }
  done
  exit 0
fi

framework=$3
classes=$target/classes
mkdir -p "$classes" "$target/generated-sources/r"
stamp=$aars/.classes-unpacked
if [ ! -f "$stamp" ]; then
  for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar "$aars"/vlayout-androidx.jar; do
    case $jar in */vlayout-*/classes.jar) continue ;; esac
    if [ -f "$jar" ]; then unzip -o -q "$jar" -d "$classes" -x 'META-INF/*'; fi
  done
  touch "$stamp"
fi

# every library whose resources its own code reads gets an R in its package;
# com.library is the app's own base library, whose resources ship in src/main/res
res_args=(-S src/main/res)
packages=(com.library)
for dir in "$aars"/*/; do
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/app.ap_"
