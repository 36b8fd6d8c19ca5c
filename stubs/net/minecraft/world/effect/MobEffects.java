// Stand-in for Minecraft's mob effect holders: the ones the mod names.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> POISON = new Holder<>(new MobEffect(), null);
    public static final Holder<MobEffect> WITHER = new Holder<>(new MobEffect(), null);
}
