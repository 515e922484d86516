#!/usr/bin/env bash
# Android step of the Maven build; exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin:build-classpath wrote the resolved AAR files (in dependency order) to
# target/aars-main.txt (compile+runtime scope) and target/aars-all.txt (all scopes).
# Arguments: the project folder, the build folder (default target).
#  1. unzips each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into
#     target/classes (main AARs) or target/test-classes (test-only AARs, e.g. androidx.test:monitor)
#  2. aapt: src/main/res + every AAR's res -> target/generated-sources/r/**/R.java (final ids,
#     one R per AAR package that has resources) and target/resources.ap_ for Robolectric.
# Needs Debian's: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
cd "${1:-.}"
T=${2:-target}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml
GEN=$T/generated-sources/r
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
app_pkg=$(pkg_of "$MANIFEST")
main=" $(tr ':' ' ' < "$T/aars-main.txt") "
res=(); pkgs=(); assets=()
[ -d src/main/res ] && res=(-S src/main/res)
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
for f in $(tr ':' ' ' < "$T/aars-all.txt"); do
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  case "$main" in *" $f "*) out=$T/classes ;; *) out=$T/test-classes ;; esac
  # -o re-extracts each build; an app class that shadows a library class gets recompiled
  # (the extracted .class carries the jar's old timestamp, so its source looks stale)
  for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  rm -f "$out/META-INF/MANIFEST.MF"
  has_res=0
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    has_res=1
    # aapt 1 knows <item type="id" name="x"/> but not the newer <id name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]*)">[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  # library code reads its own <package>.R, which the app build must generate
  if [ -s "$d/R.txt" ] || [ $has_res = 1 ]; then
    p=$(pkg_of "$d/AndroidManifest.xml")
    [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
  fi
done
# the stubs/lib stand-ins for TUIKit, the live player and the LiveRoom module read their own R too
pkgs+=(com.valnono.haide.lib_common com.tencent.qcloud.tim.uikit com.tencent.rtmp com.tencent.liteav.demo.liveroom)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
# first -S/-A wins: app res/assets, then the AARs' in dependency order; --auto-add-overlay lets the
# later (overlay) dirs add resources; R ids are final (no --non-constant-id)
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${res[@]}" "${assets[@]}" \
  -I "$FW" -J "$GEN" ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"
