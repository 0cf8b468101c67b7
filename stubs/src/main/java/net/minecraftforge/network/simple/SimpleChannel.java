// Stand-in for Forge's SimpleChannel: a message is encoded, decoded and handled on its player's client, in this process.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private final Map<Class<?>, Consumer<Object>> messages = new HashMap<>();

    /**
     * Index ignored; Forge uses it as the packet's discriminator.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, message -> {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buffer);
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buffer), () -> context);
        });
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        // Forge's send leaves this client field alone.
        Minecraft.m_91087_().f_91074_ = target.player();
        messages.get(message.getClass()).accept(message);
    }
}
