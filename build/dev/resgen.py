#!/usr/bin/env python3
"""resgen.py FILELIST : for the R references in the given source files (paths relative to the project root), adds missing
fields to the hand-written R classes (values reused across packages, else allocated past every known value of the
type) and creates plain resources in src/main/res for names that no resource set defines."""
import os, re, sys, glob, zlib, struct, collections, hashlib, fcntl
MAIN = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))); SRC = MAIN + "/src/main/java"; RES = MAIN + "/src/main/res"
lock = open("/tmp/radd.lock", "w"); fcntl.flock(lock, fcntl.LOCK_EX)
BYTE = {"anim": 0x02, "animator": 0x03, "attr": 0x04, "bool": 0x05, "color": 0x06, "dimen": 0x07, "drawable": 0x08, "id": 0x09,
        "integer": 0x0a, "interpolator": 0x0b, "layout": 0x0c, "menu": 0x0d, "plurals": 0x0e, "string": 0x0f, "style": 0x10,
        "array": 0x11, "xml": 0x12, "raw": 0x13, "font": 0x14, "mipmap": 0x15}
files = [l.strip() for l in open(sys.argv[1]) if l.strip()]
# ---- hand-written R classes
given_r = {}
for p in glob.glob(SRC + "/**/R.java", recursive=True):
    pkg = os.path.relpath(os.path.dirname(p), SRC).replace("/", ".")
    if pkg == "com.heytap.book.adsdk": continue
    given_r[pkg] = p
FIELD = re.compile(r"(?:(?:static\s+final|final\s+static)\s+int\s+|^\s*)(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;")
def read_r(path):
    out = collections.defaultdict(dict); cls = None; depth = 0; cd = -1
    for line in open(path):
        code = re.sub(r"//.*", "", line)
        m = re.search(r"^\s*public\s+(?:static\s+)?final\s+class\s+(\w+)", code)
        if m and m.group(1) != "R": cls, cd = m.group(1), depth + 1
        f = FIELD.search(code)
        if cls and f:
            v = f.group(2); out[cls][f.group(1)] = int(v, 16) if v.startswith("0x") else int(v)
        for ch in code:
            if ch == "{": depth += 1
            if ch == "}":
                depth -= 1
                if depth < cd: cls, cd = None, -1
    return out
rdata = {pkg: read_r(p) for pkg, p in given_r.items()}
known = collections.defaultdict(dict)
maxv = collections.defaultdict(int)
# RES_ID_BASE (hex) lets work on several branches take new ids from its own range, so that they do not collide
IDB = int(os.environ.get("RES_ID_BASE", "0"), 16); used = collections.defaultdict(set)
def new_id(b):
    if not IDB: maxv[b] += 1; return 0x7f000000 | (b << 16) | maxv[b]
    v = IDB
    while v in used[b]: v += 1
    used[b].add(v); return 0x7f000000 | (b << 16) | v
for pkg, d in rdata.items():
    for t, fs in d.items():
        if t == "styleable": continue
        for n, v in fs.items():
            known[t].setdefault(n, v); maxv[(v >> 16) & 0xff] = max(maxv[(v >> 16) & 0xff], v & 0xffff)
            used[(v >> 16) & 0xff].add(v & 0xffff)
for p in glob.glob(SRC + "/**/*.java", recursive=True):
    for m in re.finditer(r"\b(213[01]\d{6}|0x7f[0-9a-fA-F]{6})\b", open(p, errors="replace").read()):
        s = m.group(1); v = int(s, 16) if s.startswith("0x") else int(s)
        if (v >> 24) == 0x7f: maxv[(v >> 16) & 0xff] = max(maxv[(v >> 16) & 0xff], v & 0xffff); used[(v >> 16) & 0xff].add(v & 0xffff)
