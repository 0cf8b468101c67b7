package welvorix.handsoff.network;

import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.network.NetworkEvent;

// Tells a player's client what came of marking the block at a position.
public record ClientboundMarkResultPacket(BlockPos pos, Result result) {
    public enum Result {
        MARKED, UNMARKED, MARKED_OTHER_PLAYER, INVALID
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.m_130068_(result);
    }

    public static ClientboundMarkResultPacket decode(FriendlyByteBuf buf) {
        return new ClientboundMarkResultPacket(buf.m_130135_(), buf.m_130066_(Result.class));
    }

    // Runs on the client: the result is shown on the action bar.
    public void handle(Supplier<NetworkEvent.Context> context) {
        context.get().enqueueWork(() -> Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237110_(
                "message.handsoff." + result.name().toLowerCase(Locale.ROOT), pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), true));
    }
}
