// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public class CreativeModeTabs {
    /**
     * The registry part is null, unlike Minecraft's creative tab key.
     */
    public static final ResourceKey<CreativeModeTab> f_256869_ = ResourceKey.m_135785_(null, new ResourceLocation("tools_and_utilities"));
}
