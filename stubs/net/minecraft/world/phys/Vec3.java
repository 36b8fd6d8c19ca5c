// Stand-in for Minecraft's vector.
package net.minecraft.world.phys;

import java.util.Locale;

public class Vec3 {
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        // Rounds to two decimals, unlike Minecraft's full-precision output.
        return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", x, y, z);
    }
}
