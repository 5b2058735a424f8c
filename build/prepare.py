#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar go into target/classes, its res/ into target/aar/<name>/res, rewritten where
   Debian's aapt 1 can't read it.
2. Runs aapt: R.java for ro.belrator.global and for every library package, and the resource
   package target/app.ap_ that Robolectric loads.
3. Copies src/main/java into target/app-src, leaving out the files listed in build/left-out.txt,
   and src/test/java into target/test-src, leaving out the tests listed there as test/<path>
   (tests of files still left out).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
aars = os.path.join(target, 'aars')
unpacked = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
rdir = os.path.join(target, 'generated-sources', 'r')
app_src = os.path.join(target, 'app-src')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def extract_jar(data_zip, name):
    import io
    with zipfile.ZipFile(io.BytesIO(data_zip.read(name))) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or entry.startswith('META-INF/') and not (entry.startswith('META-INF/services/') or entry.endswith('.kotlin_module')):
                continue
            out = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(entry))


def fix_values(text):
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>[^<]*</id>', r'<item type="id" name="\1"/>', text)
    for name in re.findall(r'<dimen name="([^"]+)">[-0-9.]+%p?</dimen>', text):
        text = text.replace('@dimen/' + name + '<', '@fraction/' + name + '<')
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    return text


def unpack_aars():
    packages = []
    res_dirs = []
    os.makedirs(unpacked, exist_ok=True)
    for aar in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not aar.endswith('.aar'):
            continue
        name = aar[:-4]
        out = os.path.join(unpacked, name)
        stamp = os.path.join(out, '.done')
        src = os.path.join(aars, aar)
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(src)
                and os.path.exists(os.path.join(classes, '.aars-' + name))):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(src) as z:
                for entry in z.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        extract_jar(z, entry)
                    elif entry == 'AndroidManifest.xml' or entry.startswith('res/'):
                        if entry.endswith('/'):
                            continue
                        parts = entry.split('/')
                        if len(parts) == 3:
                            m = re.search(r'-v(\d+)$', parts[1])
                            if m and int(m.group(1)) >= 30:
                                continue
                        dest = os.path.join(out, entry)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        data = z.read(entry)
                        if entry.endswith('.xml') and entry.startswith('res/'):
                            text = fix_values(data.decode('utf-8'))
                            if '/layout' in entry:
                                text = re.sub(r'"@id/', '"@+id/', text)
                            data = text.encode('utf-8')
                        with open(dest, 'wb') as f:
                            f.write(data)
            os.makedirs(classes, exist_ok=True)
            open(os.path.join(classes, '.aars-' + name), 'w').close()
            open(stamp, 'w').close()
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
    return packages, res_dirs


def run_aapt(packages, res_dirs):
    extra = os.path.join(target, 'extra-res')
    os.makedirs(os.path.join(extra, 'values'), exist_ok=True)
    with open(os.path.join(extra, 'values', 'attrs.xml'), 'w') as f:
        # material 1.6 names ConstraintLayout 2's attribute; ConstraintLayout 1.1.3 lacks it.
        f.write('<resources><attr name="barrierMargin" format="dimension"/></resources>\n')
    shutil.rmtree(rdir, ignore_errors=True)
    os.makedirs(rdir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK]
    for res in [os.path.join(base, 'src/main/res'), extra] + res_dirs:
        if os.path.isdir(res):
            cmd += ['-S', res]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    cmd += ['-J', rdir, '-F', os.path.join(target, 'app.ap_')]
    subprocess.run(cmd, check=True)
    for root, _, files in os.walk(rdir):
        for name in files:
            path = os.path.join(root, name)
            text = open(path, encoding='utf-8').read()
            m = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
            if m and 'ColorStateListItem_android_lStar' not in text:
                # android:lStar is dropped for aapt 1: the colour lists read the app attribute.
                text = text.replace(m.group(0), m.group(0) + '\n        public static final int ColorStateListItem_android_lStar=' + m.group(1) + ';')
                open(path, 'w', encoding='utf-8').write(text)


def copy_sources(src, app_src, prefix=''):
    left_out = set()
    with open(os.path.join(base, 'build/left-out.txt'), encoding='utf-8') as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#') and line.startswith(prefix):
                left_out.add(line[len(prefix):])
    wanted = set()
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            if rel in left_out or not (name.endswith('.java') or name.endswith('.kt')):
                continue
            wanted.add(rel)
            out = os.path.join(app_src, rel)
            s = os.path.join(src, rel)
            if not os.path.exists(out) or os.path.getmtime(out) != os.path.getmtime(s):
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(s, out)
    for root, _, files in os.walk(app_src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), app_src)
            if rel not in wanted:
                os.remove(os.path.join(root, name))
    os.makedirs(app_src, exist_ok=True)


packages, res_dirs = unpack_aars()
run_aapt(packages, res_dirs)
copy_sources(os.path.join(base, 'src/main/java'), app_src)
copy_sources(os.path.join(base, 'src/test/java'), os.path.join(target, 'test-src'), 'test/')
