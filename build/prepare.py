#!/usr/bin/env python3
"""Build step (run by Maven at generate-sources, from the project root).

1. Unpacks each AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar) go
   to target/aar-jars and are unzipped into target/classes, so that both compilers and the
   tests see them; their paths are added to target/classpath.txt for ../shared/gaps.py.
2. Copies each AAR's res/ to target/aar-res, with the two rewrites that Debian's aapt 1
   needs (no android:lStar attributes; <id name=x/> written as <item type="id" .../>).
3. build/resids.py pins the resources whose ids compiled code writes as numbers
   (target/generated-res/values/public.xml, an extra -S dir). Runs aapt over src/main/res,
   that dir and the AARs' res: the R classes of the app's package, of
   each AAR's package and of each package in build/r-packages.txt go to
   target/generated-sources/r, the resource package (with src/main/assets) to target/resources.ap_.
4. Compiles those R classes (each holds every resource, so together they are hundreds of MB of
   source) in batches into target/r-classes, reused while the R sources stay the same, and
   copies them into target/classes: the compilers read them as classes, not as sources.
"""
import concurrent.futures, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

T = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def dedupe_attrs(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr name="([^"]+)"', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)


def unpack_aars():
    jars, res_dirs, pkgs = [], [], []
    os.makedirs(f'{T}/aar-jars', exist_ok=True)
    os.makedirs(f'{T}/classes', exist_ok=True)
    for aar in sorted(glob.glob(f'{T}/aars/*.aar')):
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            pkg = re.search(r'package="([\w.]+)"', manifest).group(1)
            # The legacy support library (ARouter 1.5.2 calls its ActivityCompat) declares the same
            # resources as androidx under other formats: only its classes are used.
            legacy = name.startswith('com.android.support.')
            if not legacy:
                pkgs.append(pkg)
            for n in names:
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    out = f'{T}/aar-jars/{name}' + ('' if n == 'classes.jar' else '-' + os.path.basename(n)[:-4]) + '.jar'
                    if not os.path.exists(out) or os.path.getmtime(out) < os.path.getmtime(aar):
                        with open(out, 'wb') as f:
                            f.write(z.read(n))
                    jars.append(os.path.abspath(out))
            res = [] if legacy else [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if res:
                d = f'{T}/aar-res/{name}'
                stamp = d + '.done'
                if not os.path.exists(stamp):
                    shutil.rmtree(d, ignore_errors=True)
                    for n in res:
                        data = z.read(n)
                        if n.endswith('.xml'):
                            t = data.decode('utf-8')
                            t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
                            t = re.sub(r'<item\s+name="android:lStar"[^<]*</item>', '', t)
                            t = re.sub(r'<attr name="android:lStar"[^>]*/>', '', t)
                            t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                            t = re.sub(r'<macro\b[^>]*>.*?</macro>', '', t, flags=re.S)
                            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
                            if '/layout' in n:
                                t = t.replace('"@id/', '"@+id/')
                            t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe_attrs, t, flags=re.S)
                            data = t.encode('utf-8')
                        p = os.path.join(d, n[4:])
                        os.makedirs(os.path.dirname(p), exist_ok=True)
                        with open(p, 'wb') as f:
                            f.write(data)
                    open(stamp, 'w').close()
                res_dirs.append(d)
    for j in jars:
        with zipfile.ZipFile(j) as z:
            for n in z.namelist():
                if n.startswith('META-INF/') and n.endswith('.kotlin_module'):
                    # Kotlin finds a library's top-level functions through its module file.
                    p = f'{T}/classes/META-INF/{os.path.basename(j)[:-4]}-{os.path.basename(n)}'
                    os.makedirs(os.path.dirname(p), exist_ok=True)
                    with open(p, 'wb') as f:
                        f.write(z.read(n))
                if n.endswith('.class') and not n.startswith('META-INF/'):
                    p = f'{T}/classes/{n}'
                    if not os.path.exists(p):
                        os.makedirs(os.path.dirname(p), exist_ok=True)
                        with open(p, 'wb') as f:
                            f.write(z.read(n))
    jars.append(jdk_names())
    cp = f'{T}/classpath.txt'
    if os.path.exists(cp):
        old = open(cp).read().strip()
        parts = [p for p in old.split(os.pathsep) if p and not p.endswith('.aar')]
        with open(cp, 'w') as f:
            f.write(os.pathsep.join(parts + jars))
    return res_dirs, pkgs


