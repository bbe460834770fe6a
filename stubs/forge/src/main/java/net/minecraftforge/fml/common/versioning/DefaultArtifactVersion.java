// Stand-in for the older DefaultArtifactVersion: Maven's, by component.
package net.minecraftforge.fml.common.versioning;

public class DefaultArtifactVersion extends org.apache.maven.artifact.versioning.DefaultArtifactVersion {
    public DefaultArtifactVersion(String version) {
        super(version);
    }
}