# ---- resources defined anywhere (app res + AAR res)
defined = collections.defaultdict(set)
def scan(res):
    for d in glob.glob(res + "/*/"):
        t = os.path.basename(d.rstrip("/")).split("-")[0]
        for f in glob.glob(d + "*"):
            n = os.path.basename(f)
            if t == "values":
                x = re.sub(r"(?s)<!--.*?-->", "", open(f, errors="replace").read())
                for m in re.finditer(r"<(string-array|integer-array|array|string|color|dimen|style|attr|integer|bool|plurals|item|drawable|declare-styleable)\b([^>]*)>", x):
                    nm = re.search(r'\bname="([^"]+)"', m.group(2))
                    if not nm: continue
                    tag, name = m.group(1), nm.group(1).replace(".", "_")
                    if tag == "item":
                        tm = re.search(r'\btype="([^"]+)"', m.group(2))
                        if tm: defined[tm.group(1)].add(name)
                    elif tag.endswith("array"): defined["array"].add(name)
                    elif tag == "declare-styleable":
                        defined["styleable"].add(name)
                        body = x[m.end():x.find("</declare-styleable>", m.end())]
                        for a in re.findall(r'<attr name="([^"]+)"', body): defined["styleable"].add(name + "_" + a.replace(":", "_"))
                    else: defined[tag].add(name)
            else:
                defined[t].add(n.split(".")[0])
            if t == "layout":
                for i in re.findall(r'@\+id/(\w+)', open(f, errors="replace").read()): defined["id"].add(i)
scan(RES)
for r in glob.glob(MAIN + "/target/aar/main-x/*/res"): scan(r)
# ---- references in the given files
REF = re.compile(r"(?<![\w.])((?:[a-z_][\w]*\.)*)R\s*\.\s*(\w+)\s*\.\s*(\w+)")
REFD = re.compile(r"(?<![\w.])((?:[a-z_][\w]*\.)*)R\$(\w+)\.(\w+)")
refs = collections.defaultdict(set)     # (type,name) -> files
rneed = collections.defaultdict(set)    # pkg -> {(type,name)}
for rel in files:
    src = open(os.path.join(MAIN, rel), errors="replace").read()
    pkgm = re.search(r"^\s*package\s+([\w.]+)", src, re.M); pkg = pkgm.group(1) if pkgm else ""
    imp = re.search(r"^\s*import\s+([\w.]+)\.R\s*;?\s*$", src, re.M)
    body = re.sub(r"(?s)/\*.*?\*/|//[^\n]*", "", src)
    for rx in (REF, REFD):
        for m in rx.finditer(body):
            q, t, n = m.groups()
            if q == "android." or n in ("class", "this", "length"): continue
            rp = q[:-1] if q else (imp.group(1) if imp else pkg)
            if t == "styleable":
                refs[("styleable", n)].add(rel)
            else:
                refs[(t, n)].add(rel)
            if rp in given_r: rneed[rp].add((t, n))

# ---- numeric literals: a resource the code reaches only through a number is named and pinned to that number
TYPE_OF = {v: k for k, v in BYTE.items()}
byvalue = {}
for t, fs in known.items():
    for n, v in fs.items(): byvalue.setdefault(v, (t, n))
literal_ids = collections.defaultdict(set)   # file -> set of values
def snake(s): return re.sub(r"(?<!^)(?=[A-Z])", "_", s).lower()
for rel in files:
    if rel.endswith("/R.java"): continue
    src = re.sub(r"(?s)/\*.*?\*/|//[^\n]*", "", open(os.path.join(MAIN, rel), errors="replace").read())
    for m in re.finditer(r"(?<![\w.])(213[01]\d{6}|0x7f[0-9a-fA-F]{6})(?![\w.])", src):
        s = m.group(1); v = int(s, 16) if s.startswith("0x") else int(s)
        t = TYPE_OF.get((v >> 16) & 0xff)
        if (v >> 24) != 0x7f or t is None: continue
        literal_ids[rel].add(v)
        if v in byvalue:
            t0, n = byvalue[v]
        else:
            base = snake(os.path.basename(rel)[:-5])
            n = f"{base}_{t}_{v & 0xffff:x}" if t != "layout" else base
            k = 2
            while n in known[t]: n = f"{base}_{k}"; k += 1
            known[t][n] = v; byvalue[v] = (t, n)
            rneed["com.qq.reader"].add((t, n))
        refs[(t, n)].add(rel)
# ---- 1. fields in hand-written R classes
added = 0
for rp, need in rneed.items():
    path = given_r[rp]; d = rdata[rp]; src = open(path).read(); changed = False
    for t, n in sorted(need):
        if n in d.get(t, {}): continue
        if t == "styleable":
            continue
        if n in known[t]: v = known[t][n]
        else:
            b = BYTE.get(t)
            if b is None: print("no type byte", t); continue
            v = new_id(b); known[t][n] = v
        line = f"        public static final int {n} = 0x{v:08x};\n"
        m = re.search(r"public static final class " + t + r"\s*\{[^\n]*\n", src)
        if m: src = src[:m.end()] + line + src[m.end():]
        else:
            k = src.rstrip().rfind("}")
            src = src[:k] + f"\n    public static final class {t} {{\n" + line + "    }\n}\n"
        d.setdefault(t, {})[n] = v; changed = True; added += 1
    if changed: open(path, "w").write(src)
