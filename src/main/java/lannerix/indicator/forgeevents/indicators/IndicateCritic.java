package lannerix.indicator.forgeevents.indicators;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

import lannerix.indicator.config.IndicatorConfigCache;
import lannerix.indicator.utilities.RenderAndColor;
import lannerix.sl.library.annotations.ErrorHandled;

public class IndicateCritic
{
    public static final Component CriticText = Component.translatable("indicator.text.critic");

    /**
     * Runs on every CriticalHitEvent, after the other listeners. Only vanilla criticals that stay
     * critical, on living targets, get a label.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onIndicateCritic(CriticalHitEvent event)
    {
        criticalHitPayload(event);
    }

    @ErrorHandled
    private static void criticalHitPayload(CriticalHitEvent event)
    {
        if (!IndicatorConfigCache.IndicateCritic) return;

        // Criticals granted by other listeners, where vanilla conditions are not met, are not
        // shown, nor those that other listeners disable.
        if (event.isVanillaCritical() && event.isCriticalHit())
        {
            Entity targetEntity = event.getTarget();
            Entity attackerEntity = event.getEntity();

            // Non-living targets get no indicator, because the render helpers take a LivingEntity.
            if (targetEntity instanceof LivingEntity livingTarget)
            {
                Vec3 pos = RenderAndColor.randomPosGeneratorHandler(livingTarget, attackerEntity);

                RenderAndColor.renderStatusHandler(livingTarget, pos, CriticText, 0xD2AD00);
            }
        }
    }
}
