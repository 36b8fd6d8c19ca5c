/*
 * Picks an RGB color for each damage type and sends floating text indicators from the server to
 * clients. A static table keyed by damage-type id supplies colors for a DamageSource or key, with
 * white as the fallback. The two handler methods fill in lifetime and size from
 * IndicatorConfigCache and hand off to RenderText, which chooses the recipients from the
 * configured method for that indicator kind and sends an STCTextParticlePacket.
 * randomPosGeneratorHandler gives the spawn position, picking one of two spread setting groups by
 * whether an attacker exists.
 */
package lannerix.indicator.utilities;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import lannerix.indicator.DamageIndicatorStatusMod;
import lannerix.indicator.config.IndicatorConfigCache;
import lannerix.sl.library.client.particle.math.TextParticleMathHandler;
import lannerix.sl.library.network.particle.STCTextParticlePacket;

public class RenderAndColor {
    /**
     * Keys are damage-type ids and values are 24-bit RGB with no alpha byte. The map is written
     * only in the static block below, at class load, and only read by the getColor methods after
     * that.
     */
    private static final Map<ResourceLocation, Integer> DAMAGE_COLOR_MAP = new HashMap<>();

    static {
        DAMAGE_COLOR_MAP.put(DamageTypes.IN_FIRE.location(), 0xFF5722);
        DAMAGE_COLOR_MAP.put(DamageTypes.ON_FIRE.location(), 0xFF6D00);
        DAMAGE_COLOR_MAP.put(DamageTypes.LAVA.location(), 0xE65100);
        DAMAGE_COLOR_MAP.put(DamageTypes.HOT_FLOOR.location(), 0xFF7043);
        DAMAGE_COLOR_MAP.put(DamageTypes.FIREBALL.location(), 0xFF8C00);
        DAMAGE_COLOR_MAP.put(DamageTypes.FIREWORKS.location(), 0xFFCC00);
        DAMAGE_COLOR_MAP.put(DamageTypes.UNATTRIBUTED_FIREBALL.location(), 0xFFA726);
        DAMAGE_COLOR_MAP.put(DamageTypes.LIGHTNING_BOLT.location(), 0xA800FF);
        DAMAGE_COLOR_MAP.put(DamageTypes.SONIC_BOOM.location(), 0x00E5FF);
        DAMAGE_COLOR_MAP.put(DamageTypes.MAGIC.location(), 0x8A2BE2);
        DAMAGE_COLOR_MAP.put(DamageTypes.INDIRECT_MAGIC.location(), 0x8A2BE2);
        DAMAGE_COLOR_MAP.put(DamageTypes.WITHER.location(), 0x4B0082);
        DAMAGE_COLOR_MAP.put(DamageTypes.WITHER_SKULL.location(), 0x6A0DAD);
        DAMAGE_COLOR_MAP.put(DamageTypes.DRAGON_BREATH.location(), 0xCE93D8);
        DAMAGE_COLOR_MAP.put(DamageTypes.EXPLOSION.location(), 0xFFD700);
        DAMAGE_COLOR_MAP.put(DamageTypes.FREEZE.location(), 0x99D9EA);
        DAMAGE_COLOR_MAP.put(DamageTypes.DROWN.location(), 0x1E88E5);
        DAMAGE_COLOR_MAP.put(DamageTypes.FALL.location(), 0xA9A9A9);
        DAMAGE_COLOR_MAP.put(DamageTypes.STALAGMITE.location(), 0x8D6E63);
        DAMAGE_COLOR_MAP.put(DamageTypes.CACTUS.location(), 0x388E3C);
        DAMAGE_COLOR_MAP.put(DamageTypes.SWEET_BERRY_BUSH.location(), 0xC2185B);
        DAMAGE_COLOR_MAP.put(DamageTypes.THROWN.location(), 0x8F00FF);

        // These ids are built under the slm_elements namespace, so a source gets these colors only
        // when its damage type carries exactly such an id; any other id falls back to white.
        DAMAGE_COLOR_MAP.put(parseElementDamage("ignis_damage"), 0xFF4500);
        DAMAGE_COLOR_MAP.put(parseElementDamage("aqua_damage"), 0x42A5F5);
        DAMAGE_COLOR_MAP.put(parseElementDamage("terra_damage"), 0xE0C166);
        DAMAGE_COLOR_MAP.put(parseElementDamage("volt_damage"), 0xA800FF);
        DAMAGE_COLOR_MAP.put(parseElementDamage("frost_damage"), 0x99D9EA);
        DAMAGE_COLOR_MAP.put(parseElementDamage("aero_damage"), 0xFFB6D9);
        DAMAGE_COLOR_MAP.put(parseElementDamage("lumen_damage"), 0xFFE08A);
        DAMAGE_COLOR_MAP.put(parseElementDamage("umbra_damage"), 0x5A5A5A);

        // Each tick variant repeats the color of its base element, so periodic damage looks the
        // same as the direct hit; for example, volt_damage and volt_damage_tick both give
        // 0xA800FF.
        DAMAGE_COLOR_MAP.put(parseElementDamage("ignis_damage_tick"), 0xFF4500);
        DAMAGE_COLOR_MAP.put(parseElementDamage("aqua_damage_tick"), 0x42A5F5);
        DAMAGE_COLOR_MAP.put(parseElementDamage("terra_damage_tick"), 0xE0C166);
        DAMAGE_COLOR_MAP.put(parseElementDamage("volt_damage_tick"), 0xA800FF);
        DAMAGE_COLOR_MAP.put(parseElementDamage("frost_damage_tick"), 0x99D9EA);
        DAMAGE_COLOR_MAP.put(parseElementDamage("aero_damage_tick"), 0xFFB6D9);
        DAMAGE_COLOR_MAP.put(parseElementDamage("lumen_damage_tick"), 0xFFE08A);
        DAMAGE_COLOR_MAP.put(parseElementDamage("umbra_damage_tick"), 0x5A5A5A);

        DAMAGE_COLOR_MAP.put(parseElementDamage("elements_damage"), 0xFFFFFF);
        DAMAGE_COLOR_MAP.put(parseElementDamage("elements_damage_tick"), 0xFFFFFF);
    }

