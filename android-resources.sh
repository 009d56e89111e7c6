#!/usr/bin/env bash
# Run by Maven before compiling: puts each AAR's classes on the class path (Robolectric's own
# AARs on the test class path), makes R.java and the resource APK with Debian's aapt, and tells
# Robolectric where the manifest and the resources are.
set -e
t=target
for aar in $t/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    case $dir in *monitor|*espresso-idling-resource) out=$t/test-classes ;; *) out=$t/classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
done
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -S src/main/res -S $t/aar/immersionbar/res -S $t/aar/x/res -S $t/aar/core/res \
    --extra-packages com.gyf.immersionbar:com.yanzhenjie.permission:androidx.core \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=me.zhouzhuo810.autoclick
END
