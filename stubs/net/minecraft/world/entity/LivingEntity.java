// Stand-in for Minecraft's living entity: health and active effects.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    private final float maxHealth;
    private final Set<Holder<MobEffect>> effects = new HashSet<>();
    /**
     * A public field that is never clamped, unlike Minecraft, where setHealth keeps health between
     * 0 and the maximum.
     */
    public float health;

    public LivingEntity(Level level, Vec3 position, float width, float height, float maxHealth) {
        super(level, position, width, height);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public float getMaxHealth() {
        return maxHealth;
    }

    public boolean isAlive() {
        return health > 0;
    }

    public void addEffect(Holder<MobEffect> effect) {
        effects.add(effect);
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return effects.contains(effect);
    }
}
