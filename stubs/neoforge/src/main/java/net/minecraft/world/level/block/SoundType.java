// Stand-in for Minecraft's SoundType: sounds are not played here.
package net.minecraft.world.level.block;

/**
 * Only STONE, with no sounds; Minecraft's SoundType holds volume, pitch and sound events.
 */
public final class SoundType {

    public static final SoundType STONE = new SoundType();

    private SoundType() {}
}
