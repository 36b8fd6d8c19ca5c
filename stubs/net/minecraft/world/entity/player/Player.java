// Stand-in for Minecraft's player: a living entity in its level's player list, with the messages shown to it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Player extends LivingEntity {
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, Vec3 position) {
        super(level, position, 0.6f, 1.8f, 20);
        level.players().add(this);
    }

    public void displayClientMessage(Component message, boolean overlay) {
        messages.add(message);
    }
}
