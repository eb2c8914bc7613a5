#!/usr/bin/env bash
# Build step that Maven runs (pom.xml): unpacks the AARs copied to target/aar/<main|test>, puts
# their classes on that scope's class path, and for main makes R and the resource apk with
# Debian's aapt; for test it tells Robolectric where they are.
set -euo pipefail
scope=$1 package=$2
base=$(pwd) target=$(pwd)/target
if [ "$scope" = main ]; then classes=$target/classes; else classes=$target/test-classes; fi
mkdir -p "$classes"
res=() packages=()
for aar in "$target"/aar/"$scope"/*/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -e "$jar" ]; then (cd "$classes" && jar xf "$jar"); fi
  done
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
if [ "$scope" = main ]; then
  mkdir -p "$target/generated-sources/r"
  aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --custom-package "$package" --extra-packages "$(IFS=:; echo "${packages[*]}")"
else
  mkdir -p "$classes/com/android/tools"
  cat > "$classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$package
EOF
fi
