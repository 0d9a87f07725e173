// Stand-in for the game; see README.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** The bytes of one packet: written by the sender, then read back in the same order. */
public class RegistryFriendlyByteBuf {
    private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
    private boolean reading;

    public void writeVarInt(int value) {
        // Four fixed bytes here, unlike the game's one-to-five-byte VarInt.
        bytes.putInt(value);
    }

    public int readVarInt() {
        return reader().getInt();
    }

    public void writeUtf(String value) {
        byte[] utf = value.getBytes(StandardCharsets.UTF_8);
        bytes.putInt(utf.length).put(utf);
    }

    public String readUtf() {
        byte[] utf = new byte[reader().getInt()];
        bytes.get(utf);
        return new String(utf, StandardCharsets.UTF_8);
    }

    private ByteBuffer reader() {
        if (!reading) {
            bytes.flip();
            reading = true;
        }
        return bytes;
    }
}
