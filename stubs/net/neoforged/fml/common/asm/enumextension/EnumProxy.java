// Stand-in for the game; see README.
package net.neoforged.fml.common.asm.enumextension;

/** The constructor arguments of a constant that the loader adds to an enum, as a mod's enumextensions.json names them. */
public final class EnumProxy<T extends Enum<T>> {
    private final Object[] parameters;

    /** The enum class only types the proxy; the json names the enum the constant goes into. */
    public EnumProxy(Class<T> enumClass, Object... parameters) {
        this.parameters = parameters;
    }

    public Object[] getParameters() {
        return parameters.clone();
    }
}
