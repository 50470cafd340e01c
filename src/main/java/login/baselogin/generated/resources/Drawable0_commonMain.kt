/*
 * Declares one DrawableResource per image or vector file in a shared resource folder, each as a
 * lazily built extension property on Res.drawable, plus a function that puts all nine into a map
 * keyed by name. Reading a property the first time constructs its object, and the registration
 * function reads every one, so calling it builds them all.
 */
@file:OptIn(InternalResourceApi::class)

package login.baselogin.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceContentHash
import org.jetbrains.compose.resources.ResourceItem

/**
 * Path prefix for every file below. It matches the prefix that Res.readBytes and Res.getUri
 * prepend, so changing one without the other points them at different folders.
 */
private const val MD: String = "composeResources/login.baselogin.generated.resources/"

@ResourceContentHash(hash = 867555847)
internal val Res.drawable.ATL_isotipo_round: DrawableResource by lazy {
      // One ResourceItem with an empty qualifier set, so this PNG is the only file backing this
      // drawable whatever the device configuration.
      DrawableResource("drawable:ATL_isotipo_round", setOf(
        ResourceItem(setOf(), "${MD}drawable/ATL_isotipo_round.png", -1, -1),
      ))
    }

@ResourceContentHash(hash = -1790424331)
internal val Res.drawable.apple_icon: DrawableResource by lazy {
      // The file name uses hyphens (apple-icon.xml), while the property, id and map key use
      // underscores, so search for the file by its hyphenated name.
      DrawableResource("drawable:apple_icon", setOf(
        ResourceItem(setOf(), "${MD}drawable/apple-icon.xml", -1, -1),
      ))
    }

/**
 * Map keys are case-sensitive, so this entry and ATL_isotipo_round stay separate even though their
 * prefixes differ only in letter case.
 */
@ResourceContentHash(hash = -370412141)
internal val Res.drawable.atl_isotipo_basic: DrawableResource by lazy {
      DrawableResource("drawable:atl_isotipo_basic", setOf(
        ResourceItem(setOf(), "${MD}drawable/atl_isotipo_basic.png", -1, -1),
      ))
    }

@ResourceContentHash(hash = 379089144)
internal val Res.drawable.compose_multiplatform: DrawableResource by lazy {
      DrawableResource("drawable:compose_multiplatform", setOf(
        ResourceItem(setOf(), "${MD}drawable/compose-multiplatform.xml", -1, -1),
      ))
    }

@ResourceContentHash(hash = 871881378)
internal val Res.drawable.facebook_icon: DrawableResource by lazy {
      DrawableResource("drawable:facebook_icon", setOf(
        ResourceItem(setOf(), "${MD}drawable/facebook-icon.xml", -1, -1),
      ))
    }

@ResourceContentHash(hash = 1573326262)
internal val Res.drawable.github_icon: DrawableResource by lazy {
      DrawableResource("drawable:github_icon", setOf(
        ResourceItem(setOf(), "${MD}drawable/github-icon.xml", -1, -1),
      ))
    }

@ResourceContentHash(hash = 1670654871)
internal val Res.drawable.google_icon: DrawableResource by lazy {
      DrawableResource("drawable:google_icon", setOf(
        ResourceItem(setOf(), "${MD}drawable/google-icon.xml", -1, -1),
      ))
    }

@ResourceContentHash(hash = 767517728)
internal val Res.drawable.microsoft_icon: DrawableResource by lazy {
      DrawableResource("drawable:microsoft_icon", setOf(
        ResourceItem(setOf(), "${MD}drawable/microsoft-icon.xml", -1, -1),
      ))
    }

@ResourceContentHash(hash = 634206382)
internal val Res.drawable.twitter_icon: DrawableResource by lazy {
      DrawableResource("drawable:twitter_icon", setOf(
        ResourceItem(setOf(), "${MD}drawable/twitter-icon.xml", -1, -1),
      ))
    }

/**
 * Adds each drawable under its bare name, without the drawable: prefix used in its id. put
 * overwrites a repeated key, so each name must be unique.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("ATL_isotipo_round", Res.drawable.ATL_isotipo_round)
  map.put("apple_icon", Res.drawable.apple_icon)
  map.put("atl_isotipo_basic", Res.drawable.atl_isotipo_basic)
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
  map.put("facebook_icon", Res.drawable.facebook_icon)
  map.put("github_icon", Res.drawable.github_icon)
  map.put("google_icon", Res.drawable.google_icon)
  map.put("microsoft_icon", Res.drawable.microsoft_icon)
  map.put("twitter_icon", Res.drawable.twitter_icon)
}
