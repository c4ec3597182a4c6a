#!/usr/bin/env python3
"""Android resource step of the Maven build (exec-maven-plugin runs it in generate-sources).

1. Unpacks the AARs that copy-dependencies put into target/aar and brings their classes.jar and
   libs/*.jar onto the class path (target/classes; androidx.test's into target/test-classes).
2. Compiles every AAR's res and src/main/res with Debian's aapt2.
3. Pins each resource that a hand-written R class names at that class's id (a generated public.xml).
4. Links against Debian's framework-res.apk into target/resources.ap_ (assets included).
5. Writes the R classes that the repo lacks: the app's packages get every symbol, each library
   package the symbols of its own R.txt.
6. Writes com/android/tools/test_config.properties for Robolectric.

Arguments: the target folder; optionally a module's src/main folder and its app packages (comma-separated),
as the older program's module (legacy/) passes them.
"""
import glob
import os
import re
import subprocess
import sys
import zipfile
from xml.etree import ElementTree

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
SRC = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(ROOT, 'src', 'main')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(SRC, 'AndroidManifest.xml')
APP_PACKAGES = sys.argv[3].split(',') if len(sys.argv) > 3 else ['ai.ixvozo.adtv']
VALUE_TYPES = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None,
               'eat-comment': None, 'public': None, 'java-symbol': None, 'skip': None}


def newer(src, dest):
    return not os.path.exists(dest) or os.path.getmtime(src) > os.path.getmtime(dest)


def unpack_aars():
    aars = []
    for aar in sorted(glob.glob(os.path.join(TARGET, 'aar', '*.aar'))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(TARGET, 'aar-unpacked', name)
        stamp = os.path.join(dest, '.unpacked')
        if newer(aar, stamp):
            classes = os.path.join(TARGET, 'test-classes' if name.startswith('androidx.test') else 'classes')
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist()
                                               if not n.startswith('META-INF/MANIFEST') and 'module-info' not in n])
            open(stamp, 'w').close()
        if not name.startswith('androidx.test'):
            aars.append(dest)
    return aars


