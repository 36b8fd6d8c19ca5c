// Stand-in for the SL Library's text particle packet, sent from server to client.
package lannerix.sl.library.network.particle;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record STCTextParticlePacket(double x, double y, double z, Component text, int color, int lifeTime, float size)
        implements CustomPacketPayload {
}
