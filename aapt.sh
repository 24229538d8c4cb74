#!/bin/bash
# Links the app's resources with those of every unpacked AAR and writes R classes for all their packages.
set -e
t=${1:-target}
mkdir -p $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=() pkgs=()
for a in $t/aar/*.aar; do d=${a%.aar}; [ -d $d ] || unzip -qo $a -d $d; done
# aapt reads no <id name=".."/> shorthand: spell it out as an item
sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' $t/aar/*/res/values*/*.xml 2>/dev/null || true
for d in $(cd $t/aar && pwd)/*/; do
  # built against the old support library: point its classes at androidx, as Jetifier does
  if unzip -p $d/classes.jar | grep -q android/support; then
    java -cp "$(echo $t/tools/*.jar | tr ' ' :)" org.pantsbuild.jarjar.Main process jetifier.rules $d/classes.jar $d/classes-x.jar
    mv $d/classes-x.jar $d/classes.jar
  fi
  [ -f $d/classes.jar ] && (cd $t/classes && unzip -qo $d/classes.jar -x 'META-INF/*')
  for j in $d/libs/*.jar; do [ -f "$j" ] && (cd $t/classes && unzip -qo $j -x 'META-INF/*'); done
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && res+=(-S $d/res)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $t && pwd)/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=org.yy.electrician
P
