// Stand-in for NeoForge's packet distributor: hands payloads to the connections of the chosen server players.
package net.neoforged.neoforge.network;

import java.util.Collections;
import java.util.stream.Stream;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class PacketDistributor {
    /** Every player in the entity's level, the entity itself left out. */
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        send(entity.level().players().stream().filter(player -> player != entity), payload, payloads);
    }

    /** Every player in the entity's level, the entity too when it is a player. */
    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        send(entity.level().players().stream(), payload, payloads);
    }

    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        send(ServerLevel.ALL.stream().flatMap(level -> level.players().stream()), payload, payloads);
    }

    private static void send(Stream<Player> players, CustomPacketPayload payload, CustomPacketPayload[] payloads) {
        players.map(ServerPlayer.class::cast).forEach(player -> {
            player.connection.add(payload);
            Collections.addAll(player.connection, payloads);
        });
    }
}
