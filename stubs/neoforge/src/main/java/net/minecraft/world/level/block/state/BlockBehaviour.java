// Stand-in for Minecraft's BlockBehaviour: a block's destroy time and blast resistance.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;

public abstract class BlockBehaviour {

    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public float defaultDestroyTime() {
        return properties.destroyTime;
    }

    public float getExplosionResistance() {
        return properties.explosionResistance;
    }

    public static class Properties {

        private float destroyTime;
        private float explosionResistance;

        public static Properties of() {
            return new Properties();
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            // Stored as given; Minecraft raises a negative explosion resistance to zero.
            this.explosionResistance = explosionResistance;
            return this;
        }

        /**
         * Ignores the sound, which Minecraft's Properties keep for the block.
         */
        public Properties sound(SoundType sound) {
            return this;
        }

        /** Drops are not simulated here. */
        public Properties requiresCorrectToolForDrops() {
            return this;
        }
    }
}
