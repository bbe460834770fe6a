// Stand-in for EntityClassification: an entity type's spawn category.
package net.minecraft.entity;

public enum EntityClassification {
    /**
     * Only MISC exists in this stub; Minecraft has more categories.
     */
    MISC
}
