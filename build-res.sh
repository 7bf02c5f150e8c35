#!/bin/bash
# Run by Maven (generate-sources). Unpacks the AARs that maven-dependency-plugin copied to target/aars:
# their classes go into target/classes, their res/ dirs are linked with the app's res by aapt into
# target/resources.ap_, and R classes are generated for the library packages only (the app keeps its
# hand-written R.java, whose ids are pinned by a public.xml generated from it).
set -euo pipefail
T=target; OUT=$T/generated-sources/r; GEN=$T/genres
rm -rf $T/aar $OUT $GEN $T/sym; mkdir -p $T/aar $T/classes $OUT $GEN/values $T/sym
RES=(-S $GEN -S src/main/res); PKGS=()
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then   # aapt1 knows neither <id name=".."/>, a format on android: attrs, nor forward @id/ refs
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
AAPT=(aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml
  -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" "${ASSETS[@]}")
R=src/main/java/com/dorratra/neonlogomaker/R.java
# ids.xml declares every id of R.java; a first link lists the names res/ defines (R.txt), and
# public.xml pins those to R.java's values (attr and styleable can't be pinned with aapt1)
python3 - "$R" $GEN/values/ids.xml <<'EOF'
import re, sys
ids = re.findall(r'static final int (\w+) = \d+;', open(sys.argv[1]).read().split('class id {')[1].split('}')[0])
open(sys.argv[2], 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join('    <item type="id" name="%s"/>' % i for i in ids))
EOF
"${AAPT[@]}" -J $T/sym --output-text-symbols $T/sym
python3 - "$R" $T/sym/R.txt $GEN/values/public.xml src/main/res $T/aar/*/res <<'EOF'
import glob, re, sys
have = set(tuple(l.split()[1:3]) for l in open(sys.argv[2]))
real = {}   # R names have '_' where a style's name has '.'
for d in sys.argv[4:]:
    for f in glob.glob(d + '/values*/*.xml'):
        for n in re.findall(r'<style name="([^"]+)"', open(f, encoding='utf-8').read()):
            real.setdefault(n.replace('.', '_'), n)
pub, cur = [], None
for line in open(sys.argv[1]):
    m = re.search(r'static final class (\w+)', line)
    if m: cur = m.group(1); continue
    m = re.search(r'static final int (\w+) = (\d+);', line)
    if m and cur not in ('attr', 'styleable') and (cur, m.group(1)) in have:
        pub.append('    <public type="%s" name="%s" id="0x%08x"/>' % (cur, real.get(m.group(1), m.group(1)), int(m.group(2))))
open(sys.argv[3], 'w').write('<resources>\n%s\n</resources>\n' % '\n'.join(pub))
EOF
"${AAPT[@]}" -F $T/resources.ap_ -J $OUT --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
rm -f $OUT/com/dorratra/neonlogomaker/R.java   # the app's own R is hand-written
