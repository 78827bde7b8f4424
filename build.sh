#!/bin/bash
# Unpacks the AARs into target, links their resources and ours with aapt, compiles R.
set -e
a=target/aar
mvn -q dependency:copy-dependencies -DincludeTypes=aar -DoutputDirectory=$a
mkdir -p target/r
for f in $a/*.aar; do
  d=${f%.aar}
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ ! -d $d/res ] || res="$res -S $d/res"
  packages=$packages:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id name=/<item type="id" name=/' $a/*/res/values/values.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${packages#:} -m -J target/r -F target/res.apk
javac -d target/classes $(find target/r -name R.java)