# styleables in hand-written R: int[] and index fields
for rp, need in rneed.items():
    sty = sorted(n for t, n in need if t == "styleable")
    if not sty: continue
    path = given_r[rp]; src = open(path).read()
    have = set(re.findall(r"int(?:\[\])?\s+(\w+)\s*=", src[src.find("class styleable"):] if "class styleable" in src else ""))
    groups = collections.defaultdict(list)
    allsty = sorted({n for (t, n) in refs if t == "styleable"})
    roots = {n for n in allsty if not any(n.startswith(o + "_") for o in allsty if o != n)}
    for n in allsty:
        r = next((o for o in roots if n.startswith(o + "_")), None)
        if r: groups[r].append(n[len(r) + 1:])
    lines = []
    for r in sorted(roots & set(sty) | {next((o for o in roots if n.startswith(o + "_")), n) for n in sty}):
        attrs = groups.get(r, [])
        if r not in have:
            vals = []
            for a in attrs:
                if a.startswith("android_"): vals.append(f"android.R.attr.{a[8:]}")
                else:
                    if a not in known["attr"]:
                        known["attr"][a] = new_id(0x04)
                    vals.append(f"0x{known['attr'][a]:08x}")
                    rneed[rp].add(("attr", a))
            lines.append(f"        public static final int[] {r} = {{{', '.join(vals)}}};\n")
        for i, a in enumerate(attrs):
            if f"{r}_{a}" not in have: lines.append(f"        public static final int {r}_{a} = {i};\n")
    if lines:
        m = re.search(r"public static final class styleable\s*\{[^\n]*\n", src)
        if m: src = src[:m.end()] + "".join(lines) + src[m.end():]
        else:
            k = src.rstrip().rfind("}"); src = src[:k] + "\n    public static final class styleable {\n" + "".join(lines) + "    }\n}\n"
        open(path, "w").write(src); added += len(lines)
    # attrs the styleables use must be fields of R.attr too
    d = read_r(path); src = open(path).read()
    for t, n in sorted(rneed[rp]):
        if t == "attr" and n not in d.get("attr", {}):
            line = f"        public static final int {n} = 0x{known['attr'][n]:08x};\n"
            m = re.search(r"public static final class attr\s*\{[^\n]*\n", src)
            if m: src = src[:m.end()] + line + src[m.end():]
            else:
                k = src.rstrip().rfind("}"); src = src[:k] + "\n    public static final class attr {\n" + line + "    }\n}\n"
            refs[("attr", n)].add("styleable")
    open(path, "w").write(src)
print("R fields added:", added)
# ---- 2. resources
def words(n): return re.sub(r"\s+", " ", n.replace("_", " ")).strip()
def color_for(n):
    l = n.lower()
    for k, v in (("transparent", "#00000000"), ("white", "#FFFFFFFF"), ("black", "#FF000000"), ("red", "#FFE53935"), ("blue", "#FF1E88E5"),
                 ("green", "#FF43A047"), ("orange", "#FFFB8C00"), ("yellow", "#FFFDD835"), ("gray", "#FF9E9E9E"), ("grey", "#FF9E9E9E"),
                 ("divider", "#FFE0E0E0"), ("line", "#FFE0E0E0"), ("mask", "#80000000"), ("shadow", "#40000000"), ("bg", "#FFF5F5F5"),
                 ("background", "#FFF5F5F5"), ("text", "#FF333333"), ("title", "#FF222222"), ("hint", "#FF999999"), ("press", "#FFBDBDBD"),
                 ("select", "#FF1E88E5"), ("highlight", "#FF1E88E5"), ("night", "#FF303030")):
        if k in l: return v
    return "#FF666666"
def dimen_for(n):
    l = n.lower(); m = re.search(r"(\d+(?:_\d+)?)(?!.*\d)", l)
    v = m.group(1).replace("_", ".") if m else "10"
    unit = "sp" if ("text" in l or "font" in l or re.search(r"(^|_)sp(_|\d|$)", l)) else ("px" if re.search(r"(^|_)px(_|\d|$)", l) else "dp")
    if float(v) > 1000: v = "10"
    return v + unit
