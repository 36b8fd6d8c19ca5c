// Stand-in for Epic Fight's animation type DashAttackAnimation.
package yesman.epicfight.api.animation.types;

public class DashAttackAnimation extends AttackAnimation {
}
