/*
 * Writes a player-edited TOML config, then loads the mod on a client without Epic Fight and checks
 * which values the cache keeps. Valid values from several sections are expected to be read as
 * written. FadeTimeTextDamageRender's 500 is expected to fall back to 40 and be rewritten in the
 * file, and the unknown "NOBODY" to fall back to SELF_AND_OTHERS. CONFIG is the same path
 * IndicatorJobsTest and ServerStartTest use, so the file must be written before start reads it.
 */
package lannerix.indicator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import static lannerix.indicator.IndicatorJobsTest.CONFIG;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.IndicatorExample;
import net.neoforged.api.distmarker.Dist;

import lannerix.indicator.DamageIndicatorStatusMod.NetworkHandler;
import lannerix.indicator.config.IndicatorConfigCache;
import lannerix.sl.library.execution.policy.ExecutionPolicy;

/** The mod loaded with a config file that a player edited, some values out of range or unknown. */
class ConfigFileTest {
    @BeforeAll
    static void load() throws Exception {
        // CONFIG is relative, so its config folder may not exist yet in the working directory, and
        // writeString throws if it is missing.
        Files.createDirectories(CONFIG.getParent());
        // The Epic Fight section name keeps its trailing space, matching the header the mod
        // writes, so renderInnateAttackText falls in that section.
        Files.writeString(CONFIG, """
                ["Damage Indicate & Status - Core"]
                indicatorAndStatusRunnerMethod = "ABORT"
                ["Damage Indicate & Status - Particle Configs"]
                FadeTimeTextDamageRender = 500
                SizeTextIndicatorRender = 2.5
                ["Damage Indicate & Status - Packed Target"]
                netMethodForDamage = "EVERYONE"
                netMethodForStatus = "NOBODY"
                ["Damage Indicate & Status - Epic Fight Indicators "]
                renderInnateAttackText = true
                """);
        IndicatorExample.start(Dist.CLIENT, null);
    }

    @Test
    void settingsAreReadFromTheFileAndInvalidOnesFallBack() throws Exception {
        assertEquals(NetworkHandler.EVERYONE, IndicatorConfigCache.NetMethodDamage);
        assertEquals(2.5f, IndicatorConfigCache.SizeIndicatorRender);
        // Read from the file even though Epic Fight is not loaded here.
        assertTrue(IndicatorConfigCache.IndicateInnateAttack);
        assertEquals(40, IndicatorConfigCache.TimeDamageRender);
        assertEquals(NetworkHandler.SELF_AND_OTHERS, IndicatorConfigCache.NetMethodStatus);
        // The fallback is written back to the file as well as the cache.
        assertTrue(Files.readString(CONFIG).contains("FadeTimeTextDamageRender = 40"));
    }

    @Test
    void runnerMethodIsReadFromTheFile() {
        assertEquals(ExecutionPolicy.ABORT, IndicatorConfigCache.getIndicatorAndStatusErrorHandler());
    }
}
