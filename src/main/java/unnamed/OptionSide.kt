package unnamed

/**
 * Which of the two payout options of the winner form is selected: IBAN (left) or KIN (right).
 */
enum class OptionSide {
    LEFT, RIGHT
}
