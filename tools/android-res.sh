#!/usr/bin/env bash
# Android build steps Maven has no plugin for (run by exec-maven-plugin in generate-sources):
#  1. unpack every AAR listed in target/aars.txt; its classes go to target/classes (test scope: target/test-classes)
#  2. link src/main/res and every library's res with Debian's aapt v1 against the API 29 framework-res.apk
#  3. write one R class per library package (final ids from the app's link) and Robolectric's test_config.properties
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$ROOT/target
GEN=$T/generated-sources/aapt
APK=$T/resources.ap_
AAPT=${AAPT:-aapt}
ANDROID_JAR=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}

if ! command -v "$AAPT" >/dev/null || [ ! -f "$ANDROID_JAR" ]; then
    if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
        apt-get install -y aapt android-framework-res unzip >/dev/null || { apt-get update >/dev/null; apt-get install -y aapt android-framework-res unzip >/dev/null; }
    else
        echo "needs: apt-get install -y aapt android-framework-res unzip" >&2; exit 1
    fi
fi

extract() { # zip dest
    if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && "$JAVA_HOME/bin/jar" xf "$1"); fi
}

RES_ARGS=() ; LIBS=()
mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
while read -r line; do
    line=${line%% -- *}
    IFS=: read -r -a f <<< "$(echo "$line" | xargs)"
    [ "${#f[@]}" -ge 6 ] || continue
    path=${f[-1]}; scope=${f[-2]}; ver=${f[-3]}
    [ "${f[2]}" = aar ] || continue
    dir=$T/aar/${f[0]}.${f[1]}-$ver
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; extract "$path" "$dir"
        dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
        for j in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$dest"; done
        rm -rf "$dest"/META-INF/MANIFEST.MF "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA "$dest"/module-info.class
        if [ -d "$dir/res" ]; then # forms aapt2 accepts and aapt v1 rejects
            find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
                -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
                -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
        fi
        touch "$dir/.done"
    fi
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ]; then RES_ARGS+=(-S "$dir/res"); fi
    [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && LIBS+=("$dir")
done < "$T/aars.txt"

# ids that library layouts reference before declaring them: a separate, lowest-precedence overlay
mkdir -p "$T/aar/ids/values"
IDS=$(mktemp "$T/aar/ids.XXXX")
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  for d in "${LIBS[@]}"; do awk '$2=="id"{print $3}' "$d/R.txt"; done | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS"
mv -f "$IDS" "$T/aar/ids/values/ids.xml"

rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
"$AAPT" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" -S "$T/aar/ids" \
    "${ASSETS[@]}" -I "$ANDROID_JAR" -J "$GEN" --output-text-symbols "$T" -F "$APK"

# one R class per library package, holding that library's symbols with the app's final values
declare -A PKG_DIRS
for d in "${LIBS[@]}"; do
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != com.elrotix.xlmusic ] && PKG_DIRS[$p]="${PKG_DIRS[$p]:-} $d/R.txt"
done
for p in "${!PKG_DIRS[@]}"; do
    mkdir -p "$GEN/${p//.//}"
    # shellcheck disable=SC2086
    awk -v pkg="$p" '
        FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; ty[k]=$1; next }
        { k=$2" "$3; if ((k in val) && !(k in seen)) { seen[k]=1; out[$2]=out[$2] "        public static final " ty[k] " " $3 " = " val[k] ";\n" } }
        END { print "package " pkg ";\npublic final class R {"
              for (t in out) printf "    public static final class %s {\n%s    }\n", t, out[t]
              print "}" }' "$T/R.txt" ${PKG_DIRS[$p]} | sed -E 's/= \{ (.*) \};/= { \1 };/' > "$GEN/${p//.//}/R.java"
done

mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.elrotix.xlmusic\n' \
    "$ROOT/src/main/AndroidManifest.xml" "$APK" > "$T/test-classes/com/android/tools/test_config.properties"
