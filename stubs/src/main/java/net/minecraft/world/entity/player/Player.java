// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<Component> shown = new ArrayList<>();

    protected Player(Level level) { super("player", level); }
    /**
     * Keeps the message in shown; Minecraft displays it on the client instead.
     */
    public void m_5661_(Component message, boolean actionBar) { shown.add(message); }
}
