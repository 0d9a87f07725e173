// Stand-in for the game; see README.
package net.neoforged.neoforge.client.event;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Events about entity renderers; this host draws nothing and posts none. */
public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    /** For adding layers to the renderers. */
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<PlayerSkin.Model, PlayerRenderer> skins;

        public AddLayers(Map<PlayerSkin.Model, PlayerRenderer> skins) {
            this.skins = skins;
        }

        public Set<PlayerSkin.Model> getSkins() {
            return skins.keySet();
        }

        public PlayerRenderer getSkin(PlayerSkin.Model skin) {
            return skins.get(skin);
        }
    }
}
