#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the aars that Maven copied to target/aars,
# puts their classes in target/classes, and compiles the app's res with every aar's res through
# Debian's aapt into target/app.ap_ plus one R class per package (target/generated-sources/r).
# It also writes the test_config.properties through which Robolectric finds those resources.
set -eu
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=() pkgs=()
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 refuses three forms that newer library resources use; rewrite the unpacked copies.
    find "$d/res" -name '*.xml' -exec perl -pi -e '
      s/<id name=/<item type="id" name=/g;
      s/(<attr\b[^>]*)\s+format="[^"]*"([^>]*name="android:)/$1$2/g;
      s/(<attr\b[^>]*name="android:[^"]*")\s+format="[^"]*"/$1/g;
      s/"\@id\//"\@+id\//g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -I $FW -F $T/app.ap_ -J $T/generated-sources/r
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=cronos.app.cronosupm
EOF
