/*
 * Drives the mod through IndicatorExample.hurt and posts on the NeoForge bus, then reads the text
 * particle packets queued on each ServerPlayer's connection to see what the mod sent. Most damage
 * comes from alex, so steve is the nearby other player who sees damage numbers under the default
 * OTHERS setting. Tests set IndicatorConfigCache fields directly, and resetCache calls
 * updateCachedValues after each test so the next one starts from the config's values. The mod is
 * loaded once for the class, after the config is deleted so defaults apply.
 */
package lannerix.indicator;

import static example.IndicatorExample.DISPATCHER;
import static example.IndicatorExample.hurt;
import static example.IndicatorExample.source;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.IndicatorExample;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

import lannerix.indicator.DamageIndicatorStatusMod.NetworkHandler;
import lannerix.indicator.config.IndicatorConfig;
import lannerix.indicator.config.IndicatorConfigCache;
import lannerix.sl.library.network.particle.STCTextParticlePacket;

import yesman.epicfight.api.animation.types.AirSlashAnimation;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.DashAttackAnimation;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;

/** The mod loaded on a client with Epic Fight 20.12.0, in a server level with two players and a zombie. */
class IndicatorJobsTest {
    /**
     * Relative to the working directory; the other two test classes import this path, so all three
     * work on the same file.
     */
    static final Path CONFIG = Path.of("config/damage_indicator_status-common.toml");

    /**
     * JUnit makes a new instance per test, so every test gets its own level with fresh gameTime
     * and players with empty connections; only static mod and cache state carry over.
     */
    final ServerLevel level = new ServerLevel();
    final ServerPlayer alex = new ServerPlayer(level, new Vec3(0, 64, 0));
    final ServerPlayer steve = new ServerPlayer(level, new Vec3(0, 64, 5));
    /**
     * The 0.6 and 2 match the width and height behind the position test's numbers, and 20 is the
     * health at which a hit counts as an instakill.
     */
    final LivingEntity zombie = new LivingEntity(level, new Vec3(5, 64, 0), 0.6f, 2, 20);

    @BeforeAll
    static void load() throws Exception {
        // Deleting first makes the mod write defaults, whatever another test class left behind.
        Files.deleteIfExists(CONFIG);
        // 20.12.0 is exactly the lowest version a ">=20.12.0" check accepts, because the
        // part-by-part compare returns 0.
        IndicatorExample.start(Dist.CLIENT, "20.12.0");
    }

    @AfterEach
    void resetCache() {
        IndicatorConfigCache.updateCachedValues();
    }

    /**
     * Drains the queue: payloads are cast, then the connection is cleared, so each call sees only
     * packets sent since the last one. A payload of any other type would throw ClassCastException.
     */
    static List<STCTextParticlePacket> packets(ServerPlayer player) {
        List<STCTextParticlePacket> packets = player.connection.stream().map(STCTextParticlePacket.class::cast).toList();
        player.connection.clear();
        return packets;
    }

    /**
     * Translatable labels come out as their keys here, which is what the assertions compare.
     */
    static List<String> texts(ServerPlayer player) {
        return packets(player).stream().map(packet -> packet.text().getString()).toList();
    }

    /**
     * A player-attack source with msgId "player", which the mod colours white.
     */
    DamageSource hit(Entity attacker) {
        return source(DamageTypes.PLAYER_ATTACK, "player", attacker);
    }

