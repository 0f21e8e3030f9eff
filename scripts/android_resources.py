#!/usr/bin/env python3
"""Build steps for the Android parts, run by exec-maven-plugin.

unpack (in android-libs/): unpacks each AAR that maven-dependency-plugin put in target/aars into
  target/aar/<name>/, puts every AAR's classes into target/classes (the module's output, which the
  app gets from the reactor), and mends the AARs' resources so that Debian's aapt2 reads them.
aapt <framework-res.apk> (in the project root): runs aapt2 over src/main/res and the AARs' res,
  writing R.java for the app and every library package (target/generated-sources/r) and
  target/resources.ap_, and the test_config.properties that points Robolectric at the manifest
  and the compiled resources.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = os.getcwd()
target = os.path.join(base, "target")


def unpack():
    out = os.path.join(target, "aar")
    classes = os.path.join(target, "classes")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    jars = []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        dest = os.path.join(out, os.path.basename(aar)[:-4])
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars += [os.path.join(dest, "classes.jar")] + sorted(glob.glob(os.path.join(dest, "libs", "*.jar")))
    for jar in jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/MANIFEST")])
    res_dirs = sorted(glob.glob(os.path.join(out, "*", "res")))
    # Fixes that aapt2 (API 29 era) needs in newer library resources. Resources for API 30 and up
    # name framework resources that its framework-res.apk lacks; it knows no <macro>, and no
    # android:lStar either.
    for path in glob.glob(os.path.join(out, "*", "res", "*")):
        if re.search(r"-v(3\d|[4-9]\d)(-|$)", os.path.basename(path)):
            shutil.rmtree(path)
    macros = {}
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "values*", "*.xml")):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2)
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*.xml")):
            text = open(path, encoding="utf-8").read()
            new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def aapt(framework):
    libs = os.path.join(base, "android-libs", "target", "aar")
    gen = os.path.join(target, "generated-sources", "r")
    tmp = gen + ".tmp"
    shutil.rmtree(tmp, ignore_errors=True)
    os.makedirs(tmp)
    packages, res_dirs = set(), []
    for lib in sorted(glob.glob(os.path.join(libs, "*"))):
        manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.add(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(lib, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            res_dirs.append(res)
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    ap = os.path.join(target, "resources.ap_")
    # aapt2 compiles each res dir by itself, then links them as overlays, of which the last given
    # wins: the libraries in reverse order, then the app, so that the app's resources win over the
    # libraries' and an earlier library's over a later one's (as aapt's -S order did).
    flat = os.path.join(target, "aapt2")
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    cmd = ["aapt2", "link", "-o", ap, "--manifest", manifest, "-I", framework, "--java", tmp,
           "--auto-add-overlay", "--extra-packages", ":".join(sorted(packages))]
    for i, res in enumerate(list(reversed(res_dirs)) + [os.path.join(base, "src", "main", "res")]):
        out = os.path.join(flat, "%03d.zip" % i)
        subprocess.run(["aapt2", "compile", "--dir", res, "-o", out], check=True)
        cmd += ["-R", out]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.rename(tmp, gen)
    # Material reads ColorStateListItem_android_lStar, an attribute that framework-res.apk lacks.
    for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        m = re.search(r"public static (final )?int ColorStateListItem_lStar\s*=\s*(\w+);", text)
        if m and "ColorStateListItem_android_lStar" not in text:
            line = "public static %sint ColorStateListItem_android_lStar = %s;" % (m.group(1) or "", m.group(2))
            open(r, "w", encoding="utf-8").write(text.replace(m.group(0), m.group(0) + "\n        " + line))
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (manifest, ap, package))


if sys.argv[1] == "unpack":
    unpack()
else:
    aapt(sys.argv[2])
