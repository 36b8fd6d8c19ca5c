/*
 * Copies a finished damage event into an immutable record for indicator listeners to read. The
 * constructor stores the source, target, attacker, damage before and after modification, the
 * source's message id, and the original event. The identifier methods classify the hit by
 * comparing that message id with fixed strings, and some also require an effect on the target. The
 * execution and instakill checks compare the final damage with a fixed threshold and with the
 * target's maximum health.
 */
package lannerix.indicator.forgeevents;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

public class IndicatorEvent extends Event
{
    /**
     * Final damage strictly above this threshold counts as an execution.
     */
    public static final float EXECUTION_DAMAGE = 500_000f;

    private final DamageSource damageSource;
    private final LivingEntity targetEntity;
    private final Entity attackerEntity;

    private final float earlyDamage;
    private final float endDamage;
    private final String damageID;
    private final LivingDamageEvent.Post precursorEvent;

    public IndicatorEvent(LivingDamageEvent.Post event)
    {
        this.precursorEvent = event;
        this.damageSource = event.getSource();
        this.targetEntity = event.getEntity();
        // This is null when the source has no causing entity, for example lava or fire damage.
        this.attackerEntity = damageSource.getEntity();
        this.earlyDamage = event.getOriginalDamage();
        this.endDamage = event.getNewDamage();
        this.damageID = damageSource.getMsgId();
    }

    public DamageSource getDamageSource()
    {
        return damageSource;
    }
    public LivingEntity getTargetEntity()
    {
        return targetEntity;
    }
    public Entity getAttackerEntity()
    {
        return attackerEntity;
    }
    public float getEarlyDamage()
    {
        return earlyDamage;
    }
    public float getEndDamage()
    {
        return endDamage;
    }
    public String getDamageID()
    {
        return damageID;
    }
    public LivingDamageEvent.Post getPrecursorEvent()
    {
        return precursorEvent;
    }

    public Component getEarlyDamageAsString()
    {
        // Locale.ROOT always uses a point as the decimal separator, whatever the system locale, so
        // 12.0f formats as "12.0".
        return Component.literal(String.format(Locale.ROOT, "%.1f", earlyDamage));
    }
    public Component getEndDamageAsString()
    {
        return Component.literal(String.format(Locale.ROOT, "%.1f", endDamage));
    }

    //Identifiers

    public boolean isPlayer()
    {
        return damageID.equals("player");
    }
    public boolean isPoison()
    {
        // The magic message id also covers other sources, so the target must also have poison
        // active for this to be true.
        return damageID.equals("magic") && targetEntity.hasEffect(MobEffects.POISON);
    }
    public boolean isWither()
    {
        return damageID.equals("wither") && targetEntity.hasEffect(MobEffects.WITHER);
    }
    public boolean isSweetBerryBush()
    {
        return damageID.equals("sweetBerryBush");
    }
    public boolean isThorns()
    {
        return damageID.equals("thorns");
    }
    public boolean isCactus()
    {
        return damageID.equals("cactus");
    }
    public boolean isOnFire()
    {
        return damageID.equals("onFire");
    }
    public boolean isInFire()
    {
        return damageID.equals("inFire");
    }
    public boolean isHotFloor()
    {
        return damageID.equals("hotFloor");
    }
    public boolean isLava()
    {
        return damageID.equals("lava");
    }
    public boolean isSameDamage(String damageMsg)
    {
        return damageID.equals(damageMsg);
    }

    //customIds

    public boolean wasExecuted()
    {
        return endDamage > EXECUTION_DAMAGE;
    }
    public boolean wasInstakill()
    {
        // This compares with maximum health, not current health. With a maximum of 20, a final
        // damage of 20.0 gives true even if the target had 5 left, and 19.9 gives false even if it
        // dies.
        return endDamage >= targetEntity.getMaxHealth();
    }
}
