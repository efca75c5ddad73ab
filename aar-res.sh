#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, from the project directory, after
# maven-dependency-plugin:copy-dependencies has put every AAR into target/aar/.
#  1. unpacks each AAR, and its classes.jar (+ libs/*.jar) into target/classes, which Maven
#     puts first on the compile and on the test class path;
#  2. links src/main/res + every AAR's res/ with aapt v1 against Debian's framework-res.apk into
#     target/resources.ap_ (the APK Robolectric loads, see
#     src/test/resources/com/android/tools/test_config.properties) and writes
#     target/generated-sources/r/com/quadalin/R.java (ids pinned by res/values/public.xml);
#  3. writes an R.java for each AAR package that has resources, holding only that AAR's symbols,
#     with the values of the app's R.
# Needs: a JDK, aapt and android-framework-res (apt-get install aapt android-framework-res).
set -euo pipefail
T=${1:-$PWD/target}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res
  fi
  command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need aapt and $FW: apt-get install aapt android-framework-res" >&2; exit 1; }
fi
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

GEN=$T/generated-sources/r
rm -rf "$GEN" "$T/rtxt" && mkdir -p "$T/classes" "$GEN" "$T/rtxt"
res=(-S src/main/res)
declare -A rtxt=()
for f in "$T"/aar/*.aar; do
  d=${f%.aar}
  rm -rf "$d" && mkdir -p "$d" && x "$f" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then x "$j" "$T/classes"; fi
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt v1 rejects <id name=".."/> (it wants <item type="id" ../>) and a format= on an
    # android: attr inside a declare-styleable.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then   # AARs sharing a package share one R
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    rtxt[$pkg]="${rtxt[$pkg]:-} $d/R.txt"
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF"

# app res first: with several -S, aapt v1 gives the first one priority
assets=(); if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$FW" \
  -J "$GEN" --output-text-symbols "$T/rtxt" -F "$T/resources.ap_"

for pkg in "${!rtxt[@]}"; do
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
    { k = $2 " " $3; if (!(k in val) || (k in done)) next; done[k] = 1
      if (!($2 in seen)) { seen[$2] = 1; order[++n] = $2 }
      body[$2] = body[$2] "    public static final " jt[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$T/rtxt/R.txt" ${rtxt[$pkg]} > "$out"
done
echo "aar-res: $(( ${#res[@]} / 2 )) res dirs linked, R for com.quadalin + ${#rtxt[@]} AAR packages"
