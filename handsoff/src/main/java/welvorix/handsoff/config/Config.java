package welvorix.handsoff.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final Common COMMON = new Common(BUILDER);

    public static final ForgeConfigSpec COMMON_SPEC = BUILDER.build();

    public static final class Common {
        // When true, only the player who marked a block may unmark it.
        public final ForgeConfigSpec.BooleanValue lockToPlayer;

        private Common(ForgeConfigSpec.Builder builder) {
            lockToPlayer = builder.define("lockToPlayer", true);
        }
    }
}
