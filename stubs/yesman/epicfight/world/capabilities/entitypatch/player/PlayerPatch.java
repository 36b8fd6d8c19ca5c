// Stand-in for Epic Fight's player patch: the animation its server animator plays and the skill in each slot.
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.skill.SkillSlots;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class PlayerPatch<T extends Player> {
    private final T original;
    private final Animator serverAnimator = new Animator();
    /** The translation key of the skill in each slot. */
    public final Map<SkillSlots, String> skills = new EnumMap<>(SkillSlots.class);

    /** Attaches the patch to its player. */
    public PlayerPatch(T original) {
        this.original = original;
        EpicFightCapabilities.PATCHES.put(original, this);
    }

    public T getOriginal() {
        return original;
    }

    public Animator getServerAnimator() {
        return serverAnimator;
    }

    public SkillContainer getSkill(SkillSlots slot) {
        return new SkillContainer(new Skill(skills.get(slot)));
    }

    public static class Animator {
        public final AnimationPlayer animationPlayer = new AnimationPlayer();
    }

    public static class AnimationPlayer {
        public DynamicAnimation playing;

        /** The animation playing now. */
        public Supplier<DynamicAnimation> getAnimation() {
            return () -> playing;
        }
    }

    public record SkillContainer(Skill getSkill) {
    }

    public record Skill(String getTranslationKey) {
    }
}
