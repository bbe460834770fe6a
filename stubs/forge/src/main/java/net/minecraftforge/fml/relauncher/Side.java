// Stand-in for the older Forge Side: a connection's logical side.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT,
    SERVER;

    public boolean isServer() {
        return this == SERVER;
    }
}
