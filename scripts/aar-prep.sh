#!/bin/bash
# Build step run by Maven (exec-maven-plugin, generate-sources):
#  1. unpack the AARs that maven-dependency-plugin copied to TARGET/aar;
#  2. put their classes on the class path by unpacking classes.jar (and libs/*.jar)
#     into TARGET/classes;
#  3. make their res linkable by Debian's aapt2 (scripts/resfix.py), compile them;
#  4. link app + AAR resources against Debian's framework-res.apk: the app's R.java,
#     TARGET/resources.ap_, and a small R class per AAR package (scripts/rgen.py);
#  5. tell Robolectric where the resources and the manifest are.
# usage: aar-prep.sh TARGET_DIR MANIFEST APP_RES_DIR FRAMEWORK_RES_APK R_PACKAGE [EXTRA_R_PACKAGES]
#   EXTRA_R_PACKAGES: colon-separated packages that get a full copy of the app's R
#   (e.g. the app's own former library modules: com.a.view:com.a.code)
set -euo pipefail
T=$1; MANIFEST=$2; APP_RES=$3; FRAMEWORK=$4; RPKG=$5; EXTRA=${6:-}
ASSETS=$(dirname "$MANIFEST")/assets; ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
HERE=$(cd "$(dirname "$0")" && pwd)
X=$T/aar-x; CLASSES=$T/classes; GEN=$T/generated-sources/r
mkdir -p "$X" "$CLASSES" "$GEN" "$T/test-classes/com/android/tools"
FWATTRS=$T/framework-public-attrs.txt
[ -s "$FWATTRS" ] || aapt dump resources "$FRAMEWORK" \
  | sed -n 's#.*spec resource 0x[0-9a-f]* android:attr/\([A-Za-z0-9_]*\): flags=0x40000000.*#\1#p' > "$FWATTRS"
RES_ARGS=(); NEW_RES=()
shopt -s nullglob
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar); d=$X/$n
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      { unzip -q -o "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' \
          'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>&1 || true; } \
        | { grep -v '^caution: excluded' || true; } >&2
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then NEW_RES+=("$d/res"); else touch "$d/.done"; fi
  fi
done
if [ ${#NEW_RES[@]} -gt 0 ]; then
  python3 "$HERE/resfix.py" "$FWATTRS" "${NEW_RES[@]}"
  for r in "${NEW_RES[@]}"; do
    aapt2 compile --dir "$r" -o "$(dirname "$r")/res.flata" || exit 1
    touch "$(dirname "$r")/.done"
  done
fi
for d in "$X"/*/; do
  [ -f "$d/res.flata" ] || continue
  RES_ARGS+=(-R "$d/res.flata")
done
aapt2 compile --dir "$APP_RES" -o "$T/app-res.flata"
rm -rf "$GEN"; mkdir -p "$GEN"
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest "$MANIFEST" --java "$GEN" \
  --output-text-symbols "$T/R.txt" --auto-add-overlay "${RES_ARGS[@]}" -R "$T/app-res.flata" \
  --custom-package "$RPKG" ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"} \
  ${EXTRA:+--extra-packages "$EXTRA"} 2> >(grep -v '^warn: removing resource .* without required default value' >&2)
# one small R class per AAR package, from its R.txt (as the Android Gradle plugin does)
python3 "$HERE/rgen.py" "$T/R.txt" "$GEN" "$X"/*/
# styleable entries that resfix.py renamed: give the fields the names the libraries use
grep -rl '_aaptcompat_' "$GEN" | xargs -r sed -i 's/_aaptcompat_/_android_/g'
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=$RPKG
PROPS
