#!/usr/bin/env bash
# Run by Maven (generate-sources): puts each AAR's classes on the class path, then builds R and the
# resource package that Robolectric loads with one aapt run, and points Robolectric at them.
set -euo pipefail
target="$PWD/target"
work="$target/aars-unpacked"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
# The AAR classes share target/classes with the app's: drop the app's last build, or the compiler
# sees its old declarations beside the sources.
rm -rf "$target/classes/org/raltedex" "$target/test-classes/org/raltedex"

packages=()
res_dirs=()
for scope in main test; do
  out="$target/classes"
  [ "$scope" = test ] && out="$target/test-classes"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -e "$target/aars/main/$name.aar" ] && continue
    dir="$work/$name"
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        # unzip exits 11 for a jar that holds nothing but its manifest
        if [ -e "$jar" ]; then unzip -qq -o "$jar" -d "$out" -x 'META-INF/MANIFEST.MF' || [ $? = 11 ]; fi
      done
      if [ -d "$dir/res" ]; then
        # aapt1 reads neither <id name="x"/> in values nor attributes newer than API 29 (android:lStar).
        find "$dir/res" -name '*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
          -e 's#<item name="android:lStar">[^<]*</item>##g' \
          -e 's#android:lStar="[^"]*"##g' {} +
      fi
      touch "$dir/.done"
    fi
    [ "$scope" = main ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res_dirs[@]}" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=org.raltedex.deskflow
PROPS
