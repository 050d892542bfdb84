"""augment.py : adds to existing layouts the view ids that their users look up (findViewById, ViewHolder.get,
getView(id)) but that the layout lacks, typed by the cast; keeps what the layout already has."""
import re, os, glob, collections
MAIN = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); SRC = MAIN + "/src/main/java/"; RES = MAIN + "/src/main/res/layout/"
files = [l.strip() for l in open(os.environ.get("CLOSURE", "/tmp/cc/closure.txt")) if l.strip().endswith(".java")]
byvalue = {}
for p in glob.glob(SRC + "**/R.java", recursive=True):
    cls = None
    for line in open(p):
        m = re.search(r"^\s*public\s+(?:static\s+)?final\s+class\s+(\w+)", line)
        if m: cls = m.group(1)
        f = re.search(r"(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;", line)
        if f and cls in ("id", "layout"):
            v = f.group(2); byvalue.setdefault(int(v, 16) if v.startswith("0x") else int(v), f.group(1))
VIEW = {"TextView", "ImageView", "Button", "EditText", "LinearLayout", "RelativeLayout", "FrameLayout", "ListView", "GridView",
        "ScrollView", "ProgressBar", "CheckBox", "SeekBar", "ImageButton", "RadioButton", "RadioGroup", "WebView"}
LOOK = re.compile(r"(?:\(\s*([A-Z]\w*)\s*\)\s*)?[\w.()]*?(?:findViewById|ViewHolder\.get|getView)\(\s*(?:[\w.()]+,\s*)?(?:[\w.]*R\.id\.(\w+)|(213[01]\d{6}))\s*\)")
children = collections.defaultdict(list)
for rel in files:
    m = re.search(r"\bclass\s+\w+(?:<[^>]*>)?\s+extends\s+([\w.]+)", open(SRC + rel, errors="replace").read())
    if m: children[m.group(1).split(".")[-1]].append(rel)
added = 0
for rel in files:
    src = open(SRC + rel, errors="replace").read()
    lays = set(re.findall(r"R\.layout\.(\w+)", src)) | {byvalue.get(int(v)) for v in re.findall(r"\b(2131[45]\d{5})\b", src)}
    lays = {l for l in lays if l and os.path.exists(RES + l + ".xml")}
    if len(lays) != 1: continue
    lay = lays.pop()
    imps = {i.rsplit(".", 1)[1]: i for i in re.findall(r"^\s*import\s+([\w.]+)\s*;", src, re.M)}
    todo = {}
    for f in [rel] + children.get(os.path.basename(rel)[:-5], []):
        s2 = open(SRC + f, errors="replace").read()
        for m in LOOK.finditer(s2):
            name = m.group(2) or byvalue.get(int(m.group(3) or 0))
            if not name: continue
            t = m.group(1) or "View"
            fq = imps.get(t)
            tag = t if t in VIEW or t == "View" else (fq if fq and os.path.exists(SRC + fq.replace(".", "/") + ".java") else "View")
            todo.setdefault(name, tag)
    xml = open(RES + lay + ".xml").read()
    have = set(re.findall(r'@\+?id/(\w+)', xml))
    new = [(n, t) for n, t in sorted(todo.items()) if n not in have]
    if not new: continue
    root_end = xml.rstrip().rfind("</")
    if root_end < 0 or xml.rstrip().endswith("/>") and xml.count("<") <= 2:
        continue
    body = "".join(f'\n    <{t}\n        android:id="@+id/{n}"\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content" />\n' for n, t in new)
    xml = xml[:root_end] + body + xml[root_end:]
    open(RES + lay + ".xml", "w").write(xml); added += len(new)
print("ids added:", added)