    @Test
    void loadingCopiesTheConfigAndRegistersTheClientAndEpicFightParts() {
        assertTrue(DamageIndicatorStatusMod.existEpicFight);
        assertEquals(NetworkHandler.OTHERS, IndicatorConfigCache.NetMethodDamage);
        assertEquals(40, IndicatorConfigCache.TimeDamageRender);
        // Default uncaused radius multiplier.
        assertEquals(0.9, IndicatorConfigCache.UncausedBaseRadiusMultiplier);
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    void damageNumberIsColouredByType() {
        hurt(zombie, hit(alex), 4.56f);
        STCTextParticlePacket number = packets(steve).getFirst();
        // 4.56 is shown to one decimal place, rounding to 4.6.
        assertEquals(Component.literal("4.6"), number.text());
        assertEquals(0xFFFFFF, number.color());
        // 40 ticks is TimeDamageRender's default.
        assertEquals(40, number.lifeTime());
        assertEquals(1.0f, number.size());

        hurt(zombie, source(DamageTypes.LAVA, "lava", null), 4);
        assertEquals(0xE65100, packets(steve).getFirst().color());

        zombie.addEffect(MobEffects.POISON);
        hurt(zombie, source(DamageTypes.MAGIC, "magic", null), 1);
        // With poison on the target, magic damage turns green.
        assertEquals(0x18FF00, packets(steve).getFirst().color());
        hurt(zombie, hit(alex), 1);
        // The colour follows the damage, not the effect: a player attack on the same poisoned
        // zombie is still white.
        assertEquals(0xFFFFFF, packets(steve).getFirst().color());

        LivingEntity withered = new LivingEntity(level, new Vec3(0, 64, 0), 0.6f, 2, 20);
        withered.addEffect(MobEffects.WITHER);
        // This size applies to the status label only.
        IndicatorConfigCache.SizeIndicatorRender = 2;
        hurt(withered, source(DamageTypes.WITHER, "wither", null), 1);
        List<STCTextParticlePacket> numberAndLabel = packets(steve);
        assertEquals(0x0C0016, numberAndLabel.get(0).color());
        // The damage number keeps lifetime 40 and size 1.0, while the wither label lasts 20 ticks
        // at the size set above.
        assertEquals(List.of(40, 1.0f, 20, 2.0f), List.of(numberAndLabel.get(0).lifeTime(), numberAndLabel.get(0).size(),
                numberAndLabel.get(1).lifeTime(), numberAndLabel.get(1).size()));
    }

    @Test
    void positionUsesCausedSpreadWithAnAttackerAndUncausedWithout() {
        // Half the 0.6 width times sqrt 2 gives the circle around the box, about 0.424.
        double radius = 0.3 * Math.sqrt(2);
        IndicatorConfigCache.CausedBaseRadiusMultiplier = 3.0;
        hurt(zombie, hit(alex), 1);
        // Alex stands at x 0 in line with the zombie, so the point lies toward him at angle pi: x
        // = 5 - 3 * 0.424 = 3.727. Sideways spread moves only z, so only x is checked.
        assertEquals(5 - 3 * radius, packets(steve).getFirst().x(), 1e-6);

        IndicatorConfigCache.UncausedBaseRadiusMultiplier = 2.0;
        IndicatorConfigCache.UncausedHorizontalSpread = 0.0;
        IndicatorConfigCache.UncausedVerticalSpread = 0.0;
        // With no attacker the angle is random, but with zero spread the horizontal distance is
        // exactly 2 * 0.424 = 0.849. The height is 64 plus half of 2, giving 65.
        hurt(zombie, source(DamageTypes.FALL, "fall", null), 1);
        STCTextParticlePacket number = packets(steve).getFirst();
        assertEquals(2 * radius, Math.hypot(number.x() - 5, number.z()), 1e-6);
        assertEquals(65, number.y(), 1e-6);
    }

    @Test
    void executedAboveHalfAMillionAndInstakillFromMaxHealth() {
        // Above 500000 the mod sends only the executed label and no number.
        hurt(zombie, hit(alex), 500_001);
        assertEquals(List.of("indicator.text.executed"), texts(steve));
        hurt(zombie, hit(alex), 500_000);
        assertEquals(List.of("indicator.text.instakill", "500000.0"), texts(steve));
        // 20 still counts as an instakill even though health is already far below zero, so the
        // check uses the full 20 health, not current health.
        hurt(zombie, hit(alex), 20);
        assertEquals(List.of("indicator.text.instakill", "20.0"), texts(steve));
        hurt(zombie, hit(alex), 19.9f);
        // Only four hits at the same gameTime, fewer than six, so no combo label appears.
        assertEquals(List.of("19.9"), texts(steve));
    }

    /**
     * msgId picks the label, label is the key suffix expected, and toggle sets the switch that
     * governs it. Several statuses share IndicatePunctures or IndicateBurning.
     */
    record Status(String msgId, String label, int color, Consumer<Boolean> toggle) {
    }

    @Test
    void eachStatusShowsItsLabelBehindItsOwnSwitch() {
        // Eighteen hits at one gameTime would otherwise add combo labels.
        IndicatorConfigCache.IndicateCombo = false;
        // The poison and wither labels need these effects on the target, as the final check shows.
        zombie.addEffect(MobEffects.POISON);
        zombie.addEffect(MobEffects.WITHER);
        for (Status status : List.of(
                new Status("magic", "poison", 0x18FF00, on -> IndicatorConfigCache.IndicatePoison = on),
                new Status("wither", "wither", 0x0C0016, on -> IndicatorConfigCache.IndicateWither = on),
                new Status("sweetBerryBush", "sweetberrybush", 0xC2185B, on -> IndicatorConfigCache.IndicatePunctures = on),
                new Status("thorns", "thorns", 0x8F00FF, on -> IndicatorConfigCache.IndicatePunctures = on),
                new Status("cactus", "cactus", 0x388E3C, on -> IndicatorConfigCache.IndicatePunctures = on),
                new Status("onFire", "onfire", 0xFF6D00, on -> IndicatorConfigCache.IndicateBurning = on),
                new Status("inFire", "infire", 0xFF5722, on -> IndicatorConfigCache.IndicateBurning = on),
                new Status("hotFloor", "hotfloor", 0xFF7043, on -> IndicatorConfigCache.IndicateBurning = on),
                new Status("lava", "lava", 0xE65100, on -> IndicatorConfigCache.IndicateBurning = on))) {
            // The type is FALL for each status, so the label comes from the msgId alone. Alex as
            // the attacker makes the number visible to steve.
            hurt(zombie, source(DamageTypes.FALL, status.msgId(), alex), 1);
            // The label follows the number.
            STCTextParticlePacket label = packets(steve).get(1);
            assertEquals(Component.translatable("indicator.text." + status.label()), label.text());
            assertEquals(status.color(), label.color());

            status.toggle().accept(false);
            hurt(zombie, source(DamageTypes.FALL, status.msgId(), alex), 1);
            assertEquals(List.of("1.0"), texts(steve), status.msgId());
            // Switched back on because later statuses share the same switch.
            status.toggle().accept(true);
        }
        hurt(zombie, source(DamageTypes.MAGIC, "magic", null), 1);
        hurt(new LivingEntity(level, new Vec3(0, 64, 0), 0.6f, 2, 20), source(DamageTypes.MAGIC, "magic", null), 1);
        // Only the poisoned zombie gets the poison label; the fresh entity without the effect gets
        // just its number.
        assertEquals(List.of("1.0", "indicator.text.poison", "1.0"), texts(steve));
    }

    @Test
    void comboOnTheSixthQuickHitThenTheCountStartsAgain() {
        for (int hit = 1; hit <= 12; hit++) {
            // 30 ticks apart still counts as a quick hit, so hits 6 and 12 show combo and the
            // count restarts after each.
            level.gameTime += 30;
            hurt(zombie, hit(alex), 1);
            assertEquals(hit % 6 == 0, texts(steve).contains("indicator.text.combo"), "hit " + hit);
        }
        for (int hit = 1; hit <= 6; hit++) {
            // A 31-tick gap before the sixth hit breaks the chain, so no combo appears among these
            // six.
            level.gameTime += hit == 6 ? 31 : 30;
            hurt(zombie, hit(alex), 1);
        }
        assertTrue(texts(steve).stream().noneMatch("indicator.text.combo"::equals));
    }

    @Test
    void criticalOnlyForVanillaCriticalsOnLivingServerTargets() {
        // Steve gets the critical label because the default status setting includes nearby others.
        NeoForge.EVENT_BUS.post(new CriticalHitEvent(alex, zombie, true));
        STCTextParticlePacket label = packets(steve).getFirst();
        assertEquals(Component.translatable("indicator.text.critic"), label.text());
        assertEquals(0xD2AD00, label.color());

        // With every player receiving, an empty result below can only mean no label was sent.
        IndicatorConfigCache.NetMethodStatus = NetworkHandler.EVERYONE;
        NeoForge.EVENT_BUS.post(new CriticalHitEvent(alex, zombie, false));
        NeoForge.EVENT_BUS.post(new CriticalHitEvent(alex, new Entity(level, new Vec3(1, 64, 0), 1, 1), true));
        // A living target in a plain Level, not a ServerLevel.
        NeoForge.EVENT_BUS.post(new CriticalHitEvent(alex, new LivingEntity(new Level(true), new Vec3(1, 64, 0), 1, 1, 20), true));
        // This listener clears the critical flag, and no label is expected afterward. It stays on
        // the global bus after this test, and it is the only test here that posts
        // CriticalHitEvent.
        NeoForge.EVENT_BUS.addListener((CriticalHitEvent event) -> event.setCriticalHit(false));
        NeoForge.EVENT_BUS.post(new CriticalHitEvent(alex, zombie, true));
        assertEquals(List.of(), texts(steve));
    }

    @Test
    void epicFightLabelsForAirSlashDashAttackAndInnateSkill() {
        // Seven hits at one gameTime would otherwise reach a combo.
        IndicatorConfigCache.IndicateCombo = false;
        PlayerPatch<ServerPlayer> patch = new PlayerPatch<>(alex);
        patch.skills.put(SkillSlots.WEAPON_INNATE, "skill.epicfight.sweeping_edge");
        Holder<DamageType> type = new Holder<>(new DamageType("player"), DamageTypes.PLAYER_ATTACK);
        DamageSource innate = new EpicFightDamageSource(type, alex, Set.of(EpicFightDamageTypeTags.WEAPON_INNATE));
        DamageSource plain = new EpicFightDamageSource(type, alex, Set.of());

        patch.getServerAnimator().animationPlayer.playing = new AirSlashAnimation();
        hurt(zombie, plain, 1);
        // An air slash is labelled as a critical, not with a key of its own.
        assertEquals(List.of("indicator.text.critic", "1.0"), texts(steve));
        patch.getServerAnimator().animationPlayer.playing = new DashAttackAnimation();
        hurt(zombie, plain, 1);
        assertEquals(List.of("indicator.text.ef.dash_attack", "1.0"), texts(steve));

        patch.getServerAnimator().animationPlayer.playing = new AttackAnimation();
        hurt(zombie, innate, 1);
        // The innate label is off by default, so only the number shows.
        assertEquals(List.of("1.0"), texts(steve));
        IndicatorConfigCache.IndicateInnateAttack = true;
        hurt(zombie, innate, 1);
        // The label is the skill name stored in alex's WEAPON_INNATE slot.
        assertEquals(List.of("skill.epicfight.sweeping_edge", "1.0"), texts(steve));
        hurt(zombie, plain, 1);
        // Without the WEAPON_INNATE tag there is no innate label.
        assertEquals(List.of("1.0"), texts(steve));

        IndicatorConfigCache.IndicateCritic = false;
        hurt(zombie, innate, 1);
        // The innate label also needs IndicateCritic.
        assertEquals(List.of("1.0"), texts(steve));
    }

    @Test
    void netMethodsChooseWhoSees() {
        // A player in a different ServerLevel, used to see what crosses levels.
        ServerPlayer elsewhere = new ServerPlayer(new ServerLevel(), new Vec3(0, 64, 0));
        hurt(alex, source(DamageTypes.ON_FIRE, "onFire", null), 1);
        // Under OTHERS alex gets no number for his own damage, but the default status setting
        // still sends him the label.
        assertEquals(List.of("indicator.text.onfire"), texts(alex));
        assertEquals(List.of("1.0", "indicator.text.onfire"), texts(steve));
        // Nothing is sent to the other level.
        assertEquals(List.of(), texts(elsewhere));

        IndicatorConfigCache.NetMethodDamage = NetworkHandler.EVERYONE;
        hurt(alex, hit(steve), 1);
        // EVERYONE reaches the player in the other level too.
        assertEquals(List.of("1.0"), texts(elsewhere));
        assertEquals(List.of("1.0"), texts(alex));
    }

    @Test
    void reloadCommandRereadsTheConfigForTheLocalPlayer() {
        // This changes the stored config value only; the cache keeps true until it is reread.
        IndicatorConfig.INDICATE_COMBO.set(false);
        try {
            Minecraft.getInstance().player = null;
            // With no local player the command returns 0 and leaves the cache alone. It exists
            // only because start on the client posted RegisterClientCommandsEvent to DISPATCHER.
            assertEquals(0, DISPATCHER.execute("sl dependent indicator reload-config", new CommandSourceStack()));
            assertTrue(IndicatorConfigCache.IndicateCombo);

            LocalPlayer player = new LocalPlayer(new Level(true), new Vec3(0, 64, 0));
            Minecraft.getInstance().player = player;
            assertEquals(1, DISPATCHER.execute("sl dependent indicator reload-config", new CommandSourceStack()));
            assertEquals(List.of(Component.literal("Reassigning configuration!"), Component.literal("Done!")), player.messages);
            assertEquals(false, IndicatorConfigCache.IndicateCombo);
        } finally {
            // Restored so later tests and resetCache read the default again.
            IndicatorConfig.INDICATE_COMBO.set(true);
        }
    }
}
