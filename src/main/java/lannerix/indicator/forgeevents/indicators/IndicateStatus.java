/*
 * Labels damage from status effects and environmental hazards on the target, based on the damage
 * event's message id. Four groups (poison, wither, punctures and burning) each have their own
 * config toggle and are checked independently. Every label matches a different message id, so at
 * most one label appears per damage event. Poison and wither labels also need the matching effect
 * on the target. The puncture and burning groups are skipped when the message id is player.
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

public class IndicateStatus {
    private static final Component Wither = Component.translatable("indicator.text.wither");

    private static final Component Poison = Component.translatable("indicator.text.poison");

    private static final Component SweetBerryBush = Component.translatable("indicator.text.sweetberrybush");

    private static final Component Thorns = Component.translatable("indicator.text.thorns");

    private static final Component Cactus = Component.translatable("indicator.text.cactus");

    private static final Component OnFire = Component.translatable("indicator.text.onfire");

    private static final Component InFire = Component.translatable("indicator.text.infire");

    private static final Component HotFloor = Component.translatable("indicator.text.hotfloor");

    private static final Component Lava = Component.translatable("indicator.text.lava");

    @SubscribeEvent
    @ErrorHandled
    public static void onStatusEvent(IndicatorEvent event)
    {
        LivingEntity target = event.getTargetEntity();
        Entity attackerEntity = event.getAttackerEntity();

        // Poison and wither use the same colors as the damage numbers drawn for those hits, so
        // each label matches its number.
        if (IndicatorConfigCache.IndicatePoison)
        {
            if (event.isPoison()) {
                // Every label here passes a null attacker to the position generator, except
                // thorns, which passes the entity the damage came from.
                Vec3 pos = RenderAndColor.randomPosGeneratorHandler(target, null);
                RenderAndColor.renderStatusHandler(target, pos, Poison, 0x18FF00);
            }
        }

        if (IndicatorConfigCache.IndicateWither)
        {
            if (event.isWither()) {
                Vec3 pos = RenderAndColor.randomPosGeneratorHandler(target, null);
                RenderAndColor.renderStatusHandler(target, pos, Wither, 0x0C0016);
            }
        }

        // Sweet berry bush, thorns and cactus all share this one toggle, just as the four fire
        // sources below share the burning toggle.
        if (IndicatorConfigCache.IndicatePunctures)
        {
            if (!event.isPlayer()) {
                if (event.isSweetBerryBush()) {
                    Vec3 pos = RenderAndColor.randomPosGeneratorHandler(target, null);
                    RenderAndColor.renderStatusHandler(target, pos, SweetBerryBush, 0xC2185B);
                }

                if (event.isThorns()) {
                    // In vanilla, thorns damage is caused by the wearer of the thorns armor, so
                    // the attacker here is that wearer.
                    Vec3 pos = RenderAndColor.randomPosGeneratorHandler(target, attackerEntity);
                    RenderAndColor.renderStatusHandler(target, pos, Thorns, 0x8F00FF);
                }

                if (event.isCactus()) {
                    Vec3 pos = RenderAndColor.randomPosGeneratorHandler(target, null);
                    RenderAndColor.renderStatusHandler(target, pos, Cactus, 0x388E3C);
                }
            }
        }

        if (IndicatorConfigCache.IndicateBurning)
        {
            if (!event.isPlayer()) {
                if (event.isOnFire()) {
                    Vec3 pos = RenderAndColor.randomPosGeneratorHandler(target, null);
                    RenderAndColor.renderStatusHandler(target, pos, OnFire, 0xFF6D00);
                }

                if (event.isInFire()) {
                    Vec3 pos = RenderAndColor.randomPosGeneratorHandler(target, null);
                    RenderAndColor.renderStatusHandler(target, pos, InFire, 0xFF5722);
                }

                if (event.isHotFloor()) {
                    Vec3 pos = RenderAndColor.randomPosGeneratorHandler(target, null);
                    RenderAndColor.renderStatusHandler(target, pos, HotFloor, 0xFF7043);
                }

                if (event.isLava()) {
                    Vec3 pos = RenderAndColor.randomPosGeneratorHandler(target, null);
                    RenderAndColor.renderStatusHandler(target, pos, Lava, 0xE65100);
                }
            }
        }
    }
}
