// Stand-in for PlaceholderAPI: a hook that names itself, its version and its author.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderHook;

public abstract class PlaceholderExpansion extends PlaceholderHook {
    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();
}
