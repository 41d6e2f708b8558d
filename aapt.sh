#!/bin/sh
# generate-sources step (run by exec-maven-plugin):
#  1. unzip the AARs copied by maven-dependency-plugin and put their classes on the class path
#     (compile-scope AARs -> target/classes, test-scope AARs -> target/test-classes)
#  2. aapt: app res + every AAR's res -> R.java (one R per library package) + target/app.ap_
#  3. com/android/tools/test_config.properties so Robolectric finds the apk and manifest
set -e
B=$(cd "$(dirname "$0")" && pwd)
T=$B/target
FW=/usr/share/android-framework-res/framework-res.apk

extract() { # $1 = dir of .aar files copied by maven-dependency-plugin, $2 = class dir
  mkdir -p "$2"
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="${a%.aar}"
    unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
extract "$T/aar/compile" "$T/classes"
extract "$T/aar/test" "$T/test-classes"

RES=""; PKGS=""
for m in $(find "$T/aar/compile" -name AndroidManifest.xml | sort); do
  d=$(dirname "$m")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  RES="$RES -S $d/res"
  PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)"
done
PKGS=$(echo $PKGS | tr ' ' '\n' | sort -u | paste -sd: -)

mkdir -p "$T/generated-sources/r"
ASSETS=""; [ -d "$B/src/main/assets" ] && ASSETS="-A $B/src/main/assets"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" $RES \
  $ASSETS -I "$FW" -J "$T/generated-sources/r" -F "$T/app.ap_" \
  --extra-packages "$PKGS"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.melvitro.car
EOF
