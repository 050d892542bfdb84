#!/usr/bin/env python3
"""git merge driver for hand-written R.java: OURS plus the fields THEIRS added (by nested class and name)."""
import re, sys
base, ours, theirs = sys.argv[1:4]
FIELD = re.compile(r"static\s+final\s+int(\[\])?\s+(\w+)\s*=")
VALUE = re.compile(r"=\s*([^;]+);")
def fields(text):
    out = {}; cls = None
    for l in text.split("\n"):
        m = re.search(r"class\s+(\w+)\s*\{", l)
        if m: cls = m.group(1)
        f = FIELD.search(l)
        if f and l.rstrip().endswith(";"): out.setdefault((cls, f.group(2)), l)
    return out
b, o, t = (open(p).read() for p in (base, ours, theirs))
fb, fo, ft = fields(b), fields(o), fields(t)
add = {}
for k, l in ft.items():  # a value THEIRS changed where OURS kept the base's
    if k in fb and k in fo and fo[k] == fb[k] and l != fb[k]: o = o.replace(fo[k], l, 1)
for k, l in ft.items():
    if k not in fo and k not in fb: add.setdefault(k[0], []).append(l)
for cls, lines in add.items():
    m = re.search(r"public static final class " + cls + r"\s*\{[^\n]*\n", o)
    if m: o = o[:m.end()] + "\n".join(lines) + "\n" + o[m.end():]
    else:
        k = o.rstrip().rfind("}")
        o = o[:k] + f"\n    public static final class {cls} {{\n" + "\n".join(lines) + "\n    }\n}\n"
open(ours, "w").write(o)
