// Stand-in for Minecraft's villager professions: the smiths, and one that is not.
package net.minecraft.world.entity.npc;

/**
 * Minecraft's professions are registered objects rather than an enum, and there are more than
 * these four.
 */
public enum VillagerProfession {
    ARMORER,
    WEAPONSMITH,
    TOOLSMITH,
    FARMER
}
