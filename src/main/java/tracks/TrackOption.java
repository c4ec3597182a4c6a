/*
 * Mutable holder with public fields. The three-argument constructor leaves selected false, so
 * callers set it afterwards, and the empty constructor leaves every field at its default.
 */
package tracks;

/**
 * One entry of a track menu: the action id it stands for, the label shown, whether its track is
 * the selected one, and the value (if any) that picking it applies.
 */
public class TrackOption {

    public int id;
    public String label;
    public Object value;
    public boolean selected;

    public TrackOption() {
    }

    public TrackOption(int id, String label, Object value) {
        this.id = id;
        this.label = label;
        this.value = value;
    }
}
