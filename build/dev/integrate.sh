#!/usr/bin/env bash
# merges the part branches (part/NAME) into the current branch, dedupes, regenerates excludes, compiles the closure
set -u
cd "$(dirname "$0")/../.."
for p in bookstore shelf reader audio pay ads account social; do
  git merge --no-edit -q part/$p 2>&1 | grep -i -E "conflict|error" && { echo "STOP at $p"; exit 1; }
done
python3 build/dev/dedupe.py
mvn -B -q -o process-resources 2>&1 | tail -20
build/dev/cc.sh /tmp/cc-int $(cat build/dev/roots.txt) | tail -1
grep ' error: ' /tmp/cc-int/err.txt | head; grep error /tmp/cc-int/kt-err.txt | head
python3 build/excludes.py exclude src/main/java
python3 build/excludes.py include $(sed 's#^#src/main/java/#' /tmp/cc-int/closure.txt) $(find src/main/java -name R.java) src/main/java/com/qq/reader/BuildConfig.java
