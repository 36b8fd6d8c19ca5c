// Stand-in for Epic Fight's animation type AirSlashAnimation.
package yesman.epicfight.api.animation.types;

public class AirSlashAnimation extends AttackAnimation {
}
