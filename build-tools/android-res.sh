#!/usr/bin/env bash
# Maven runs this in generate-sources: bash build-tools/android-res.sh ${project.build.directory} ${project.basedir}
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
T=$1; B=$2; HERE=$(dirname "$0")
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # API 29
GEN=$T/generated-sources/aapt
rm -rf "$T/aar" "$T/app-res" "$GEN"; mkdir -p "$T/aar" "$GEN" "$T/aapt" "$T/classes"

# aapt (v1) rejects some aapt2-era XML; rewrite it in a copy: <id name=..>, a format on an android:
# attr inside declare-styleable, dimen fractions (30%), @id/ references to ids declared later,
# and androidx.core's android:lStar (API 31, absent from framework-res 29).
fix_res() {
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"\s*/>##g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$1" -name '*.xml' -not -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
}

cp -r "$B/src/main/res" "$T/app-res"; fix_res "$T/app-res"
res_args=(-S "$T/app-res")                     # first -S wins: the app's own resources
for f in "$T"/aar-files/*.aar; do              # filled by dependency:copy-dependencies (all scopes)
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  # classes.jar (+ libs/*.jar) into target/classes: then on the compile, test and exec class paths.
  # Keep META-INF: kotlinc needs the *.kotlin_module files to see top-level functions (viewModelScope).
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  [ -d "$d/res" ] && { fix_res "$d/res"; res_args+=(-S "$d/res"); }
done

assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
# --max-res-version 29 drops values-v31/color-v31 folders, which name API 31+ framework resources.
aapt package -f -m --auto-add-overlay --max-res-version "${ANDROID_MAX_RES:-29}" \
  -M "$B/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$FW" -J "$GEN" --output-text-symbols "$T/aapt" -F "$T/resources.ap_"

# R for each library whose code reads resources (non-empty R.txt): its own symbols, the app's final ids.
for d in "$T"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  p=$(sed -n -E 's/.*[[:space:]]package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  mkdir -p "$GEN/${p//.//}"
  awk -v pkg="$p" -f "$HERE/lib-r.awk" "$T/aapt/R.txt" "$d/R.txt" > "$GEN/${p//.//}/R.java"
done
# core's ColorStateListInflaterCompat reads ColorStateListItem_android_lStar, dropped above: point it at lStar.
core=$GEN/androidx/core/R.java
if [ -f "$core" ] && ! grep -q ColorStateListItem_android_lStar "$core"; then
  v=$(sed -n -E 's/.*int ColorStateListItem_lStar = ([0-9]+);.*/\1/p' "$core" | head -1)
  sed -i "s#public static final int ColorStateListItem_lStar = $v;#&\n    public static final int ColorStateListItem_android_lStar = $v;#" "$core"
fi
# R for the project's own modules, which share the app's resources.
for p in com.common.android.applib pk.dradenor.speedtest com.prisanix.cameraviewx; do
  mkdir -p "$GEN/${p//.//}"
  sed "s/^package com.brarerio.android.znet;/package $p;/" "$GEN/com/brarerio/android/znet/R.java" > "$GEN/${p//.//}/R.java"
done
