#!/usr/bin/env python3
"""Write a flat, fully explicit <dependencies> block into libs/pom.xml.

Why: many Android POMs (material, hilt-android, and AndroidX ones that point at
Kotlin-multiplatform artifacts) name AAR dependencies without <type>aar</type>,
so Maven looks for .jar files that do not exist; AndroidX POMs also pin each
other with exact-version ranges that clash.  This reads the dependency graph of
tools/deps-wanted.xml with Maven (only POMs are needed for that), takes for every
group:artifact the highest version asked for anywhere (as Gradle would), repeats
until the set of versions is stable, reads each one's packaging from its POM
(aar or jar) and writes every library once, with <exclusions>*:*, between the
BEGIN/END markers of libs/pom.xml.  Test-scope libraries are left out (app/pom.xml keeps
them as ordinary dependencies).

usage: python3 tools/flatten-deps.py   (from the project folder)
"""
import os, re, subprocess, sys

HERE = os.path.dirname(os.path.abspath(__file__))
PROJ = os.path.dirname(HERE)
WANTED = os.path.join(HERE, 'deps-wanted.xml')
TARGET = os.path.join(PROJ, 'target')
TREE = os.path.join(TARGET, 'deps-wanted-tree.txt')
PINNED = os.path.join(TARGET, 'deps-wanted-pinned.xml')
REPO = os.path.expanduser('~/.m2/repository')
SCOPE_RANK = {'compile': 0, 'provided': 1, 'runtime': 2, 'test': 3, 'system': 4}

def vkey(v):
    out = []
    for p in re.split(r'[.\-]', v):
        if p.isdigit():
            out.append((2, int(p), ''))
        else:
            q = p.lower()
            rank = {'alpha': -4, 'a': -4, 'beta': -3, 'b': -3, 'rc': -2, 'cr': -2, 'snapshot': -5}.get(re.sub(r'\d+$', '', q), -1)
            num = re.search(r'(\d+)$', q)
            out.append((rank, int(num.group(1)) if num else 0, q))
    while out and out[-1] == (2, 0, ''):
        out.pop()
    return out

def plain(v):
    """'[1.7.0,1.7.0]' -> '1.7.0'"""
    return re.sub(r'[\[\]()]', '', v).split(',')[0]

def packaging(g, a, v):
    pom = os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')
    if not os.path.exists(pom):
        subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'])
    try:
        txt = open(pom, encoding='utf-8', errors='replace').read()
    except OSError:
        return None           # not served
    m = re.search(r'<packaging>\s*([^<\s]+)\s*</packaging>', txt)
    return m.group(1) if m else 'jar'

# Groups whose artifacts Gradle keeps at one version (Gradle metadata constraints Maven does not read);
# 'androidx.core' only for core and core-ktx.
ALIGN = ['androidx.lifecycle', 'androidx.activity', 'androidx.fragment', 'androidx.room', 'androidx.navigation',
         'androidx.savedstate', 'androidx.emoji2', 'androidx.appcompat', 'androidx.databinding', 'androidx.sqlite',
         'androidx.work', 'androidx.paging', ('androidx.core', {'core', 'core-ktx'})]

def align(chosen):
    for grp in ALIGN:
        g, only = (grp if isinstance(grp, tuple) else (grp, None))
        keys = [k for k in chosen if k[0] == g and (only is None or k[1] in only)]
        if not keys:
            continue
        top = max((chosen[k] for k in keys), key=vkey)
        for k in keys:
            if chosen[k] != top and pom_exists(k[0], k[1], top):
                chosen[k] = top

def pom_exists(g, a, v):
    pom = os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')
    if not os.path.exists(pom):
        subprocess.run(['mvn', '-B', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       capture_output=True)
    return os.path.exists(pom)

def hard_pins():
    """dependencyManagement entries written in deps-wanted.xml always win."""
    txt = open(WANTED).read()
    props = dict(re.findall(r'<([\w.\-]+)>([^<${}]+)</\1>', txt.split('<properties>')[1].split('</properties>')[0])) if '<properties>' in txt else {}
    dm = txt.split('<dependencyManagement>')[1].split('</dependencyManagement>')[0] if '<dependencyManagement>' in txt else ''
    out = {}
    for g, a, v in re.findall(r'<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>\s*<version>([^<]+)</version>', dm):
        out[(g, a)] = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), v)
    return out

