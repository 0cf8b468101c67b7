// Stand-in for Minecraft's Tag.
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
    int f_178203_ = 10;
}
