// Stand-in for NeoForge's common setup event, posted by the host on the mod bus once the config is loaded.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
