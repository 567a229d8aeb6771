#!/usr/bin/env python3
"""Android part of the Maven build (run by the pom in generate-sources).

Unpacks every AAR that Maven copied to <target>/aar-files: its classes.jar (and libs/*.jar) go
into <target>/classes, so that kotlinc, javac and surefire find them; its res/ and assets/ are
linked by Debian's aapt with the app's src/main/res and src/main/assets into R classes (one per
package) and the resources apk that Robolectric loads (com/android/tools/test_config.properties).
"""
import glob, os, re, subprocess, sys, zipfile

root, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
framework = "/usr/share/android-framework-res/framework-res.apk"
aars, classes = os.path.join(target, "aar"), os.path.join(target, "classes")
gen, apk = os.path.join(target, "generated-sources", "r"), os.path.join(target, "resources.ap_")
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
# The project's own library packages whose R the code imports.
own_packages = ["com.lorvivia.data", "com.lorvivia.domian", "com.lorvivia.gpuimage", "com.lorvivia.paginate"]

res_dirs, asset_dirs, packages = [], [], []
for aar in sorted(glob.glob(os.path.join(target, "aar-files", "*.aar"))):
    out = os.path.join(aars, os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        for values in glob.glob(os.path.join(res, "values*", "*.xml")):
            text = open(values, encoding="utf-8").read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            # framework-res.apk is API 29: a newer android: attribute becomes an app attribute whose
            # styleable index keeps the name the library's code reads (X_android_lStar).
            fixed = fixed.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            if fixed != text:
                open(values, "w", encoding="utf-8").write(fixed)
        res_dirs.append(res)
        packages.append(re.search(r'package="([^"]+)"', open(os.path.join(out, "AndroidManifest.xml")).read()).group(1))
    if os.path.isdir(os.path.join(out, "assets")):
        asset_dirs.append(os.path.join(out, "assets"))

os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen, "-M", manifest, "-I", framework, "-F", apk,
       "-S", os.path.join(root, "src", "main", "res")]
for res in res_dirs:
    cmd += ["-S", res]
for assets in [os.path.join(root, "src", "main", "assets")] + asset_dirs:
    cmd += ["-A", assets]
cmd += ["--extra-packages", ":".join(sorted(set(packages + own_packages)))]
subprocess.run(cmd, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={manifest}\nandroid_resource_apk={apk}\nandroid_custom_package=com.galvotro.wallpaper\n")
