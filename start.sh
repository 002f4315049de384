#!/usr/bin/env bash
# Starts the app: builds it, starts stubs/backend with a data file (default: the sample) on a free
# localhost port, boots the app under Robolectric from its launcher activity (optionally with a
# deep link), prints the texts on the screen it reaches and writes a PNG of it.
#   ./start.sh [data.json] [unitec://<module>/<event>]
set -euo pipefail
cd "$(dirname "$0")"
bash build/prepare.sh
data=$(realpath "${1:-stubs/backend/sample-data.json}")
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
mvn -q -B -Dbackend.port="$port" -Dtest=com.melralor.start.StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -DargLine.extra="-Dstart.data=$data -Dstart.deeplink=${2:-} -Dstart.png=$PWD/target/screen.png" \
  -Dsurefire.printSummary=false test 2>&1 | sed -n '/^== /,/^== screen/p'
