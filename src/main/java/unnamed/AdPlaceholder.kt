package unnamed

/**
 * The place of an ad cell in an offer list.
 */
class AdPlaceholder : Marker
