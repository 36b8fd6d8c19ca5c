// Stand-in for Epic Fight's animation type AttackAnimation.
package yesman.epicfight.api.animation.types;

public class AttackAnimation extends DynamicAnimation {
}
