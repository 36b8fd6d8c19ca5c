// Example host: does the game's part with the stand-ins. It builds the mod, plays a short fight, runs the reload command and prints what each player got.
package example;

import java.util.Set;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

import lannerix.indicator.DamageIndicatorStatusMod;
import lannerix.sl.library.network.particle.STCTextParticlePacket;

import yesman.epicfight.api.animation.types.DashAttackAnimation;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;

public class IndicatorExample {
    public static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();

    /** Loads the mod as NeoForge does on this side, with Epic Fight at the given version (null: not loaded). */
    public static void start(Dist dist, String epicFightVersion) {
        FMLEnvironment.dist = dist;
        ModList.get().versions.put(DamageIndicatorStatusMod.MODID, "1.0.0");
        if (epicFightVersion != null) ModList.get().versions.put("epicfight", epicFightVersion);
        IEventBus modBus = BusBuilder.builder().build();
        new DamageIndicatorStatusMod(modBus, new ModContainer(DamageIndicatorStatusMod.MODID));
        modBus.post(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(DISPATCHER));
    }

    /** The source of a hit by the attacker (null: none) with the damage type of that key and message id. */
    public static DamageSource source(ResourceKey<DamageType> type, String msgId, Entity attacker) {
        return new DamageSource(new Holder<>(new DamageType(msgId), type), attacker);
    }

    /** Hurts the target as the game does, then tells the mod. */
    public static void hurt(LivingEntity target, DamageSource source, float damage) {
        // Unlike the game, health drops by the raw amount, with no armour, absorption or death
        // handling, before the event is posted.
        target.health -= damage;
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(target, source, damage, damage));
    }

    public static void main(String[] args) {
        start(Dist.CLIENT, "20.12.3");
        Minecraft.getInstance().player = new LocalPlayer(new Level(true), new Vec3(0, 64, 0));

        ServerLevel level = new ServerLevel();
        ServerPlayer alex = new ServerPlayer(level, new Vec3(0, 64, 0));
        ServerPlayer steve = new ServerPlayer(level, new Vec3(4, 64, 3));
        LivingEntity zombie = new LivingEntity(level, new Vec3(2, 64, 0), 0.6f, 1.95f, 20);
        PlayerPatch<ServerPlayer> alexPatch = new PlayerPatch<>(alex);

        hurt(zombie, source(DamageTypes.PLAYER_ATTACK, "player", alex), 3.25f);
        level.gameTime += 40;
        hurt(zombie, source(DamageTypes.ON_FIRE, "onFire", null), 1);
        NeoForge.EVENT_BUS.post(new CriticalHitEvent(alex, zombie, true));
        for (int hit = 0; hit < 6; hit++) {
            level.gameTime += 10;
            hurt(zombie, source(DamageTypes.PLAYER_ATTACK, "player", alex), 0.5f);
        }
        alexPatch.getServerAnimator().animationPlayer.playing = new DashAttackAnimation();
        hurt(zombie, new EpicFightDamageSource(new Holder<>(new DamageType("player"), DamageTypes.PLAYER_ATTACK), alex, Set.of()), 2);
        alexPatch.getServerAnimator().animationPlayer.playing = null;
        level.gameTime += 100;
        hurt(zombie, source(DamageTypes.PLAYER_ATTACK, "player", steve), 20);

        int result = DISPATCHER.execute("sl dependent indicator reload-config", new CommandSourceStack());

        for (ServerPlayer player : new ServerPlayer[] {alex, steve}) {
            System.out.println(player == alex ? "Alex received:" : "Steve received:");
            for (CustomPacketPayload payload : player.connection) {
                STCTextParticlePacket packet = (STCTextParticlePacket) payload;
                System.out.printf("  %-28s #%06X  lifetime %d  size %.1f  at %s%n", packet.text().getString(), packet.color(),
                        packet.lifeTime(), packet.size(), new Vec3(packet.x(), packet.y(), packet.z()));
            }
        }
        System.out.println("Local player's chat (reload-config returned " + result + "):");
        Minecraft.getInstance().player.messages.forEach(line -> System.out.println("  " + line.getString()));
        // The game's shutdown: the config file watcher would keep the process alive.
        System.exit(0);
    }
}
