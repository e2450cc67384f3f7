#!/usr/bin/env python3
"""Build step: puts the AARs' classes on the class path and compiles the app's resources with Debian's aapt.

1. Each AAR in target/aars is unpacked; its classes.jar and libs/*.jar go into target/classes.
2. The AARs' res folders are rewritten into a form aapt 1 reads (target/aar-res).
3. res/values/public.xml (target/public) pins every resource that the committed R classes name and that a
   res folder defines to the id those R classes give it.
4. aapt packages the manifest and all res folders into target/resources.ap_. aapt 1 wants attr as type 1,
   the app's R has anim at 1 and attr at 4: the build runs with the two swapped and swaps them back in the
   package and in the generated ids.
5. Library R classes (androidx.appcompat.R, …) are written from each AAR's R.txt names with the table's ids;
   packages with a committed R get none. Each committed R constant is checked against the table.
6. com/android/tools/test_config.properties tells Robolectric where the manifest and the package are.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

BASE = os.path.abspath(sys.argv[1])
TARGET = os.path.join(BASE, 'target')
SRC = os.path.join(BASE, 'src', 'main')
APP_PACKAGE = 'com.elrolix.hide.vault.photolock'
COMMITTED_R = ['com/elrolix/hide/vault/photolock/R.java', 'com/ads/google/R.java', 'androidx/cardview/R.java']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
ANIM, ATTR = 0x01, 0x04
FILE_TYPES = {'anim', 'animator', 'color', 'drawable', 'font', 'interpolator', 'layout', 'menu', 'mipmap',
              'raw', 'transition', 'xml', 'navigation'}
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def swap_id(value):
    if value >> 24 == 0x7f:
        t = (value >> 16) & 0xff
        if t in (ANIM, ATTR):
            return (value & 0xff00ffff) | ((ATTR if t == ANIM else ANIM) << 16)
    return value


# ---- 1. AARs -------------------------------------------------------------------------------------------

def unpack_aars():
    aars = []
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    folder = os.path.join(TARGET, 'aars')
    for name in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        if not name.endswith('.aar'):
            continue
        out = os.path.join(TARGET, 'aar', name[:-4])
        aar = os.path.join(folder, name)
        if not os.path.isdir(out) or os.path.getmtime(out) < os.path.getmtime(aar):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            libs = os.path.join(out, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if member.endswith('/') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', member):
                                continue
                            z.extract(member, classes)
        aars.append(out)
    return aars


# ---- 2. AAR res rewritten for aapt 1 -------------------------------------------------------------------

def inline_macros(text, macros):
    for _ in range(3):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def rewrite_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(m):
        block = m.group(0)
        block = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', block)
        block = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', block)
        block = block.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        return block
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


def rewrite_aar_res(aars):
    folders = []
    for aar in aars:
        res = os.path.join(aar, 'res')
        if not os.path.isdir(res):
            continue
        out = os.path.join(TARGET, 'aar-res', os.path.basename(aar))
        if not os.path.isdir(out):
            os.makedirs(out)
            macros = {}
            for sub in os.listdir(res):
                for f in os.listdir(os.path.join(res, sub)) if sub.startswith('values') else []:
                    with open(os.path.join(res, sub, f), encoding='utf-8') as fh:
                        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()))
            for sub in os.listdir(res):
                if re.search(r'-v(3\d|[4-9]\d)\b', sub):
                    continue
                for f in os.listdir(os.path.join(res, sub)):
                    src = os.path.join(res, sub, f)
                    dst = os.path.join(out, sub, f)
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    if f.endswith('.xml'):
                        with open(src, encoding='utf-8') as fh:
                            text = inline_macros(fh.read(), macros)
                        if sub.startswith('values'):
                            text = rewrite_values(text)
                        else:
                            text = re.sub(r'"@id/', '"@+id/', text)
                            text = text.replace('android:lStar=', 'app:android_lStar=')
                            if 'app:android_lStar' in text and 'xmlns:app=' not in text:
                                text = re.sub(r'(<\w+)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, 1)
                        with open(dst, 'w', encoding='utf-8') as fh:
                            fh.write(text)
                    else:
                        shutil.copyfile(src, dst)
        folders.append(out)
    return folders


# ---- 3. public.xml -------------------------------------------------------------------------------------

def read_r(path):
    """{(type, name): value} and {styleable: [ids]}, {(styleable, index field): index} of a committed R."""
    text = open(path, encoding='utf-8').read()
    ints, arrays, indexes = {}, {}, {}
    for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
        kind, body = m.group(1), m.group(2)
        for name, value in re.findall(r'int (\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+);', body):
            v = int(value, 0)
            if kind == 'styleable':
                indexes[name] = v
            else:
                ints[(kind, name)] = v & 0xffffffff
        for name, values in re.findall(r'int\[\] (\w+) = \{([^}]*)\};', body):
            arrays[name] = [int(v, 0) & 0xffffffff for v in re.findall(r'-?0x[0-9a-fA-F]+|-?\d+', values)]
    return ints, arrays, indexes


def defined_resources(folders):
    """{(R type, R name): resource name} for every resource that the res folders define."""
    found = {}

    def add(kind, name):
        found[(kind, re.sub(r'[.:-]', '_', name))] = name
    for folder in folders:
        for sub in os.listdir(folder):
            kind = sub.split('-')[0]
            for f in os.listdir(os.path.join(folder, sub)):
                path = os.path.join(folder, sub, f)
                if kind in FILE_TYPES:
                    add(kind, f.split('.')[0])
                if not f.endswith('.xml'):
                    continue
                text = open(path, encoding='utf-8').read()
                for name in re.findall(r'"@\+id/([^"]+)"', text):
                    add('id', name)
                if kind != 'values':
                    continue
                try:
                    root = ET.fromstring(text)
                except ET.ParseError:
                    continue
                for el in root:
                    tag, name = el.tag, el.get('name')
                    if name is None:
                        continue
                    if tag == 'item':
                        add(el.get('type'), name)
                    elif tag in ('string-array', 'integer-array', 'array'):
                        add('array', name)
                    elif tag == 'declare-styleable':
                        for attr in el.iter('attr'):
                            if not attr.get('name').startswith('android:') and (attr.get('format') or len(attr)):
                                add('attr', attr.get('name'))
                    elif tag in ('string', 'color', 'dimen', 'style', 'attr', 'plurals', 'bool', 'integer',
                                 'fraction', 'drawable'):
                        add(tag, name)
                    for enum in el.iter('enum'):
                        add('id', enum.get('name'))
                    for flag in el.iter('flag'):
                        add('id', flag.get('name'))
    return found


def committed_ids():
    """Every id the committed R classes give, with each styleable's attrs named by its index fields."""
    pins = {}
    for rel in COMMITTED_R:
        ints, arrays, indexes = read_r(os.path.join(SRC, 'java', rel))
        pins.update(ints)
        for field, index in indexes.items():
            owners = [s for s in arrays if field.startswith(s + '_')]
            if not owners:
                continue
            styleable = max(owners, key=len)
            attr, ids = field[len(styleable) + 1:], arrays[styleable]
            if not attr.startswith('android_') and index < len(ids) and ids[index] >> 24 == 0x7f:
                pins.setdefault(('attr', attr), ids[index])
    return pins


