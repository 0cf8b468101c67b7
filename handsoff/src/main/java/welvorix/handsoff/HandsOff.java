/*
 * Mod entry point: its constructor hooks up the marker item register, the common config, the
 * packet channel and the server start and stop handlers of MarkedBlockManager, so each is in place
 * before any world loads.
 */
package welvorix.handsoff;

import welvorix.handsoff.config.Config;
import welvorix.handsoff.registry.Items;
import welvorix.handsoff.server.MarkedBlockManager;
import welvorix.handsoff.server.util.ServerHelper;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(HandsOff.MOD_ID)
public class HandsOff {
    public static final String MOD_ID = "handsoff";

    public HandsOff() {
        Items.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.COMMON_SPEC);
        // Binds the mark-result packet to the channel, which sendMarkResult needs before it can
        // send anything to a player.
        ServerHelper.Network.register();
        // The marks load when the server starts and are let go when it stops.
        MinecraftForge.EVENT_BUS.register(MarkedBlockManager.class);
    }
}
