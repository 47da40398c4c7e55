#!/usr/bin/env python3
"""Android resource step of the Maven build (what AGP would do), run by exec-maven-plugin.

Merges the library manifests into the app manifest, packages the resources with Debian's aapt, writes R for the
app package, for the application id (com.drl.keepsafe) and one R per library package (ids of the app R), and
the test_config.properties Robolectric reads. AAR folders come from target/aars/order.txt (.mvn/aar-ext).
"""
import os, re, subprocess, sys
import xml.etree.ElementTree as ET

ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"
NAME = "{%s}name" % ANDROID
APP_PACKAGE = "com.lanbetix.nearbypoc"
APPLICATION_ID = "com.drl.keepsafe"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
COMMITTED_R = {"androidx.cardview"}  # its R.java is part of the sources

target = sys.argv[1]
base = os.path.dirname(target)
order = os.path.join(target, "aars", "order.txt")
aars = [l.strip() for l in open(order)] if os.path.exists(order) else []
ET.register_namespace("android", ANDROID)
ET.register_namespace("tools", TOOLS)


def expand(name, package):
    return package + name if name.startswith(".") else (name if "." in name else package + "." + name)


def clean(elem, package):
    for key in list(elem.attrib):
        if key.startswith("{%s}" % TOOLS):
            del elem.attrib[key]
    if elem.tag in ("activity", "service", "receiver", "provider", "application", "activity-alias") and NAME in elem.attrib:
        elem.set(NAME, expand(elem.get(NAME), package))
    for child in list(elem):
        if child.get("{%s}node" % TOOLS) == "remove" or child.tag == "queries":
            elem.remove(child)
        else:
            clean(child, package)


def merge_into(parent, child):
    for old in parent:
        if old.tag == child.tag and old.get(NAME) is not None and old.get(NAME) == child.get(NAME):
            for grand in child:
                merge_into(old, grand)
            return
    parent.append(child)


def fill(text, package):
    return (text.replace("${applicationId}", APPLICATION_ID).replace("${packageName}", package)
            .replace("${appAuthRedirectScheme}", APPLICATION_ID))


app_tree = ET.ElementTree(ET.fromstring(fill(open(os.path.join(base, "src/main/AndroidManifest.xml")).read(), APP_PACKAGE)))
app = app_tree.getroot()
clean(app, APP_PACKAGE)
application = app.find("application")
lib_packages = []
for aar in aars:
    path = os.path.join(aar, "AndroidManifest.xml")
    if not os.path.exists(path):
        continue
    lib = ET.fromstring(fill(open(path).read(), ""))
    package = lib.get("package")
    lib_packages.append((package, aar))
    lib = ET.fromstring(fill(open(path).read(), package))
    clean(lib, package)
    for child in lib:
        if child.tag in ("uses-permission", "permission", "uses-feature"):
            merge_into(app, child)
        elif child.tag == "application":
            for component in child:
                merge_into(application, component)
app.set("package", APPLICATION_ID)
manifest = os.path.join(target, "AndroidManifest.xml")
app_tree.write(manifest, encoding="utf-8", xml_declaration=True)

# aapt v1 rejects a format= on an android: attr that a library redeclares, and <id> tags in values.
res_dirs = [os.path.join(base, "src/main/res")]
for aar in aars:
    res = os.path.join(aar, "res")
    if not os.path.isdir(res):
        continue
    res_dirs.append(res)
    values = os.path.join(res, "values", "values.xml")
    if os.path.exists(values):
        text = open(values).read()
        fixed = re.sub(r'<attr ([^>]*?)format="[^"]*" ?([^>]*name="android:[^"]*")', r"<attr \1\2", text)
        fixed = re.sub(r'(<attr [^>]*name="android:[^"]*"[^>]*?) format="[^"]*"', r"\1", fixed)
        fixed = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', fixed)
        if fixed != text:
            open(values, "w").write(fixed)

r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(r_dir, exist_ok=True)
assets = os.path.join(target, "assets")
os.makedirs(assets, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest, "-I", FRAMEWORK,
       "-A", assets, "-J", r_dir, "--custom-package", APP_PACKAGE, "--output-text-symbols", target,
       "-F", os.path.join(target, "resources.ap_")]
for res in res_dirs:
    cmd += ["-S", res]
subprocess.run(cmd, check=True)

symbols = {}
for line in open(os.path.join(target, "R.txt")):
    kind, rtype, name, value = line.strip().split(" ", 3)
    symbols[(rtype, name)] = (kind, value)


def write_r(package, names):
    classes = {}
    for rtype, name in names:
        if (rtype, name) in symbols:
            kind, value = symbols[(rtype, name)]
            classes.setdefault(rtype, []).append("    public static final %s %s = %s;" % (kind, name, value))
    out = ["package %s;" % package, "", "public final class R {"]
    for rtype, fields in sorted(classes.items()):
        out += ["  public static final class %s {" % rtype] + ["  " + f for f in fields] + ["  }"]
    out.append("}")
    folder = os.path.join(r_dir, package.replace(".", "/"))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("\n".join(out) + "\n")


write_r(APPLICATION_ID, list(symbols))
for package, aar in lib_packages:
    txt = os.path.join(aar, "R.txt")
    if package in COMMITTED_R or package in (APP_PACKAGE, APPLICATION_ID) or not os.path.exists(txt):
        continue
    write_r(package, [tuple(l.split(" ", 3)[1:3]) for l in open(txt) if l.strip()])

config = os.path.join(target, "test-config", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
            % (manifest, assets, os.path.join(target, "resources.ap_"), APP_PACKAGE))
