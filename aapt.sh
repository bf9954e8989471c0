# Makes R and target/resources.ap_ from the app's and the AARs' resources, and puts the AARs' classes on the class path.
set -e
mkdir -p target/generated-sources/r target/classes
res= pkgs=app.services.pargsschool
for a in target/aar/*.aar; do
	d=${a%.aar}; mkdir -p $d; (cd $d && jar xf ../$(basename $a))
	[ -f $d/classes.jar ] && (cd target/classes && jar xf ../aar/$(basename $d)/classes.jar)
	[ -d $d/res ] && res="$res -S $d/res" && pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay --extra-packages $pkgs -M src/main/AndroidManifest.xml -S src/main/res $res \
	-I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r -F target/resources.ap_
