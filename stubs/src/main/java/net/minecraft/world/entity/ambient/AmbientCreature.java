// Stand-in for Minecraft's AmbientCreature: no mob here is one, so only its type is needed.
package net.minecraft.world.entity.ambient;

public interface AmbientCreature {
}
