package unnamed

abstract class BaseRepository: BaseViewModel2<SessionHolder, ApiHolder<*>, DataHolder>(null) {
    init {
        SessionHolder()
        DataHolder()
    }
}
