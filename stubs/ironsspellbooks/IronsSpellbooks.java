// Stand-in for Iron's Spellbooks; see README.
package ironsspellbooks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Iron's Spellbooks as other mods see it: loaded, with the attribute irons_spellbooks:max_mana (base 100). */
@Mod("irons_spellbooks")
public final class IronsSpellbooks {
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, "irons_spellbooks");

    static {
        ATTRIBUTES.register("max_mana", () -> new Attribute(100.0D, 0.0D, 1_000_000.0D));
    }

    public IronsSpellbooks(IEventBus modBus) {
        ATTRIBUTES.register(modBus);
    }
}
