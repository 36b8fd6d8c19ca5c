// Stand-in for Epic Fight's animation type DynamicAnimation.
package yesman.epicfight.api.animation.types;

public class DynamicAnimation {
}
