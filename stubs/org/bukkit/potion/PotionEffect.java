// Stand-in server API, written from the plug-in's calls.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
    public PotionEffect(PotionEffectType type, int duration, int amplifier) { this(type, duration, amplifier, false, true, true); }
}
