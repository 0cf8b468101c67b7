// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * An unregistered id gives null here, whereas Forge's get throws.
 */
public record RegistryObject<T>(ResourceLocation id, IForgeRegistry<? super T> registry) implements Supplier<T> {
    @Override
    public T get() { return (T) registry.getValue(id); }
}
