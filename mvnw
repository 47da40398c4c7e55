#!/usr/bin/env bash
# Runs Maven with the build extension that puts Android libraries (AARs) on the class path.
# The extension is compiled from .mvn/aar-ext/src against Maven's own jars when missing or stale.
set -e
cd "$(dirname "$0")"
ext=.mvn/aar-ext
if [ ! -f $ext/aar-ext.jar ] || [ -n "$(find $ext/src -newer $ext/aar-ext.jar -type f)" ]; then
    rm -rf $ext/classes && mkdir -p $ext/classes
    javac -nowarn -d $ext/classes -cp "/usr/share/maven/lib/*" $(find $ext/src -name '*.java')
    cp -r $ext/src/META-INF $ext/classes/
    jar cf $ext/aar-ext.jar -C $ext/classes .
fi
exec mvn "$@"
