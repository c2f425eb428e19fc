/*
 * Names four onboarding milestones across the welcome and home screens.
 */
package unnamed;

public enum OnboardingEvent {
    WELCOME_FINISHED,
    WELCOME_SCROLLED_TO_SECOND_SCREEN,
    HOME_START,
    HOME_BACK_PRESSED
}
