package unnamed

/**
 * The Command that BaseRepository builds; it holds nothing.
 */
class DataHolder : Command
