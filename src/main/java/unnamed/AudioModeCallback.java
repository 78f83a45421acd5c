package unnamed;

/** Told of audio-route changes: 1 routes to the earpiece (speaker off), anything else to the speaker. */
public interface AudioModeCallback {
    void setMode(int mode);
}
