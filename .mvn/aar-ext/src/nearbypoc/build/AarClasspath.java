/*
 * Hooks a Maven build as an event spy at two moments. At project discovery it puts AarTypes ahead
 * of the session's existing dependency graph transformer, so every graph resolved afterwards is
 * retyped and version-aligned before that transformer runs. Before each mojo, expand rewrites the
 * project's resolved artifacts, calling unpack to extract each aar unless its marker file is at
 * least as new as the aar. The two halves meet only through the artifact type: an edge that
 * AarTypes marked aar is the one that expand extracts.
 */
package nearbypoc.build;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.maven.artifact.Artifact;
import org.apache.maven.artifact.DefaultArtifact;
import org.apache.maven.artifact.versioning.ComparableVersion;
import org.apache.maven.artifact.handler.DefaultArtifactHandler;
import org.apache.maven.eventspy.AbstractEventSpy;
import org.apache.maven.execution.ExecutionEvent;
import org.apache.maven.project.MavenProject;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.collection.DependencyGraphTransformationContext;
import org.eclipse.aether.collection.DependencyGraphTransformer;
import org.eclipse.aether.graph.DependencyNode;
import org.eclipse.aether.repository.LocalRepositoryManager;
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer;

/**
 * Build plumbing for Android libraries under plain Maven. (1) A dependency edge whose target POM has
 * packaging aar is resolved as an aar, even where the POM that declares it omits the type. (2) Before
 * each mojo runs, every resolved aar is unpacked under target/aars/ and its classes.jar (plus its
 * libs/*.jar) stands on the class path in its place; target/aars/order.txt lists the unpacked folders
 * in class path order for the resource step. Registered through META-INF/plexus/components.xml.
 */
public class AarClasspath extends AbstractEventSpy {

    /**
     * Shared by the swapped aars and the libs jars; Maven puts an artifact on the class path
     * elements only when its handler reports added-to-class-path.
     */
    private static final DefaultArtifactHandler JAR = new DefaultArtifactHandler("aar");

    static {
        JAR.setExtension("aar");
        JAR.setLanguage("java");
        JAR.setAddedToClasspath(true);
    }

    @Override
    public void onEvent(Object event) throws Exception {
        if (!(event instanceof ExecutionEvent)) {
            return;
        }
        ExecutionEvent e = (ExecutionEvent) event;
        // Discovery comes before dependency resolution; a session that is not a
        // DefaultRepositorySystemSession cannot be changed this way, and then no retyping happens.
        if (e.getType() == ExecutionEvent.Type.ProjectDiscoveryStarted) {
            RepositorySystemSession rs = e.getSession().getRepositorySession();
            if (rs instanceof DefaultRepositorySystemSession) {
                DefaultRepositorySystemSession d = (DefaultRepositorySystemSession) rs;
                // The chain runs in the order given, so AarTypes sees the graph before the
                // previously configured transformer does.
                d.setDependencyGraphTransformer(
                        new ChainedDependencyGraphTransformer(new AarTypes(), d.getDependencyGraphTransformer()));
            }
        } else if (e.getType() == ExecutionEvent.Type.MojoStarted && e.getProject() != null) {
            // Fires before every mojo, so expand may run on a set it already rewrote.
            expand(e.getProject());
        }
    }

    /**
     * Copies the artifacts in order, placing each aar's libs jars right after it; only when an aar
     * with a file was seen are the set replaced and order.txt rewritten.
     */
    private static void expand(MavenProject project) throws IOException {
        Set<Artifact> artifacts = project.getArtifacts();
        Set<Artifact> out = new LinkedHashSet<>();
        List<String> order = new ArrayList<>();
        File root = new File(project.getBuild().getDirectory(), "aars");
        boolean changed = false;
        for (Artifact a : artifacts) {
            out.add(a);
            if (!"aar".equals(a.getType()) || a.getFile() == null) {
                continue;
            }
            // For example, group g, artifact lib and version 1.0 give aars/g-lib-1.0.
            File dir = new File(root, a.getGroupId() + "-" + a.getArtifactId() + "-" + a.getVersion());
            // A file that an earlier mojo already pointed at classes.jar is not extracted again,
            // yet the folder is still listed and its libs are scanned.
            if (a.getFile().getName().endsWith(".aar")) {
                unpack(a.getFile(), dir);
                a.setFile(new File(dir, "classes.jar"));
                a.setArtifactHandler(JAR);
            }
            order.add(dir.getAbsolutePath());
            File[] libs = new File(dir, "libs").listFiles((f, n) -> n.endsWith(".jar"));
            if (libs != null) {
                for (File lib : libs) {
                    // For example, libs/x.jar inside artifact lib becomes a resolved artifact
                    // lib-libs-x with the aar's group, version and scope.
                    DefaultArtifact extra = new DefaultArtifact(a.getGroupId(),
                            a.getArtifactId() + "-libs-" + lib.getName().replace(".jar", ""), a.getVersion(),
                            a.getScope(), "jar", null, JAR);
                    extra.setFile(lib);
                    extra.setResolved(true);
                    out.add(extra);
                }
            }
            changed = true;
        }
        if (changed) {
            project.setArtifacts(out);
            root.mkdirs();
            Files.write(new File(root, "order.txt").toPath(), order);
        }
    }

