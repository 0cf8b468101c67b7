/*
 * Handles right-clicks on blocks at highest priority. When the player passes the m_6144_ check and
 * the held item's registry key equals minecraft:stick, the normal interaction is cancelled. Where
 * f_46443_ is false, the block marker item's m_7203_ is then called with the same level, player
 * and hand.
 */
package com.ixvivel.handsoffclaims;

import welvorix.handsoff.registry.Items;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "handsoff", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class StickCrouchClaimHandler {
    private static final ResourceLocation STICK_ID = new ResourceLocation("minecraft", "stick");

    private StickCrouchClaimHandler() {
    }

    // Sneak-right-clicking with a stick acts like using the block marker
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!event.getEntity().m_6144_()) {
            return;
        }
        ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(event.getItemStack().m_41720_());
        if (!STICK_ID.equals(itemId)) {
            return;
        }

        // Cancelling comes first, so the block's own use action does not run for this click.
        // SUCCESS is the result wherever f_46443_ is set; otherwise it is replaced by the result
        // the marker returns.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (!event.getLevel().f_46443_) {
            event.setCancellationResult(Items.BLOCK_MARKER.get()
                    .m_7203_(event.getLevel(), event.getEntity(), event.getHand())
                    .m_19089_());
        }
    }
}
