#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that it copied to target/aar, puts their classes on the
# class paths, and makes R and the resource apk with Debian's aapt, which reads only AAPT1 syntax.
set -eu
t=target; res=(); pkgs=
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  case $a in */androidx.test*) out=$t/test-classes;; *) out=$t/classes;; esac
  unzip -qo $d/classes.jar -d $out
  [ $out = $t/classes ] && [ -d $d/res ] || continue
  rm -rf $d/res/*-v3?
  find $d/res -name '*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/' -e 's|<dimen (name="[^"]*">[0-9.]*%)</dimen>|<item type="dimen" \1</item>|' -e 's/"@id\//"@+id\//g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ $p = androidx.cardview ] || pkgs=$pkgs:$p
  res+=(-S $d/res)
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages ${pkgs#:}
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=color.mixer.rgb\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
