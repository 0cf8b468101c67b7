// Stand-in for Minecraft's WaterAnimal: no mob here is one, so only its type is needed.
package net.minecraft.world.entity.animal;

public interface WaterAnimal {
}
