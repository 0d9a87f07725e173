// Stand-in for the game; see README.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import org.slf4j.Logger;

/** Draws the GUI; here it keeps what was drawn where, in screen coordinates. */
public class GuiGraphics {
    private static final Logger LOGGER = LogUtils.getLogger();

    private final PoseStack pose = new PoseStack();
    private final List<Blit> blits = new ArrayList<>();

    public PoseStack pose() {
        return pose;
    }

    /** Draws a texture region; a texture that no loaded mod or the game ships is reported missing. */
    public void blit(ResourceLocation texture, int x, int y, float uOffset, float vOffset, int width, int height,
            int textureWidth, int textureHeight) {
        if (ResourceManager.getResource(texture) == null) {
            LOGGER.warn("Missing texture {}", texture);
        }
        float[] at = pose.transform(x, y, width, height);
        blits.add(new Blit(texture, at[0], at[1], at[2], at[3]));
    }

    public List<Blit> getBlits() {
        return blits;
    }

    /** One drawn texture and where it landed. */
    public record Blit(ResourceLocation texture, float x, float y, float width, float height) {}
}
