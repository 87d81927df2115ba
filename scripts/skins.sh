#!/bin/bash
# Build step run by Maven (exec-maven-plugin, after aar-prep.sh): packages each skin module
# (greenskinlib, pinkskinlib, purpleskinlib: AndroidManifest.xml + res, ids fixed by res/values/public.xml to those of its R.java)
# into a resource-only skin-pack APK with Debian's aapt2, named as the app looks for it
# (MyAplication: <colour>_skin_pack_V<versionName>_release.apk), and adds it to the app's
# assets under skin/ in TARGET/resources.ap_, the resource APK that Robolectric reads.
# (aapt 1 can't keep these ids: it wants type 01 to be attr, and the packs give it to color.)
# usage: skins.sh PROJECT_ROOT TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
ROOT=$1; T=$2; FRAMEWORK=$3
OUT=$T/skin-assets; rm -rf "$OUT" "$T/skin-build"; mkdir -p "$OUT/skin" "$T/skin-build"
for m in "$ROOT"/*skinlib/src/main; do
  [ -f "$m/AndroidManifest.xml" ] && [ -d "$m/res" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m/AndroidManifest.xml")
  ver=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' "$m/AndroidManifest.xml")
  colour=${pkg##*.}; colour=${colour%_skin_lib}
  w=$T/skin-build/$colour
  mkdir -p "$w"
  aapt2 compile --dir "$m/res" -o "$w/res.zip"
  aapt2 link -I "$FRAMEWORK" --manifest "$m/AndroidManifest.xml" -o "$OUT/skin/${colour}_skin_pack_V${ver}_release.apk" "$w/res.zip"
done
# stored as they are (no compression); aar-prep.sh has just linked resources.ap_ afresh
python3 - "$T/resources.ap_" "$OUT" <<'PY'
import os, sys, zipfile
ap, out = sys.argv[1], sys.argv[2]
with zipfile.ZipFile(ap) as z:
    have = set(z.namelist())
with zipfile.ZipFile(ap, "a", zipfile.ZIP_STORED) as z:
    for name in sorted(os.listdir(os.path.join(out, "skin"))):
        if "assets/skin/" + name not in have:
            z.write(os.path.join(out, "skin", name), "assets/skin/" + name)
PY
