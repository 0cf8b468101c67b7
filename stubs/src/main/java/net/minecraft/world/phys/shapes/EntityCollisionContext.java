// Stand-in for Minecraft's EntityCollisionContext.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public record EntityCollisionContext(Entity m_193113_) implements CollisionContext {
}
