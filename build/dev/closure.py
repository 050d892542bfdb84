#!/usr/bin/env python3
"""closure.py ROOT_FILE... : prints the files (under src/main/java) reachable by type references, and missing imports."""
import os, re, sys, collections
SRC = os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))), "src/main/java")
files = {}
for dp, dn, fn in os.walk(SRC):
    for f in fn:
        if re.search(r"\.\d+\.java$", f): continue
        if f.endswith(".java") or f.endswith(".kt"):
            rel = os.path.relpath(os.path.join(dp, f), SRC)
            files[rel] = None
bypkg = collections.defaultdict(dict)   # pkgdir -> {SimpleName: rel}
for rel in files:
    d, f = os.path.split(rel)
    bypkg[d][f.rsplit(".", 1)[0]] = rel
ident = re.compile(r"\b[A-Z][A-Za-z0-9_]*\b")
fq = re.compile(r"\b((?:[a-z_][a-z0-9_]*\.)+)([A-Z][A-Za-z0-9_]*)")
imp = re.compile(r"^\s*import\s+(static\s+)?([\w.]+?)(\.\*)?\s*;?\s*$", re.M)
def deps(rel):
    src = open(os.path.join(SRC, rel), encoding="utf-8", errors="replace").read()
    body = re.sub(r"//[^\n]*|/\*.*?\*/", "", src, flags=re.S)
    d = os.path.dirname(rel)
    out, missing = set(), set()
    names = set(ident.findall(body))
    imported = set()  # simple names a single-type import takes from another package hide the same-package class
    for m in imp.finditer(body):
        static, name, star = m.groups()
        parts = name.split(".")
        if star and not static:
            pk = "/".join(parts)
            for n in names:
                if n in bypkg.get(pk, {}): out.add(bypkg[pk][n])
            continue
        # find the longest prefix that is a file
        found = False
        for i in range(len(parts), 0, -1):
            pk = "/".join(parts[:i-1]); n = parts[i-1]
            if n[:1].isupper() and n in bypkg.get(pk, {}):
                out.add(bypkg[pk][n]); found = True
                if i == len(parts) and not static: imported.add(n)
                break
        if not found:
            top = parts[0]
            if top not in ("java", "javax", "android", "kotlin", "org", "dalvik") or name.startswith("org.json") is False and top == "org" and False:
                missing.add(name)
    for n in names - imported:
        if n in bypkg.get(d, {}): out.add(bypkg[d][n])
    for m in fq.finditer(body):
        pk = m.group(1).rstrip(".").replace(".", "/")
        if m.group(2) in bypkg.get(pk, {}): out.add(bypkg[pk][m.group(2)])
    out.discard(rel)
    return out, missing
if __name__ == "__main__":
    roots = sys.argv[1:]
    seen, todo, miss = set(), list(roots), collections.Counter()
    while todo:
        r = todo.pop()
        if r in seen: continue
        seen.add(r)
        o, m = deps(r)
        for x in m: miss[x] += 1
        todo += [x for x in o if x not in seen]
    outp = os.environ.get("CLOSURE_OUT", "/tmp/closure.txt")
    with open(outp, "w") as f: f.write("\n".join(sorted(seen)))
    print(len(seen), "files;", len(miss), "missing imports")
