// Stand-in for the SL Library's text particle math: a random point on the cylinder around the target.
package lannerix.sl.library.client.particle.math;

import java.util.concurrent.ThreadLocalRandom;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class TextParticleMathHandler {
    public enum PosGeneratorType {
        ADVANCED_CYLINDRICAL_EDGE
    }

    public record TextParticleMathPacket(Entity target, @Nullable Entity attacker, double baseRadiusMultiplier,
                                         double verticalSpread, double horizontalSpread) {
    }

    /**
     * The radius is the circle around the target's box, r = s / 2 * sqrt 2 * multiplier. With an attacker the point
     * lies toward it and is spread sideways; without one it lies at a random angle and drifts outward. Either way it
     * is spread up or down around half the target's height.
     */
    public static Vec3 posGenerator(PosGeneratorType type, TextParticleMathPacket packet) {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        Entity target = packet.target();
        Vec3 centre = target.position();
        double radius = target.getBbWidth() / 2 * Math.sqrt(2) * packet.baseRadiusMultiplier();
        double angle = random.nextDouble(2 * Math.PI);
        double sideways = 0;
        if (packet.attacker() != null) {
            Vec3 attacker = packet.attacker().position();
            if (attacker.x != centre.x || attacker.z != centre.z) angle = Math.atan2(attacker.z - centre.z, attacker.x - centre.x);
            sideways = random.nextDouble(-1, 1) * packet.horizontalSpread();
        } else {
            radius += random.nextDouble() * packet.horizontalSpread();
        }
        return new Vec3(centre.x + Math.cos(angle) * radius - Math.sin(angle) * sideways,
                centre.y + target.getBbHeight() / 2 + random.nextDouble(-1, 1) * packet.verticalSpread(),
                centre.z + Math.sin(angle) * radius + Math.cos(angle) * sideways);
    }
}
