#!/usr/bin/env bash
# Run by Maven before compiling: unpacks each .aar copied to target/aar, puts its classes into
# target/classes and has aapt make R (for the app and each library package) and the resource apk that Robolectric loads.
set -e
res=(-S src/main/res) packages=()
for file in target/aar/*.aar; do
    aar=${file%.aar}
    unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d target/classes
    [ -d "$aar/res" ] && res+=(-S "$aar/res")
    packages+=($(grep -o 'package="[^"]*"' "$aar/AndroidManifest.xml" | cut -d'"' -f2))
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M src/main/AndroidManifest.xml "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/app.apk
echo "android_resource_apk=$PWD/target/app.apk" > target/test-classes/com/android/tools/test_config.properties
