#!/usr/bin/env bash
# cc.sh OUTDIR ROOT_FILE... : compiles the closure of the given root files (paths under src/main/java) with kotlinc
# and javac outside Maven, against the build's class path (run `mvn -B -q compile` once first). Errors go to
# OUTDIR/err.txt (javac) and OUTDIR/kt-err.txt; the closure to OUTDIR/closure.txt. Used to bring files into the build.
set -u
ROOT=$(cd "$(dirname "$0")/../.." && pwd)
OUT=$1; shift
rm -rf "$OUT"; mkdir -p "$OUT/kt" "$OUT/classes"
cd "$ROOT/src/main/java"
CLOSURE_OUT=$OUT/closure.txt python3 "$ROOT/build/dev/closure.py" "$@" >/dev/null
cd "$ROOT"
{ grep '\.java$' $OUT/closure.txt | sed 's#^#src/main/java/#'; find src/main/java -name R.java; find stubs/java -name '*.java';
  find target/generated-sources/aapt -name R.java | grep -v -E "$(grep -o '<r.given.packages>[^<]*' pom.xml | sed 's/<r.given.packages>//; s/,/|/g')"; } | sort -u > $OUT/files.txt
grep '\.kt$' $OUT/closure.txt | sed 's#^#src/main/java/#' > $OUT/kt-files.txt
CP=$(cat target/gaps-classpath.txt)
K=~/.m2/repository/org/jetbrains; KCP=$(ls $K/kotlin/kotlin-compiler-embeddable/2.2.10/*.jar $K/kotlin/kotlin-stdlib/2.2.10/*2.2.10.jar $K/kotlin/kotlin-script-runtime/2.2.10/*.jar $K/kotlin/kotlin-daemon-embeddable/2.2.10/*.jar $K/intellij/deps/trove4j/*/*.jar $K/annotations/13.0/*.jar | tr '\n' ':')
KCP=$KCP$(ls $K/kotlin/kotlin-reflect/*/*.jar $K/kotlinx/kotlinx-coroutines-core-jvm/*/*.jar | tail -1)
if [ -s $OUT/kt-files.txt ]; then
  java -cp "$KCP" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 -nowarn \
    -Xjava-source-roots=src/main/java,stubs/java,target/generated-sources/aapt -d $OUT/kt -cp "$CP" $(cat $OUT/kt-files.txt) > $OUT/kt-err.txt 2>&1
fi
javac -proc:none -nowarn -Xmaxerrs 100000 -encoding UTF-8 -implicit:none -sourcepath /nonexistent -cp "$CP:$OUT/kt" -d $OUT/classes @$OUT/files.txt > $OUT/err.txt 2>&1
echo "files: $(wc -l < $OUT/files.txt)  java errors: $(grep -c ' error: ' $OUT/err.txt)  kotlin errors: $(grep -c 'error:' $OUT/kt-err.txt 2>/dev/null)"
