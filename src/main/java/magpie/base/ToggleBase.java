package magpie.base;

public class ToggleBase {

    public boolean isEnabled() {
        // Calling this base version throws NullPointerException, so a subclass must override it.
        throw null;
    }
}
