package state;

/**
 * Open/closed state of one collapsible section of the test detail screen, shared by the section's
 * arrow and label listeners: 1 means the section is shown, 0 that it is collapsed.
 */
public final class ToggleState {
    public int state;

    public ToggleState() {
    }
}
