#!/usr/bin/env bash
# The Android build step, run by Maven in a module's folder. $1: Debian's framework apk for aapt;
# $2: the folder of the libraries' resources, made by android-libs.
# In android-libs: unpacks the libraries that Maven copied to target/aars (classes, and resources
# for the app) and target/test-aars (test classes).
# In a module with a manifest: packs its resources and the libraries' with aapt, compiles R for
# every package into target/classes and tells Robolectric where the resource apk is.
set -euo pipefail
shopt -s nullglob
t=target
mkdir -p $t/res
unpack() { # jar or aar, folder of classes
  case $1 in
    *.aar) unzip -qo "$1" classes.jar -d $t/tmp && set -- $t/tmp/classes.jar "$2" ;;
  esac
  unzip -qo "$1" -d "$2"
}
for lib in $t/aars/*; do
  unpack "$lib" $t/classes
  dir=$t/res/$(basename "$lib")
  unzip -qo "$lib" 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || continue
  # Debian's aapt is v1: it knows no <id> tag and no android:lStar (API 31)
  find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
    -e '/<attr name="android:lStar"/d' -e 's/ android:lStar="[^"]*"//g' {} +
done
for lib in $t/test-aars/*; do unpack "$lib" $t/test-classes; done
[ -f src/main/AndroidManifest.xml ] || exit 0

res=(-S src/main/res)
packages=
for dir in ${2:+$2/*/res}; do
  res+=(-S "$dir")
  packages+=:$(grep -o 'package="[^"]*"' "$dir/../AndroidManifest.xml" | cut -d'"' -f2)
done
mkdir -p $t/classes/com/android/tools $t/r
aapt package -m -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -I "$1" \
  -F $t/resources.ap_ -J $t/r ${packages:+--extra-packages ${packages#:}}
javac -nowarn -d $t/classes $(find $t/r -name R.java)
cat > $t/classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
END
