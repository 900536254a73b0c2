// Stand-in for the Bukkit server API, which no reachable registry serves: an armour stand.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Only stores the three flags; in Bukkit they change how the stand looks and falls.
 */
public class ArmorStand extends Entity {

    private boolean small;
    private boolean gravity = true;
    private boolean visible = true;

    public ArmorStand(Location location) {
        super(EntityType.ARMOR_STAND, location);
    }

    public boolean isSmall() {
        return small;
    }

    public void setSmall(boolean small) {
        this.small = small;
    }

    public boolean hasGravity() {
        return gravity;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
