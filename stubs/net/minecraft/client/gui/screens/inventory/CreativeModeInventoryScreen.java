// Stand-in for the game; see README.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.CreativeModeTab;

/** The creative inventory: a 195x136 panel in the middle of the screen, showing one tab. */
public class CreativeModeInventoryScreen extends Screen {
    private static CreativeModeTab selectedTab;

    private final int imageWidth = 195;
    private final int imageHeight = 136;

    /** What clicking a tab does: it becomes the selected tab and its items are listed. */
    public void selectTab(CreativeModeTab tab) {
        // This method is public here; in the game it is private.
        selectedTab = tab;
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
    }

    public int getGuiLeft() {
        return (width - imageWidth) / 2;
    }

    public int getGuiTop() {
        return (height - imageHeight) / 2;
    }

    public int getXSize() {
        return imageWidth;
    }
}
