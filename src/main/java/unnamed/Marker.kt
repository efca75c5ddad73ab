package unnamed

/**
 * An item of an offer list: an Offer, the header (EmptyImpl) or an ad cell (AdPlaceholder).
 */
interface Marker
