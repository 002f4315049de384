#!/usr/bin/env bash
# Compiles the app's resources with the AARs' (Debian's aapt): the R classes of the app, of each
# com.melralor.<module> whose R the code imports and of each library that loads its own R, the
# resource APK, the merged assets (with the default configuration encrypted into its asset) and the
# test_config.properties through which Robolectric finds them.
# Usage: build/aapt.sh <build dir>
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=$(realpath -m "${1:-target}")
LIBS=target/libs
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$OUT/generated-sources/r" "$OUT/assets"
mkdir -p "$OUT/generated-sources/r" "$OUT/assets" "$OUT/test-config/com/android/tools"

# assets: the libraries', the app's, and the encrypted default configuration
cp -r "$LIBS/assets/." "$OUT/assets/"
[ -d src/main/assets ] && cp -r src/main/assets/. "$OUT/assets/"
BUILD_CONFIG=src/main/java/com/melralor/mx/unitec/BuildConfig.java
config_file=$(sed -n 's/.*String CONFIG_FILE = "\(.*\)";/\1/p' "$BUILD_CONFIG")
# the default configuration: src/main/config/default.json with each module's entry (config/modules/*.json)
# merged in (objects merged key by key, lists appended, e.g. a host's widgets; the entries of modules left
# out of the build (EXCLUDED) are skipped), and the backend's port
# (BACKEND_PORT; 0 or none: a free one) in its base URL, where the tests' harness reads it
port=${BACKEND_PORT:-0}
if [ "$port" = 0 ]; then  # a free one, so that builds side by side don't share a backend port
  port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
fi
python3 - "$OUT/default.json" "$port" <<'PY'
import glob, json, os, sys
def merge(base, extra):
    for key, value in extra.items():
        if isinstance(value, dict) and isinstance(base.get(key), dict):
            merge(base[key], value)
        elif isinstance(value, list) and isinstance(base.get(key), list):
            base[key].extend(value)
        else:
            base[key] = value
config_dir = os.environ.get('APP_CONFIG', 'src/main/config')
with open(config_dir + '/default.json') as f:
    config = json.load(f)
excluded = os.environ.get('EXCLUDED', '').split(',')
for piece in sorted(glob.glob(config_dir + '/modules/*.json')):
    module = os.path.basename(piece)[:-len('.json')]
    if 'com/melralor/%s/**' % module in excluded:
        continue  # that module is left out of this build
    with open(piece) as f:
        merge(config, json.load(f))
# a piece that adds to a host module left out of the build (e.g. a widget on the dashboard) adds nothing
config['modules'] = {k: v for k, v in config['modules'].items() if 'className' in v}
text = json.dumps(config, ensure_ascii=False, indent=1).replace('@BACKEND_PORT@', sys.argv[2])
with open(sys.argv[1], 'w') as f:
    f.write(text)
PY
if [ -f "$OUT/default.json" ]; then
  # key = SHA-256 of the package name, IV = MD5 of the version code (configuration/utils/Aes256Cbc)
  app_id=$(sed -n 's/.*String APPLICATION_ID = "\(.*\)";/\1/p' "$BUILD_CONFIG")
  version=$(sed -n 's/.*int VERSION_CODE = \([0-9]*\);/\1/p' "$BUILD_CONFIG")
  key=$(printf '%s' "$app_id" | sha256sum | cut -d' ' -f1)
  iv=$(printf '%s' "$version" | md5sum | cut -d' ' -f1)
  openssl enc -aes-256-cbc -K "$key" -iv "$iv" -in "$OUT/default.json" -out "$OUT/assets/$config_file"
fi

packages=com.melralor.core
for p in $(grep -rhoE "^import com\.melralor\.[a-z0-9_.]+\.R;?$" src/main/java | sed 's/^import //; s/;$//; s/\.R$//' | sort -u); do
  packages="$packages:$p"
done
for p in $(cat "$LIBS/packages.txt"); do packages="$packages:$p"; done

res_args=(-S "${APP_RES:-src/main/res}")
for r in "$LIBS"/res/*; do res_args+=(-S "$r"); done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -A "$OUT/assets" \
  -I "$FRAMEWORK" --extra-packages "$packages" \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"

cat > "$OUT/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_merged_assets=$OUT/assets
android_custom_package=com.melralor.mx.unitec
PROPS
