#!/bin/bash
# Unpacks the AAR libraries (classes into target/classes, res for aapt) and runs Debian's aapt:
# it writes R for the app and every library package (final ids) and the resource APK that Robolectric reads.
set -e
target="$1"; base="$(cd "$(dirname "$0")/.." && pwd)"
rm -rf "$target/aars"; mkdir -p "$target/aars" "$target/classes" "$target/generated-sources/r"
res_args=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && res_args+=(-S "$base/stubs/res")
# R also for the stand-ins in stubs/ that have screens of their own
packages=":com.yzq.zxinglibrary:com.donkingliang.imageselector:com.huawei.hms.mlplugin.card.icr.cn:com.zaaach.citypicker"
for aar in "$target"/aar-files/*.aar; do
  dir="$target/aars/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$target/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
mkdir -p "$base/src/main/assets"
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -A "$base/src/main/assets" "${res_args[@]}" --extra-packages "${packages#:}"
