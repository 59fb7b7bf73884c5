#!/bin/bash
# Called by exec-maven-plugin in generate-sources (from the recipe in the shared notes).
#  1. explodes every AAR that copy-dependencies put in target/aar-files/{main,test}
#  2. puts their classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test-only AARs)
#  3. runs Debian's aapt over the app res + all AAR res -> R.java for app + every AAR package, resources.ap_
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASEDIR=$1; TARGET=$2; APP_PKG=$3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/aapt
EXPL=$TARGET/aars
mkdir -p "$EXPL" "$TARGET/classes" "$TARGET/test-classes" "$GEN"

explode() { # $1=aar file, $2=where its classes go; prints the exploded dir
  local aar=$1 dest=$2 name d
  name=$(basename "$aar" .aar); d=$EXPL/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$dest" -x "META-INF/*" 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*'; done
    # aapt1 (Debian 1:10) cannot read some aapt2-era syntax found in AAR res/values*/*.xml:
    #  - <id name="x"/> shorthand                       -> <item type="id" name="x"/>
    #  - <attr name="android:foo" format="..."/> inside declare-styleable: redefining a
    #    framework attr's format is an error in aapt1    -> drop the format
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
        s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")}{$1$2}g;'
      #  - forward references (@id/x used before the @+id/x that defines it in the same file)
      #    fail in aapt1 -> declare every @+id of the library in an extra values file
      ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$d/res" | sed 's/@+id\///' | sort -u || true)
      if [ -n "$ids" ]; then
        mkdir -p "$d/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
          for i in $ids; do echo "  <item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$d/res/values/aapt1_ids.xml"
      fi
    fi
    touch "$d/.done"
  fi
  echo "$d"
}

RES_ARGS=(); PKGS=()
# Library order: file order from copy-dependencies; app res always first (aapt1: leftmost -S wins).
for aar in "$TARGET"/aar-files/main/*.aar; do
  d=$(explode "$aar" "$TARGET/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
# test-only AARs (e.g. androidx.test:monitor pulled in by Robolectric): classes only
if [ -d "$TARGET/aar-files/test" ]; then
  for aar in "$TARGET"/aar-files/test/*.aar; do
    [ -f "$TARGET/aar-files/main/$(basename "$aar")" ] && continue
    explode "$aar" "$TARGET/test-classes" >/dev/null
  done
fi

# app res: same forward-reference / public.xml problem (aapt1 says "Public symbol id/x declared
# here is not defined" for ids that only appear as @+id in layouts) -> generated values overlay
APP_IDS_RES=$TARGET/generated-res/app-ids
rm -rf "$APP_IDS_RES"; mkdir -p "$APP_IDS_RES/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for i in $(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASEDIR/src/main/res" | sed 's/@+id\///' | sort -u); do
    echo "  <item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$APP_IDS_RES/values/ids.xml"

# The app's code also reads its own resources through these package names (a library's R and an
# older package name).
PKGS+=(com.eldevik.load com.telvitia.shop)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
RES_APK=$TARGET/resources.ap_
ASSET_ARGS=(); [ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS=(-A "$BASEDIR/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$BASEDIR/src/main/res" -S "$APP_IDS_RES" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$EXTRA" \
  -F "$RES_APK"
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$RES_APK
android_custom_package=$APP_PKG
PROPS