def png(path, rgba):
    w = h = 16
    raw = b"".join(b"\x00" + bytes(rgba) * w for _ in range(h))
    def chunk(t, d): return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0)) + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b"")
    open(path, "wb").write(data)
def drawable_rgba(n):
    c = color_for(n)
    if c == "#FF666666":
        hsh = hashlib.md5(n.encode()).digest(); return (60 + hsh[0] % 140, 60 + hsh[1] % 140, 60 + hsh[2] % 140, 255)
    v = int(c[1:], 16); return ((v >> 16) & 255, (v >> 8) & 255, v & 255, (v >> 24) & 255)
VIEW_PKG = {"View": "View", "TextView": "TextView", "ImageView": "ImageView", "Button": "Button", "EditText": "EditText",
            "LinearLayout": "LinearLayout", "RelativeLayout": "RelativeLayout", "FrameLayout": "FrameLayout", "ListView": "ListView",
            "GridView": "GridView", "ScrollView": "ScrollView", "HorizontalScrollView": "HorizontalScrollView", "ProgressBar": "ProgressBar",
            "CheckBox": "CheckBox", "SeekBar": "SeekBar", "ImageButton": "ImageButton", "RadioButton": "RadioButton", "RadioGroup": "RadioGroup",
            "Switch": "Switch", "WebView": "WebView", "ViewGroup": "FrameLayout", "ViewStub": "FrameLayout", "CompoundButton": "CheckBox",
            "AbsListView": "ListView", "AdapterView": "ListView", "RatingBar": "RatingBar", "ToggleButton": "ToggleButton", "Space": "Space",
            "TableLayout": "TableLayout", "GridLayout": "GridLayout", "CheckedTextView": "CheckedTextView", "ExpandableListView": "ExpandableListView",
            "ViewFlipper": "ViewFlipper", "ViewAnimator": "ViewAnimator", "TextSwitcher": "TextSwitcher", "AutoCompleteTextView": "AutoCompleteTextView",
            "RecyclerView": "androidx.recyclerview.widget.RecyclerView", "ViewPager": "androidx.viewpager.widget.ViewPager",
            "ConstraintLayout": "androidx.constraintlayout.widget.ConstraintLayout", "NestedScrollView": "androidx.core.widget.NestedScrollView"}
def class_exists(fq):
    p = fq.replace(".", "/")
    return os.path.exists(f"{SRC}/{p}.java") or os.path.exists(f"{MAIN}/stubs/java/{p}.java") or os.path.exists(f"{MAIN}/target/classes/{p}.class")
PARENTS = {}
def view_types(rel):
    src = open(os.path.join(MAIN, rel), errors="replace").read()
    imps = {i.rsplit(".", 1)[1]: i for i in re.findall(r"^\s*import\s+([\w.]+)\s*;", src, re.M)}
    pkg = (re.search(r"^\s*package\s+([\w.]+)", src, re.M) or [None, ""])[1]
    decl = dict((n, t) for t, n in re.findall(r"\b([A-Z]\w*)(?:<[^>]*>)?\s+(\w+)\s*[;=,)]", src))
    out = {}
    for m in re.finditer(r"(?:\(\s*([A-Z]\w*)\s*\)\s*)?(?:(\w+)\s*=\s*)?(?:\(\s*([A-Z]\w*)\s*\)\s*)?[\w.()]*?findViewById\(\s*(?:[\w.]*R\.id\.(\w+)|(213[01]\d{6}))\s*\)", src):
        t = m.group(1) or m.group(3) or (decl.get(m.group(2)) if m.group(2) else None)
        name = m.group(4) or byvalue.get(int(m.group(5)), ("id", None))[1]
        if name: out[name] = t
    for m in re.finditer(r"\b(\w+)\s*\.\s*findViewById\(\s*(?:[\w.]*R\.id\.(\w+)|(213[01]\d{6}))\s*\)", src):
        child = m.group(2) or byvalue.get(int(m.group(3)), ("id", None))[1]
        var = m.group(1)
        pm = re.search(r"\b" + re.escape(var) + r"\s*=\s*(?:\(\s*\w+\s*\)\s*)?[\w.()]*?findViewById\(\s*(?:[\w.]*R\.id\.(\w+)|(213[01]\d{6}))\s*\)", src)
        if child and pm:
            par = pm.group(1) or byvalue.get(int(pm.group(2)), ("id", None))[1]
            if par and par != child: PARENTS[child] = par
    res = {}
    for i, t in out.items():
        tag = "View"
        fq = (imps.get(t) or (pkg + "." + t)) if t else None
        if t and fq and not fq.startswith("android.") and class_exists(fq): tag = fq
        elif t in VIEW_PKG: tag = VIEW_PKG[t]
        elif t: tag = "FrameLayout" if t.endswith(("Layout", "Group", "Container")) else "View"
        res[i] = tag
    return res
