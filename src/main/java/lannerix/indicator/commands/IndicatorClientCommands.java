/*
 * Registers the client-side command "sl dependent indicator reload-config". The command rereads
 * every cached config value through IndicatorConfigCache.updateCachedValues, with a chat message
 * before and after the reload, so edits to the config take effect without restarting.
 */
package lannerix.indicator.commands;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

import lannerix.indicator.config.IndicatorConfigCache;

@OnlyIn(Dist.CLIENT)
public class IndicatorClientCommands {
    @SubscribeEvent
    public static void registerClientCommands(RegisterClientCommandsEvent event) {
        // The literals nest, so only the full path reaches executes. Typing just "sl" or "sl
        // dependent" matches a node that has no executor.
        event.getDispatcher().register(
                Commands.literal("sl")
                        .then(Commands.literal("dependent")
                                .then(Commands.literal("indicator")
                                        .then(Commands.literal("reload-config")
                                                .executes(IndicatorClientCommands::reloadConfigClient)))
                        )
        );
    }

    private static int reloadConfigClient(CommandContext<CommandSourceStack> context) {
        var player = Minecraft.getInstance().player;
        // With no local player, for example outside a world, nothing is reloaded and 0 goes back
        // to Brigadier as the result.
        if (player == null) {
            return 0;
        }

        player.displayClientMessage(Component.literal("Reassigning configuration!"), false);

        // Runs the same refresh as common setup. It replaces every cached field, while the error
        // policy stays uncached and is read live.
        IndicatorConfigCache.updateCachedValues();

        player.displayClientMessage(Component.literal("Done!"), false);

        return 1;
    }
}
