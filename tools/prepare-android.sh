#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied into target/aars (or the build directory given), puts their classes on the class
# path (target/classes, or target/test-classes for the test-only ones), makes every R class and
# the resource table with one aapt call, and writes Robolectric's test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="${1:-$root/target}"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
test_only="monitor"
res_args=()
pkgs=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aars/$name"
  if [[ ! -d "$dir" || "$aar" -nt "$dir" ]]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    dest="$t/classes"; [[ " $test_only " == *" $name "* ]] && dest="$t/test-classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [[ -f "$jar" ]] && unzip -qoq "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
    done
    touch "$dir"
  fi
  [[ -d "$dir/res" ]] && res_args+=(-S "$dir/res")
  p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [[ -n "$p" ]] && pkgs+=("$p")
done
# ARouter's classes name the support library's Fragment and compat classes: rewrite them to androidx
# (the Jetifier step of an Android build).
[[ -d "$t/classes/com/alibaba/android/arouter" ]] && python3 "$root/tools/jetify.py" "$t/classes/com/alibaba/android/arouter"
# The R packages that the app's code imports: all get the app's ids.
pkgs+=(com.obraren.business com.obraren.main com.quavafen.cleaner com.example.flow com.bytedance.sdk.dp
  com.obraren.function_page com.test.rommatch com.quavafen.flash com.quavafen.base com.x.lockscreen
  cn.obraren.company.base com.obraren.content com.obraren.content.base com.obraren.content.baidu unnamed
  com.qq.e com.x.s.insideguide com.obraren.sceneadsdk)
extra=$(IFS=:; echo "${pkgs[*]}")
assets_args=()
[[ -d "$root/src/main/assets" ]] && assets_args=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$extra"
# ButterKnife's R2 (made by its Gradle plugin): a copy of R for the packages whose code uses R2.
for p in com.example.flow com.obraren.function_page; do
  d="$t/generated-sources/r/${p//.//}"
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.obraren.vipgift
PROPS
