/*
 * Holds the mod's deferred item register, which HandsOff attaches to the mod event bus, with one
 * entry: block_marker, a BlockMarkerItem. The class also listens on that bus while creative tabs
 * are built, and adds the marker only to the tab whose key is CreativeModeTabs.f_256869_.
 */
package welvorix.handsoff.registry;

import welvorix.handsoff.HandsOff;
import welvorix.handsoff.item.BlockMarkerItem;

import net.minecraft.world.item.*;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.*;

@Mod.EventBusSubscriber(modid = HandsOff.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class Items {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, HandsOff.MOD_ID);

    /**
     * The supplier runs only when the register fires, so the item is built during registration and
     * not when this class loads.
     */
    public static final RegistryObject<Item> BLOCK_MARKER = ITEMS.register("block_marker", () -> new BlockMarkerItem(new Item.Properties()));

    @SubscribeEvent
    public static void buildCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(BLOCK_MARKER);
        }
    }
}
