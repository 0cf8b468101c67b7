/*
 * Owns the mod's single network channel, handsoff:main, whose version "1" must match exactly on
 * both sides, as the two VERSION::equals checks require. register, called from the HandsOff
 * constructor, binds ClientboundMarkResultPacket to message id 0 with its encode, decode and
 * handle methods; sendMarkResult then sends one such packet to a single player.
 */
package welvorix.handsoff.server.util;

import welvorix.handsoff.HandsOff;
import welvorix.handsoff.network.ClientboundMarkResultPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ServerHelper {
    public static final class Network {
        private static final String VERSION = "1";

        private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
                new ResourceLocation(HandsOff.MOD_ID, "main"), () -> VERSION, VERSION::equals, VERSION::equals);

        public static void register() {
            CHANNEL.registerMessage(0, ClientboundMarkResultPacket.class, ClientboundMarkResultPacket::encode,
                    ClientboundMarkResultPacket::decode, ClientboundMarkResultPacket::handle);
        }

        public static void sendMarkResult(ServerPlayer player, BlockPos pos, ClientboundMarkResultPacket.Result result) {
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ClientboundMarkResultPacket(pos, result));
        }
    }
}
