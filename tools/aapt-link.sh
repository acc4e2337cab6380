#!/bin/bash
# Run by app/pom.xml. Links the app's resources with every AAR's res/ (unpacked by the libs module) using
# Debian's aapt (v1), writes R.java for the app package and for every AAR package, the resource APK, and
# com/android/tools/test_config.properties, which tells Robolectric where the manifest and resources are.
# usage: aapt-link.sh <manifest> <app-res-dir> <aars-dir> <framework.apk|android-all.jar> <app-package> <app-build-dir>
#                     <own-packages a:b:c> <assets-dir>
set -euo pipefail
MANIFEST=$1; APP_RES=$2; AARS=$3; FRAMEWORK=$4; APP_PKG=$5; OUT=$6; OWN_PKGS=$7; ASSETS=$8
RES=(-S "$APP_RES")
IFS=: read -r -a PKGS <<< "$OWN_PKGS"
LIB_PKGS=()
ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
for d in "$AARS"/*/; do
  m="$d/AndroidManifest.xml"
  [ -f "$m" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
  hasres=false
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); hasres=true; fi
  # an AAR's code uses its own R class when it has resources or a non-empty R.txt
  if $hasres || [ -s "$d/R.txt" ]; then
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg") && LIB_PKGS+=("$pkg")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$OUT/generated-sources/r" "$OUT/generated-sources/r-libs"; mkdir -p "$OUT/generated-sources/r"
echo "aapt: $(( ${#RES[@]} / 2 )) res folders, $(echo "$EXTRA" | tr ':' '\n' | wc -l) extra packages, -I $FRAMEWORK"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${RES[@]}" -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_" "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA"
# the libraries' R classes only javac needs (no own code names them): kept out of kapt's and kotlinc's sources
for pkg in "${LIB_PKGS[@]}"; do
  case ":$OWN_PKGS:" in *":$pkg:"*) continue;; esac
  d=${pkg//.//}
  [ -f "$OUT/generated-sources/r/$d/R.java" ] || continue
  mkdir -p "$OUT/generated-sources/r-libs/$d"; mv "$OUT/generated-sources/r/$d/R.java" "$OUT/generated-sources/r-libs/$d/"
done
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
P
