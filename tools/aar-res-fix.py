#!/usr/bin/env python3
"""Rewrite AAR resources that only aapt2 understands into forms old aapt (v1) accepts.
usage: aar-res-fix.py <dir holding unpacked AARs, each with res/>

  * <id name="x"/> in values           -> <item type="id" name="x"/>
  * <macro name="m">body</macro>       -> removed; every @macro/m is replaced by body
  * an <attr> named twice in one <declare-styleable> -> the repeat is dropped
  * <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction" name="x">30%</item>
  * <attr format=".." name="android:x"/> in a <declare-styleable> -> the format is dropped
  * "@id/x" in layouts, menus, xml ... -> "@+id/x" (aapt2 allows an id used before its @+id/)
  * <aapt:attr name="android:a"><el .../></aapt:attr> (inline XML resource) -> <el> is written to
    its own file beside the parent file and the parent gets android:a="@type/<file>__inl<N>"
"""
import glob, os, re, sys
import xml.etree.ElementTree as ET

NS = {'android': 'http://schemas.android.com/apk/res/android', 'app': 'http://schemas.android.com/apk/res-auto',
      'tools': 'http://schemas.android.com/tools', 'aapt': 'http://schemas.android.com/aapt'}
for p, u in NS.items():
    ET.register_namespace(p, u)

ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)

ANDROID_ATTR_FORMAT = re.compile(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]+")|(<attr\b[^>]*?name="android:[^"]+"[^>]*?)\s+format="[^"]*"')

def dedupe_styleable(m):
    seen, body = set(), m.group(2)
    body = ANDROID_ATTR_FORMAT.sub(lambda a: (a.group(1) + a.group(2)) if a.group(1) else a.group(3), body)
    def keep(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return m.group(1) + ATTR.sub(keep, body) + m.group(3)

def main(root):
    res_dirs = [d for d in glob.glob(os.path.join(root, '*', 'res')) if os.path.isdir(d)]
    macros, counts = {}, {'id': 0, 'macro': 0, 'dup': 0, 'inline': 0}
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
            s = open(f, encoding='utf-8').read()
            t = s
            t, n = ID_TAG.subn(r'<item type="id" name="\1"/>', t); counts['id'] += n
            t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>',
                       r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            for name, body in MACRO.findall(t):
                macros[name] = body.strip()
            t, n = MACRO.subn('', t); counts['macro'] += n
            before = len(t)
            t = STYLEABLE.sub(dedupe_styleable, t); counts['dup'] += before != len(t)
            if t != s:
                open(f, 'w', encoding='utf-8').write(t)
    for res in res_dirs:
        for f in glob.glob(os.path.join(res, '*', '*.xml')):
            s = open(f, encoding='utf-8').read()
            t = s
            if '@macro/' in t:
                for _ in range(5):   # a macro may name another macro
                    t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
            if not os.path.basename(os.path.dirname(f)).startswith('values'):
                t = t.replace('"@id/', '"@+id/')
            if 'aapt:attr' in t:
                t = extract_inline(f, t); counts['inline'] += 1
            if t != s:
                open(f, 'w', encoding='utf-8').write(t)
    print('aar-res-fix: %(id)d <id> tags, %(macro)d macros, %(dup)d styleable files deduped, %(inline)d files with inline XML' % counts)

def extract_inline(path, text):
    tree = ET.ElementTree(ET.fromstring(text))
    folder, base = os.path.split(path)
    rtype = os.path.basename(folder).split('-')[0]
    stem = base[:-4]
    n = 0
    for parent in tree.iter():
        for child in list(parent):
            if child.tag == '{%s}attr' % NS['aapt']:
                prefix, local = child.get('name').split(':')
                inner = [c for c in child][0]
                n += 1
                name = f'{stem}__inl{n}'
                ET.ElementTree(inner).write(os.path.join(folder, name + '.xml'), encoding='utf-8', xml_declaration=True)
                parent.set('{%s}%s' % (NS[prefix], local), f'@{rtype}/{name}')
                parent.remove(child)
    return ET.tostring(tree.getroot(), encoding='unicode')

if __name__ == '__main__':
    main(sys.argv[1])