def jdk_names():
    """A jar of empty entries named after the JDK's java.* and javax.* classes, so that
    ../shared/gaps.py, which reads jar entry names on target/classpath.txt, sees them."""
    out = os.path.abspath(f'{T}/jdk-class-names.jar')
    if not os.path.exists(out):
        home = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
        names = subprocess.run([f'{home}/bin/jimage', 'list', f'{home}/lib/modules'],
                               capture_output=True, text=True).stdout.split()
        with zipfile.ZipFile(out, 'w') as z:
            for n in names:
                if n.endswith('.class') and n.startswith(('java/', 'javax/')):
                    z.writestr(n, b'')
    return out


def run_aapt(res_dirs, pkgs):
    extra = set(pkgs)
    if os.path.exists('build/r-packages.txt'):
        for line in open('build/r-packages.txt'):
            line = line.split('#')[0].strip()
            if line:
                extra.add(line)
    extra.discard('com.heytap.yoli')
    out = f'{T}/generated-sources/r'
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
    import resids
    pinned = resids.main(['src/main/res'] + res_dirs)
    cmd = ['aapt', 'package', '-f', '-m', '-J', out, '-M', 'src/main/AndroidManifest.xml',
           '-S', 'src/main/res', '-S', pinned]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    cmd += ['--auto-add-overlay', '-I', FRAMEWORK, '--extra-packages', ':'.join(sorted(extra)),
            '-F', f'{T}/resources.ap_']
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    for f in glob.glob(f'{out}/**/R.java', recursive=True):
        with open(f, encoding='utf-8') as fh:
            t = fh.read()
        t2 = add_lstar(t)
        if t2 != t:
            with open(f, 'w', encoding='utf-8') as fh:
                fh.write(t2)


LSTAR = 0x01010647      # android.R.attr.lStar (API 31), which Debian's framework-res lacks


def add_lstar(text):
    """androidx.core reads R.styleable.ColorStateListItem_android_lStar; the attribute was dropped
    for aapt 1, so put the framework id back into the array (kept sorted) with its index field."""
    m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)\};', text)
    if not m or 'ColorStateListItem_android_lStar' in text:
        return text
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    new = sorted(ids + [LSTAR])
    body = '\n            ' + ', '.join('0x%08x' % x for x in new) + '\n        '
    field = '\n        public static final int ColorStateListItem_android_lStar = %d;' % new.index(LSTAR)
    text = text[:m.start(2)] + body + '};' + field + text[m.end():]
    return re.sub(r'(public static final int ColorStateListItem_(?!android_lStar)\w+ = )(\d+);',
                  lambda f: f.group(1) + str(new.index(ids[int(f.group(2))])) + ';', text)


def compile_r():
    files = sorted(glob.glob(f'{T}/generated-sources/r/**/R.java', recursive=True))
    h = hashlib.md5()
    for f in files:
        h.update(f.encode())
        with open(f, 'rb') as fh:
            h.update(fh.read())
    out, stamp = f'{T}/r-classes', f'{T}/r-classes.hash'
    if not (os.path.exists(stamp) and open(stamp).read() == h.hexdigest()):
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)

        def javac(batch):
            return subprocess.run(['javac', '-J-Xmx1500m', '-nowarn', '-proc:none', '--release', '17',
                                   '-d', out] + batch, capture_output=True, text=True)
        batches = [files[i:i + 10] for i in range(0, len(files), 10)]
        with concurrent.futures.ThreadPoolExecutor(3) as pool:
            for r in pool.map(javac, batches):
                if r.returncode != 0:
                    sys.stderr.write(r.stdout + r.stderr)
                    sys.exit('R compile failed')
        with open(stamp, 'w') as f:
            f.write(h.hexdigest())
    shutil.copytree(out, f'{T}/classes', dirs_exist_ok=True)


if __name__ == '__main__':
    if not os.path.exists(FRAMEWORK) or not shutil.which('aapt'):
        sys.exit('aapt and ' + FRAMEWORK + ' are needed: apt-get install -y aapt android-framework-res')
    run_aapt(*unpack_aars())
    compile_r()
