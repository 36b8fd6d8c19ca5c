/*
 * Adds Epic Fight combat context to a generic damage indicator event, worked out once when the
 * event is built. The constructor looks up the attacking player's patch. If that patch passes the
 * player check, it reads the animation the server animator is playing. It also keeps the damage
 * source if it is an Epic Fight one. Any of these three values may end up null. The predicates
 * then classify the hit from the captured values alone: by animation class for air slashes and
 * dash attacks, and by damage tag plus animation class for innate skills.
 */
package lannerix.indicator.forgeevents;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

import lannerix.sl.library.util.helper.player.PlayerHelper;

import yesman.epicfight.api.animation.types.AirSlashAnimation;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.DashAttackAnimation;
import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;

public class EpicFightIndicatorEvent extends Event
{
    private final IndicatorEvent indicatorEvent;
    private final PlayerPatch<?> playerPatch;
    private final DynamicAnimation dynamicAnimation;
    private final EpicFightDamageSource epicFightDamageSource;

    public EpicFightIndicatorEvent(IndicatorEvent event)
    {
        this.indicatorEvent = event;

        // A null attacker, as with environmental damage, fails this pattern match, so the patch
        // stays null.
        if (event.getAttackerEntity() instanceof Player player)
        {
            this.playerPatch = EpicFightCapabilities.getEntityPatch(player, PlayerPatch.class);
        }
        else
        {
            playerPatch = null;
        }
        // The animation is read only when a patch exists, so attacks by non-players leave every
        // animation-based predicate false.
        if (playerPatch != null && PlayerHelper.isValidPlayer(playerPatch.getOriginal()))
        {
            this.dynamicAnimation = playerPatch.getServerAnimator().animationPlayer.getAnimation().get();
        }
        else
        {
            dynamicAnimation = null;
        }

        if (event.getDamageSource() instanceof EpicFightDamageSource epicSource)
        {
            this.epicFightDamageSource = epicSource;
        }
        else
        {
            epicFightDamageSource = null;
        }
    }

    public IndicatorEvent getIndicatorEvent()
    {
        return indicatorEvent;
    }
    public PlayerPatch<?> getAttackerPatched()
    {
        return playerPatch;
    }
    public EpicFightDamageSource getEpicFightDamageSource()
    {
        return epicFightDamageSource;
    }
    public DynamicAnimation getDynamicAnimation()
    {
        return dynamicAnimation;
    }

    public boolean isAirSlash()
    {
        if (dynamicAnimation == null) return false;
        return dynamicAnimation instanceof AirSlashAnimation;
    }
    public boolean isDashAttack()
    {
        if (dynamicAnimation == null) return false;
        return dynamicAnimation instanceof DashAttackAnimation;
    }
    public boolean isInnateSkill()
    {
        if (epicFightDamageSource == null) return false;

        // Both conditions must hold: the source carries the weapon innate tag and the captured
        // animation is an attack animation; if either is missing the result is false.
        if (epicFightDamageSource.is(EpicFightDamageTypeTags.WEAPON_INNATE))
        {
            if (dynamicAnimation == null) return false;
            
            return dynamicAnimation instanceof AttackAnimation;
        }
        else return false;
    }
}
