// Stand-in for the game; see README.
package net.minecraft.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

/** The client: its player, its open screen, and what it draws and plays. */
public class Minecraft {
    private static Minecraft instance;

    public final GameRenderer gameRenderer = new GameRenderer();
    public final ParticleEngine particleEngine = new ParticleEngine();
    public LocalPlayer player;
    public Screen screen;
    private final SoundManager soundManager = new SoundManager();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public void setScreen(Screen screen) {
        // Only stores the screen here; the game also closes the old screen and initialises the new
        // one.
        this.screen = screen;
    }

    /** Draws a frame of the open screen, then lets listeners draw over it; gives what was drawn. */
    public GuiGraphics renderScreen() {
        GuiGraphics guiGraphics = new GuiGraphics();
        screen.render(guiGraphics, 0, 0, 0.0F);
        NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, guiGraphics));
        return guiGraphics;
    }
}
