#!/usr/bin/env python3
"""Pins the resource ids that compiled code writes as numbers (called by build/prepare.py
just before aapt, from the project root).

The decompiled sources write some resource ids as literals (2131xxxxxx = 0x7fTTEEEE). aapt
numbers resources afresh, so each such resource is pinned to its number through a
<public> line in target/generated-res/values/public.xml, and that directory is passed to aapt
as an extra -S dir.

1. Scans the sources the include files list (build/include/*.txt, Ant patterns relative to
   src/main/java; R.java files ignored) for decimal literals of package 0x7f (2130706432..2147483647).
2. The type comes from the type byte (TYPES below, checked against each literal's use:
   inflate -> layout, findViewById -> id, setText/getString -> string, ...). The name
   comes from the use:
   - a layout a binding class inflates: snake_case of the class name less "Binding";
   - a view id: the field/variable it is bound to (the next `X = findChildViewById(..)` /
     `X = findViewById(..)` after the literal, or the field after a "first view with id"
     comment; a decompiled binding's local is traced through its constructor to the field it
     fills), matched against the id names the layouts define (e.g. field tvTitle ->
     tv_title or tvTitle, whichever a layout has; snake_case if none);
   Type bytes are kept as they are: aapt places the unpinned types on the free bytes, but attr
   must stay first (0x01) or aapt 1 aborts ("First type is not attr!").
   - anything else (colours, dimens, drawables, strings, styles without a name in the code):
     <class>_<hex entry>, e.g. uws_loading_error_view_048b for a string of UwsLoadingErrorView.
3. Writes public.xml, plus plain placeholders for pinned names that no resource dir defines:
   <item type="id"> (for every pinned id no values file defines: aapt 1 checks <public> before
   it collects the layouts' @+id), a string whose text is its name (with a specifier for each value
   that code formats it with, of the type its use passes: format_specifiers), an opaque colour of its own (placeholder_colour),
   a drawable as a 24 px square PNG of its own colour in target/generated-res/drawable, 0dp, an
   empty style, an empty array, a plurals whose text is its name. A layout a binding class inflates and no res dir has is
   written to target/generated-res/layout: the binding's root view type with each bound view
   (field type, pinned id; an included binding as <include>) as its child, one under another
   where the root does not place them itself (a ConstraintLayout or merge through constraints, a
   RelativeLayout through layout_below; a FrameLayout, card or CoordinatorLayout holds them in a
   vertical LinearLayout, where a page's list takes the room left); a plain View is 1dp tall. Other missing
   layouts and raw files are not invented; they are listed and left unpinned.
   A number given two names takes the one its uses give most (binding fields count most); a
   name given two numbers goes to the number used most, and the other number takes the next
   spelling (field as written, snake_case, lower case, name_<hex>). Both are listed. The summary goes to target/resids-report.txt.
   build/resids-names.txt names a number outright where a layout in src/main/res names it.
"""
import collections, colorsys, glob, hashlib, os, re, shutil, struct, sys, zlib

SRC = 'src/main/java'
OUT = 'target/generated-res'

# type byte -> aapt type name, as the literals' uses show them
TYPES = {0x03: 'array', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x0a: 'id',
         0x0d: 'layout', 0x0e: 'menu', 0x10: 'plurals', 0x11: 'raw', 0x12: 'string', 0x13: 'style'}
NUM = re.compile(r'(?<![\w.])(21[34]\d{7})(?![\w.])')



def placeholder_colour(name):
    """An opaque mid-dark colour of its own for each name, so that placeholders show, tell each
    other (and a control's states) apart, and keep text readable on a light background."""
    hue = int(hashlib.md5(name.encode()).hexdigest()[:4], 16) / 0xffff
    r, g, b = colorsys.hsv_to_rgb(hue, 0.7, 0.55)
    return '#FF%02X%02X%02X' % (round(r * 255), round(g * 255), round(b * 255))

def solid_png(path, colour, side=24):
    """Writes a square PNG of one opaque colour (#AARRGGBB): side px, so side dp from drawable/."""
    rgb = bytes.fromhex(colour[3:])
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    rows = b''.join(b'\0' + rgb * side for _ in range(side))
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', side, side, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b''))


