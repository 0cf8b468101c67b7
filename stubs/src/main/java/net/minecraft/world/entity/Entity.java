// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    private boolean shiftKeyDown;

    protected Entity(String type, Level level) {
        this.type = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(type));
        this.level = level;
    }

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(position.x(), position.y(), position.z()); }
    /**
     * Eyes sit 1.62 above the feet for every entity and pose; Minecraft uses each type's eye
     * height, lower when crouching.
     */
    public Vec3 m_146892_() { return new Vec3(position.x(), position.y() + 1.62, position.z()); }

    // level, along the yaw
    public Vec3 m_20154_() { return new Vec3(-Math.sin(Math.toRadians(yRot)), 0, Math.cos(Math.toRadians(yRot))); }

    public void m_146922_(float yRot) { this.yRot = yRot; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
}
