#!/usr/bin/env bash
# Prints pom.xml's excluded.modules less the named module folders, for a build that tries them:
#   mvn -Dexcluded.modules="$(build/excluded-but.sh welcome publicdashboard)" compile
cd "$(dirname "$0")/.."
list=$(sed -n 's|.*<excluded.modules>\(.*\)</excluded.modules>.*|\1|p' pom.xml)
for m in "$@"; do
  list=$(echo "$list" | tr ',' '\n' | grep -vxF "com/melralor/$m/**" | grep -vxF "$m/**" | paste -sd,)
done
echo "$list"
