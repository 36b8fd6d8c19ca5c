// Stand-in for Minecraft's server player: its connection keeps the payloads sent to it, in order.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public final List<CustomPacketPayload> connection = new ArrayList<>();

    public ServerPlayer(ServerLevel level, Vec3 position) {
        super(level, position);
    }
}
