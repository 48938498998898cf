#!/usr/bin/env python3
"""Build step: copies the resources of each unpacked AAR (BUILD/aar/main/x/NAME/res) to BUILD/libres/NAME so that
Debian's aapt (framework API 29, aapt1) can merge them with the app's: it drops what aapt1 cannot read (android:lStar, resources newer than API 29, percentage dimens,
<macro> aliases, whose uses get the macro's value, ConstraintLayout-only layouts) and writes <id> as <item type="id">.
Writes BUILD/libres/args.txt: the aapt arguments (-S dirs and --extra-packages) for the libraries' R classes.
With --lstar GEN (after aapt): puts android:lStar back into the generated ColorStateListItem styleables, which
androidx.core's ColorStateListInflaterCompat reads (the attribute is newer than aapt's framework, so aapt left it out)."""
import os, re, shutil, sys

if sys.argv[1] == '--lstar':
    LSTAR = 0x01010647  # android.R.attr.lStar
    for d, _, files in os.walk(sys.argv[2]):
        for f in files:
            if f != 'R.java':
                continue
            path = os.path.join(d, f)
            text = open(path, encoding='utf-8').read()
            m = re.search(r'(int\[\] ColorStateListItem = \{)([^}]*)\}', text)
            if not m or 'ColorStateListItem_android_lStar' in text:
                continue
            old = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            new = sorted(old + [LSTAR])
            text = text[:m.start(2)] + ' ' + ', '.join('0x%08x' % x for x in new) + ' ' + text[m.end(2):]
            text = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);', lambda c: c.group(1) + str(new.index(old[int(c.group(2))])) + ';', text)
            text = text.replace('public static final int ColorStateListItem_alpha',
                                'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha' % new.index(LSTAR), 1)
            open(path, 'w', encoding='utf-8').write(text)
    sys.exit(0)

build = sys.argv[1]
src = os.path.join(build, 'aar', 'main', 'x')
dst = os.path.join(build, 'libres')
shutil.rmtree(dst, ignore_errors=True)
os.makedirs(dst)
macro = {}
libs = []
for name in sorted(os.listdir(src)):
    res = os.path.join(src, name, 'res')
    if not os.path.isdir(res) or name.startswith('support-'):
        continue
    manifest = open(os.path.join(src, name, 'AndroidManifest.xml'), encoding='utf-8').read()
    libs.append((name, re.search(r'package="([^"]+)"', manifest).group(1)))
    for d, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(d, f), encoding='utf-8').read()):
                    macro[m.group(1)] = m.group(2).strip()


def unmacro(v, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: unmacro(macro[m.group(1)], depth + 1) if depth < 10 else m.group(0), v)


for name, _ in libs:
    res = os.path.join(src, name, 'res')
    for d, _, files in os.walk(res):
        rel = os.path.relpath(d, res)
        v = re.search(r'-v(\d+)$', rel)
        if 'watch' in rel or (v and int(v.group(1)) > 29):
            continue
        os.makedirs(os.path.join(dst, name, rel), exist_ok=True)
        for f in files:
            path = os.path.join(d, f)
            out = os.path.join(dst, name, rel, f)
            if not f.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            if rel.startswith('layout') and (re.search(r'layout_constraint|constraint_referenced_ids|app:flow_', text)
                                             or f.startswith(('material_clock', 'material_textinput_timepicker', 'material_timepicker'))):
                continue
            text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            text = re.sub(r'<item name="android:lStar">[^<]*</item>|<attr name="android:lStar"\s*/>', '', text)
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = unmacro(text)
            # aapt1 takes no fraction in a <dimen> (material's percentage corner sizes): a plain corner instead
            text = re.sub(r'(<dimen name="[^"]+">)[\d.]+%(</dimen>)', r'\g<1>0dp\2', text)
            open(out, 'w', encoding='utf-8').write(text)
with open(os.path.join(dst, 'args.txt'), 'w') as f:
    f.write(' '.join('-S ' + os.path.join(dst, n) for n, _ in libs))
    f.write(' --extra-packages ' + ':'.join(sorted({p for _, p in libs})))
