// Stand-in for the Bukkit server API, which no reachable registry serves: the hand a click is made with.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
