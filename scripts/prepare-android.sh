#!/usr/bin/env bash
# Build step run by Maven (generate-sources): lays out the sources that are in the build,
# puts the AARs' classes on the class path, links the resources with aapt2 into R and
# target/app.apk, and writes Robolectric's test_config.properties.
# Arguments: the build directory, the app package, the pom's build.excludes list (paths under
# src/main/java) and its build.test.excludes list (paths under src/test/java).
set -euo pipefail
T="$1"; APP_PACKAGE="$2"; EXCLUDES="${3:-}"; TEST_EXCLUDES="${4:-}"
BASE="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# Sources: a farm of links to src/main/java less the files left out.
rm -rf "$T/src"; mkdir -p "$T"
cp -rs "$BASE/src/main/java" "$T/src"
for p in $EXCLUDES; do rm -rf "${T:?}/src/$p"; done
rm -rf "$T/test-src"; mkdir -p "$T/test-src"
[ ! -d "$BASE/src/test/java" ] || cp -rs "$BASE/src/test/java/." "$T/test-src/"
for p in $TEST_EXCLUDES; do rm -rf "${T:?}/test-src/$p"; done

# Each AAR unpacked once into target/aars/<artifactId>.
for f in "$T"/aar-files/*.aar; do
  name=$(basename "$f" .aar)
  [ -d "$T/aars/$name" ] || { mkdir -p "$T/aars/$name"; unzip -qo "$f" -d "$T/aars/$name"; }
done

# AAR classes onto the class path (main, or test for the test-only AARs).
mkdir -p "$T/classes" "$T/test-classes"
for d in "$T"/aars/*/; do
  name=$(basename "$d")
  dest="$T/classes"; case "$name" in monitor) dest="$T/test-classes";; esac
  if [ ! -f "$d/.unpacked" ]; then
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    touch "$d/.unpacked"
  fi
done

# Resources.
mkdir -p "$T/res-flat" "$T/generated-sources/r"
flats=(); packages=()
for d in "$T"/aars/*/; do
  name=$(basename "$d")
  case "$name" in support-compat) continue;; esac   # its classes only: its resources are AndroidX core's
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$T/res-flat/$name.zip" ] || aapt2 compile --dir "$d/res" -o "$T/res-flat/$name.zip"
    flats+=(-R "$T/res-flat/$name.zip")
  fi
done
rm -f "$T/res-flat/app.zip"
aapt2 compile --dir "$BASE/src/main/res" -o "$T/res-flat/app.zip"
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx "$APP_PACKAGE" | paste -sd: -)
aapt2 link -o "$T/app.apk" -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
  --java "$T/generated-sources/r" --auto-add-overlay --extra-packages "$extra" \
  "${flats[@]}" -R "$T/res-flat/app.zip"

# Robolectric's view of the app.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/app.apk
android_custom_package=$APP_PACKAGE
PROPS

# Kotlin sources, compiled before javac with the Java sources in view.
roots=("$T/src"); [ -d "$BASE/stubs/java" ] && roots+=("$BASE/stubs/java")
rm -rf "$T/kotlin-classes"
if [ -n "$(find "${roots[@]}" -name '*.kt' -print -quit)" ]; then
  java -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
    -jvm-target 17 -nowarn -cp "$T/classes:$(cat "$T/compile-classpath.txt")" -d "$T/kotlin-classes" "${roots[@]}" \
    || [ "${KOTLIN_LENIENT:-}" = 1 ]   # while parts are mended, javac may still be wanted
  [ ! -d "$T/kotlin-classes" ] || cp -r "$T/kotlin-classes/." "$T/classes/"
fi