def snake(name):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', name)
    s = re.sub(r'([A-Z]+)([A-Z][a-z])', r'\1_\2', s)
    return s.lower()


def camel_key(name):
    """tv_title, tvTitle and TvTitle all give 'tvtitle' (view binding's field naming)."""
    return name.replace('_', '').lower()


def included_sources():
    pats = []
    for inc in sorted(glob.glob('build/include/*.txt')):
        for line in open(inc):
            line = line.split('#')[0].strip()
            if line:
                pats.append(line)
    files = set()
    for p in pats:
        if any(c in p for c in '*?'):
            g = p + '*' if p.endswith('/') else p
            for f in glob.glob(os.path.join(SRC, g), recursive=True):
                if os.path.isfile(f):
                    files.add(os.path.relpath(f, SRC))
        elif os.path.isfile(os.path.join(SRC, p)):
            files.add(p)
    return sorted(f for f in files if os.path.basename(f) != 'R.java'
                  and f.endswith(('.java', '.kt')))


def defined_resources(res_dirs):
    """name sets per type defined in the given res dirs (ids also from layouts' @+id/)."""
    d = collections.defaultdict(set)
    layout_ids = collections.defaultdict(set)   # layout name -> ids it defines
    for rd in res_dirs:
        for f in glob.glob(os.path.join(rd, '*', '*')):
            folder = os.path.basename(os.path.dirname(f)).split('-')[0]
            base = os.path.basename(f).split('.')[0]
            if folder != 'values':
                d[folder].add(base)
            if not f.endswith('.xml'):
                continue
            try:
                t = open(f, encoding='utf-8', errors='replace').read()
            except OSError:
                continue
            ids = set(re.findall(r'@\+id/([\w.]+)', t))
            d['layout-id'] |= ids
            if folder == 'layout':
                layout_ids[base] |= ids
            if folder == 'values':
                for m in re.finditer(r'<(string|color|dimen|style|attr|bool|integer|drawable|'
                                     r'declare-styleable|string-array|array|integer-array|plurals)'
                                     r'\s[^>]*?name="([\w.:]+)"', t):
                    typ = {'string-array': 'array', 'integer-array': 'array',
                           'declare-styleable': 'styleable'}.get(m.group(1), m.group(1))
                    d[typ].add(m.group(2))
                for m in re.finditer(r'<item\b[^>]*>', t):
                    tm = re.search(r'type="(\w+)"', m.group(0))
                    nm = re.search(r'name="([\w.]+)"', m.group(0))
                    if tm and nm:
                        d[tm.group(1)].add(nm.group(1))
                for m in re.finditer(r'<id\s[^>]*name="([\w.]+)"', t):
                    d['id'].add(m.group(1))
    return d, layout_ids


ASSIGN_FIND = re.compile(r'(?:val|var|final\s+\w[\w.<>]*|\b[A-Z][\w.<>]*)?\s*\b(\w+)\s*(?::\s*[\w.<>?]+)?\s*=\s*'
                         r'(?:\([\w.<>]+\)\s*)?[\w.()]*?find(?:ChildViewById|ViewById|RequiredViewAsType)\b')


def id_name_from_use(lines, i, col):
    """The variable/field a view id literal on lines[i] is bound to, or None."""
    line = lines[i]
    # field after a "The first view with id N" javadoc
    if 'first view with id' in line:
        for j in range(i + 1, min(i + 6, len(lines))):
            m = re.search(r'public\s+final\s+[\w.<>]+\s+(\w+)\s*;', lines[j]) or \
                re.search(r'\bval\s+(\w+)\s*:', lines[j])
            if m:
                return m.group(1)
        return None
    # X = (T) v.findViewById(N) on the same line
    m = re.search(r'\b(\w+)\s*(?::\s*[\w.<>?]+)?\s*=\s*(?:\([\w.<>]+\)\s*)?[\w.()\s]*?'
                  r'find(?:ChildViewById|ViewById)\s*\([^)]*$', line[:col])
    if m:
        return m.group(1)
    # id = N;  then  T x = ViewBindings.findChildViewById(rootView, id);
    a = re.search(r'\b(\w+)\s*=\s*$', line[:col])
    if a:
        v = re.escape(a.group(1))
        for j in range(i + 1, min(i + 8, len(lines))):
            m = re.search(r'\b(\w+)\s*(?::\s*[\w.<>?]+)?\s*=\s*(?:\([\w.<>]+\)\s*)?[\w.]*?'
                          r'find(?:ChildViewById|ViewById)\s*\([^)]*\b' + v + r'\s*\)', lines[j])
            if m:
                return m.group(1)
    return None


