#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies copied
# every resolved AAR to $TARGET/aar-files/<scope>/<artifact>-<version>.aar.
# 0. unzip each AAR to $TARGET/aar/<scope>/<artifact>-<version>/
# 1. classes.jar (+ libs/*.jar) of every AAR -> target/classes (test-scoped AARs -> target/test-classes)
# 2. aapt v1: app res + every AAR res -> R.java (app package + each library package) + resources.ap_
# 3. com/android/tools/test_config.properties for Robolectric's binary resource mode
set -euo pipefail
: "${TARGET:?}" "${MANIFEST:?}" "${RES:?}" "${APP_PACKAGE:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
ASSETS=${ASSETS:-}
AAR_DIR="$TARGET/aar"
GEN="$TARGET/generated-sources/r"
OUT="$TARGET/android"
CFG_DIR="$TARGET/generated-test-resources/android/com/android/tools"

command -v "$AAPT" >/dev/null || { echo "android-aar.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-aar.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }
mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$GEN" "$OUT" "$CFG_DIR"

res_args=()
pkgs=()
shopt -s nullglob
# explode target/aar-files/<scope>/<name>.aar -> target/aar/<scope>/<name>/ (only when the .aar is newer)
for aar in "$TARGET"/aar-files/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  dir="$AAR_DIR/$scope/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    # aapt v1 rejects a format on a reference to a framework attr inside <declare-styleable>
    # (constraintlayout 2.x: <attr format="float" name="android:alpha"/> -> "already been defined");
    # aapt2 accepts it. Drop the format: the framework already defines it.
    for v in "$dir"/res/values*/*.xml; do
      sed -i -E 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g;
                 s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' "$v"
    done
    touch "$dir"
  fi
done
for dir in "$AAR_DIR"/*/*/; do
  dir=${dir%/}
  scope=$(basename "$(dirname "$dir")")
  dest="$TARGET/classes"
  [ "$scope" = test ] && dest="$TARGET/test-classes"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # -o overwrite, -q quiet. META-INF/*.kotlin_module must come along (Kotlin finds top-level
    # functions such as core-ktx's View.isVisible through it)
    unzip -qo "$jar" -d "$dest"
  done
  if [ "$scope" != test ] && [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
  fi
  # library R class is needed when its R.txt is non-empty (its classes.jar references <pkg>.R)
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ "$scope" = test ]; then
      echo "android-aar.sh: WARNING test-scoped AAR with resources ignored: $dir" >&2
    elif [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then
      pkgs+=("$pkg")
    fi
  fi
done

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=()
if [ -n "$ASSETS" ] && [ -d "$ASSETS" ]; then asset_args=(-A "$ASSETS"); else ASSETS="$OUT/assets"; mkdir -p "$ASSETS"; fi

# aapt: the first -S wins on conflicts, so the app's res goes first (AARs follow in file-name order,
# not in dependency order: fine as long as no two libraries define the same resource)
rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$RES" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  ${extra:+--extra-packages "$extra"} \
  -F "$OUT/resources.ap_"

cat > "$CFG_DIR/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_resources=$RES
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-aar.sh: $(( ${#res_args[@]} / 2 )) AAR res dirs, R for $APP_PACKAGE + ${#pkgs[@]} library packages"