    public static ResourceLocation parseElementDamage(String elementKey) {
        // For example, "frost_damage" becomes slm_elements:frost_damage. The key must be a valid
        // resource path, or ResourceLocation rejects it while the static block runs.
        return ResourceLocation.fromNamespaceAndPath("slm_elements", elementKey);
    }

    public static int getColor(DamageSource source) {
        // A holder that is unbound, or a direct holder with no registry key, has no id to look up,
        // so both cases skip to the white default at the end.
        if (source.typeHolder().isBound()) {
            Optional<ResourceKey<DamageType>> damageHolder = source.typeHolder().unwrapKey();
            if (damageHolder.isPresent()) {
                ResourceLocation id = damageHolder.get().location();
                // For example, a lava source maps to 0xE65100, while an id missing from the table,
                // such as one from another mod, gives 0xFFFFFF.
                return DAMAGE_COLOR_MAP.getOrDefault(id, 0xFFFFFF);
            }
        }
        return 0xFFFFFF;
    }

    public static int getColor(ResourceKey<DamageType> key) {
        // Does the same table lookup as the DamageSource overload but without the holder checks,
        // so the key must be non-null.
        return DAMAGE_COLOR_MAP.getOrDefault(key.location(), 0xFFFFFF);
    }

    /**
     * Chooses which of the two configured network methods RenderText applies.
     */
    public enum IndicatorType {
        DAMAGE,
        STATUS
    }