def strip_m(n):
    if re.match(r'm[A-Z]', n):
        n = n[1].lower() + n[2:]
    return n


def local_to_field(text, cls):
    """Decompiled bindings bind views to locals and pass them to the constructor: local -> field,
    through the order of `new Cls(a, b, ..)` and the constructor's `this.field = param`."""
    out = {}
    ctor = re.search(r'\b' + cls + r'\s*\(([^)]*)\)\s*\{(.*?)\n\s*\}', text, re.S)
    call = re.search(r'new\s+' + cls + r'\s*\(([^;]*)\)\s*;', text)
    if not ctor or not call:
        return out
    params = [p.split()[-1] for p in re.sub(r'@\w+\s*', '', ctor.group(1)).split(',') if p.strip()]
    assigns = dict((m.group(2), m.group(1)) for m in re.finditer(r'this\.(\w+)\s*=\s*(\w+)\s*;', ctor.group(2)))
    args = [re.sub(r'^\([\w.]+\)\s*', '', a.strip()) for a in call.group(1).split(',')]
    if len(args) != len(params):
        return out
    for a, p in zip(args, params):
        if re.fullmatch(r'\w+', a) and p in assigns and a != assigns[p]:
            out[a] = assigns[p]
    return out


def scan():
    uses = collections.defaultdict(list)   # number -> [(file, lineno, line, proposed name)]
    for f in included_sources():
        try:
            lines = open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read().split('\n')
        except OSError:
            continue
        cls = os.path.basename(f).rsplit('.', 1)[0]
        l2f = local_to_field('\n'.join(lines), cls) if cls.endswith('Binding') else {}
        for i, line in enumerate(lines):
            for m in NUM.finditer(line):
                n = int(m.group(1))
                if n >> 24 != 0x7f:
                    continue
                tb = (n >> 16) & 0xff
                typ = TYPES.get(tb)
                name = None
                if typ == 'layout':
                    if cls.endswith('Binding'):
                        name = snake(cls[:-len('Binding')])
                elif typ == 'id':
                    v = id_name_from_use(lines, i, m.start())
                    if v:
                        name = ('field', strip_m(l2f.get(v, v)))
                uses[n].append((f, i + 1, line.strip(), name, cls))
    return uses


FRAMEWORK_VIEW_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')
NOT_GROUPS = {'View', 'TextView', 'ImageView', 'Button', 'ImageButton', 'EditText', 'CheckBox',
              'ProgressBar', 'SeekBar', 'Switch', 'ViewStub', 'Space', 'SurfaceView', 'TextureView',
              'AppCompatTextView', 'AppCompatImageView', 'LottieAnimationView'}


