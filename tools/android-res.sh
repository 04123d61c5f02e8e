#!/usr/bin/env bash
# The Android part of the build that Maven has no plugin for (run by the pom in generate-sources):
# puts each library AAR's classes on the class path, gives aapt a copy of each AAR's resources
# with the edits that Debian's aapt (API 29) needs, and makes R for the app, com.obtatro and every
# library package, with the resource package (.ap_) that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk

# AAR classes and resources: again whenever the set of AARs changes
aar_set=$(ls $t/aars/*.aar | md5sum)
if [ "$(cat $t/aar-classes.done 2>/dev/null)" != "$aar_set" ]; then
  rm -f $t/aar-res.done
  rm -rf $t/aar; mkdir -p $t/aar $t/classes
  for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar); unzip -qo "$aar" -d $t/aar/$name
    [ -f $t/aar/$name/classes.jar ] && unzip -qo $t/aar/$name/classes.jar -d $t/classes
  done
  echo "$aar_set" > $t/aar-classes.done
fi

# AAR resources, edited for aapt v1
if [ ! -f $t/aar-res.done ]; then
  rm -rf $t/aar-res; mkdir -p $t/aar-res
  for dir in $t/aar/*/; do
    [ -d "$dir/res" ] || continue
    name=$(basename "$dir"); cp -r "$dir/res" $t/aar-res/$name
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 > $t/aar-res/$name.package
  done
  find $t/aar-res -name '*.xml' -print0 | xargs -0 sed -i -E \
    -e '/<attr name="android:lStar"\/>/d' -e 's/ ?android:lStar="[^"]*"//g' \
    -e 's/<id name="([^"]*)"[ ]*\/>/<item type="id" name="\1"\/>/g' \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g'
  find $t/aar-res -path '*/layout*' -name '*.xml' -print0 | xargs -0 sed -i 's/="@id\//="@+id\//g'
  touch $t/aar-res.done
fi

packages=com.obtatro
res_args=()
for dir in $t/aar-res/*/; do
  res_args+=(-S "$dir")
  pkg=$(cat "${dir%/}.package"); [ -n "$pkg" ] && packages="$packages:$pkg"
done
mkdir -p $t/generated-sources/r src/main/assets
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I $framework -J $t/generated-sources/r -F $t/app.ap_ --extra-packages "$packages"
