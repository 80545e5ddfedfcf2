// Stand-in server API, written from the plug-in's calls.
package org.bukkit.entity;

import org.bukkit.util.EulerAngle;

public class ArmorStand extends LivingEntity {
    /**
     * Visibility and arm pose are not kept.
     */
    public void setVisible(boolean visible) {}
    public void setMarker(boolean marker) { height = marker ? 0 : 1.975; }
    public void setRightArmPose(EulerAngle pose) {}
    public String toString() { return super.toString() + " holding " + getEquipment().getItemInMainHand(); }
}
