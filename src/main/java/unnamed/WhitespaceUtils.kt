package unnamed

/**
 * Утилиты для проверки пробелов и пробельных символов
 */
object WhitespaceUtils {

    /**
     * Функция проверки на пробел или пробельный символ
     * Использует Character.isWhitespace() и Character.isSpaceChar()
     *
     * @param c символ для проверки
     * @return true тогда правда пробел/пробельный символ
     */
    fun isWhitespaceOrSpace(c: Char): Boolean {
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }
}