def binding_layout(path, bound, pins, layouts_known, ids_known=frozenset()):
    """A placeholder layout for the binding class at path (src-relative): its root view's type
    with each bound view (field type, pinned id) as its child (in a vertical LinearLayout under
    a FrameLayout, card or CoordinatorLayout root). bound: field -> number.
    Returns the XML text, or None when the binding's shape is not read."""
    text = open(os.path.join(SRC, path), encoding='utf-8', errors='replace').read()
    pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
    imports = dict((m.group(2), m.group(1) + '.' + m.group(2))
                   for m in re.finditer(r'^import\s+([\w.]+)\.(\w+)\s*;', text, re.M))
    root = (re.search(r'private\s+final\s+([\w.]+)\s+root\w*\s*;', text)
            or re.search(r'(?:private|public)\s+final\s+([\w.]+)\s+rootView\s*;', text))
    if not root or not pkg:
        return None
    merge = re.search(r'\.inflate\(\s*21[34]\d{7}\s*,\s*\w+\s*\)', text) is not None

    def tag(t):
        fq = t if '.' in t else imports.get(t, pkg.group(1) + '.' + t if t not in ('View', 'ViewStub') else t)
        if fq.startswith(FRAMEWORK_VIEW_PKGS) and fq.count('.') == 2:
            return fq.rsplit('.', 1)[1]
        return fq
    def height(t):
        # a plain View (a line, a cover) has no content to wrap: at wrap_content it takes all the room;
        # a picture that wraps what it loads keeps to a card's size
        if tag(t) == 'View':
            return '1dp'
        if t.endswith(('ImageView', 'DrawableView')):
            return 'wrap_content" android:adjustViewBounds="true" android:maxWidth="160dp" android:maxHeight="90dp'
        return 'wrap_content'
    types = dict((m.group(2), m.group(1)) for m in
                 re.finditer(r'public\s+final\s+([\w.]+)(?:<[^>]*>)?\s+(\w+)\s*;', text))
    children = []
    for field, n in bound.items():
        t = types.get(field)
        if not t or n not in pins:
            continue
        name = pins[n][1]
        if t.endswith('Binding'):
            inc = snake(t.rsplit('.', 1)[-1][:-len('Binding')])
            if inc in layouts_known:
                children.append(f'    <include layout="@layout/{inc}" android:id="@id/{name}" />')
            continue
        children.append(f'    <{tag(t)} android:id="@id/{name}"\n'
                        f'        android:layout_width="wrap_content" android:layout_height="{height(t)}" />')
    # views bound by their id's name (id = R.id.x; a library's R.id.x too) rather than its number; comments
    # may stand between the id and its lookup, the id's variable may have another name (i), and the lookup
    # may be cast
    for m in re.finditer(r'\b\w+\s*=\s*(?!android\.R\.)(?:[\w.]+\.)?R\.id\.(\w+)\s*;(?:\s|//[^\n]*\n|/\*.*?\*/)*([\w.]+)(?:<[^>]*>)?\s+(\w+)\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?ViewBindings\.findChildViewById', text, re.S):
        name, t, local = m.groups()
        if name not in ids_known:
            continue
        inc = re.search(r'(\w+)Binding\.bind\(\s*' + local + r'\s*\)', text[m.end():])
        if inc and snake(inc.group(1)) in layouts_known:
            children.append(f'    <include layout="@layout/{snake(inc.group(1))}" android:id="@+id/{name}" />')
        else:
            children.append(f'    <{tag(t)} android:id="@+id/{name}"\n'
                            f'        android:layout_width="wrap_content" android:layout_height="{height(t)}" />')
    rt, fill = root.group(1), 'wrap_content'
    lists = [c for c in children if re.match(r'\s*<[\w.]*(RecyclerView|ListView) ', c)]
    refresh = [c for c in children if re.match(r'\s*<[\w.]*RefreshLayout ', c)]
    if len(lists) == 1 and len(refresh) == 1:
        # the refresh layout that code uses for the list holds it (beside it, it would lie over it)
        r = refresh[0]
        children[children.index(r)] = (r[:-3] + '>\n    ' + lists[0].replace('\n', '\n    ') + '\n    </'
                                       + re.match(r'\s*<([\w.]+)', r).group(1) + '>')
        children.remove(lists[0])
    def attrs(c, more):
        # more attributes at the end of a child's opening tag
        i = c.index('>')
        return c[:i - 2] + more + c[i - 2:] if c[i - 1] == '/' else c[:i] + more + c[i:]
    if (rt.endswith('ConstraintLayout') or merge) and len(children) > 1:
        # a ConstraintLayout places none of its children by itself: they stand one under another
        # (a merge's parent may be one; other parents ignore these attributes)
        prev, placed = None, []
        for c in children:
            if c.lstrip().startswith('<androidx.constraintlayout.widget.Guideline'):
                placed.append(attrs(c, ' app:layout_constraintGuide_begin="0dp"'))
                continue
            top = (' app:layout_constraintTop_toTopOf="parent"' if prev is None
                   else f' app:layout_constraintTop_toBottomOf="@+id/{prev}"')
            size = ' android:layout_width="wrap_content" android:layout_height="wrap_content"' \
                if c.lstrip().startswith('<include') else ''
            placed.append(attrs(c, size + top + ' app:layout_constraintStart_toStartOf="parent"'))
            prev = re.search(r'android:id="@\+?id/(\w+)"', c).group(1)
        children = placed
    elif rt.endswith('RelativeLayout') and len(children) > 1:
        # nor does a RelativeLayout: each child stands below the one before
        prev, placed = None, []
        for c in children:
            size = ' android:layout_width="wrap_content" android:layout_height="wrap_content"' \
                if c.lstrip().startswith('<include') else ''
            placed.append(c if prev is None else attrs(c, size + f' android:layout_below="@+id/{prev}"'))
            prev = re.search(r'android:id="@\+?id/(\w+)"', c).group(1)
        children = placed
    elif rt.endswith(('FrameLayout', 'CardView', 'CoordinatorLayout')) and len(children) > 1:
        # a FrameLayout (a card too) or a CoordinatorLayout piles its children in its top corner: they stand
        # one under another in a vertical LinearLayout across it; on a page (a fragment's or an activity's
        # layout) a list (in its refresh layout, or in an included list page) takes the room left
        def holds_list(c):
            if re.match(r'\s*<[\w.]*(RecyclerView|ListView|RefreshLayout) ', c):
                return True
            inc = re.match(r'\s*<include layout="@layout/(\w+)"', c)
            f = inc and os.path.join('src/main/res/layout', inc.group(1) + '.xml')
            return bool(f and os.path.exists(f) and 'RecyclerView' in open(f, encoding='utf-8').read())
        page = re.search(r'(^|_)(fragment|activity)(_|$)', snake(os.path.basename(path)[:-len('Binding.java')]))
        listed = [c for c in children if page and holds_list(c)][:1]
        fill = 'match_parent' if listed else 'wrap_content'
        children = [attrs(c, (' android:layout_width="match_parent"' if c.lstrip().startswith('<include') else '')
                          + ' android:layout_height="0dp" android:layout_weight="1"').replace(
                        ' android:layout_height="wrap_content" android:layout_height="0dp"', ' android:layout_height="0dp"')
                    if c in listed else c for c in children]
        children = ([f'    <LinearLayout android:layout_width="match_parent" android:layout_height="{fill}"'
                     ' android:orientation="vertical">']
                    + ['    ' + c.replace('\n', '\n    ') for c in children] + ['    </LinearLayout>'])
    if merge:
        head, tail = ('<merge xmlns:android="http://schemas.android.com/apk/res/android"'
                      ' xmlns:app="http://schemas.android.com/apk/res-auto">'), '</merge>'
    else:
        if rt.rsplit('.', 1)[-1] in NOT_GROUPS and children:
            return None
        head = (f'<{tag(rt)} xmlns:android="http://schemas.android.com/apk/res/android"'
                + (' xmlns:app="http://schemas.android.com/apk/res-auto"' if rt.endswith('ConstraintLayout') else '') + '\n'
                f'    android:layout_width="match_parent" android:layout_height="{fill}"'
                + (' android:orientation="vertical"' if tag(rt) == 'LinearLayout' else ''))
        # a root bound to a field of its own (T x = (T) rootView;) has the id that field is named after
        own = re.search(r'[\w.]+\s+(\w+)\s*=\s*\([\w.]+\)\s*rootView\s*;', text)
        ids = sorted(x for x in ids_known if own and camel_key(x) == camel_key(own.group(1)))
        if ids:
            head += f' android:id="@+id/{ids[0]}"'
        tail = f'</{tag(rt)}>'
        if not children:
            return ('<?xml version="1.0" encoding="utf-8"?>\n<!-- Generated by build/resids.py: placeholder for '
                    f'{os.path.basename(path)} -->\n{head} />\n')
        head += '>'
    return ('<?xml version="1.0" encoding="utf-8"?>\n<!-- Generated by build/resids.py: placeholder for '
            f'{os.path.basename(path)}, its bound views -->\n'
            + head + '\n' + '\n'.join(children) + '\n' + tail + '\n')


