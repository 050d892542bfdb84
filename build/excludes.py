#!/usr/bin/env python3
"""Keeps the compiler's exclude list in pom.xml, grouped by the parts of shared/parts.txt.
  python3 build/excludes.py include PATH...   bring files or folders (under src/main/java) into the build
  python3 build/excludes.py exclude PATH...   take them out again
  python3 build/excludes.py list              print the excluded files
The list is written between <!--EXCLUDES--> markers (and into README.md between its LEFT-OUT markers), with folders folded to dir/** where a whole folder (of one
part) is out; the .kt files that are out are written to the kt.excludes property as well."""
import os, re, sys, collections
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
POM = os.path.join(ROOT, "pom.xml")
PARTS = os.path.join(ROOT, "../shared/parts.txt")
rules = []
for line in open(PARTS):
    if line.strip() and not line.startswith("#"):
        part, *pre = line.split()
        rules += [(p, part) for p in pre]
rules.sort(key=lambda r: -len(r[0]))
def part_of(rel):
    return next((pt for pre, pt in rules if rel.startswith(pre)), "start")
allfiles = sorted(os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs
                  if f.endswith((".java", ".kt")))
pom = open(POM).read()
block = re.search(r"(<excludes>\s*)(.*?)(\s*</excludes>)", pom, re.S)
pats = re.findall(r"<exclude>([^<]+)</exclude>", block.group(2))
def match(p, f):
    return f.startswith(p[:-2]) if p.endswith("/**") else f == p
excluded = {f for f in allfiles if any(match(p, f) for p in pats)}
cmd, args = sys.argv[1], sys.argv[2:]
def expand(a):
    a = os.path.relpath(os.path.abspath(a), SRC) if os.path.exists(a) else a
    a = a.rstrip("/")
    return {f for f in allfiles if a == "." or f == a or f.startswith(a + "/")}
if cmd == "list":
    print("\n".join(sorted(excluded))); sys.exit()
for a in args:
    s = expand(a)
    excluded = excluded - s if cmd == "include" else excluded | s
byp = collections.defaultdict(list)
for f in allfiles:
    byp[part_of(f)].append(f)
out = []
for part in ["start", "bookstore", "shelf", "reader", "audio", "pay", "ads", "account", "social"]:
    fs = byp[part]
    ex = [f for f in fs if f in excluded]
    if not ex: continue
    # fold: a folder is folded when every file under it (any part) is excluded and belongs to this part
    under = collections.defaultdict(list)
    for f in allfiles:
        parts = f.split("/")
        for i in range(1, len(parts)):
            under["/".join(parts[:i])].append(f)
    pats2, done = [], set()
    for f in sorted(ex):
        if f in done: continue
        parts = f.split("/"); best = None
        for i in range(1, len(parts)):
            d = "/".join(parts[:i])
            if all(g in excluded and part_of(g) == part for g in under[d]):
                best = d; break
        if best:
            pats2.append(best + "/**"); done.update(under[best])
        else:
            pats2.append(f); done.add(f)
    out.append(f"            <!-- {part}: left out ({len(ex)} files; README gives each reason) -->")
    out += [f"            <exclude>{p}</exclude>" for p in pats2]
pom = pom[:block.start(2)] + "\n".join(out).strip() + pom[block.end(2):]
kt = ",".join(sorted(f for f in excluded if f.endswith(".kt"))) or "none"
pom = re.sub(r"<kt.excludes>.*?</kt.excludes>", f"<kt.excludes>{kt}</kt.excludes>", pom, flags=re.S)
open(POM, "w").write(pom)
# the README names what is left out, part by part, between its LEFT-OUT markers
README = os.path.join(ROOT, "README.md")
readme = open(README).read()
m = re.search(r"(<!--LEFT-OUT-->\n)(.*?)(<!--/LEFT-OUT-->)", readme, re.S)
if m:
    lines = []
    for line in out:
        c = re.match(r"\s*<!-- (\w+): (?:not yet brought in|left out) \((\d+) files[^)]*\) -->", line)
        e = re.match(r"\s*<exclude>([^<]+)</exclude>", line)
        if c: lines.append(f"\n### {c.group(1)}: left out ({c.group(2)} files, each with its reason above)\n")
        elif e: lines.append(f"- `{e.group(1)}`")
    readme = readme[:m.start(2)] + "\n".join(lines).strip() + "\n" + readme[m.end(2):]
    open(README, "w").write(readme)
print(f"{len(excluded)} of {len(allfiles)} files excluded")
