// Stand-in for the game; see README.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Named values: booleans (as bytes), ints, longs and nested compounds. */
public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new HashMap<>();

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    public void put(String key, Tag value) {
        tags.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public void putInt(String key, int value) {
        tags.put(key, value);
    }

    public void putLong(String key, long value) {
        tags.put(key, value);
    }

    // Numbers read as any numeric type, and as 0 when absent, as the game's tags do.
    public boolean getBoolean(String key) {
        return tags.get(key) instanceof Number n && n.byteValue() != 0;
    }

    public int getInt(String key) {
        return tags.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public long getLong(String key) {
        return tags.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public boolean contains(String key, int type) {
        Object value = tags.get(key);
        int id = value instanceof Tag tag ? tag.getId()
                : value instanceof Byte ? TAG_BYTE : value instanceof Integer ? TAG_INT : value instanceof Long ? TAG_LONG : -1;
        // Type 99 matches no number here, unlike the game, where it matches any numeric tag.
        return id == type;
    }

    public void remove(String key) {
        tags.remove(key);
    }
}
