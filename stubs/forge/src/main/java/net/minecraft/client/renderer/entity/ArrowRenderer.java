// Stand-in for ArrowRenderer: draws an arrow with the subclass's texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.projectile.AbstractArrowEntity;

public abstract class ArrowRenderer<T extends AbstractArrowEntity> extends EntityRenderer<T> {
    public ArrowRenderer(EntityRendererManager manager) {
        super(manager);
    }
}
