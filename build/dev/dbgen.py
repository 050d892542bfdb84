"""dbgen.py BINDING_FILE LAYOUT : writes the binding layout (tags binding_N, ids, includes) a data-binding class expects."""
import os, re, sys
SRC = os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))), "src/main/java") + "/"
def gen(binding_file, layout):
    s = open(SRC + binding_file).read()
    imps = {i.rsplit(".", 1)[1]: i for i in re.findall(r"^\s*import\s+([\w.]+)\s*;", s, re.M)}
    slots = {}
    for m in re.finditer(r"\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]", s):
        t, i = m.group(1), int(m.group(2))
        slots[i] = t
    ids = {int(i): n for n, i in re.findall(r"sViewsWithIds\.put\(\s*R\.id\.(\w+)\s*,\s*(\d+)\s*\)", s)}
    inc = {}
    for m in re.finditer(r"setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{\s*\"(\w+)\"\s*\}\s*,\s*new int\[\]\s*\{\s*(\d+)", s):
        inc[int(m.group(1))] = (m.group(2), int(m.group(3)))
    def tag_of(t):
        base = t.split(".")[-1]
        if base.endswith("Binding"): return None
        if "." in t: return t if not t.startswith("android.widget.") and not t.startswith("android.view.") else t.split(".")[-1]
        fq = imps.get(t)
        if fq and not fq.startswith("android."): return fq
        for p in ("com/qq/reader/view/", "com/qq/reader/widget/"):
            if os.path.exists(SRC + p + t + ".java"): return p.replace("/", ".") + t
        return t
    root = tag_of(slots.get(0, "LinearLayout"))
    out = []
    def view(i, pad):
        t = tag_of(slots[i])
        if t is None: return ""
        attrs = f' android:id="@+id/{ids[i]}"' if i in ids else f' android:tag="binding_{i}"'
        lp = ' android:layout_width="match_parent" android:layout_height="wrap_content"'
        if i in inc:
            name, _ = inc[i]
            orient = ' android:orientation="vertical"' if t.endswith("LinearLayout") else ""
            return f'{pad}<{t}{attrs}{lp}{orient}>\n{pad}    <include layout="@layout/{name}"{lp} />\n{pad}</{t}>\n'
        return f'{pad}<{t}{attrs}{lp} />\n'
    body = "".join(view(i, "    ") for i in sorted(slots) if i != 0)
    orient = ' android:orientation="vertical"' if root.endswith("LinearLayout") else ""
    xml = (f'<?xml version="1.0" encoding="utf-8"?>\n<{root} xmlns:android="http://schemas.android.com/apk/res/android"\n'
           f'    android:layout_width="match_parent" android:layout_height="wrap_content"{orient}\n    android:tag="layout/{layout}_0">\n{body}</{root}>\n')
    open(os.path.join(SRC, "..", "res", "layout", layout + ".xml"), "w").write(xml)
if __name__ == "__main__":
    # dbgen.py BINDING_FILE LAYOUT_NAME : writes res/layout/LAYOUT_NAME.xml for a data-binding class of the tree
    gen(sys.argv[1], sys.argv[2])
