#!/usr/bin/env bash
# Run by Maven before compiling: puts the AndroidX and Material AARs' classes into target/classes,
# compiles the app's and their resources with Debian's aapt into target/resources.ap_, generates
# the libraries' R classes, checks the checked-in R.java against aapt's ids and points Robolectric
# at the result.
set -euo pipefail
export LC_ALL=C
cd "$(dirname "$0")/.."
t=$PWD/target
lib=$t/aar
gen=$t/generated-sources/r
rm -rf "$lib" "$gen"
mkdir -p "$lib/ids/values" "$gen" "$t/classes" "$t/test-classes/com/android/tools"

# Library resource folders, those with the longest R.txt (which holds their dependencies') first.
ress=()
pkgs=()
for aar in "$t"/aars/*.aar; do
  d=$lib/$(basename "$aar" .aar)
  unzip -q "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  [ -d "$d/res" ] || continue
  # aapt1 syntax: ids as items, no format on android: attributes.
  find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
  echo "$(wc -l < "$d/R.txt") $d"
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done > "$lib/order"
while read -r _ d; do ress+=(-S "$d/res"); done < <(sort -rn "$lib/order")

# Material's layouts use @id/x before @+id/x: every library id is declared beforehand.
{
  echo '<resources>'
  cat "$lib"/*/R.txt | awk '$2 == "id" {print $3}' | sort -u | sed 's/.*/<item type="id" name="&"\/>/'
  echo '</resources>'
} > "$lib/ids/values/ids.xml"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${ress[@]}" -S "$lib/ids" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" -F "$t/resources.ap_"

# The app's R.java is checked in: every id it shares with aapt's must be the same.
fields() {
  sed -n -E -e 's/.*static final class ([a-z]+).*/class \1/p' \
    -e 's/.*static final int ([A-Za-z0-9_]+) *= *([0-9a-fx]+);.*/\1 \2/p' "$1" |
    while read -r a b; do
      if [ "$a" = class ]; then c=$b; else echo "$c.$a $((b))"; fi
    done | sort
}
app=$gen/tk/sylerio/iloveyourepeater/R.java
bad=$(join <(fields src/main/java/tk/sylerio/iloveyourepeater/R.java) <(fields "$app") | awk '$2 != $3')
if [ -n "$bad" ]; then
  echo "R.java and aapt disagree (name, R.java, aapt):"
  echo "$bad"
  exit 1
fi
rm "$app"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=tk.sylerio.iloveyourepeater
PROPS
