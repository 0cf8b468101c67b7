// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.util.function.Supplier;

public class ForgeConfigSpec {
    public static class Builder {
        /**
         * Unlike Forge's builder, this stub ignores the path.
         */
        public BooleanValue define(String path, boolean defaultValue) { return new BooleanValue(defaultValue); }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
    }

    public static class BooleanValue implements Supplier<Boolean> {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        @Override
        public Boolean get() { return value; }
        public void set(Boolean value) { this.value = value; }
    }
}
