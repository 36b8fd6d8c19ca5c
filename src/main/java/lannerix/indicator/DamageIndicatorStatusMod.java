/*
 * Sets the mod up when it loads. The constructor adds a listener on the mod bus that fills the
 * config cache at common setup, passes this instance to SLLCore.CapabilityRun and registers the
 * common config spec. It then puts the indicator handler classes on the game event bus. Client
 * commands are registered only when the logical client side is valid. registerEpicFight is never
 * called inside this class; it carries a CompatibilityRun annotation for the epicfight mod at
 * version >=20.12.0.
 */
package lannerix.indicator;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

import lannerix.indicator.commands.IndicatorClientCommands;
import lannerix.indicator.config.IndicatorConfig;
import lannerix.indicator.config.IndicatorConfigCache;
import lannerix.indicator.forgeevents.IndicatorEventRunner;
import lannerix.indicator.forgeevents.indicators.IndicateCombo;
import lannerix.indicator.forgeevents.indicators.IndicateCritic;
import lannerix.indicator.forgeevents.indicators.IndicateDamage;
import lannerix.indicator.forgeevents.indicators.IndicateEpicFight;
import lannerix.indicator.forgeevents.indicators.IndicateStatus;
import lannerix.sl.library.SLLCore;
import lannerix.sl.library.annotations.CompatibilityRun;
import lannerix.sl.library.execution.policy.LogicalPolicy;

@Mod(DamageIndicatorStatusMod.MODID)
public class DamageIndicatorStatusMod {
    public static final String MODID = "damage_indicator_status";
    /**
     * Stays false until registerEpicFight runs. Code elsewhere can branch on it without loading Epic
     * Fight classes.
     */
    public static boolean existEpicFight = false;

    public DamageIndicatorStatusMod(IEventBus modEventBus, ModContainer container) {
        // Until common setup fires this listener, every IndicatorConfigCache field keeps its Java
        // default (null, false or 0), so handlers that run earlier see those defaults rather than
        // config values.
        modEventBus.addListener(this::updateConfigCache);

        SLLCore.CapabilityRun(this,"Damage Indicator & Status");

        // Initialized the configs
        container.registerConfig(ModConfig.Type.COMMON, IndicatorConfig.COMMON_CONFIG);

        // Event handlers
        NeoForge.EVENT_BUS.register(IndicatorEventRunner.class);
        // Each class is registered as a class object, so only its static @SubscribeEvent methods
        // receive events.
        NeoForge.EVENT_BUS.register(IndicateCritic.class);
        NeoForge.EVENT_BUS.register(IndicateCombo.class);
        NeoForge.EVENT_BUS.register(IndicateDamage.class);
        NeoForge.EVENT_BUS.register(IndicateStatus.class);

        // Only runs on the logical client side, because the commands class is marked client-only.
        if (LogicalPolicy.LOGICAL_CLIENT.isValidSide()) {
            registerClientCommands();
        }
    }

    /**
     * A method of its own, so the client-only commands class is referenced only from code that
     * runs after the side check has passed.
     */
    private void registerClientCommands() {
        NeoForge.EVENT_BUS.register(IndicatorClientCommands.class);
    }

    @SubscribeEvent
    public void updateConfigCache(FMLCommonSetupEvent event) {
        IndicatorConfigCache.updateCachedValues();
    }

    @CompatibilityRun(modid = "epicfight", version = ">=20.12.0")
    private void registerEpicFight(){
        // The Epic Fight handler is added to the same game bus as the base indicators, but only
        // along this annotated path.
        NeoForge.EVENT_BUS.register(IndicateEpicFight.class);
        existEpicFight = true;
    }

    /**
     * Who receives particle packets. The config comments describe the values as nearby players
     * except the source, the source plus nearby players, or everyone on the server.
     */
    public enum NetworkHandler {
        OTHERS,
        SELF_AND_OTHERS,
        EVERYONE
    }
}
