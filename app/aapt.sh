#!/bin/bash
# Generates R.java (app package + every AAR package) and a resource APK with Debian's aapt,
# plus the test_config.properties that points Robolectric (binary resources mode) at them.
# usage: aapt.sh <project dir (src/main/res, manifest)> <dir with unpacked AARs> <build dir>
set -euo pipefail
MOD=$1; AARS=$2; OUT=$3
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$OUT/generated-sources/r" "$OUT/aapt-libres"; mkdir -p "$OUT/generated-sources/r" "$OUT/generated-test-resources/com/android/tools" "$OUT/aapt-libres"
resargs=(); pkgs=()
for d in "$AARS"/*/; do
  name=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # copy, then drop what framework-res (API 29) cannot resolve: android:lStar etc. (API 31+)
    cp -r "$d/res" "$OUT/aapt-libres/$name"
    python3 "$(dirname "$0")/fix-res.py" "$OUT/aapt-libres/$name"
    resargs+=(-S "$OUT/aapt-libres/$name")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done
# com.tormevex.compose.ui.core: the package of the shared UI resources (drawable.spacer) that
# MiniPlayer and NewsCover read; its R holds the app's own resources.
extra=$(printf '%s\n' "${pkgs[@]}" com.tormevex.compose.ui.core | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MOD/src/main/AndroidManifest.xml" -S "$MOD/src/main/res" "${resargs[@]}" \
  -I "$FW" --extra-packages "$extra" \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
cat > "$OUT/generated-test-resources/com/android/tools/test_config.properties" <<P
android_merged_manifest=$MOD/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MOD/src/main/AndroidManifest.xml" | head -1)
P
echo "aapt: $(find "$OUT/generated-sources/r" -name R.java | wc -l) R.java files, ${#resargs[@]} lib res args"
