#!/usr/bin/env python3
"""After union merges: drop repeated resource entries, R fields, manifest components and pom property lines."""
import re, glob, os, sys, subprocess, collections
os.chdir(sys.argv[1] if len(sys.argv) > 1 else ".")
BASE = os.environ.get("MERGE_BASE", "HEAD~1")  # the branches' common base: of two entries, the one that changed since then wins
def base_text(p):
    r = subprocess.run(["git", "show", BASE + ":" + p], capture_output=True, text=True)
    return r.stdout
changed = []
def write(p, s, old):
    if s != old: open(p, "w").write(s); changed.append(p)
for p in glob.glob("src/main/res/values*/*.xml"):
    old = open(p).read(); out = []; bt = base_text(p)
    seen = set(); lines0 = old.split("\n"); changed_keys = set()
    for l in lines0:
        m = re.match(r'\s*<(\w[\w-]*)\s+name="([^"]+)"', l)
        if m and l not in bt: changed_keys.add((m.group(1), m.group(2)))
    for l in lines0:
        m = re.match(r'\s*<(\w[\w-]*)\s+name="([^"]+)"', l)
        if m and (m.group(1), m.group(2)) in changed_keys and l in bt and lines0.count(l) == 1 and sum(1 for x in lines0 if re.match(r'\s*<%s\s+name="%s"' % (m.group(1), re.escape(m.group(2))), x)) > 1:
            seen.add(("skip", l))
    lines = old.split("\n"); i = 0
    while i < len(lines):
        l = lines[i]
        m = re.match(r'\s*<(\w[\w-]*)\s+name="([^"]+)"', l)
        if m and not l.strip().startswith("<resources"):
            key = (m.group(1), m.group(2)); tag = m.group(1)
            j = i
            if not re.search(r"/>\s*$|</%s>\s*$" % re.escape(tag), l):
                while j + 1 < len(lines) and "</%s>" % tag not in lines[j]: j += 1
            if key in seen or ("skip", l) in seen: i = j + 1; continue
            seen.add(key)
        out.append(l); i += 1
    write(p, "\n".join(out), old)
for p in glob.glob("src/main/java/**/R.java", recursive=True):
    old = open(p).read(); out = []; cls = None; seen = set()
    for l in old.split("\n"):
        m = re.search(r"class\s+(\w+)\s*\{", l)
        if m: cls = m.group(1)
        f = re.search(r"static\s+final\s+int(\[\])?\s+(\w+)\s*=", l)
        if f:
            k = (cls, f.group(2))
            if k in seen and l.rstrip().endswith(";"): continue
            seen.add(k)
        out.append(l)
    write(p, "\n".join(out), old)
p = "src/main/AndroidManifest.xml"; old = open(p).read(); bt = base_text(p)
s = old; seen = set()
DECL = r'[ \t]*<(activity|service|receiver|provider)\b[^>]*?android:name="([^"]+)"(?:[^>]*?/>|.*?</\1>)[ \t]*\n'
allc = collections.defaultdict(list)
for m in re.finditer(DECL, old, re.S): allc[(m.group(1), m.group(2))].append(m.group(0))
def comp(m):
    k = (m.group(1), m.group(2))
    if k in seen: return ""
    c = allc[k]
    if len(c) > 1 and m.group(0) in bt and any(x not in bt for x in c): return ""
    seen.add(k); return m.group(0)
s = re.sub(DECL, comp, s, flags=re.S)
write(p, s, old)
p = "pom.xml"; old = open(p).read(); seen = set(); out = []
for l in old.split("\n"):
    m = re.match(r"\s*<(kt\.excludes|r\.extra\.packages|r\.given\.packages)>", l)
    if m:
        if m.group(1) in seen: continue
        seen.add(m.group(1))
    out.append(l)
write(p, "\n".join(out), old)
print("deduped:", changed)
