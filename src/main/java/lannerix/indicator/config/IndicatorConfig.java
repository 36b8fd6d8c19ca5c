/*
 * Declares the mod's common config as static value handles, all built in one static initializer
 * from a single ModConfigSpec.Builder. Each push opens a named section and its matching pop closes
 * it, grouping entries into core policy, particle lifespan and size, network targets, caused and
 * uncaused particle geometry, base indicators and Epic Fight indicators. COMMON_CONFIG is built
 * last and registered by the mod constructor. Values are read with get(), and IndicatorConfigCache
 * copies most of them into plain fields.
 */
package lannerix.indicator.config;

import java.util.EnumSet;

import net.neoforged.neoforge.common.ModConfigSpec;

import lannerix.indicator.DamageIndicatorStatusMod;
import lannerix.sl.library.execution.policy.ExecutionPolicy;

public class IndicatorConfig {
    public static final ModConfigSpec COMMON_CONFIG;
    /**
     * Error-handling policy for the indicator runner, RESIST by default. It is read live through
     * getIndicatorAndStatusErrorHandler rather than cached.
     */
    public static final ModConfigSpec.EnumValue<ExecutionPolicy> RUNNER_METHOD;
    /**
     * Particle lifespans are ints in ticks; sizes are doubles that the cache narrows to float.
     */
    public static final ModConfigSpec.IntValue FADE_TIME_DAMAGE_RENDER;
    public static final ModConfigSpec.DoubleValue SIZE_DAMAGE_RENDER;
    public static final ModConfigSpec.IntValue FADE_TIME_INDICATOR_RENDER;
    public static final ModConfigSpec.DoubleValue SIZE_INDICATOR_RENDER;
    /**
     * The two targets have different defaults: damage goes to OTHERS and status to
     * SELF_AND_OTHERS.
     */
    public static final ModConfigSpec.EnumValue<DamageIndicatorStatusMod.NetworkHandler> NET_MOD_METHOD_DAMAGE;
    public static final ModConfigSpec.EnumValue<DamageIndicatorStatusMod.NetworkHandler> NET_MOD_METHOD_STATUS;
    /**
     * Using the formula in its config comment on a 0.6 by 0.6 hitbox: s = 0.6, r0 = 0.3 × √2 ≈
     * 0.424, and a multiplier of 1.2 gives r ≈ 0.509.
     */
    public static final ModConfigSpec.DoubleValue CAUSED_BASE_RADIUS_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue CAUSED_VERTICAL_SPREAD;
    public static final ModConfigSpec.DoubleValue CAUSED_HORIZONTAL_SPREAD;
    /**
     * The uncaused values may go down to 0.0, while the caused values bottom out at 0.5 for the
     * radius and 0.1 for the spreads.
     */
    public static final ModConfigSpec.DoubleValue UNCAUSED_BASE_RADIUS_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue UNCAUSED_VERTICAL_SPREAD;
    public static final ModConfigSpec.DoubleValue UNCAUSED_HORIZONTAL_SPREAD;
    public static final ModConfigSpec.BooleanValue INDICATE_DAMAGE;
    public static final ModConfigSpec.BooleanValue INDICATE_POISON;
    public static final ModConfigSpec.BooleanValue INDICATE_WITHER;
    public static final ModConfigSpec.BooleanValue INDICATE_COMBO;
    public static final ModConfigSpec.BooleanValue INDICATE_CRITIC;
    public static final ModConfigSpec.BooleanValue INDICATE_PUNCTURES;
    public static final ModConfigSpec.BooleanValue INDICATE_BURNING;
    public static final ModConfigSpec.BooleanValue INDICATE_AIR_SLASH;
    public static final ModConfigSpec.BooleanValue INDICATE_DASH_ATTACK;
    public static final ModConfigSpec.BooleanValue INDICATE_INNATE_ATTACK;

