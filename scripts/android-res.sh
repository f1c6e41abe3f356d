#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt (v1), run by Maven in generate-sources:
# unpacks the AARs that copy-dependencies put in target/aars, puts their classes into
# target/classes, makes R.java for the app and the libraries, the resource apk that
# Robolectric reads, and com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=id.ac.calvevio.opac.m.slims
# packages whose R is kept by hand in src/main/java
KEPT_R="androidx.cardview"
# -S order for aapt: every AAR before the AARs it depends on
ORDER="material appcompat appcompat-resources constraintlayout viewpager2 recyclerview fragment
activity coordinatorlayout drawerlayout transition dynamicanimation cardview viewpager
vectordrawable-animated vectordrawable customview core glide circleimageview library"

rm -rf "$T/aar" "$T/res-ids" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/res-ids/values" "$T/generated-sources/r" "$T/classes/com/android/tools"
for f in "$T"/aars/*.aar; do
  name=$(basename "$f" .aar)
  d="$T/aar/$name"
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"; done
  if [ -d "$d/res/values" ]; then
    # aapt v1 takes neither <id name=""/> nor a format on android: attrs
    sed -i -E -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' "$d"/res/values/*.xml
  fi
done

# aapt v1 rejects @id/x before its @+id/x: declare every id up front
grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$T"/aar/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
  awk 'BEGIN{print "<resources>"} {print "  <item type=\"id\" name=\"" $0 "\"/>"} END{print "</resources>"}' \
  > "$T/res-ids/values/ids.xml"

dirs=(-S src/main/res -S "$T/res-ids")
packages=()
resdir_of() { for d in "$T"/aar/"$1"-[0-9]*; do [ -d "$d/res" ] && echo "$d"; done; return 0; }
done_list=" "
for n in $ORDER; do
  for d in $(resdir_of "$n"); do dirs+=(-S "$d/res"); done_list+="$d "; done
done
for d in "$T"/aar/*; do
  [ -d "$d/res" ] && [[ "$done_list" != *" $d "* ]] && dirs+=(-S "$d/res")
done
for d in "$T"/aar/*; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [[ " $KEPT_R " != *" $p "* ]] && [[ " ${packages[*]-} " != *" $p "* ]] && packages+=("$p")
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" "${dirs[@]}" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
for p in $KEPT_R; do rm -rf "$T/generated-sources/r/${p//.//}"; done

cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