    /**
     * Extracts over whatever dir already holds, overwriting files of the same name and leaving the
     * others in place.
     */
    private static void unpack(File aar, File dir) throws IOException {
        File marker = new File(dir, ".unpacked");
        if (marker.exists() && marker.lastModified() >= aar.lastModified()) {
            return;
        }
        dir.mkdirs();
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                // Entries whose normalized path ends outside dir, such as ../x, are skipped, as
                // are directory entries, since createDirectories makes the parent folders of each
                // file.
                Path target = dir.toPath().resolve(entry.getName()).normalize();
                if (!target.startsWith(dir.toPath()) || entry.isDirectory()) {
                    continue;
                }
                Files.createDirectories(target.getParent());
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        File classes = new File(dir, "classes.jar");
        // An aar without classes.jar gets one holding only an empty META-INF/ entry, so the
        // artifact's file is a readable jar.
        if (!classes.exists()) {
            try (java.util.zip.ZipOutputStream empty = new java.util.zip.ZipOutputStream(Files.newOutputStream(classes.toPath()))) {
                empty.putNextEntry(new ZipEntry("META-INF/"));
            }
        }
        // Made last, so an extraction that throws does not create it.
        marker.createNewFile();
    }

    /**
     * Turns jar edges into aar edges where the target POM says packaging aar, and gives every edge of one
     * artifact the same version, as Gradle does: the one the project declares itself, else the highest asked for.
     */
    static final class AarTypes implements DependencyGraphTransformer {
        /**
         * Keyed by group:artifact:version and never cleared, so a false result for a POM not yet
         * in the local repository stays false.
         */
        private final Map<String, Boolean> packaging = new HashMap<>();
        private final Map<String, String> pins = new HashMap<>();

        /**
         * Order matters: visit retypes, collect keeps the highest version per group:artifact,
         * putAll lets the root's own declarations win, and align writes the result into each node.
         * For example, if the root declares g:x 1.0 and a transitive edge asks for 1.2, every g:x
         * node ends at 1.0; with no direct declaration, requests for 1.1 and 1.3 give 1.3.
         */
        @Override
        public DependencyNode transformGraph(DependencyNode node, DependencyGraphTransformationContext context) {
            pins.clear();
            for (DependencyNode direct : node.getChildren()) {
                org.eclipse.aether.artifact.Artifact a = direct.getArtifact();
                pins.put(a.getGroupId() + ":" + a.getArtifactId(), a.getVersion());
            }
            visit(node, context.getSession(), Collections.newSetFromMap(new IdentityHashMap<>()));
            Map<String, String> chosen = new HashMap<>();
            collect(node, chosen, Collections.newSetFromMap(new IdentityHashMap<>()));
            chosen.putAll(pins);
            align(node, chosen, Collections.newSetFromMap(new IdentityHashMap<>()));
            return node;
        }

        /**
         * ComparableVersion ranks 1.10 above 1.9; on a tie, the version already stored stays.
         */
        private void collect(DependencyNode node, Map<String, String> chosen, Set<DependencyNode> seen) {
            org.eclipse.aether.artifact.Artifact a = node.getArtifact();
            if (!seen.add(node)) {
                return;
            }
            if (a != null && node.getDependency() != null) {
                chosen.merge(a.getGroupId() + ":" + a.getArtifactId(), a.getVersion(),
                        (x, y) -> new ComparableVersion(x).compareTo(new ComparableVersion(y)) >= 0 ? x : y);
            }
            node.getChildren().forEach(child -> collect(child, chosen, seen));
        }

        /**
         * setVersion returns a new artifact, so the node is given that result.
         */
        private void align(DependencyNode node, Map<String, String> chosen, Set<DependencyNode> seen) {
            org.eclipse.aether.artifact.Artifact a = node.getArtifact();
            if (seen.add(node)) {
                String version = a == null ? null : chosen.get(a.getGroupId() + ":" + a.getArtifactId());
                if (node.getDependency() != null && version != null && !version.equals(a.getVersion())) {
                    node.setArtifact(a.setVersion(version));
                }
                node.getChildren().forEach(child -> align(child, chosen, seen));
            }
        }

        private void visit(DependencyNode node, RepositorySystemSession session, Set<DependencyNode> seen) {
            if (!seen.add(node)) {
                return;
            }
            org.eclipse.aether.artifact.Artifact a = node.getArtifact();
            if (node.getDependency() != null && a != null && "jar".equals(a.getExtension())
                    && a.getClassifier().isEmpty() && isAar(session, a)) {
                // The type property makes the Maven artifact built from this one report type aar,
                // which is what expand tests for.
                Map<String, String> props = new HashMap<>(a.getProperties());
                props.put("type", "aar");
                a = new org.eclipse.aether.artifact.DefaultArtifact(a.getGroupId(), a.getArtifactId(),
                        "", "aar", a.getVersion(), props, (File) null);
                node.setArtifact(a);
            }
            for (DependencyNode child : node.getChildren()) {
                visit(child, session, seen);
            }
        }

        /**
         * Reads only the POM already in the local repository; a missing file or a read error
         * counts as not aar, and (?s) lets the match span lines.
         */
        private boolean isAar(RepositorySystemSession session, org.eclipse.aether.artifact.Artifact a) {
            String key = a.getGroupId() + ":" + a.getArtifactId() + ":" + a.getVersion();
            return packaging.computeIfAbsent(key, k -> {
                LocalRepositoryManager lrm = session.getLocalRepositoryManager();
                File pom = new File(lrm.getRepository().getBasedir(), lrm.getPathForLocalArtifact(
                        new org.eclipse.aether.artifact.DefaultArtifact(a.getGroupId(), a.getArtifactId(), "", "pom",
                                a.getVersion())));
                try {
                    return pom.isFile() && new String(Files.readAllBytes(pom.toPath()), "UTF-8")
                            .matches("(?s).*<packaging>\\s*aar\\s*</packaging>.*");
                } catch (IOException ex) {
                    return false;
                }
            });
        }
    }
}
