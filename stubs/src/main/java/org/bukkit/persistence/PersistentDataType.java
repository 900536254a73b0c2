// Stand-in for the Bukkit server API, which no reachable registry serves: the type a persistent value is
// kept as.
package org.bukkit.persistence;

public final class PersistentDataType<T, Z> {

    public static final PersistentDataType<Double, Double> DOUBLE = new PersistentDataType<>(Double.class);

    private final Class<Z> complexType;

    private PersistentDataType(Class<Z> complexType) {
        this.complexType = complexType;
    }

    public Class<Z> getComplexType() {
        return complexType;
    }
}