KIND = dict([(t, 'd') for t in ('int', 'long', 'short', 'byte', 'Int', 'Long', 'Short', 'Byte', 'Integer')] +
            [(t, '.1f') for t in ('float', 'double', 'Float', 'Double')])


def call_args(text, i):
    """The comma-separated arguments from text[i] up to the parenthesis that closes their call,
    and that parenthesis's index."""
    args, cur, depth, q, j = [], '', 0, None, i
    while j < len(text):
        c = text[j]
        if q:
            q = None if c == q and text[j - 1] != '\\' else q
        elif c in '"\'':
            q = c
        elif c in '([{':
            depth += 1
        elif c in ')]}':
            if depth == 0:
                break
            depth -= 1
        elif c == ',' and depth == 0:
            args.append(cur.strip())
            cur = ''
            j += 1
            continue
        cur += c
        j += 1
    return args + [cur.strip()], j


def arg_kind(e, text, texts):
    """A format conversion for the argument expression e: d for an integer, .1f for a float, s
    for anything else; a name's type is read from its declarations (in its file, else in all
    the sources when they agree)."""
    e = re.sub(r'\s+', ' ', e).rstrip('!?').strip()
    if re.search(r'^"|String\.valueOf\(|\.(toString|trim)\(\)$', e):
        return 's'
    if re.fullmatch(r'-?\d+[lL]?', e) or re.search(r'\.(toInt|toLong)\(\)$|\.(size|length)(\(\))?$', e):
        return 'd'
    if re.search(r'\d[fF]\b|\d\.\d|\.to(Float|Double)\(\)$', e):
        return '.1f'
    m = re.search(r'(\w+)\s*(\(\s*\))?$', e)
    if not m:
        return 's'
    n = m.group(1)
    if m.group(2):      # a getter: its return type, or its property's
        n = re.sub(r'^get(\w)', lambda g: g.group(1).lower(), n)
    g = 'get' + n[:1].upper() + n[1:]
    decl = re.compile(r'\b(?:val|var)\s+' + n + r'\s*=\s*-?\d+L?\b(?![.\w])()|(?:\b(?:val|var)\s+|[(,]\s*)' + n +
                      r'\s*:\s*(\w+)|\bfun\s+(?:' + g + '|' + n + r')\s*\(\s*\)\s*:\s*(\w+)'
                      r'|\b(\w+)\s+(?:' + n + r'\s*[;=,)]|' + g + r'\s*\(\s*\))')
    for t in ([text], texts):
        kinds = set()
        for src in t:
            for d in (decl.finditer(src) if n in src else ()):
                typ = next((x for x in d.groups() if x is not None), None)
                if typ == '':
                    kinds.add('d')
                elif typ in KIND or typ in ('String', 'CharSequence'):
                    kinds.add(KIND.get(typ, 's'))
        if kinds:
            return kinds.pop() if len(kinds) == 1 else 's'
    return 's'


