// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import java.util.function.Supplier;

public interface Holder<T> extends Supplier<T> {
    T m_203334_();

    default T get() { return m_203334_(); }

    record Direct<T>(T m_203334_) implements Holder<T> {
    }
}