    static {
        // Every push must be matched by a pop before the next section starts. A missing pop nests
        // later entries under the previous section and changes their paths in the config file.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("Damage Indicate & Status - Core");

        // defineEnum keeps the enum type, so the file must hold one of the ExecutionPolicy
        // constant names.
        RUNNER_METHOD = builder
                .comment("Determine how the Damage Indicator & Status will run of your instance.\n\n" +
                        "RESIST: Catches errors, preventing the game from closing if an error occurs. It does not provide any debugging data.\n\n" +
                        "ABORT: Closes the game immediately upon an error. The closure is immediate and provides debugging data.")
                .defineEnum("indicatorAndStatusRunnerMethod",
                        ExecutionPolicy.RESIST);

        builder.pop();

        // Particles configs
        builder.push("Damage Indicate & Status - Particle Configs");

        // Default 40 ticks, bounded to 20..160 by defineInRange.
        FADE_TIME_DAMAGE_RENDER = builder
                .comment("Lifespan of the text particle that will render the damage caused\n" +
                        "Time in ticks, recommended 40")
                .defineInRange("FadeTimeTextDamageRender", 40, 20, 160);

        SIZE_DAMAGE_RENDER = builder
                .comment("Size of the generated particles")
                .defineInRange("SizeTextDamageRender", 1.0, 0.5, 10.0);

        // The default of 20 sits on the lower bound, so indicator text cannot be configured to
        // last shorter than damage text's minimum.
        FADE_TIME_INDICATOR_RENDER = builder
                .comment("Lifespan of the text particle that will render the current state of the entity or the type of\ndamage caused by sources outside the player\nTime in ticks, recommended 20")
                .defineInRange("FadeTimeTextIndicatorRender", 20, 20, 160);

        // Same 0.5..10.0 bounds and 1.0 default as the damage text size, but a separate key, so
        // the two scale independently.
        SIZE_INDICATOR_RENDER = builder
                .comment("Size of the generated particles")
                .defineInRange("SizeTextIndicatorRender", 1.0, 0.5, 10.0);

        builder.pop();

        builder.push("Damage Indicate & Status - Packed Target");
        // Passing EnumSet.allOf makes all three NetworkHandler constants acceptable; narrowing
        // that set would make the spec reject the omitted ones.
        NET_MOD_METHOD_DAMAGE = builder
                .comment("Who should see damage particles.", "OTHERS - Nearby players except yourself.", "SELF_AND_OTHERS - You and nearby players.", "EVERYONE - All players on the server.")
                .defineEnum("netMethodForDamage", DamageIndicatorStatusMod.NetworkHandler.OTHERS, EnumSet.allOf(DamageIndicatorStatusMod.NetworkHandler.class));

        NET_MOD_METHOD_STATUS = builder
                .comment("Who should see status particles.", "OTHERS - Nearby players except yourself.", "SELF_AND_OTHERS - You and nearby players.", "EVERYONE - All entities on the server.")
                .defineEnum("netMethodForStatus", DamageIndicatorStatusMod.NetworkHandler.SELF_AND_OTHERS, EnumSet.allOf(DamageIndicatorStatusMod.NetworkHandler.class));

        builder.pop();

        builder.push("Caused Particles Parameters");

        // Default 1 with bounds 0.5..3. The int literals widen to double for this DoubleValue.
        CAUSED_BASE_RADIUS_MULTIPLIER = builder.comment(" Base radius multiplier for caused particle cylinders. Controls how wide the effect spreads around the entity.\n" +
                        " CAUSED_BASE_RADIUS_MULTIPLIER\n  \n" +
                        " Defines the base radius of the cylindrical distribution (XZ plane).\n  \n" +
                        " Steps:\n" +
                        " 1) Project the entity hitbox onto XZ.\n" +
                        " 2) Enclose it in a square: s = max(widthX, depthZ).\n" +
                        " 3) Circumscribe a circle: r0 = (s / 2) * √2.\n" + " 4) Apply multiplier: r = r0 * CAUSED_BASE_RADIUS_MULTIPLIER.\n" +
                        "  \n The resulting cylinder (radius r, height = entity Y)\n" +
                        " defines the base area where particles are distributed.\n" +
                        "  \n Heuristics:\n" +
                        " - < 1.0 → tighter than hitbox\n" +
                        " - = 1.0 → circumscribed circle\n" +
                        " - > 1.0 → extended outward\n" +
                        "  \n Recommended: 1.2\n")
                .defineInRange("causedBaseRadiusMultiplier", 1, 0.5, 3);

        // Bounded to 0.1..5 with default 0.8. The 0.1 minimum keeps some vertical spread in place.
        CAUSED_VERTICAL_SPREAD = builder.comment("Vertical expansion of the caused particle beam." +
                "CAUSED_VERTICAL_SPREAD\n" +
                "\n Expands the particle beam vertically.\n" +
                "\n Without spread, particles would form a single line\n" +
                " toward the attacker. Increasing this value transforms\n" +
                " that line into a vertical surface, thickening the effect.\n" +
                "\n Recommended: 0.8")
                .defineInRange("causedVerticalSpread", 0.8, 0.1, 5);

        // Same 0.1..5 bounds and 0.8 default as the vertical spread, but stored under its own key.
        CAUSED_HORIZONTAL_SPREAD = builder.comment("Horizontal expansion (XZ) of the caused particle beam. " +
                "CAUSED_HORIZONTAL_SPREAD\n" +
                "\n Controls horizontal deviation on the XZ plane\n" +
                " relative to the beam direction.\n" +
                "\n Higher values widen the beam left/right,\n" +
                " increasing perceived impact width.\n" +
                "\n Recommended: 1.0")
                .defineInRange("causedHorizontalSpread", 0.8, 0.1, 5);

        builder.pop();

        builder.push("Uncaused Particles Parameters");

        // The file key is "uncausedRatioMultiplier", not the field name. The key is what is
        // stored, so renaming it leaves existing values unread and they fall back to the 0.9
        // default.
        UNCAUSED_BASE_RADIUS_MULTIPLIER = builder
                .comment("Global radius multiplier for uncaused particle distribution.\n Defines how large the probability cloud is. UNCAUSED_RATIO_MULTIPLIER\n" +
                        "\n Controls the overall size of the probability cloud where uncaused\n particles are generated.\n" +
                        "\n This value acts as a global radius multiplier applied to the base\n distribution area.\n" +
                        "\n Heuristics:\n" +
                        " - < 1.0 → tighter cluster\n" +
                        " - = 1.0 → default density\n" +
                        " - > 1.0 → wider dispersion\n" +
                        "\n Recommended: 1.0")
                .defineInRange("uncausedRatioMultiplier", 0.9, 0.0, 2.0);

        // Bounded to 0.0..2 with default 0.5. The config comment describes the spread as centered
        // at half the reference height.
        UNCAUSED_VERTICAL_SPREAD = builder.comment("Vertical dispersion factor for uncaused particles.\n Controls how far particles can spread upward and downward. UNCAUSED_VERTICAL_SPREAD\n" +
                        "\n Defines how far particles may deviate vertically (Y axis)\n" +
                        " from the center of the probability cloud.\n" +
                        "\n The spread is centered around Y/2 of the reference position,\n allowing symmetric upward and downward dispersion.\n" +
                        "\n Recommended: 0.3")
                .defineInRange("uncausedVerticalSpread", 0.5, 0.0, 2);

        UNCAUSED_HORIZONTAL_SPREAD = builder.comment("Horizontal dispersion factor (XZ plane) for uncaused particles. UNCAUSED_HORIZONTAL_SPREAD\n" +
                        "\n Controls horizontal dispersion on the XZ plane.\n" +
                        " Higher values allow particles to drift further\n from the center horizontally.\n" + "\n Recommended: 1.0")
                .defineInRange("uncausedHorizontalSpread", 0.5, 0.0, 2);

        builder.pop();

        builder.push("Damage Indicate & Status - Base Indicators");
        // Each key string is written exactly as given, including the capital R in
        // "RenderIndicatePunctures". Changing a key stops existing files from supplying that
        // value.
        INDICATE_DAMAGE = builder.comment("Render text particles, in order to show the damage an entity receives").define("renderDamageIndicator", true);

        INDICATE_POISON = builder.comment("Render text particles, in order to show that the entity is being 'Poisoned'").define("renderPoisonIndicator", true);

        INDICATE_WITHER = builder.comment("Render text particles, in order to show that the entity is being 'Withered'").define("renderWitherIndicator", true);

        INDICATE_COMBO = builder.comment("Render text particles, in order to show that the entity has received a combo, that is, several\nsuccessive attacks in a certain time").define("renderComboIndicator", true);

        INDICATE_CRITIC = builder.comment("Render text particles, in order to show that the entity has received a critical hit").define("renderCriticIndicator", true);

        INDICATE_PUNCTURES = builder.comment("Render text particles, in order to demonstrate that the entity has received a puncture").define("RenderIndicatePunctures", true);

        INDICATE_BURNING = builder.comment("Render text particles, in order to demonstrate that the entity is burning or receiving fire-type damage").define("renderIndicateBurning", true);

        builder.pop();

        builder.push("Damage Indicate & Status - Epic Fight Indicators ");
        // These three toggles sit in their own section; the Epic Fight handler is registered only
        // through the annotated registerEpicFight.
        INDICATE_AIR_SLASH = builder.comment("Rendering text when doing an Air Slash").define("renderAirSlashText", true);

        INDICATE_DASH_ATTACK = builder.comment("Rendering text when doing a Dash Attack").define("renderDashAttackText", true);

        // The only toggle that defaults to false.
        INDICATE_INNATE_ATTACK = builder.comment("Rendering text when doing an Innate Skill").define("renderInnateAttackText", false);
        builder.pop();

        // Must come after every define call. The final field has to be assigned inside this static
        // block, and the mod constructor registers it.
        COMMON_CONFIG = builder.build();
    }
}