roots_of = {}
for rel in files:
    src = open(os.path.join(MAIN, rel), errors="replace").read()
    imps = {i.rsplit(".", 1)[1]: i for i in re.findall(r"^\s*import\s+([\w.]+)\s*;", src, re.M)}
    pkg = (re.search(r"^\s*package\s+([\w.]+)", src, re.M) or [None, ""])[1]
    for m in re.finditer(r"\(\s*([A-Z]\w*)\s*\)\s*[\w.()]*?inflate\(\s*(?:[\w.]*R\.layout\.(\w+)|(213[01]\d{6}))", src):
        t = m.group(1); name = m.group(2) or byvalue.get(int(m.group(3)), ("layout", None))[1]
        if not name or t == "View": continue
        fq = imps.get(t) or (pkg + "." + t)
        if not fq.startswith("android.") and class_exists(fq): roots_of[name] = fq
        elif t in VIEW_PKG: roots_of[name] = VIEW_PKG[t]
children = collections.defaultdict(list)
for rel in files:
    m = re.search(r"\bclass\s+\w+(?:<[^>]*>)?\s+extends\s+([\w.]+)", open(os.path.join(MAIN, rel), errors="replace").read())
    if m: children[m.group(1).split(".")[-1]].append(rel)
def subclasses(rel, depth=0):
    name = os.path.basename(rel).rsplit(".", 1)[0]
    out = []
    for c in children.get(name, []):
        out.append(c)
        if depth < 4: out += subclasses(c, depth + 1)
    return out
new = collections.Counter()
vals = collections.defaultdict(list)
layouts = {}
for (t, n), users in sorted(refs.items()):
    if n in defined.get(t, set()): continue
    if t == "styleable": continue
    new[t] += 1
    if t == "string": vals["strings_gen"].append(f'    <string name="{n}">{words(n)}</string>')
    elif t == "color": vals["colors_gen"].append(f'    <color name="{n}">{color_for(n)}</color>')
    elif t == "dimen": vals["dimens_gen"].append(f'    <dimen name="{n}">{dimen_for(n)}</dimen>')
    elif t == "id": vals["ids_gen"].append(f'    <item type="id" name="{n}"/>')
    elif t == "integer":
        num = (re.findall(r"[0-9]+", n) or ["0"])[-1]
        vals["integers_gen"].append(f'    <integer name="{n}">{num}</integer>')
    elif t == "bool": vals["bools_gen"].append(f'    <bool name="{n}">false</bool>')
    elif t == "array": vals["arrays_gen"].append(f'    <string-array name="{n}"/>')
    elif t == "plurals": vals["plurals_gen"].append(f'    <plurals name="{n}"><item quantity="other">%d</item></plurals>')
    elif t == "attr" and users == {"styleable"}: continue
    elif t == "attr": vals["attrs_gen"].append(f'    <attr name="{n}" format="reference"/>')
    elif t == "style":
        l = n.lower(); parent = ' parent="Theme.AppCompat.Light.Dialog"' if "dialog" in l else (' parent="Theme.AppCompat.Light.NoActionBar"' if ("theme" in l or "activity" in l) else "")
        vals["styles_gen"].append(f'    <style name="{n}"{parent}/>')
    elif t == "drawable" or t == "mipmap":
        os.makedirs(f"{RES}/{t}", exist_ok=True); png(f"{RES}/{t}/{n}.png", drawable_rgba(n))
    elif t == "anim":
        os.makedirs(f"{RES}/anim", exist_ok=True)
        a = ("0.0", "1.0") if "in" in n.split("_") or n.endswith("enter") else (("1.0", "0.0") if "out" in n.split("_") or n.endswith("exit") else ("1.0", "1.0"))
        open(f"{RES}/anim/{n}.xml", "w").write(f'<?xml version="1.0" encoding="utf-8"?>\n<alpha xmlns:android="http://schemas.android.com/apk/res/android"\n    android:duration="200" android:fromAlpha="{a[0]}" android:toAlpha="{a[1]}" />\n')
    elif t == "menu":
        os.makedirs(f"{RES}/menu", exist_ok=True)
        open(f"{RES}/menu/{n}.xml", "w").write('<?xml version="1.0" encoding="utf-8"?>\n<menu xmlns:android="http://schemas.android.com/apk/res/android" />\n')
    elif t == "layout":
        ids = {}
        for u in users:
            if u == "styleable": continue
            for f in [u] + subclasses(u):
                for i, tag in view_types(f).items():
                    if i not in ids or ids[i] == "View": ids[i] = tag
        layouts[n] = ids
    else:
        print("not generated:", t, n)
