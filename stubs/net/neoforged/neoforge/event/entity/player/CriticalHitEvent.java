// Stand-in for NeoForge's critical hit event: the attacking player, its target, whether vanilla rules made it critical and whether listeners left it critical.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class CriticalHitEvent extends Event {
    private final Player player;
    private final Entity target;
    private final boolean vanillaCritical;
    private boolean criticalHit;

    public CriticalHitEvent(Player player, Entity target, boolean vanillaCritical) {
        this.player = player;
        this.target = target;
        this.vanillaCritical = vanillaCritical;
        this.criticalHit = vanillaCritical;
    }

    public Player getEntity() {
        return player;
    }

    public Entity getTarget() {
        return target;
    }

    public boolean isVanillaCritical() {
        return vanillaCritical;
    }

    public boolean isCriticalHit() {
        return criticalHit;
    }

    public void setCriticalHit(boolean criticalHit) {
        this.criticalHit = criticalHit;
    }
}
