package unnamed

/** An image with a title and a subtitle: the model that RoundedImageBinding shows. */
class ImageTextItem(val image: String?, val title: String?, val subtitle: String?)
