/*
 * Builds name-to-resource lookup tables for each resource kind and exposes them as read-only
 * extension properties on Res. Each table is a lazy delegate, so its map is created and filled
 * once, on first read, and the same instance is returned afterward.
 */
@file:OptIn(InternalResourceApi::class)

package login.baselogin.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The collector reads every drawable accessor, so the first read of this table also builds each
 * DrawableResource it lists.
 */
private val allDrawableResourcesDelegate = lazy {
    val map = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    map
}

private val allStringResourcesDelegate = lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
}

/**
 * Nothing is added to this map or to the two below, so lookups in them always return null.
 */
private val allStringArrayResourcesDelegate = lazy {
    val map = mutableMapOf<String, StringArrayResource>()

    map
}

private val allPluralStringResourcesDelegate = lazy {
    val map = mutableMapOf<String, PluralStringResource>()

    map
}

private val allFontResourcesDelegate = lazy {
    val map = mutableMapOf<String, FontResource>()

    map
}

/**
 * Typed as Map, so callers cannot add entries through it, though the object behind it is the
 * mutable map built above.
 */
public val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

public val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

public val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

public val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

public val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
