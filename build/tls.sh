#!/bin/bash
# Makes the server replacement's certificate for every host name the app calls, and the trust store that holds it.
set -e
dir="$1"; [ -f "$dir/trust.p12" ] && exit 0
mkdir -p "$dir"
san="dns:localhost,ip:127.0.0.1"
for h in $(awk '!/^#/ {for (i = 2; i <= NF; i++) print $i}' "$(dirname "$0")/../stubs/server/hosts"); do san="$san,dns:$h"; done
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 -keystore "$dir/server.p12" \
  -storepass changeit -keypass changeit -dname CN=localhost -ext "SAN=$san" >/dev/null 2>&1
keytool -exportcert -alias server -keystore "$dir/server.p12" -storepass changeit -file "$dir/server.cer" >/dev/null 2>&1
keytool -importcert -noprompt -alias server -file "$dir/server.cer" -keystore "$dir/trust.p12" -storetype PKCS12 -storepass changeit >/dev/null 2>&1
