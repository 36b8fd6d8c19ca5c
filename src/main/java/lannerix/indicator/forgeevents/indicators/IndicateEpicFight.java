/*
 * Adds Epic Fight attack labels to hits, using that mod's enriched event. The three checks are
 * independent, so one hit can show air slash, dash attack and innate skill labels together. Each
 * label has its own config toggle and its own random position. Air slashes reuse the critical
 * label's text and color.
 */
package lannerix.indicator.forgeevents.indicators;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;

import lannerix.indicator.config.IndicatorConfigCache;
import lannerix.indicator.forgeevents.EpicFightIndicatorEvent;
import lannerix.indicator.utilities.RenderAndColor;
import lannerix.sl.library.annotations.ErrorHandled;

import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class IndicateEpicFight
{
    private static final Component DashText = Component.translatable("indicator.text.ef.dash_attack");

    @SubscribeEvent
    @ErrorHandled
    public static void onIndicateEpicFight(EpicFightIndicatorEvent event)
    {
        if (!IndicatorConfigCache.IndicateCritic) return;
        LivingEntity targetEntity = event.getIndicatorEvent().getTargetEntity();
        Entity attackerEntity = event.getIndicatorEvent().getAttackerEntity();

        if(event.isAirSlash())
        {
            if (IndicatorConfigCache.IndicateAirSlash)
            {
                Vec3 pos = RenderAndColor.randomPosGeneratorHandler(targetEntity, attackerEntity);

                RenderAndColor.renderStatusHandler(targetEntity, pos, IndicateCritic.CriticText, 0xD2AD00);
            }

        }
        if(event.isDashAttack())
        {
            if (IndicatorConfigCache.IndicateDashAttack)
            {
                Vec3 pos = RenderAndColor.randomPosGeneratorHandler(targetEntity, attackerEntity);

                RenderAndColor.renderStatusHandler(targetEntity, pos, DashText, 0x6FA8DC);
            }
        }

        // A hit counts as innate only when the source carries the weapon innate tag and an attack
        // animation is playing, as the event decides.
        if(event.isInnateSkill())
        {
            if (IndicatorConfigCache.IndicateInnateAttack)
            {
                // The innate label is not fixed text: it is the translated name of whatever skill
                // is in the attacker's weapon innate slot at the time of this hit.
                PlayerPatch<?> playerPatch = event.getAttackerPatched();

                if (playerPatch != null)
                {
                    Vec3 pos = RenderAndColor.randomPosGeneratorHandler(targetEntity, attackerEntity);

                    RenderAndColor.renderStatusHandler(targetEntity, pos, Component.translatable(playerPatch.getSkill(SkillSlots.WEAPON_INNATE).getSkill().getTranslationKey()), 0xCC0000);
                }
            }
        }
    }
}