def format_specifiers(n, uses, texts):
    """The specifiers, in order, for the values that code formats the string number n with:
    getString(n, a, ..), getFormattedString(n, a), a helper's formatString(context, n, a, ..),
    String.format(..getString(n), a, ..) or getString(n).format(a, ..); a literal given as a
    parameter's default (`textRes: Int = n`) takes the values that the parameter is formatted with
    in that file. A position its uses disagree on takes s."""
    kinds = []
    call_re = r'\b(getString\w*|getFormattedString|formatString)\s*\(\s*(?:[\w.]+(?:\(\))?\s*,\s*)?'
    for f in sorted(set(u[0] for u in uses)):
        text = texts[f]
        for m in re.finditer(r'(?<![\w.])' + str(n) + r'(?![\w.])', text):
            ends = []
            if re.search(call_re + '$', text[:m.start()]):
                ends.append((text[:m.start()], m.end()))
            default = re.search(r'\b(\w+)\s*:\s*Int\s*=\s*$', text[:m.start()])
            if default:
                ends += [(text[:c.end() - len(default.group(1))], c.end())
                         for c in re.finditer(call_re + default.group(1) + r'\b', text)]
            for pre, end0 in ends:
                call = re.search(call_re + '$', pre)
                args, end = call_args(text, end0)
                args = args[1:]
                if not args:
                    fm = re.match(r'\s*\)\s*\.format\(', text[end:])
                    if fm:
                        args = call_args(text, end + fm.end())[0]
                    elif re.search(r'String\.format\(\s*[\w.()!?\s]*$', text[:call.start()]) and \
                            re.match(r'\)\s*,', text[end:]):
                        args = call_args(text, end + 1)[0][1:]
                ks = [arg_kind(a, text, texts.values()) for a in args if a]
                kinds = [k if i >= len(kinds) or kinds[i] == k else 's' for i, k in enumerate(ks)] + kinds[len(ks):]
    if len(kinds) == 1:
        return ' %' + kinds[0]
    return ''.join(f' %{i + 1}${k}' for i, k in enumerate(kinds))