def write_public(pins, defined):
    folder = os.path.join(TARGET, 'public', 'values')
    os.makedirs(folder, exist_ok=True)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for (kind, name), value in sorted(pins.items()):
        if (kind, name) not in defined or kind == 'styleable':
            continue
        if kind == 'id':
            lines.append('    <item type="id" name="%s" />' % defined[(kind, name)])
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, defined[(kind, name)], swap_id(value)))
    lines.append('</resources>')
    with open(os.path.join(folder, 'public.xml'), 'w') as fh:
        fh.write('\n'.join(lines) + '\n')
    return os.path.dirname(folder)


# ---- 4. aapt and the type swap -------------------------------------------------------------------------

def swap_value(buf, pos):
    """Res_value at pos: size u16, res0 u8, dataType u8, data u32."""
    if buf[pos + 3] in (0x01, 0x02, 0x07, 0x08):
        data = struct.unpack_from('<I', buf, pos + 4)[0]
        struct.pack_into('<I', buf, pos + 4, swap_id(data))


def swap_arsc(data):
    buf = bytearray(data)
    header_size = struct.unpack_from('<H', buf, 2)[0]
    pos = header_size
    while pos < len(buf):
        ctype, hsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:
            swap_package(buf, pos, hsize, csize)
        pos += csize
    return bytes(buf)


def swap_package(buf, start, hsize, size):
    type_strings = struct.unpack_from('<I', buf, start + 8 + 4 + 256)[0]
    pool = start + type_strings
    count = struct.unpack_from('<I', buf, pool + 8)[0]
    if count >= 4:
        offsets = pool + struct.unpack_from('<H', buf, pool + 2)[0]
        a, b = struct.unpack_from('<I', buf, offsets)[0], struct.unpack_from('<I', buf, offsets + 12)[0]
        struct.pack_into('<I', buf, offsets, b)
        struct.pack_into('<I', buf, offsets + 12, a)
    pos = start + hsize
    while pos < start + size:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202):
            tid = buf[pos + 8]
            if tid in (ANIM, ATTR):
                buf[pos + 8] = ATTR if tid == ANIM else ANIM
        if ctype == 0x0201:
            count, entries_start = struct.unpack_from('<II', buf, pos + 12)
            for i in range(count):
                off = struct.unpack_from('<I', buf, pos + chsize + 4 * i)[0]
                if off == 0xffffffff:
                    continue
                entry = pos + entries_start + off
                esize, flags = struct.unpack_from('<HH', buf, entry)
                if flags & 0x0001:
                    parent, n = struct.unpack_from('<II', buf, entry + 8)
                    struct.pack_into('<I', buf, entry + 8, swap_id(parent))
                    m = entry + esize
                    for _ in range(n):
                        struct.pack_into('<I', buf, m, swap_id(struct.unpack_from('<I', buf, m)[0]))
                        swap_value(buf, m + 4)
                        m += 12
                else:
                    swap_value(buf, entry + esize)
        pos += csize


