#!/usr/bin/env bash
# Android build step for Maven (runs in generate-sources, see pom.xml).
#  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath)
#     and puts its classes.jar (+ libs/*.jar) on the class path by extracting it into
#     target/classes (compile + runtime AARs) or target/test-classes (test-only AARs);
#  2. links the app's res and every AAR's res with aapt v1 against the API 29 framework-res:
#     R.java for the app package and for every library package that has resources
#     (target/generated-sources/r) and the resource APK Robolectric loads (target/android/resources.ap_).
# usage: android-prep.sh <project basedir> <build directory>
set -euo pipefail
basedir=$1
build=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v "$tool" >/dev/null || { echo "android-prep: '$tool' not found (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "android-prep: $framework not found (apt-get install android-framework-res)" >&2; exit 1; }

# unpack <main|test> <classes destination>: every AAR in target/aar/<scope>.path (Maven's order)
# goes to target/aar/<scope>/<name>/; its classes go to the destination; dirs listed in <scope>.dirs
unpack() {
  local scope=$1 dest=$2 aar dir jar
  local list=$build/aar/$scope.path dirs=$build/aar/$scope.dirs
  rm -rf "${build:?}/aar/$scope" && mkdir -p "$build/aar/$scope" "$dest" && : > "$dirs"
  [ -s "$list" ] || return 0
  while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    dir=$build/aar/$scope/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -q -o "$aar" -x "jni/*" -d "$dir"   # native libraries (jni/) are of no use on the JVM
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    echo "$dir" >> "$dirs"
  done < <(tr ':' '\n' < "$list")
}

# aapt v1 rejects a few things that newer (aapt2-built) AARs contain; rewrite the unpacked copies:
#  - <id name="x"/> (aapt2 shorthand, e.g. lifecycle 2.3, savedstate 1.1) -> <item type="id" name="x"/>
#  - <attr format="..." name="android:x"/> in a declare-styleable (constraintlayout 2.1) -> drop the format
#  - <attr name="android:lStar"/> (API 31) in core >= 1.7's ColorStateListItem styleable: drop it;
#    tools/library-r.awk points ColorStateListItem_android_lStar at ColorStateListItem_lStar
#  - res dirs qualified -v30 and up name framework attributes/resources newer than API 29
#    (e.g. core-splashscreen's values-v31): drop them; at run time the lower-API variants are used
fixup_res() {
  local res=$1
  [ -d "$res" ] || return 0
  find "$res" -type f -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e '/<attr name="android:lStar"[[:space:]]*\/>/d' {} +
  find "$res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
}

unpack main "$build/classes"
unpack test "$build/test-classes"
mapfile -t main_dirs < "$build/aar/main.dirs"

out=$build/android
gen=$build/generated-sources/r
rm -rf "$out" "$gen"
mkdir -p "$out" "$gen"

res_args=(-S "$basedir/src/main/res")     # first -S wins: app, then AARs in Maven's order
declare -A rtxt=()                         # library package -> its AARs' R.txt files
for dir in "${main_dirs[@]}"; do
  if [ -d "$dir/res" ]; then fixup_res "$dir/res"; res_args+=(-S "$dir/res"); fi
  [ -s "$dir/R.txt" ] || continue          # no symbols: no R class needed
  pkg=$(tr '\n' ' ' < "$dir/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  [ -n "$pkg" ] && rtxt[$pkg]="${rtxt[$pkg]:-} $dir/R.txt"
done
assets=()
[ -d "$basedir/src/main/assets" ] && assets=(-A "$basedir/src/main/assets")

# aapt v1 cannot resolve @id/x used above the @+id/x that defines it in the same file (material 1.4):
# declare every id the AARs' R.txt files name in one values file, linked last
ids=$out/ids-res/values
mkdir -p "$ids"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for dir in "${main_dirs[@]}"; do [ -f "$dir/R.txt" ] && awk '$2 == "id" { print $3 }' "$dir/R.txt"; done \
    | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids/ids.xml"
res_args+=(-S "$out/ids-res")

# one resource table for everything (app package id 0x7f), R.java for the app, R.txt with all symbols
aapt package -f -m --auto-add-overlay \
  -M "$basedir/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" "${assets[@]}" \
  -J "$gen" \
  --output-text-symbols "$out" \
  -F "$out/resources.ap_"

# R.java for each library package, with only the symbols that library declares (as AGP does);
# aapt's --extra-packages would instead copy the full app R into every package (~70 MB of source)
for pkg in "${!rtxt[@]}"; do
  mkdir -p "$gen/${pkg//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" -f "$basedir/tools/library-r.awk" "$out/R.txt" ${rtxt[$pkg]} > "$gen/${pkg//.//}/R.java"
done
echo "android-prep: $(( ${#res_args[@]} / 2 )) res dirs linked; R classes for the app + ${#rtxt[@]} library packages"
