// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public final class Registries {
    /**
     * The registry part is null, where Minecraft's registry keys name the root registry.
     */
    public static final ResourceKey<?> f_256858_ = new ResourceKey<>(null, new ResourceLocation("dimension"));
}
