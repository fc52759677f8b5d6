#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) from the module directory.
# 1. Unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}:
#    their classes.jar and libs/*.jar go into target/classes (test-scope AARs: target/test-classes).
# 2. Compiles app + library resources with Debian's aapt against framework-res.apk (API 29) into
#    target/resources.ap_ (read by Robolectric, binary mode) and R.java for the app and library packages.
set -euo pipefail
t="$PWD/target"
fw=/usr/share/android-framework-res/framework-res.apk       # apt-get install aapt android-framework-res
no_r=" androidx.cardview androidx.lifecycle.runtime "           # R kept by hand in src/main/java
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
rm -rf "$t/aar" "$t/generated-sources/r"; mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=(); pkgs=()
for f in "$t"/aar-files/main/*.aar "$t"/aar-files/test/*.aar; do
  [ -f "$f" ] || continue
  case "$f" in */test/*) cls="$t/test-classes"; d="$t/aar/test/$(basename "$f" .aar)";;
                      *) cls="$t/classes";      d="$t/aar/$(basename "$f" .aar)";; esac
  mkdir -p "$d"; unz "$f" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$cls"; done
  [ "$cls" = "$t/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # Old aapt (Android 10): no <id name=".."/> shorthand, no format= on android: attrs inside
  # declare-styleable, no forward "@id/x" references in layouts.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  # Old support library (com.android.support / android.arch): its attrs clash with androidx's (same
  # names, other formats), so its res is left out; its R is still generated, from androidx's
  # identically named resources (aapt --extra-packages writes the full R into every package).
  case "$(basename "$d")" in com.android.support.*|android.arch.*) ;; *) res+=(-S "$d/res");; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$no_r" in *" $pkg "*) ;; *) pkgs+=("$pkg");; esac
done
rm -f "$t/classes/META-INF/MANIFEST.MF" "$t/test-classes/META-INF/MANIFEST.MF"
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$fw" -S src/main/res "${res[@]}" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
