#!/bin/bash
# Runs before the app's compile (generate-sources). 1) Copies src/main/java into target/src-built,
# less the files listed in build/not-built.txt (the first-commit files not built yet). 2) Has
# Debian's aapt make R (the app's and each AAR's package) from src/main/res and the AARs' res, and
# pack the resources that Robolectric loads. 3) Writes Robolectric's test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/../.." && pwd)
target="$root/build/app/target"
aars="$root/build/aars/target/aar"
mkdir -p "$target"
rm -rf "$target/src-built"
cp -r "$root/src/main/java" "$target/src-built"
(cd "$target/src-built" && { grep -v '^\s*\(#\|$\)' "$root/build/not-built.txt" || true; } | xargs -r rm -f)

gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
res_args=(-S "$root/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
pkgs+=(com.lihang com.zr.umenglib)
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" --extra-packages "$extra" -F "$target/app-res.ap_"

cfg="$target/test-classes/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/app-res.ap_
android_custom_package=com.elvavex.zrlpa
PROPS
