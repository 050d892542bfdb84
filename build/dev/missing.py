#!/usr/bin/env python3
"""missing.py ERRFILE : prints missing types (FQN where an import names them) with the count of files using them."""
import re, sys, collections, os
lines = open(sys.argv[1]).read().splitlines()
err = re.compile(r"^(\S+\.java):(\d+): error: (.*)$")
users = collections.defaultdict(set)
imports = {}
def imps(path):
    if path not in imports:
        src = open(path, encoding="utf-8", errors="replace").read()
        m = re.search(r"^\s*package\s+([\w.]+)", src, re.M)
        imports[path] = (m.group(1) if m else "", {i.rsplit(".",1)[-1]: i for i in re.findall(r"^\s*import\s+([\w.]+)\s*;", src, re.M)})
    return imports[path]
for i, l in enumerate(lines):
    m = err.match(l)
    if not m: continue
    path, ln, msg = m.groups()
    pm = re.match(r"package ([\w.]+) does not exist", msg)
    if pm:
        src = lines[i+1] if i+1 < len(lines) else ""
        im = re.search(r"import\s+(?:static\s+)?([\w.]+)\s*;", src)
        if im: users[im.group(1)].add(path)
        else:
            # qualified use: pkg.Name
            m2 = re.search(re.escape(pm.group(1)) + r"\.([A-Z]\w*)", src)
            users[pm.group(1) + "." + (m2.group(1) if m2 else "?")].add(path)
        continue
    if msg.startswith("cannot find symbol"):
        sym = next((lines[k] for k in range(i+1, min(i+5, len(lines))) if "symbol:" in lines[k]), "")
        sm = re.search(r"symbol:\s+class (\w+)", sym)
        if sm:
            pkg, im = imps(path)
            name = sm.group(1)
            users[im.get(name, pkg + "." + name)].add(path)
for name, u in sorted(users.items(), key=lambda x: (-len(x[1]), x[0])):
    print(len(u), name, os.path.relpath(sorted(u)[0], "src/main/java") if u else "")
