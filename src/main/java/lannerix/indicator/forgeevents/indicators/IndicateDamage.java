/*
 * Shows the final damage number above a damaged target, colored by damage source. Damage above the
 * execution threshold replaces the number with an Executed label. Otherwise the number is always
 * shown, and an Instakill label is added when the final damage reaches the target's maximum
 * health. Every label and number gets its own random position.
 */
package lannerix.indicator.forgeevents.indicators;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;

import lannerix.indicator.config.IndicatorConfigCache;
import lannerix.indicator.forgeevents.IndicatorEvent;
import lannerix.indicator.utilities.RenderAndColor;
import lannerix.sl.library.annotations.ErrorHandled;

public class IndicateDamage
{
    private static final Component Executed = Component.translatable("indicator.text.executed");

    private static final Component Instakill = Component.translatable("indicator.text.instakill");

    @SubscribeEvent
    @ErrorHandled
    public static void onIndicateDamage(IndicatorEvent event)
    {
        if(!IndicatorConfigCache.IndicateDamage) return;

        float damage = event.getEndDamage();
        LivingEntity targetEntity = event.getTargetEntity();
        Entity attackerEntity = event.getAttackerEntity();
        Component damageText = event.getEndDamageAsString();

        int color = RenderAndColor.getColor(event.getDamageSource());

        // Poison and wither get fixed colors that replace the source color, except for damage
        // whose message id is player.
        if(!event.isPlayer())
        {
            if (event.isPoison()) color = 0x18FF00;
            else if (event.isWither()) color = 0x0C0016;
        }

        if(damage > IndicatorEvent.EXECUTION_DAMAGE)
        {
            Vec3 pos = RenderAndColor.randomPosGeneratorHandler(targetEntity, attackerEntity);

            RenderAndColor.renderStatusHandler(targetEntity, pos, Executed, 0xB11226);
        }
        else
        {
            // For example, 25.0 damage on a target with 20 maximum health shows both the Instakill
            // label and "25.0".
            if(event.wasInstakill())
            {
                Vec3 pos = RenderAndColor.randomPosGeneratorHandler(targetEntity, attackerEntity);

                RenderAndColor.renderStatusHandler(targetEntity, pos, Instakill, 0xD57E4E);
            }

            Vec3 pos = RenderAndColor.randomPosGeneratorHandler(targetEntity, attackerEntity);

            RenderAndColor.renderDamageHandler(targetEntity, pos, damageText, color);
        }
    }
}