def swap_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:
            for p in range(pos + hsize, pos + csize, 4):
                struct.pack_into('<I', buf, p, swap_id(struct.unpack_from('<I', buf, p)[0]))
        elif ctype == 0x0102:
            ext = pos + hsize
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                swap_value(buf, ext + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:
            swap_value(buf, pos + hsize + 4)
        pos += csize
    return bytes(buf)


def swap_apk(path):
    tmp = path + '.tmp'
    with zipfile.ZipFile(path) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info)
            if info.filename == 'resources.arsc':
                data = swap_arsc(data)
            elif info.filename.endswith('.xml'):
                data = swap_xml(data)
            zout.writestr(info, data)
    os.replace(tmp, path)


def run_aapt(res_folders):
    gen = os.path.join(TARGET, 'aapt-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '--no-crunch', '--auto-add-overlay', '-m', '-J', gen,
           '-M', os.path.join(SRC, 'AndroidManifest.xml'), '-I', FRAMEWORK, '-F', apk]
    for folder in res_folders:
        cmd += ['-S', folder]
    if os.path.isdir(os.path.join(SRC, 'assets')):
        cmd += ['-A', os.path.join(SRC, 'assets')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    swap_apk(apk)
    r_java = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    table, arrays, indexes = read_r(r_java)
    table = {key: swap_id(value) for key, value in table.items()}
    arrays = {key: [swap_id(v) for v in values] for key, values in arrays.items()}
    return apk, table, arrays, indexes


# ---- 5. library R classes and the check ----------------------------------------------------------------

def write_library_r(aars, table, arrays, indexes):
    out = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(out, ignore_errors=True)
    committed = {os.path.dirname(rel).replace('/', '.') for rel in COMMITTED_R}
    packages = {}
    for aar in aars:
        manifest, r_txt = os.path.join(aar, 'AndroidManifest.xml'), os.path.join(aar, 'R.txt')
        if not os.path.exists(manifest) or not os.path.exists(r_txt):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        if package in committed:
            continue
        names = packages.setdefault(package, {})
        for line in open(r_txt, encoding='utf-8'):
            parts = line.split()
            if len(parts) >= 3:
                names.setdefault(parts[1], set()).add(parts[2])
    for package, kinds in packages.items():
        lines = ['package %s;' % package, '', 'public final class R {']
        for kind in sorted(kinds):
            lines.append('    public static final class %s {' % kind)
            for name in sorted(kinds[kind]):
                if kind == 'styleable':
                    if name in arrays:
                        lines.append('        public static final int[] %s = { %s };' %
                                     (name, ', '.join('0x%08x' % v for v in arrays[name])))
                    elif name in indexes:
                        lines.append('        public static final int %s = %d;' % (name, indexes[name]))
                elif (kind, name) in table:
                    lines.append('        public static final int %s = 0x%08x;' % (name, table[(kind, name)]))
            lines.append('    }')
        lines.append('}')
        path = os.path.join(out, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as fh:
            fh.write('\n'.join(lines) + '\n')


def check_committed(table, arrays, indexes):
    wrong = []
    for rel in COMMITTED_R:
        ints, committed_arrays, committed_indexes = read_r(os.path.join(SRC, 'java', rel))
        for key, value in ints.items():
            if key in table and table[key] != value:
                wrong.append('%s R.%s.%s = 0x%08x, table 0x%08x' % (rel, key[0], key[1], value, table[key]))
        # a styleable counts as shipped when the table's array has the committed one's length
        shipped = {name for name, ids in committed_arrays.items() if len(arrays.get(name, ())) == len(ids)}
        for field, index in committed_indexes.items():
            owners = [name for name in shipped if field.startswith(name + '_')]
            if not owners:
                continue
            name = max(owners, key=len)
            if indexes.get(field) != index:
                wrong.append('%s R.styleable.%s = %d, table %s' % (rel, field, index, indexes.get(field)))
            elif committed_arrays[name][index] >> 24 == 0x7f and arrays[name][index] != committed_arrays[name][index]:
                wrong.append('%s R.styleable.%s[%d] = 0x%08x, table 0x%08x'
                             % (rel, name, index, committed_arrays[name][index], arrays[name][index]))
    if wrong:
        sys.exit('committed R ids differ from the resource table:\n' + '\n'.join(sorted(set(wrong))))


def main():
    aars = unpack_aars()
    aar_res = rewrite_aar_res(aars)
    app_res = [os.path.join(SRC, 'res')] if os.path.isdir(os.path.join(SRC, 'res')) else []
    defined = defined_resources(app_res + aar_res)
    public = write_public(committed_ids(), defined)
    apk, table, arrays, indexes = run_aapt([public] + app_res + aar_res)
    check_committed(table, arrays, indexes)
    write_library_r(aars, table, arrays, indexes)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as fh:
        fh.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                 % (os.path.join(SRC, 'AndroidManifest.xml'), apk, APP_PACKAGE))


if __name__ == '__main__':
    main()