    public static void RenderText(IndicatorType type, LivingEntity entity, Vec3 pos, Component text, int color, int lifeTime, float size) {
        // Packets go from the server only, so a call on the client side returns without sending
        // anything.
        if (entity.level().isClientSide) return;

        // The switch expression covers both enum values, so a new IndicatorType constant needs its
        // own case here before this compiles.
        DamageIndicatorStatusMod.NetworkHandler method = switch (type) {
            case DAMAGE -> IndicatorConfigCache.NetMethodDamage;
            case STATUS -> IndicatorConfigCache.NetMethodStatus;
        };

        STCTextParticlePacket packet = new STCTextParticlePacket(pos.x, pos.y, pos.z, text, color, lifeTime, size);

        // OTHERS reaches players tracking the entity, SELF_AND_OTHERS also includes the entity
        // itself when it is a player, and EVERYONE reaches all connected players whatever their
        // distance. Any other method value falls to the empty default, and nothing is sent.
        switch (method) {
            case OTHERS -> PacketDistributor.sendToPlayersTrackingEntity(entity, packet);
            case SELF_AND_OTHERS -> PacketDistributor.sendToPlayersTrackingEntityAndSelf(entity, packet);
            case EVERYONE -> PacketDistributor.sendToAllPlayers(packet);
            default -> {
            }
        }
    }

    /**
     * Status text takes its lifetime from FadeTimeIndicatorRender and its size from
     * SizeIndicatorRender, and it is routed through NetMethodStatus.
     */
    public static void renderStatusHandler(LivingEntity livingTarget,
                                           Vec3 renderablePosition,
                                           Component renderableText,
                                           int colorInteger) {
        RenderText(
                IndicatorType.STATUS,
                livingTarget,
                renderablePosition,
                renderableText,
                colorInteger,
                IndicatorConfigCache.FadeTimeIndicatorRender,
                IndicatorConfigCache.SizeIndicatorRender
        );
    }

    /**
     * Damage text uses TimeDamageRender and SizeDamageRender and is routed through
     * NetMethodDamage, so damage and status indicators can be timed, sized and delivered
     * separately.
     */
    public static void renderDamageHandler(LivingEntity livingTarget,
                                           Vec3 renderablePosition,
                                           Component renderableText,
                                           int colorInteger) {
        RenderText(
                IndicatorType.DAMAGE,
                livingTarget,
                renderablePosition,
                renderableText,
                colorInteger,
                IndicatorConfigCache.TimeDamageRender,
                IndicatorConfigCache.SizeDamageRender
        );
    }

    // Uses the "uncaused" spread settings when there is no attacker, the "caused" ones otherwise
    public static Vec3 randomPosGeneratorHandler(LivingEntity target, @Nullable Entity attackerEntity) {
        // Both branches use the ADVANCED_CYLINDRICAL_EDGE generator and differ only in the entity
        // passed and the three config values. Here null goes straight into the math packet as the
        // attacker.
        if (attackerEntity == null) {
            return TextParticleMathHandler.posGenerator(TextParticleMathHandler.PosGeneratorType.ADVANCED_CYLINDRICAL_EDGE,
                    new TextParticleMathHandler.TextParticleMathPacket(
                            target,
                            null,
                            IndicatorConfigCache.UncausedBaseRadiusMultiplier,
                            IndicatorConfigCache.UncausedVerticalSpread,
                            IndicatorConfigCache.UncausedHorizontalSpread));
        } else {

            // The attacker is handed to the math packet together with the caused radius multiplier
            // and the caused vertical and horizontal spread values.
            return TextParticleMathHandler.posGenerator(TextParticleMathHandler.PosGeneratorType.ADVANCED_CYLINDRICAL_EDGE,
                    new TextParticleMathHandler.TextParticleMathPacket(
                            target,
                            attackerEntity,
                            IndicatorConfigCache.CausedBaseRadiusMultiplier,
                            IndicatorConfigCache.CausedVerticalSpread,
                            IndicatorConfigCache.CausedHorizontalSpread));
        }
    }
}
