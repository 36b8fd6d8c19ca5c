// Stand-in for Minecraft's level: its side, its game time and its players.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class Level {
    public final boolean isClientSide;
    public long gameTime;
    private final List<Player> players = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public long getGameTime() {
        return gameTime;
    }

    public List<Player> players() {
        return players;
    }
}
