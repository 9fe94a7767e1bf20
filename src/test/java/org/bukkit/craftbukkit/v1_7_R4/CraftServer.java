/*
 * The same server as the v1_10_R1 one, differing only by its package name.
 */
package org.bukkit.craftbukkit.v1_7_R4;

public class CraftServer extends org.bukkit.craftbukkit.v1_10_R1.CraftServer {
    public CraftServer(java.io.File folder) throws Exception {
        super(folder);
    }
}
