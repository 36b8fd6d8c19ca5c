/*
 * Keeps plain static copies of config values so event handlers read fields instead of calling
 * get() on spec handles. It extends IndicatorConfig so those handles can be used without
 * qualification. The fields hold Java defaults until updateCachedValues runs, which happens at
 * common setup and through the client reload command. The error policy is not copied;
 * getIndicatorAndStatusErrorHandler reads it from the spec on each call.
 */
package lannerix.indicator.config;

import lannerix.indicator.DamageIndicatorStatusMod;
import lannerix.sl.library.execution.policy.ExecutionPolicy;

public class IndicatorConfigCache extends IndicatorConfig {
    public static DamageIndicatorStatusMod.NetworkHandler NetMethodDamage;
    public static DamageIndicatorStatusMod.NetworkHandler NetMethodStatus;
    public static boolean IndicateDamage;
    public static boolean IndicatePoison;
    public static boolean IndicateWither;
    public static boolean IndicateCombo;
    public static boolean IndicateCritic;
    public static boolean IndicatePunctures;
    public static boolean IndicateBurning;
    public static int TimeDamageRender;
    /**
     * Narrowed from the spec's double; the 0.5..10.0 range fits a float without overflow.
     */
    public static float SizeDamageRender;

    public static int FadeTimeIndicatorRender;
    public static float SizeIndicatorRender;

    /**
     * Boxed Double, so these stay null until the first update. Arithmetic that unboxes them before
     * then throws a NullPointerException.
     */
    public static Double UncausedVerticalSpread;
    public static Double UncausedHorizontalSpread;
    public static Double UncausedBaseRadiusMultiplier;
    public static Double CausedBaseRadiusMultiplier;
    public static Double CausedVerticalSpread;
    public static Double CausedHorizontalSpread;

    public static boolean IndicateAirSlash;
    public static boolean IndicateDashAttack;
    public static boolean IndicateInnateAttack;

    /**
     * Every field is overwritten from its handle on each call, so the cache mirrors the spec as of
     * the latest call. Later file changes are not seen until this runs again.
     */
    public static void updateCachedValues() {
        NetMethodDamage = NET_MOD_METHOD_DAMAGE.get();
        NetMethodStatus = NET_MOD_METHOD_STATUS.get();
        IndicateDamage = INDICATE_DAMAGE.get();
        IndicatePoison = INDICATE_POISON.get();
        IndicateWither = INDICATE_WITHER.get();
        IndicateCombo = INDICATE_COMBO.get();
        IndicateCritic = INDICATE_CRITIC.get();
        IndicatePunctures = INDICATE_PUNCTURES.get();
        IndicateBurning = INDICATE_BURNING.get();
        IndicateAirSlash = INDICATE_AIR_SLASH.get();
        IndicateDashAttack = INDICATE_DASH_ATTACK.get();
        IndicateInnateAttack = INDICATE_INNATE_ATTACK.get();
        UncausedVerticalSpread = UNCAUSED_VERTICAL_SPREAD.get();
        UncausedBaseRadiusMultiplier = UNCAUSED_BASE_RADIUS_MULTIPLIER.get();
        UncausedHorizontalSpread = UNCAUSED_HORIZONTAL_SPREAD.get();
        CausedBaseRadiusMultiplier = CAUSED_BASE_RADIUS_MULTIPLIER.get();
        CausedVerticalSpread = CAUSED_VERTICAL_SPREAD.get();
        CausedHorizontalSpread = CAUSED_HORIZONTAL_SPREAD.get();
        TimeDamageRender = FADE_TIME_DAMAGE_RENDER.get();
        // floatValue converts the config double, for example 1.0 becomes 1.0f, to match the float
        // field.
        SizeDamageRender = SIZE_DAMAGE_RENDER.get().floatValue();
        FadeTimeIndicatorRender = FADE_TIME_INDICATOR_RENDER.get();
        SizeIndicatorRender = SIZE_INDICATOR_RENDER.get().floatValue();
    }

    /**
     * Returns the spec's current value, not a snapshot, so it does not depend on
     * updateCachedValues having run.
     */
    public static ExecutionPolicy getIndicatorAndStatusErrorHandler() {
        return RUNNER_METHOD.get();
    }
}
