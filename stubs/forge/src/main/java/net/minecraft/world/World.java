// Stand-in for World: the level (nothing of it is modelled).
package net.minecraft.world;

public class World {
}
