#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (called from pom.xml via exec-maven-plugin).
#   android.sh resources <app.package>   (phase generate-sources)
#   android.sh dedupe                    (phase process-sources, after kapt)
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
A=$T/android
FW=/usr/share/android-framework-res/framework-res.apk

ensure_tools() {
  if command -v aapt >/dev/null && [ -f "$FW" ] && command -v unzip >/dev/null; then return; fi
  if [ "$(id -u)" != 0 ]; then
    echo "android.sh: needs Debian packages: apt-get install aapt android-framework-res unzip" >&2; exit 1
  fi
  echo "android.sh: installing aapt android-framework-res unzip via apt-get" >&2
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
}

# unpack one AAR to $A/aars/<name>; its classes.jar (+ libs/*.jar) into $2
unpack_aar() {
  local aar=$1 dest=$2 name d
  name=$(basename "$aar" .aar); d=$A/aars/$name
  [ -d "$d" ] && return 0
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class" "$dest/META-INF/versions"
  echo "$name" >> $A/aars/order.txt
  return 0
}

resources() {
  local pkg=$1
  ensure_tools
  rm -rf $A/aars $A/res-app $T/generated-sources/aapt $A/gen-r
  rm -rf $A/aar-classes
  mkdir -p $A/aars $A/aar-classes $T/test-classes $T/generated-sources/aapt $A/gen-r
  : > $A/aars/order.txt
  # compile/runtime AARs -> target/android/aar-classes (kapt/kotlinc class path, see pom) and a copy in
  # target/classes (javac + surefire); test-only AARs (androidx.test:monitor ...) -> target/test-classes
  tr ':' '\n' < $A/aars-main.txt | while read -r f || [ -n "$f" ]; do [ -n "$f" ] && unpack_aar "$f" $A/aar-classes; done
  tr ':' '\n' < $A/aars-test.txt | while read -r f || [ -n "$f" ]; do [ -n "$f" ] && unpack_aar "$f" $T/test-classes; done
  mkdir -p $T/classes && cp -r $A/aar-classes/. $T/classes/

  # make the libraries' resources digestible for aapt 1 + API 29 framework (see build/ResPatch.java)
  aapt dump resources "$FW" | grep -oE 'spec resource 0x[0-9a-f]+ android:[a-z]+/[A-Za-z0-9_.]+' \
    | awk '{print $4}' | sed 's/^android://' | sort -u > $A/fw-names.txt
  local resdirs; resdirs=$(ls -d $A/aars/*/res 2>/dev/null || true)
  java build/ResPatch.java libs $A/fw-names.txt $A/styleable-aliases.txt $resdirs

  # app resources + public.xml generated from the hand-kept R.java (pins every id in it)
  cp -r src/main/res $A/res-app
  # aapt 1 has no "navigation" type: compile nav graphs as "transition" (renamed back in the .arsc below)
  for d in $A/res-app/navigation*; do
    [ -d "$d" ] || continue
    [ -e "${d/navigation/transition}" ] && { echo "android.sh: app has both navigation and transition resources" >&2; exit 1; }
    mv "$d" "${d/navigation/transition}"
  done
  grep -rl '@navigation/' $A/res-app | xargs -r sed -i 's#@navigation/#@transition/#g'
  local rjava=src/main/java/${pkg//.//}/R.java
  if [ -f "$rjava" ]; then
    mkdir -p $A/res-app/values
    # resource names as declared (styles have dots; R fields have underscores)
    grep -rhoE '<(style|string|color|dimen|item|attr|bool|integer|array|string-array|integer-array|plurals|declare-styleable)[^>]* name="[^"]+"' src/main/res $A/aars/*/res 2>/dev/null \
      | sed -E 's/.* name="([^"]+)"/\1/' | sort -u > $A/res-names.txt || true ; echo __none__ >> $A/res-names.txt
    : > $A/r-unpinned.txt
    # resources the app defines ("type name", R field form): R.java entries the app doesn't define stay unpinned
    { for f in src/main/res/*/*; do d=$(basename "$(dirname "$f")"); n=$(basename "$f"); [ "${d%%-*}" = values ] || echo "${d%%-*} ${n%%.*}"; done
      grep -rhoE '<(string|color|dimen|style|bool|integer|array|string-array|integer-array|plurals|item type="[a-z]+")[^>]* name="[^"]+"' src/main/res/values* \
        | sed -E 's/^<item type="([a-z]+)".* name="([^"]+)"/\1 \2/; s/^<(string-array|integer-array)[^>]* name="([^"]+)"/array \2/; s/^<([a-z]+)[^>]* name="([^"]+)"/\1 \2/' \
        | awk '{gsub(/[.:]/,"_",$2); print}'; } | sort -u > $A/res-defined.txt
    awk -v skipped=$A/r-unpinned.txt -v defined=$A/res-defined.txt '
      BEGIN { while ((getline l < defined) > 0) def[l]=1 }
      FNR==NR { k=$0; gsub(/[.:]/,"_",k); real[k]=$0; next }
      /class[ \t]+[A-Za-z_]+[ \t]*\{/ { for (i=1;i<=NF;i++) if ($i=="class") { t=$(i+1); sub(/\{.*/,"",t) } }
      /static[^=]*[ \t]int[ \t]+[A-Za-z0-9_]+[ \t]*=[ \t]*0x7f/ {
        if (t=="styleable") next
        l0=$0; sub(/.*int[ \t]+/,"",l0); sub(/[ \t]*=.*/,"",l0)
        if (t!="id" && !((t" "l0) in def)) { print t"."l0 > skipped; next }
        l=$0; sub(/.*int[ \t]+/,"",l); n=l; sub(/[ \t]*=.*/,"",n); v=l; sub(/.*=[ \t]*/,"",v); sub(/[ \t]*;.*/,"",v)
        if (n in real) n=real[n]; else if (t=="style") gsub(/_/,".",n)
        tid=substr(v,5,2)
        # aapt 1 aborts ("First type is not attr!") unless attr is type 0x01: such pins are skipped
        if ((tid=="01") != (t=="attr")) { printf "android.sh: WARNING cannot pin %s/%s=%s with aapt 1 (type 0x01 is reserved for attr)\n", t, n, v > "/dev/stderr"; print t"."n > skipped; next }
        printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, v
      }' $A/res-names.txt "$rjava" > $A/public.body
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; sed 's/type="navigation"/type="transition"/' $A/public.body; echo '</resources>'; } > $A/res-app/values/public.xml
    # ids that only come from @+id/ in layouts are "not defined" for aapt 1's public pass: declare them
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      grep 'type="id"' $A/public.body | sed -E 's#.*name="([^"]+)".*#  <item type="id" name="\1"/>#'; echo '</resources>'; } > $A/res-app/values/public-ids.xml
  fi

  # resource dirs: app first (highest priority), then AARs in class-path order
  local args=(-S $A/res-app) pkgs=()
  while read -r name; do
    d=$A/aars/$name
    [ -d "$d/res" ] && args+=(-S "$d/res")
    if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
      p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
    fi
  done < $A/aars/order.txt
  local extra; extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  aapt package -f -m --auto-add-overlay --non-constant-id \
      -M src/main/AndroidManifest.xml -I "$FW" "${args[@]}" \
      --extra-packages "$extra" \
      -J $A/gen-r -F $A/resources.ap_ 
  java build/ResPatch.java arsc $A/resources.ap_ transition navigation
  find $A/gen-r -name R.java | xargs sed -i 's/public static final class transition {/public static final class navigation {/'
  java build/ResPatch.java rjava $A/styleable-aliases.txt $(find $A/gen-r -name R.java)
  # library R classes go to the build; the app's own R is hand-kept in src/main/java
  (cd $A/gen-r && find . -name R.java) | while read -r r; do
    [ "$r" = "./${pkg//.//}/R.java" ] && continue
    mkdir -p "$(dirname "$T/generated-sources/aapt/$r")"; cp "$A/gen-r/$r" "$T/generated-sources/aapt/$r"
  done
  # check: every int in the hand-kept R.java has the value aapt gave it
  if [ -f "$rjava" ]; then
    rvals() { awk '/class[ \t]+[A-Za-z_]+[ \t]*\{/ { for (i=1;i<=NF;i++) if ($i=="class") { t=$(i+1); sub(/\{.*/,"",t) } }
                   /static[^=(]*[ \t]int[ \t]+[A-Za-z0-9_]+[ \t]*=/ { l=$0; sub(/.*int[ \t]+/,"",l); gsub(/[ \t;]/,"",l); print t"."l }' "$1" | sort; }
    rvals "$rjava" > $A/r-hand.txt
    rvals "$A/gen-r/${pkg//.//}/R.java" > $A/r-aapt.txt
    local bad; bad=$(comm -23 $A/r-hand.txt $A/r-aapt.txt | grep -v -F -f <(sed 's/$/=/' $A/r-unpinned.txt; echo '@@none@@') || true)
    if [ -n "$bad" ]; then echo "android.sh: hand-kept R.java disagrees with aapt:"; echo "$bad" | head -50
      echo "aapt has:"; for k in $(echo "$bad" | cut -d= -f1 | head -50); do grep "^$k=" $A/r-aapt.txt || echo "$k missing"; done; exit 1; fi
  fi
  # view binding classes for the layouts that have no hand-kept one (what the Android Gradle plugin generates)
  java build/ViewBinding.java src/main/res/layout "$pkg" src/main/java/${pkg//.//}/databinding $T/generated-sources/aapt
  # Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; resources come from the apk
  mkdir -p $T/test-classes/com/android/tools
  cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$(pwd)/$A/resources.ap_
android_custom_package=$pkg
PROPS
  # kapt input: src/main/java without the hand-kept annotation-processor outputs (Dagger factories,
  # Room *_Impl ...): kapt would otherwise fail with "duplicate class" against its own output
  rm -rf $A/kapt-java; mkdir -p $A/kapt-java; : > $A/kept-generated.txt
  (cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \)) | while read -r f || [ -n "$f" ]; do
    # here the hand-kept processor outputs carry no @Generated: they are known by their names
    if [[ "$f" =~ (Factory|_MembersInjector|_Impl)\.java$ ]]; then
      echo "${f#./}" >> $A/kept-generated.txt; continue
    fi
    mkdir -p "$(dirname "$A/kapt-java/$f")"; cp "src/main/java/$f" "$A/kapt-java/$f"
  done
  echo "android.sh: aapt OK, $(wc -l < $A/aars/order.txt) AARs, extra packages: $extra"
}

# drop annotation-processor outputs that already exist as hand-kept sources in src/main/java
dedupe() {
  for g in $T/generated-sources/kapt/compile $T/generated-sources/kaptKotlin/compile; do
    [ -d "$g" ] || continue
    (cd "$g" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | while read -r f; do
      b=${f%.*}
      if [ -f "src/main/java/$b.java" ] || [ -f "src/main/kotlin/$b.kt" ] || [ -f "src/main/java/$b.kt" ]; then
        echo "android.sh: dropping generated $f (hand-kept copy in src/main)"; rm -f "$g/$f"
      fi
    done
  done
}

case "${1:-}" in
  resources) resources "$2" ;;
  dedupe) dedupe ;;
  *) echo "usage: $0 resources <package> | dedupe" >&2; exit 2 ;;
esac
