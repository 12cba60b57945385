#!/bin/sh -e
mvn -q dependency:copy-dependencies
npm i --no-save @capacitor/android@3.9.0
C=node_modules/@capacitor/android/capacitor/src/main D=target/dependency P=com.getcapacitor.android
S="-S src/main/res -S $C/res"
mkdir -p target/gen
for a in $D/*.aar; do
  x=${a%.aar}; unzip -qo $a -d $x; unzip -qo $x/classes.jar -d target/classes
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml)
  [ -d $x/res ] && S="$S -S $x/res"
done
sed -i 's/<id /<item type="id" /' $D/*/res/values/*.xml
aapt p -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -A src/main/assets -A $C/assets \
  -I $D/android-all-*.jar -J target/gen -F target/app.ap_ --extra-packages $P
rm target/gen/com/alsanix/app/R.java
javac -d target/classes -cp "$D/*:target/classes" $(find target/gen $C/java -name '*.java')
mvn -q test
