/*
 * Loads the mod as a dedicated server with Epic Fight 20.11.9 after deleting the config, then
 * checks three things: the Epic Fight part stays off, no client command is registered, and the
 * default config file is written with its comments.
 */
package lannerix.indicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static lannerix.indicator.IndicatorJobsTest.CONFIG;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.CommandDispatcher;

import example.IndicatorExample;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The mod loaded on a dedicated server, with an Epic Fight older than 20.12.0 and no config file yet. */
class ServerStartTest {
    @Test
    void serverLoadWritesTheConfigWithoutClientCommandsOrEpicFight() throws Exception {
        Files.deleteIfExists(CONFIG);
        // 20.11.9 against 20.12.0 compares 11 with 12 and gives -1, so the Epic Fight
        // compatibility method is skipped.
        IndicatorExample.start(Dist.DEDICATED_SERVER, "20.11.9");

        assertFalse(DamageIndicatorStatusMod.existEpicFight);
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // The event is posted here on a fresh dispatcher, so any command in it would have come
        // from the mod.
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(dispatcher));
        assertThrows(IllegalArgumentException.class,
                () -> dispatcher.execute("sl dependent indicator reload-config", new CommandSourceStack()));

        String file = Files.readString(CONFIG);
        // Counts the key = value lines, one per setting.
        assertEquals(23, file.lines().filter(line -> line.matches("\\s*\\w+ = .*")).count());
        assertTrue(file.contains("#Who should see damage particles.\n\t#OTHERS - Nearby players except yourself."));
        assertTrue(file.contains("netMethodForDamage = \"OTHERS\""));
        assertTrue(file.contains("[\"Damage Indicate & Status - Epic Fight Indicators \"]\n\t#Rendering text when doing an Air Slash"));
    }
}