def tree(pins):
    """Run dependency:tree on the wanted POM with pins; add pins for clashing ranges."""
    base = open(WANTED).read()
    for _ in range(100):
        extra = ''.join(
            f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}</dependency>\n'
            for (g, a), v in sorted(pins.items()) for t in ('', '<type>aar</type>'))
        open(PINNED, 'w').write(base.replace('<!-- AUTO-PINS -->', extra))
        r = subprocess.run(['mvn', '-B', '-q', '-f', PINNED,
                            'org.apache.maven.plugins:maven-dependency-plugin:3.6.1:tree',
                            '-Dverbose', f'-DoutputFile={TREE}'], capture_output=True, text=True)
        if r.returncode == 0:
            return open(TREE).read().splitlines()[1:]
        m = re.search(r'Could not resolve version conflict among \[(.*?)\] ->', r.stdout)
        if not m:
            sys.exit('dependency:tree failed:\n' + r.stdout[-4000:] + r.stderr[-2000:])
        ends = [c.split(' -> ')[-1].strip() for c in m.group(1).split(', ')]
        g, a = ends[0].split(':')[:2]
        vs = [plain(e.split(':')[3]) for e in ends if e.startswith(f'{g}:{a}:')]
        pins[(g, a)] = max(vs + ([pins[(g, a)]] if (g, a) in pins else []), key=vkey)
        print(f'  pin {g}:{a}:{pins[(g, a)]} (range clash)')
    sys.exit('too many version conflicts')

def main():
    os.makedirs(TARGET, exist_ok=True)
    node = re.compile(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle):(?:[\w.\-]+:)?([\w.\-\[\],()]+?):(compile|runtime|provided|test|system)')
    hard = hard_pins()
    pins, chosen = dict(hard), {}
    for round_ in range(10):
        nodes = {}
        for line in tree(dict(pins)):
            m = node.search(line)
            if not m:
                continue
            g, a, _t, v, scope = m.groups()
            n = nodes.setdefault((g, a), {'versions': set(), 'scopes': set()})
            n['versions'].add(plain(v))
            for pat in (r'omitted for conflict with ([\w.\-]+)', r'version managed from \[?([\w.\-]+)'):
                mm = re.search(pat, line)
                if mm:
                    n['versions'].add(plain(mm.group(1)))
            n['scopes'].add(scope)
        chosen = {k: max(n['versions'] | ({pins[k]} if k in pins else set()), key=vkey) for k, n in nodes.items()}
        align(chosen)
        chosen.update({k: v for k, v in hard.items() if k in chosen})
        scopes = {k: min(n['scopes'], key=lambda s: SCOPE_RANK[s]) for k, n in nodes.items()}
        if chosen == pins:
            break
        print(f'round {round_ + 1}: {len(chosen)} libraries, {sum(chosen.get(k) != pins.get(k) for k in chosen)} versions changed')
        pins = dict(chosen)
    out, missing = [], []
    for (g, a), v in sorted(chosen.items()):
        scope = scopes[(g, a)]
        if scope == 'test':
            continue
        pk = packaging(g, a, v)
        if pk is None:
            missing.append(f'{g}:{a}:{v}')
            continue
        if pk == 'pom':
            continue
        typ = '<type>aar</type>' if pk == 'aar' else ''
        sc = '' if scope == 'compile' else f'<scope>{scope}</scope>'
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{sc}'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    if missing:
        sys.exit('not served (no POM): ' + ', '.join(missing) + '\nchoose other versions in tools/deps-wanted.xml')
    pom_path = os.path.join(PROJ, 'libs', 'pom.xml')
    pom = open(pom_path).read()
    begin, end = '<!-- BEGIN flat deps (tools/flatten-deps.py) -->', '<!-- END flat deps -->'
    i, j = pom.index(begin) + len(begin), pom.index(end)
    pom = pom[:i] + '\n' + '\n'.join(out) + '\n    ' + pom[j:]
    open(pom_path, 'w').write(pom)
    print(f'{len(out)} libraries written ({sum("<type>aar" in l for l in out)} AARs)')

if __name__ == '__main__':
    main()