def aapt2(*args):
    result = subprocess.run(['aapt2', *args], capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt2 %s failed' % args[0])


def compile_res(res, out):
    files = [f for f in glob.glob(os.path.join(res, '**'), recursive=True) if os.path.isfile(f)]
    if files and (not os.path.exists(out) or max(map(os.path.getmtime, files)) > os.path.getmtime(out)
                  or len(files) != len(zipfile.ZipFile(out).namelist())):
        aapt2('compile', '--dir', res, '-o', out)
    return out if files else None


def defined_resources(res):
    """(type, name) of each resource a res folder defines, names with '.' and ':' as R writes them."""
    found = set()
    for path in glob.glob(os.path.join(res, '*', '*')):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        if folder != 'values':
            found.add((folder, os.path.basename(path).split('.')[0]))
        if not path.endswith('.xml'):
            continue
        text = open(path, encoding='utf-8', errors='replace').read()
        found.update(('id', i) for i in re.findall(r'"@\+id/([\w.]+)"', text))
        if folder != 'values':
            continue
        try:
            root = ElementTree.fromstring(text)
        except ElementTree.ParseError:
            continue
        for item in root:
            tag, name = item.tag, item.get('name')
            if not name:
                continue
            found.update(('id', value.get('name')) for value in item.iter() if value.tag in ('enum', 'flag'))
            if tag == 'declare-styleable':
                found.update(('attr', a.get('name')) for a in item.findall('attr')
                             if not a.get('name', '').startswith('android:'))
                continue
            kind = item.get('type') if tag == 'item' else VALUE_TYPES.get(tag, tag)
            if kind:
                found.add((kind, name))
    return found


def hand_written_ids():
    ids, packages = {}, set()
    for path in glob.glob(os.path.join(SRC, 'java', '**', 'R.java'), recursive=True):
        kind = None
        for line in open(path, encoding='utf-8'):
            package = re.match(r'package ([\w.]+);', line)
            if package:
                packages.add(package.group(1))
            klass = re.search(r'class (\w+) \{', line)
            if klass:
                kind = klass.group(1)
            field = re.search(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
            if field and kind not in (None, 'styleable', 'R'):
                ids[(kind, field.group(1))] = int(field.group(2), 0)
    return ids, packages


def write_public(res_dirs, out_dir):
    ids, packages = hand_written_ids()
    names = {}
    for res in res_dirs:
        for kind, name in defined_resources(res):
            names[(kind, re.sub(r'[.:]', '_', name))] = name
    lines = ['<resources>']
    for key in sorted(ids):
        if key in names:
            lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (key[0], names[key], ids[key]))
    lines.append('</resources>')
    os.makedirs(os.path.join(out_dir, 'values'), exist_ok=True)
    path = os.path.join(out_dir, 'values', 'public.xml')
    text = '\n'.join(lines) + '\n'
    if not os.path.exists(path) or open(path).read() != text:
        open(path, 'w').write(text)
    return packages


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, symbols, keys, out_root):
    by_type = {}
    for key in keys:
        if key in symbols:
            by_type.setdefault(key[0], []).append(key)
    lines = ['package %s;' % package, '', '/** Generated by build/resources.py from the linked resources. */',
             'public final class R {']
    for kind in sorted(by_type):
        lines.append('    public static final class %s {' % kind)
        for key in sorted(by_type[kind]):
            java_type, value = symbols[key]
            lines.append('        public static final %s %s = %s;' % (java_type, key[1], value))
        lines.append('    }')
    lines.append('}')
    folder = os.path.join(out_root, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    path = os.path.join(folder, 'R.java')
    text = '\n'.join(lines) + '\n'
    if not os.path.exists(path) or open(path).read() != text:
        open(path, 'w').write(text)


def main():
    aars = unpack_aars()
    flat = os.path.join(TARGET, 'res-flat')
    os.makedirs(flat, exist_ok=True)
    libraries, res_dirs, overlays = [], [], []
    for aar in aars:
        package = ElementTree.parse(os.path.join(aar, 'AndroidManifest.xml')).getroot().get('package')
        libraries.append((package, os.path.join(aar, 'R.txt')))
        res = os.path.join(aar, 'res')
        if os.path.isdir(res) and compile_res(res, os.path.join(flat, os.path.basename(aar) + '.zip')):
            res_dirs.append(res)
            overlays.append(os.path.join(flat, os.path.basename(aar) + '.zip'))
    app_res = os.path.join(SRC, 'res')
    if os.path.isdir(app_res) and compile_res(app_res, os.path.join(flat, 'app.zip')):
        res_dirs.append(app_res)
        overlays.append(os.path.join(flat, 'app.zip'))
    public_res = os.path.join(TARGET, 'public-res')
    hand_written = write_public(res_dirs, public_res)
    public = compile_res(public_res, os.path.join(flat, 'public.zip'))

    apk = os.path.join(TARGET, 'resources.ap_')
    symbols_file = os.path.join(TARGET, 'R.txt')
    args = ['link', '-o', apk, '-I', FRAMEWORK, '--manifest', MANIFEST, '--auto-add-overlay',
            '--output-text-symbols', symbols_file, public]
    for overlay in overlays:
        args += ['-R', overlay]
    if os.path.isdir(os.path.join(SRC, 'assets')):
        args += ['-A', os.path.join(SRC, 'assets')]
    aapt2(*args)

    symbols = read_symbols(symbols_file)
    out = os.path.join(TARGET, 'generated-sources', 'r')
    written = set(hand_written)
    for package in APP_PACKAGES:
        write_r(package, symbols, symbols.keys(), out)
        written.add(package)
    for package, r_txt in libraries:
        if package not in written and os.path.exists(r_txt) and os.path.getsize(r_txt):
            write_r(package, symbols, read_symbols(r_txt).keys(), out)
            written.add(package)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, apk, APP_PACKAGES[0]))


if __name__ == '__main__':
    main()
