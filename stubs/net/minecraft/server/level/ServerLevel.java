// Stand-in for Minecraft's server level; ALL holds the levels of the running server.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public static final List<ServerLevel> ALL = new ArrayList<>();

    public ServerLevel() {
        super(false);
        ALL.add(this);
    }
}
