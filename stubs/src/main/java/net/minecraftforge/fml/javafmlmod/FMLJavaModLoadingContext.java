// Stand-in for Forge's FMLJavaModLoadingContext: the loader makes one for each mod it constructs.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public record FMLJavaModLoadingContext(IEventBus getModEventBus) {
    private static FMLJavaModLoadingContext current;

    public FMLJavaModLoadingContext {
        current = this;
    }

    public static FMLJavaModLoadingContext get() { return current; }
}
