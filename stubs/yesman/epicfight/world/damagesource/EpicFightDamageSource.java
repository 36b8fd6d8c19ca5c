// Stand-in for Epic Fight's damage source: a damage source with its own tags.
package yesman.epicfight.world.damagesource;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

public class EpicFightDamageSource extends DamageSource {
    private final Set<TagKey<DamageType>> tags;

    public EpicFightDamageSource(Holder<DamageType> type, Entity causingEntity, Set<TagKey<DamageType>> tags) {
        super(type, causingEntity);
        this.tags = tags;
    }

    /**
     * Checks only this set, not the type's tags as Minecraft's DamageSource.is does.
     */
    public boolean is(TagKey<DamageType> tag) {
        return tags.contains(tag);
    }
}
