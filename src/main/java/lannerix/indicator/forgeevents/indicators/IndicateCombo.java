/*
 * Counts rapid player hits on each target, on the server side only, and shows a combo label once
 * six hits land in quick succession. The count and the game time of the last hit live in the
 * target's persistent data, so hits from any player on the same target add to one shared count.
 * Each hit within 30 ticks of the previous one adds one, and a longer gap restarts the count at
 * one. Reaching six renders the label and clears both keys, so the next hit starts over.
 */
package lannerix.indicator.forgeevents.indicators;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;

import lannerix.indicator.config.IndicatorConfigCache;
import lannerix.indicator.forgeevents.IndicatorEvent;
import lannerix.indicator.utilities.RenderAndColor;
import lannerix.sl.library.annotations.ErrorHandled;

public class IndicateCombo {

    private static final Component Combo = Component.translatable("indicator.text.combo");

    @SubscribeEvent
    @ErrorHandled
    public static void onIndicateCombo(IndicatorEvent event) {
        if (!IndicatorConfigCache.IndicateCombo) return;

        LivingEntity targetEntity = event.getTargetEntity();
        Entity attackerEntity = event.getAttackerEntity();
        Level level = targetEntity.level();

        if (level.isClientSide) return;

        if (attackerEntity instanceof Player attackerPlayer) {
            CompoundTag data = targetEntity.getPersistentData();

            long gameTime = level.getGameTime();

            // Missing keys read as 0, so a first hit has lastHitTime 0 and normally falls to the
            // else branch below with hits = 1.
            int hits = data.getInt("combo_hits");
            long lastHitTime = data.getLong("combo_last_hit");

            // Reset if too much time passed (more than 3 seconds since last hit)
            if (lastHitTime != 0 && gameTime - lastHitTime > 60) {
                data.remove("combo_hits");
                data.remove("combo_last_hit");
                hits = 1;
            }

            // Increase combo if within 1.5 seconds of last hit
            if (gameTime - lastHitTime <= 30) {
                hits++;
            } else {
                hits = 1;
            }

            data.putInt("combo_hits", hits);
            data.putLong("combo_last_hit", gameTime);

            // Render combo text if reached 6 hits
            if (hits >= 6) {
                Vec3 pos = RenderAndColor.randomPosGeneratorHandler(targetEntity, attackerPlayer);
                RenderAndColor.RenderText(
                        RenderAndColor.IndicatorType.STATUS,
                        targetEntity,
                        pos,
                        Combo,
                        0xFF4500,
                        IndicatorConfigCache.FadeTimeIndicatorRender,
                        IndicatorConfigCache.SizeIndicatorRender
                );

                data.remove("combo_hits");
                data.remove("combo_last_hit");
            }
        }
    }
}
