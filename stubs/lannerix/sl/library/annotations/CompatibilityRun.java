// Stand-in for the SL Library's annotation: a mod method that SLLCore.CapabilityRun runs when another mod is loaded.
package lannerix.sl.library.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CompatibilityRun {
    String modid();

    /** The versions accepted, as ">=20.12.0". */
    String version();
}
