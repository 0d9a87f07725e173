// Stand-in for the game; see README.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;

/** A GUI screen, sized as a 854x480 window at GUI scale 2. */
public abstract class Screen {
    /**
     * These are fixed here, while the game sets them in init from the window size.
     */
    public int width = 427;
    public int height = 240;

    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {}
}