def main(res_dirs):
    uses = scan()
    defined, layout_ids = defined_resources(res_dirs)
    # an id spelled two ways (tv_title, tvTitle) takes the spelling of the project's own res
    # first, else the first in sorted order, so that every run pins the same names
    own, _ = defined_resources(res_dirs[:1])
    all_ids = {}
    for nm in sorted(own['id'] | own['layout-id']) + sorted(defined['id'] | defined['layout-id']):
        all_ids.setdefault(camel_key(nm), nm)
    pins = {}           # number -> (type, name)
    bound = collections.defaultdict(dict)   # binding file -> field -> id number
    problems = []
    unknown_type = []
    for n in sorted(uses):
        tb = (n >> 16) & 0xff
        typ = TYPES.get(tb)
        if typ is None:
            unknown_type.append(n)
            continue
        names = collections.Counter()
        fields = []
        for f, ln, line, name, cls in uses[n]:
            weight = 1
            if isinstance(name, tuple):          # a bound field: find the layout's spelling
                field = name[1]
                lay = snake(cls[:-len('Binding')]) if cls.endswith('Binding') else None
                cands = [x for x in sorted(layout_ids.get(lay, ())) if camel_key(x) == camel_key(field)]
                name = cands[0] if cands else all_ids.get(camel_key(field), snake(field))
                # a binding's field is named after the id; elsewhere the variable may be the
                # decompiler's (textView for a TextView)
                weight = 10 if cls.endswith('Binding') else 1
                fields.append(field)
                if cls.endswith('Binding'):
                    bound[f].setdefault(field, n)
            if name:
                names[name] += weight
        if not names:
            f, ln, line, _, cls = uses[n][0]
            name = f'{snake(cls)}_{n & 0xffff:04x}'
            names[name] += 1
        ranked = [nm for nm, _ in names.most_common()]
        alts = []
        for nm in ranked + [x for fl in fields for x in (fl, snake(fl), fl.lower())] + \
                [f'{ranked[0]}_{n & 0xffff:04x}']:
            if nm not in alts:
                alts.append(nm)
        if len(names) > 1:
            problems.append(f'{n} 0x{n:08x} {typ}: named {dict(names)}; pinned as {ranked[0]} if free')
        pins[n] = (typ, alts)
    # build/resids-names.txt ("NUMBER NAME", # comments) fixes the name of a number that a layout
    # in src/main/res names, so that the name does not move as more code comes in
    fixed = {}
    if os.path.exists('build/resids-names.txt'):
        for line in open('build/resids-names.txt'):
            w = line.split('#')[0].split()
            if len(w) == 2 and int(w[0]) in pins:
                fixed[int(w[0])] = w[1]
                pins[int(w[0])] = (pins[int(w[0])][0], [w[1]] + pins[int(w[0])][1])
    # a name may be pinned once per type: a second number takes the next spelling
    seen = {}
    for n in sorted(pins, key=lambda n: (n not in fixed, -len(uses[n]), n)):
        typ, alts = pins[n]
        for nm in alts:
            if (typ, nm) not in seen:
                break
        if nm != alts[0]:
            problems.append(f'{n} 0x{n:08x} {typ}/{alts[0]} is already 0x{seen[(typ, alts[0])]:08x}; '
                            f'pinned as {nm} (used at {uses[n][0][0]}:{uses[n][0][1]})')
        seen[(typ, nm)] = n
        pins[n] = (typ, nm)
    os.makedirs(f'{OUT}/values', exist_ok=True)
    shutil.rmtree(f'{OUT}/drawable', ignore_errors=True)
    pub, place, missing, layout_todo = [], [], [], []
    binding_of = {}     # layout number -> the binding class that inflates it
    texts = None
    for n in pins:
        if pins[n][0] == 'layout':
            for f, ln, line, name, cls in uses[n]:
                if cls.endswith('Binding') and name == pins[n][1]:
                    binding_of[n] = f
    for n in sorted(pins):
        typ, name = pins[n]
        pub.append(f'    <public type="{typ}" name="{name}" id="0x{n:08x}"/>')
        if name in defined.get(typ, ()):
            continue
        if typ == 'id':
            place.append(f'    <item type="id" name="{name}"/>')
        elif typ == 'string':
            # a string that code formats holds a specifier for each value its uses pass
            if texts is None:
                texts = dict((f, open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read())
                             for f in included_sources())
            place.append(f'    <string name="{name}">{name}{format_specifiers(n, uses[n], texts)}</string>')
        elif typ == 'color':
            place.append(f'    <color name="{name}">{placeholder_colour(name)}</color>')
        elif typ == 'drawable':
            # a small image of its own colour, so that it shows with its own size wherever code sets it
            os.makedirs(f'{OUT}/drawable', exist_ok=True)
            solid_png(f'{OUT}/drawable/{name}.png', placeholder_colour(name))
        elif typ == 'dimen':
            place.append(f'    <dimen name="{name}">0dp</dimen>')
        elif typ == 'style':
            place.append(f'    <style name="{name}"/>')
        elif typ == 'array':
            place.append(f'    <array name="{name}"/>')
        elif typ == 'plurals':
            place.append(f'    <plurals name="{name}"><item quantity="other">{name}</item></plurals>')
        elif typ == 'layout' and n in binding_of:
            layout_todo.append((n, name))
        else:
            missing.append((n, typ, name))
            pub.pop()
    layouts_known = defined['layout'] | {name for _, name in layout_todo}
    ids_known = defined['id'] | defined['layout-id'] | {nm for typ, nm in pins.values() if typ == 'id'}
    shutil.rmtree(f'{OUT}/layout', ignore_errors=True)
    made = 0
    for n, name in layout_todo:
        xml = binding_layout(binding_of[n], bound.get(binding_of[n], {}), pins, layouts_known, ids_known)
        if xml is None:
            missing.append((n, 'layout', name))
            pub.remove(f'    <public type="layout" name="{name}" id="0x{n:08x}"/>')
            continue
        os.makedirs(f'{OUT}/layout', exist_ok=True)
        with open(f'{OUT}/layout/{name}.xml', 'w') as f:
            f.write(xml)
        made += 1
    with open(f'{OUT}/values/public.xml', 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n'
                '<!-- Generated by build/resids.py: resources whose ids compiled code writes as numbers. -->\n'
                '<resources>\n' + '\n'.join(pub) + '\n</resources>\n')
    with open(f'{OUT}/values/resids_placeholders.xml', 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n'
                '<!-- Generated by build/resids.py: plain stand-ins for pinned resources that no res dir defines. -->\n'
                '<resources>\n' + '\n'.join(place) + '\n</resources>\n')
    by_type = collections.Counter(pins[n][0] for n in pins if (n, pins[n][0], pins[n][1]) not in missing)
    with open('target/resids-report.txt', 'w') as f:
        f.write(f'pinned {sum(by_type.values())}: {dict(sorted(by_type.items()))}\n')
        f.write(f'placeholders: {len(place)} values, {made} layouts, '
                f'{len(glob.glob(OUT + "/drawable/*.png"))} drawables\n')
        for n, typ, name in missing:
            u = uses[n][0]
            f.write(f'not pinned, no {typ} "{name}" in any res dir: 0x{n:08x} ({u[0]}:{u[1]})\n')
        for p in problems:
            f.write(p + '\n')
        for n in unknown_type:
            f.write(f'unknown type byte: 0x{n:08x} ({uses[n][0][0]}:{uses[n][0][1]})\n')
    return os.path.abspath(OUT)


if __name__ == '__main__':
    dirs = sys.argv[1:] or (['src/main/res'] + sorted(d for d in glob.glob('target/aar-res/*') if os.path.isdir(d)))
    print(main(dirs))
    print(open('target/resids-report.txt').read())
