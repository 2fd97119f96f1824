/*
 * Phases of a transition, from undefined through setup and moving to finished.
 */
package unnamed;

public enum TransitionPhase {
    UNDEFINED,
    SETUP,
    MOVING,
    FINISHED
}