for fname, items in vals.items():
    path = f"{RES}/values/{fname}.xml"
    old = open(path).read().replace("</resources>\n", "") if os.path.exists(path) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    open(path, "w").write(old + "\n".join(items) + "\n</resources>\n")
os.makedirs(f"{RES}/layout", exist_ok=True)
GROUPS = ("Layout", "Group", "ScrollView", "ViewPager", "RecyclerView", "ListView", "GridView", "Pager", "Container", "Frame")
for n, ids in layouts.items():
    root = roots_of.get(n)
    if root is None:
        texts = "".join(open(os.path.join(MAIN, u), errors="replace").read() for u in refs[("layout", n)] if u != "styleable")
        root = "RelativeLayout" if "RelativeLayout.LayoutParams" in texts else ("FrameLayout" if "FrameLayout.LayoutParams" in texts else "LinearLayout")
    kids = collections.defaultdict(list)
    for i in sorted(ids):
        par = PARENTS.get(i)
        kids[par if par in ids and par != i else None].append(i)
    def emit(i, depth, parent_tag, prev):
        tag = ids[i]
        if kids.get(i) and tag == "View": tag = "LinearLayout"
        pad = "    " * depth
        below = f'\n{pad}    android:layout_below="@id/{prev}"' if parent_tag == "RelativeLayout" and prev else ""
        orient = f'\n{pad}    android:orientation="vertical"' if tag == "LinearLayout" else ""
        head = f'\n{pad}<{tag}\n{pad}    android:id="@+id/{i}"\n{pad}    android:layout_width="match_parent"\n{pad}    android:layout_height="wrap_content"{below}{orient}'
        if not kids.get(i): return head + " />\n"
        inner, p2 = "", None
        for c in kids[i]:
            inner += emit(c, depth + 1, tag, p2); p2 = c
        return head + ">\n" + inner + f"{pad}</{tag}>\n"
    body, prev = "", None
    seen_emit = set()
    for i in kids[None]:
        body += emit(i, 1, root, prev); prev = i
    if root != "LinearLayout" and not root.split(".")[-1].endswith(GROUPS): body = ""
    orient = '\n    android:orientation="vertical"' if root == "LinearLayout" else ""
    open(f"{RES}/layout/{n}.xml", "w").write(f'<?xml version="1.0" encoding="utf-8"?>\n<{root} xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent"\n    android:layout_height="match_parent"{orient}>' + body + f"</{root}>\n")
# styleables for generated R packages: declare-styleable
sty = sorted({n for (t, n) in refs if t == "styleable"})
roots = [n for n in sty if not any(n.startswith(o + "_") for o in sty if o != n)]
decl = []
for r in roots:
    if r in defined["styleable"]: continue
    attrs = [n[len(r) + 1:] for n in sty if n.startswith(r + "_")]
    def fmt(a):
        l = a.lower()
        if a in defined["attr"]: return ""
        if "color" in l: return ' format="color"'
        if any(k in l for k in ("size", "width", "height", "radius", "padding", "margin", "space", "gap")): return ' format="dimension"'
        if any(k in l for k in ("text", "content", "title")): return ' format="string"'
        if any(k in l for k in ("src", "drawable", "icon", "background", "texture", "image")): return ' format="reference"'
        if l.startswith(("is", "show", "enable", "has", "can")) or "shadow" in l: return ' format="boolean"'
        return ' format="integer"'
    decl.append(f'    <declare-styleable name="{r}">' + "".join(f'\n        <attr name="{a.replace("android_", "android:")}"{"" if a.startswith("android_") else fmt(a)}/>' for a in attrs) + "\n    </declare-styleable>")
    new["styleable"] += 1
if decl:
    path = f"{RES}/values/attrs_gen.xml"
    old = open(path).read().replace("</resources>\n", "") if os.path.exists(path) else '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    open(path, "w").write(old + "\n".join(decl) + "\n</resources>\n")
print("resources created:", dict(new))
