// Stand-in for the SL Library's side policies.
package lannerix.sl.library.execution.policy;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

public enum LogicalPolicy {
    LOGICAL_CLIENT(Dist.CLIENT);

    private final Dist side;

    LogicalPolicy(Dist side) {
        this.side = side;
    }

    public boolean isValidSide() {
        return FMLEnvironment.dist == side;
    }
}
