// Stand-in for the game; see README.
package net.minecraft.world.entity.ai.attributes;

/** A numeric trait of living entities: its default and the range its value is kept in. */
public class Attribute {
    private final double defaultValue;
    private final double min;
    private final double max;

    public Attribute(double defaultValue, double min, double max) {
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public double getDefaultValue() {
        return defaultValue;
    }

    public double sanitizeValue(double value) {
        // NaN stays NaN here; the game turns it into the minimum.
        return Math.max(min, Math.min(max, value));
    }
}
