/*
 * Reads the server implementation's version from its package name and checks it against a fixed
 * list; the plugin uses this on enable to decide whether to stay active.
 */
package nl.Pelnemex.Maiky.util;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;

public class NMSUtilities {
    private final String nmsVersion;
    private final List<String> supportedVersions = Arrays.asList("v1_9_R1", "v1_8_R3", "v1_9_R2", "v1_10_R1");

    public NMSUtilities(Server server) {
        // Dots become commas before splitting because split takes a regex, where a dot matches any
        // character. For example, org.bukkit.craftbukkit.v1_9_R1 yields v1_9_R1 at index 3.
        nmsVersion = server.getClass().getPackage().getName().replace(".", ",").split(",")[3];
    }

    public String getNMSVersion() {
        return nmsVersion;
    }

    public boolean isSupported() {
        return supportedVersions.contains(nmsVersion);
    }
}
