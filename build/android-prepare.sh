#!/usr/bin/env bash
# Usage: android-prepare.sh <basedir> <build dir> <framework-res.apk>; needs unzip and aapt.
# Unpacks the AARs that Maven copied to <build dir>/aar, puts their classes on the class paths and
# makes R (app and library packages) from src/main/res and the AARs' resources.
set -euo pipefail
base=$1; out=$2; fw=$3; aapt=${AAPT:-aapt}; aars=$out/aar

unpack() {  # <scope> <classes dir>: AAR -> aar/<scope>/<name>/, classes.jar + libs/*.jar -> classes dir
  local a d j; mkdir -p "$2"
  for a in "$aars/$1"/*.aar; do
    [ -e "$a" ] || continue
    d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      if unzip -Z1 "$j" | grep -q '^META-INF/'; then
        unzip -q -o "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]   # 11: jar holds only META-INF
      else
        unzip -q -o "$j" -d "$2"
      fi
    done
  done
}
unpack compile "$out/classes"        # support libs etc. -> target/classes (javac main+test, surefire)
unpack test "$out/test-classes"      # androidx.test monitor etc. -> target/test-classes

gen=$out/generated-sources/r; tmp=$out/aapt-r
rm -rf "$tmp"; mkdir -p "$tmp" "$gen"
args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$base/src/main/AndroidManifest.xml" -I "$fw" -J "$tmp" -F "$out/resources.ap_"
      -S "$base/src/main/res")                       # app first: on a clash the first -S wins
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
pkgs=()
for d in "$aars"/compile/*/; do
  d=${d%/}; [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then   # non-empty R.txt: the AAR's classes use <its package>.R
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" ${EXTRA_R_PACKAGES:-} | LC_ALL=C sort -u | paste -sd: -)
[ -n "$extra" ] && args+=(--extra-packages "$extra")
printf '%q ' "$aapt" "${args[@]}" > "$out/aapt-command.txt"
"$aapt" "${args[@]}"
# copy only changed R.java files: an unchanged R must not make javac recompile everything
(cd "$tmp" && find . -name '*.java') | while read -r f; do
  cmp -s "$tmp/$f" "$gen/$f" || { mkdir -p "$(dirname "$gen/$f")"; cp "$tmp/$f" "$gen/$f"; }
done
(cd "$gen" && find . -name '*.java') | while read -r f; do [ -f "$tmp/$f" ] || rm -f "$gen/$f"; done
