#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar: their classes go to target/classes
# (androidx.test:monitor to target/test-classes), their res/ and R packages to aapt, which writes R for
# the app and each library, and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")"
aar=target/aar
mkdir -p target/classes target/test-classes/com/android/tools target/generated-sources/r
res=(-S src/main/res)
packages=()
for f in "$aar"/*.aar; do
  d=${f%.aar}
  unzip -qo "$f" -d "$d"
  out=target/classes
  [ "$(basename "$d")" = test-monitor ] && out=target/test-classes
  unzip -qqo "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qqo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
# The app keeps its own com.dordenor.esf.Manifest (src/main/java); drop the copy aapt writes.
rm -f target/generated-sources/r/com/dordenor/esf/Manifest.java
printf 'android_resource_apk=%s/target/resources.ap_\nandroid_merged_manifest=%s/src/main/AndroidManifest.xml\nandroid_custom_package=com.dordenor.esf\n' \
  "$PWD" "$PWD" > target/test-classes/com/android/tools/test_config.properties
