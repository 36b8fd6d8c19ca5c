/*
 * Turns each finished damage event into an IndicatorEvent, listening at lowest priority so that
 * higher-priority listeners have already run. When Epic Fight is present, its own IndicatorEvent
 * listener then wraps that event and posts an EpicFightIndicatorEvent, so one hit produces a
 * two-step chain on the same bus.
 */
package lannerix.indicator.forgeevents;

import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

import lannerix.indicator.DamageIndicatorStatusMod;
import lannerix.sl.library.annotations.ErrorHandled;

public class IndicatorEventRunner
{
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void SendIndicatorEvent(LivingDamageEvent.Post event)
    {
        livingDamagePayload(event);
    }

    @ErrorHandled
    private static void livingDamagePayload(LivingDamageEvent.Post event)
    {
        NeoForge.EVENT_BUS.post(new IndicatorEvent(event));
    }

    @SubscribeEvent
    @ErrorHandled
    public static void sendEpicFightIndicatorEvent(IndicatorEvent event)
    {
        if(DamageIndicatorStatusMod.existEpicFight)
        {
            NeoForge.EVENT_BUS.post(new EpicFightIndicatorEvent(event));
        }
    }
}
