# Builds the app with Capacitor and runs MainActivity's test under Robolectric.
set -e
B=build C=node_modules/@capacitor/android/capacitor/src/main CP=build/classes S= P=
rm -rf $B && mkdir -p $B/classes $B/aar $B/gen
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -cachepath $B/cp >/dev/null
for f in $(tr : ' ' <$B/cp); do
  case $f in *.aar) d=$B/aar/${f##*/}; unzip -qo $f -d $d; f=$d/classes.jar
    [ -d $d/res ] && S="$S -S $d/res" P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2);;
  *android-all*) A=$f;; esac
  CP=$CP:$f
done
sed -i 's/<id name=/<item type="id" name=/' $B/aar/*/res/values/values.xml
aapt package -f -m -J $B/gen -M src/main/AndroidManifest.xml -S $C/res $S --auto-add-overlay -I $A -A src/main/assets -A $C/assets -F $B/app.apk --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -nowarn -d $B/classes -cp $CP $(find src/*/java $C/java $B/gen -name '*.java')
java -cp $CP:src/test/resources org.junit.runner.JUnitCore com.elrarix.app.MainActivityTest
