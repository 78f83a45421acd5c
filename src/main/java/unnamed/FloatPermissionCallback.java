package unnamed;

/** Told once the overlay-permission screen has been opened. */
public interface FloatPermissionCallback {
    void onRequested();
}
