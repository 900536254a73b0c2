// Stand-in for the Bukkit server API, which no reachable registry serves: colour codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    private ChatColor() {
    }

    /** Turns each altColorChar that comes before a colour or format code into a section sign. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", Pattern.CASE_INSENSITIVE)
                .matcher(textToTranslate).replaceAll(code -> "\u00A7" + code.group(1).toLowerCase());
    }
}
